package com.caldatra.calendar;

public final class R {
    private R() {}

    public static final class color {
        public static final int current_day_background = 2131099904;
        public static final int current_day_color = 2131099905;
        public static final int lunar_festival_color = 2131100168;
        public static final int select_day_background = 2131100794;
        public static final int solar_festival_color = 2131100820;
        public static final int solar_terms_color = 2131100821;
        public static final int white_color = 2131100912;

        private color() {}
    }

    public static final class dimen {
        public static final int calendarViewMonth_capSize = 2131165323;
        public static final int calendarViewMonth_nongSize = 2131165324;
        public static final int calendarViewMonth_solarSize = 2131165325;
        public static final int calendar_view_big_margin = 2131165326;
        public static final int calendar_view_canvas_size = 2131165327;
        public static final int calendar_view_canvas_size_big = 2131165328;
        public static final int calendar_view_circle_circler = 2131165329;
        public static final int calendar_view_normal_margin = 2131165330;
        public static final int calendar_view_small_margin = 2131165331;
        public static final int dp_10 = 2131165428;
        public static final int dp_11 = 2131165440;
        public static final int dp_12 = 2131165451;
        public static final int dp_13 = 2131165462;
        public static final int dp_13_5 = 2131165474;
        public static final int dp_14 = 2131165475;
        public static final int dp_15 = 2131165486;
        public static final int dp_16 = 2131165497;
        public static final int dp_17 = 2131165509;
        public static final int dp_18 = 2131165520;
        public static final int dp_19 = 2131165533;
        public static final int dp_20 = 2131165547;
        public static final int dp_21 = 2131165559;
        public static final int dp_22 = 2131165570;
        public static final int dp_23 = 2131165581;
        public static final int dp_24 = 2131165592;
        public static final int dp_25 = 2131165603;
        public static final int dp_26 = 2131165615;
        public static final int dp_27 = 2131165626;
        public static final int dp_28 = 2131165637;
        public static final int dp_29 = 2131165649;
        public static final int dp_30 = 2131165662;
        public static final int dp_31 = 2131165673;
        public static final int dp_32 = 2131165684;
        public static final int dp_33 = 2131165695;
        public static final int dp_34 = 2131165706;
        public static final int dp_35 = 2131165717;
        public static final int dp_36 = 2131165728;
        public static final int dp_37 = 2131165731;
        public static final int dp_38 = 2131165736;
        public static final int dp_39 = 2131165740;
        public static final int dp_40 = 2131165743;
        public static final int dp_41 = 2131165745;
        public static final int dp_42 = 2131165747;
        public static final int dp_43 = 2131165750;
        public static final int dp_44 = 2131165752;
        public static final int dp_45 = 2131165753;
        public static final int dp_46 = 2131165755;
        public static final int dp_47 = 2131165757;
        public static final int dp_48 = 2131165760;
        public static final int dp_49 = 2131165761;
        public static final int dp_50 = 2131165765;
        public static final int dp_51 = 2131165767;
        public static final int dp_52 = 2131165769;
        public static final int dp_53 = 2131165771;
        public static final int dp_54 = 2131165773;
        public static final int dp_55 = 2131165774;
        public static final int dp_56 = 2131165776;
        public static final int dp_57 = 2131165777;
        public static final int dp_58 = 2131165778;
        public static final int dp_59 = 2131165779;
        public static final int dp_60 = 2131165781;
        public static final int dp_8 = 2131165808;
        public static final int dp_9 = 2131165819;
        public static final int sp_1 = 2131166323;
        public static final int sp_10 = 2131166324;
        public static final int sp_11 = 2131166326;
        public static final int sp_12 = 2131166327;
        public static final int sp_13 = 2131166328;
        public static final int sp_14 = 2131166329;
        public static final int sp_15 = 2131166330;
        public static final int sp_18 = 2131166333;
        public static final int sp_2 = 2131166335;
        public static final int sp_24 = 2131166340;
        public static final int sp_3 = 2131166344;
        public static final int sp_5 = 2131166353;
        public static final int sp_6 = 2131166355;
        public static final int sp_8 = 2131166357;
        public static final int sp_9 = 2131166358;
        public static final int y_circle_offset_4 = 2131166438;
        public static final int y_circle_offset_5 = 2131166439;

        private dimen() {}
    }

    public static final class drawable {
        public static final int calendar_date_shape_circle_blue = 2131231075;
        public static final int calendar_date_shape_circle_light_blue = 2131231076;

        private drawable() {}
    }
}
