package com.alipay.iot.openapi.flat;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int left_in = 2130771997;
        public static int left_out = 2130771998;
        public static int mapp_float_bar_scale_in = 2130771999;
        public static int mapp_float_bar_scale_out = 2130772000;
        public static int mapp_poster_swipe_left_in = 2130772001;
        public static int mapp_poster_swipe_left_out = 2130772002;
        public static int mapp_poster_swipe_right_in = 2130772003;
        public static int mapp_poster_swipe_right_out = 2130772004;
        public static int right_in = 2130772014;
        public static int right_out = 2130772015;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int mapp_poster_default_land = 2131231003;
        public static int mapp_poster_default_port = 2131231004;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int mapp_poster_default_land = 2131624071;
        public static int mapp_poster_default_port = 2131624072;
        public static int mapp_poster_float_bar_close_icon = 2131624073;
        public static int mapp_poster_float_bar_close_icon_h = 2131624074;
        public static int mapp_poster_float_bar_close_icon_v = 2131624075;
        public static int mapp_poster_mute_icon = 2131624076;
        public static int mapp_poster_play_icon = 2131624077;
        public static int mapp_poster_swipe_curve = 2131624078;
        public static int mapp_poster_swipe_point = 2131624079;
        public static int poster_swipe_curve = 2131624080;
        public static int poster_swipe_point = 2131624081;
    }

}
