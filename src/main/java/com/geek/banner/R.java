package com.geek.banner;

public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static final int banner_url = 0x7F030000;
    }

    public static final class attr {
        private attr() {}

        public static final int banner_auto_play = 0x7F04003F;

        public static final int banner_default_image = 0x7F040040;

        public static final int banner_expose_width = 0x7F040041;

        public static final int banner_interval_time = 0x7F040042;

        public static final int banner_multi_anim = 0x7F040043;

        public static final int banner_mz_anim = 0x7F040044;

        public static final int banner_mz_overlap = 0x7F040045;

        public static final int banner_page_spacing = 0x7F040046;

        public static final int banner_scroll_time = 0x7F040047;

        public static final int banner_show_indicator = 0x7F040048;

        public static final int banner_show_model = 0x7F040049;

        public static final int banner_single_anim = 0x7F04004A;

        public static final int indicator_default_drawable = 0x7F040133;

        public static final int indicator_default_height = 0x7F040134;

        public static final int indicator_default_width = 0x7F040135;

        public static final int indicator_margin_bottom = 0x7F040136;

        public static final int indicator_select_drawable = 0x7F040137;

        public static final int indicator_select_height = 0x7F040138;

        public static final int indicator_select_width = 0x7F040139;

        public static final int indicator_space = 0x7F04013A;
    }

    public static final class drawable {
        private drawable() {}

        public static final int no_banner = 0x7F0800FE;

        public static final int shape_banner_default_indicator = 0x7F08010E;

        public static final int shape_banner_select_indicator = 0x7F08010F;
    }

    public static final class id {
        private id() {}

        public static final int Accordion = 0x7F090001;

        public static final int Alpha = 0x7F090002;

        public static final int BackgroundToForeground = 0x7F090003;

        public static final int CubeIn = 0x7F090005;

        public static final int CubeOut = 0x7F090006;

        public static final int Default = 0x7F090007;

        public static final int DepthPage = 0x7F090008;

        public static final int FlipHorizontal = 0x7F09000C;

        public static final int FlipVertical = 0x7F09000D;

        public static final int ForegroundToBackground = 0x7F09000E;

        public static final int MZ_EFFECT = 0x7F090010;

        public static final int Multi = 0x7F090012;

        public static final int Non = 0x7F090013;

        public static final int RotateDown = 0x7F090014;

        public static final int RotateUp = 0x7F090015;

        public static final int RotateY = 0x7F090016;

        public static final int ScaleIn = 0x7F09001A;

        public static final int ScaleInOut = 0x7F09001B;

        public static final int ScaleY = 0x7F09001C;

        public static final int Single = 0x7F09001D;

        public static final int Stack = 0x7F09001E;

        public static final int Tablet = 0x7F09001F;

        public static final int ZoomIn = 0x7F090021;

        public static final int ZoomOut = 0x7F090022;

        public static final int ZoomOutSlide = 0x7F090023;

        public static final int banner_vp = 0x7F090065;

        public static final int default_iv = 0x7F090086;

        public static final int indicator_ll = 0x7F0900EF;

        public static final int only_one_pager = 0x7F090150;
    }

    public static final class layout {
        private layout() {}

        public static final int merge_banner = 0x7F0C0063;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] Banner = new int[]{R.attr.banner_auto_play, R.attr.banner_default_image, R.attr.banner_expose_width, R.attr.banner_interval_time, R.attr.banner_multi_anim, R.attr.banner_mz_anim, R.attr.banner_mz_overlap, R.attr.banner_page_spacing, R.attr.banner_scroll_time, R.attr.banner_show_indicator, R.attr.banner_show_model, R.attr.banner_single_anim, R.attr.indicator_default_drawable, R.attr.indicator_default_height, R.attr.indicator_default_width, R.attr.indicator_margin_bottom, R.attr.indicator_select_drawable, R.attr.indicator_select_height, R.attr.indicator_select_width, R.attr.indicator_space};

        public static final int Banner_banner_auto_play = 0x00000000;

        public static final int Banner_banner_default_image = 0x00000001;

        public static final int Banner_banner_expose_width = 0x00000002;

        public static final int Banner_banner_interval_time = 0x00000003;

        public static final int Banner_banner_multi_anim = 0x00000004;

        public static final int Banner_banner_mz_anim = 0x00000005;

        public static final int Banner_banner_mz_overlap = 0x00000006;

        public static final int Banner_banner_page_spacing = 0x00000007;

        public static final int Banner_banner_scroll_time = 0x00000008;

        public static final int Banner_banner_show_indicator = 0x00000009;

        public static final int Banner_banner_show_model = 0x0000000A;

        public static final int Banner_banner_single_anim = 0x0000000B;

        public static final int Banner_indicator_default_drawable = 0x0000000C;

        public static final int Banner_indicator_default_height = 0x0000000D;

        public static final int Banner_indicator_default_width = 0x0000000E;

        public static final int Banner_indicator_margin_bottom = 0x0000000F;

        public static final int Banner_indicator_select_drawable = 0x00000010;

        public static final int Banner_indicator_select_height = 0x00000011;

        public static final int Banner_indicator_select_width = 0x00000012;

        public static final int Banner_indicator_space = 0x00000013;
    }
}
