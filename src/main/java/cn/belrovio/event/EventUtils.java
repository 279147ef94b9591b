/*
 * Gives the rest of the program static one-line helpers for broadcasting progress, playback,
 * calendar and list-refresh events.
 */
package cn.belrovio.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method builds one event object and posts it on EventBus's default bus. Nothing is returned.
 */
public class EventUtils {
    /**
     * Tag string for log messages; no method shown here uses it.
     */
    private static final String TAG = "EventUtils";

    //切换到viewpager的Bulild
    public static final String CHANGE_VIEW_PAGER = "CHANGE_VIEW_PAGER";




    /**
     * Uses the one-argument UpdateEvent constructor, so only radio holds percent and total and
     * download stay 0 in the posted event.
     */
    public static void refresUpdate(int percent) {
        //发送通知
        EventBus.getDefault().post(new UpdateEvent<>(percent));
    }

    /**
     * The 0 passed in is a fixed value; every welcome event posted from here carries it.
     */
    public static void refresWelcome() {
        EventBus.getDefault().post(new WelcomeEvent<>(0));
    }

    public static void refreshCalendarEvent(int year, int month, int day) {
        EventBus.getDefault().post(new CalendarEvent<>(year, month, day));


    }

    public static void refreshMainBlackEvent(int position) {
        EventBus.getDefault().post(new MainBlackEvent<>(position));


    }

    /**
     * Posts a fresh RefreshPlayList with a constant 0 on each call, so subscribers learn only that
     * a refresh happened.
     */
    public static void refreshPlayListEvent() {
        EventBus.getDefault().post(new RefreshPlayList<>(0));
    }


    public static void refreshPlayStateEvent(String message) {
        EventBus.getDefault().post(new RefreshPlayState<>(message));
    }



    /**
     * Passes current, all and position straight through in that order; the three ints are not
     * checked or scaled here.
     */
    public static void refreshVoiceEvent(int current, int all, int position) {

        EventBus.getDefault().post(new VoiceProgressEvent<>(current, all, position));

    }

    /**
     * VoicePlayEvent takes a primitive boolean, so a null isPlay is unboxed and throws a
     * NullPointerException before anything is posted.
     */
    public static void refreshVoicePlayEvent(Boolean isPlay, int position) {
        EventBus.getDefault().post(new VoicePlayEvent<>(isPlay, position));

    }


}
