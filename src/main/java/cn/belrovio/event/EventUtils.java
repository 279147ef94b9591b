package cn.belrovio.event;

import o0O00o0.OooO0OO_2;

/**
 * Each method builds one event object and passes it to OooO0OO_2.OooO0OO().OooOO0o. Nothing is
 * returned.
 */
public class EventUtils {
    private static final String TAG = "EventUtils";

    //切换到viewpager的Bulild
    public static final String CHANGE_VIEW_PAGER = "CHANGE_VIEW_PAGER";




    /**
     * Uses the one-argument UpdateEvent, so only radio is set and total and download stay 0.
     */
    public static void refresUpdate(int percent) {
        //发送通知
        OooO0OO_2.OooO0OO().OooOO0o(new UpdateEvent<>(percent));
    }

    public static void refresWelcome() {
        OooO0OO_2.OooO0OO().OooOO0o(new WelcomeEvent<>(0));
    }

    public static void refreshCalendarEvent(int year, int month, int day) {
        OooO0OO_2.OooO0OO().OooOO0o(new CalendarEvent<>(year, month, day));


    }

    public static void refreshMainBlackEvent(int position) {
        OooO0OO_2.OooO0OO().OooOO0o(new MainBlackEvent<>(position));


    }

    public static void refreshPlayListEvent() {
        OooO0OO_2.OooO0OO().OooOO0o(new RefreshPlayList<>(0));
    }


    public static void refreshPlayStateEvent(String message) {
        OooO0OO_2.OooO0OO().OooOO0o(new RefreshPlayState<>(message));
    }



    public static void refreshVoiceEvent(int current, int all, int position) {

        OooO0OO_2.OooO0OO().OooOO0o(new VoiceProgressEvent<>(current, all, position));

    }

    /**
     * isPlay is unboxed into VoicePlayEvent's boolean parameter, so a null argument throws
     * NullPointerException.
     */
    public static void refreshVoicePlayEvent(Boolean isPlay, int position) {
        OooO0OO_2.OooO0OO().OooOO0o(new VoicePlayEvent<>(isPlay, position));

    }


}
