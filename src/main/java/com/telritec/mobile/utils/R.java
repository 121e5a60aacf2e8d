package com.telritec.mobile.utils;

public final class R {
    private R() {}

    public static final class anim {
        public static final int empty_animation = 2130772009;
        public static final int fade_in = 2130772010;
        public static final int fade_out = 2130772011;
        public static final int flip_left_in = 2130772012;
        public static final int flip_left_out = 2130772013;
        public static final int slide_from_bottom = 2130772036;
        public static final int slide_from_left = 2130772037;
        public static final int slide_from_right = 2130772038;
        public static final int slide_to_bottom = 2130772039;
        public static final int slide_to_right = 2130772040;

        private anim() {}
    }

    public static final class array {
        public static final int conf__general__design__fonts = 2130903041;
        public static final int fontDefinition__GEORGIA = 2130903056;
        public static final int fontDefinition__HELVETICA = 2130903057;
        public static final int fontDefinition__ROBOTO = 2130903059;
        public static final int fontDefinition__ROBOTO_SLAB = 2130903060;
        public static final int fontDefinition__SOURCESSANSPRO = 2130903061;
        public static final int fontStyle__GEORGIA__BOLD = 2130903062;
        public static final int fontStyle__GEORGIA__BOLD_ITALIC = 2130903063;
        public static final int fontStyle__GEORGIA__ITALIC = 2130903064;
        public static final int fontStyle__GEORGIA__REGUALR = 2130903065;
        public static final int fontStyle__HELVETICA__BOLD = 2130903066;
        public static final int fontStyle__HELVETICA__CONDENSED_BOLD = 2130903067;
        public static final int fontStyle__HELVETICA__CONDENSED_LIGHT = 2130903068;
        public static final int fontStyle__HELVETICA__CONDENSED_MEDUM = 2130903069;
        public static final int fontStyle__HELVETICA__CONDENSED_REGULAR = 2130903070;
        public static final int fontStyle__HELVETICA__LIGHT = 2130903071;
        public static final int fontStyle__HELVETICA__REGULAR = 2130903072;
        public static final int fontStyle__ROBOTO_SLAB__BOLD = 2130903079;
        public static final int fontStyle__ROBOTO_SLAB__LIGHT = 2130903080;
        public static final int fontStyle__ROBOTO_SLAB__REGULAR = 2130903081;
        public static final int fontStyle__ROBOTO__BOLD = 2130903082;
        public static final int fontStyle__ROBOTO__BOLD_ITALIC = 2130903083;
        public static final int fontStyle__ROBOTO__CONDENSED_BOLD = 2130903084;
        public static final int fontStyle__ROBOTO__CONDENSED_LIGHT = 2130903085;
        public static final int fontStyle__ROBOTO__CONDENSED_REGULAR = 2130903086;
        public static final int fontStyle__ROBOTO__ITALIC = 2130903087;
        public static final int fontStyle__ROBOTO__LIGHT = 2130903088;
        public static final int fontStyle__ROBOTO__MEDIUM = 2130903089;
        public static final int fontStyle__ROBOTO__REGULAR = 2130903090;
        public static final int fontStyle__SOURCESANSPRO_BLACK = 2130903091;
        public static final int fontStyle__SOURCESANSPRO_BOLD = 2130903092;
        public static final int fontStyle__SOURCESANSPRO_LIGHT = 2130903093;
        public static final int fontStyles__GEORGIA = 2130903094;
        public static final int fontStyles__HELVETICA = 2130903095;
        public static final int fontStyles__ROBOTO = 2130903097;
        public static final int fontStyles__ROBOTO_SLAB = 2130903098;
        public static final int fontStyles__SOURCESANSPRO = 2130903099;

        private array() {}
    }

    public static final class attr {
        public static final int centered = 2130968787;
        public static final int clipPadding = 2130968846;
        public static final int curlMode = 2130968999;
        public static final int curlSpeed = 2130969000;
        public static final int customFont = 2130969010;
        public static final int customFontStyle = 2130969011;
        public static final int enableDebugMode = 2130969096;
        public static final int fadeDelay = 2130969152;
        public static final int fadeLength = 2130969153;
        public static final int fades = 2130969154;
        public static final int fillColor = 2130969166;
        public static final int footerColor = 2130969218;
        public static final int footerIndicatorHeight = 2130969219;
        public static final int footerIndicatorStyle = 2130969220;
        public static final int footerIndicatorUnderlinePadding = 2130969221;
        public static final int footerLineHeight = 2130969222;
        public static final int footerPadding = 2130969223;
        public static final int gapWidth = 2130969230;
        public static final int initialEdgeOffset = 2130969288;
        public static final int linePosition = 2130969431;
        public static final int lineWidth = 2130969433;
        public static final int pageColor = 2130969684;
        public static final int radius = 2130969755;
        public static final int selectedBold = 2130969806;
        public static final int selectedColor = 2130969807;
        public static final int snap = 2130969856;
        public static final int strokeColor = 2130969896;
        public static final int strokeWidth = 2130969897;
        public static final int titlePadding = 2130970075;
        public static final int topPadding = 2130970094;
        public static final int unselectedColor = 2130970133;
        public static final int updateRate = 2130970135;
        public static final int vpiCirclePageIndicatorStyle = 2130970161;
        public static final int vpiIconPageIndicatorStyle = 2130970162;
        public static final int vpiLinePageIndicatorStyle = 2130970163;
        public static final int vpiTabPageIndicatorStyle = 2130970164;
        public static final int vpiTitlePageIndicatorStyle = 2130970165;
        public static final int vpiUnderlinePageIndicatorStyle = 2130970166;

        private attr() {}
    }

    public static final class bool {
        public static final int conf__general__design__buttonTextLowerCase__ENABLED = 2131034122;
        public static final int default_circle_indicator_centered = 2131034148;
        public static final int default_circle_indicator_snap = 2131034149;
        public static final int default_line_indicator_centered = 2131034150;
        public static final int default_title_indicator_selected_bold = 2131034151;
        public static final int default_underline_indicator_fades = 2131034152;
        public static final int is_landscape = 2131034156;
        public static final int is_portrait = 2131034157;
        public static final int is_tablet = 2131034158;
        public static final int is_tablet_large = 2131034159;
        public static final int is_tablet_small = 2131034160;
        public static final int is_tablet_xlarge = 2131034161;

        private bool() {}
    }

    public static final class color {
        public static final int accent_color = 2131099673;
        public static final int default_circle_indicator_fill_color = 2131099870;
        public static final int default_circle_indicator_page_color = 2131099871;
        public static final int default_circle_indicator_stroke_color = 2131099872;
        public static final int default_line_indicator_selected_color = 2131099873;
        public static final int default_line_indicator_unselected_color = 2131099874;
        public static final int default_title_indicator_footer_color = 2131099875;
        public static final int default_title_indicator_selected_color = 2131099876;
        public static final int default_title_indicator_text_color = 2131099877;
        public static final int default_underline_indicator_selected_color = 2131099878;
        public static final int grey = 2131099976;
        public static final int grey1 = 2131099977;
        public static final int grey10 = 2131099978;
        public static final int grey11 = 2131099979;
        public static final int grey12 = 2131099980;
        public static final int grey13 = 2131099981;
        public static final int grey14 = 2131099982;
        public static final int grey15 = 2131099983;
        public static final int grey16 = 2131099984;
        public static final int grey17 = 2131099985;
        public static final int grey18 = 2131099986;
        public static final int grey19 = 2131099987;
        public static final int grey2 = 2131099988;
        public static final int grey20 = 2131099989;
        public static final int grey21 = 2131099990;
        public static final int grey22 = 2131099991;
        public static final int grey23 = 2131099992;
        public static final int grey3 = 2131099993;
        public static final int grey4 = 2131099994;
        public static final int grey5 = 2131099995;
        public static final int grey6 = 2131099996;
        public static final int grey7 = 2131099997;
        public static final int grey8 = 2131099998;
        public static final int grey9 = 2131099999;
        public static final int includeAuthenticationFormLogin_color_button_charlie = 2131100016;
        public static final int material_colorAccent = 2131100483;
        public static final int material_colorPrimary = 2131100484;
        public static final int primary_color = 2131100748;
        public static final int red = 2131100761;
        public static final int refreshActionItem_ft = 2131100762;
        public static final int snackBar_error_bg = 2131100809;
        public static final int snackBar_info_bg = 2131100810;
        public static final int switch__bgColor__activated = 2131100847;
        public static final int tabBar__bgColor = 2131100857;
        public static final int tabBar__bgColor__topLine = 2131100858;
        public static final int tabBar__item__bgColor__contentSelected = 2131100859;
        public static final int tabBar__item__bgNormal = 2131100863;
        public static final int tabBar__item__bgSelected = 2131100864;
        public static final int tabBar__item__contentNormal = 2131100865;
        public static final int vpi__background_holo_dark = 2131100906;
        public static final int vpi__background_holo_light = 2131100907;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131100908;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131100909;
        public static final int vpi__bright_foreground_holo_dark = 2131100910;
        public static final int vpi__bright_foreground_holo_light = 2131100911;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131100912;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131100913;
        public static final int vpi__dark_theme = 2131100914;
        public static final int vpi__light_theme = 2131100915;
        public static final int whiteTranslucent40 = 2131100917;

        private color() {}
    }

    public static final class dimen {
        public static final int abs__action_bar_default_height = 2131165265;
        public static final int abs__action_bar_icon_vertical_padding = 2131165266;
        public static final int default_circle_indicator_radius = 2131165408;
        public static final int default_circle_indicator_stroke_width = 2131165409;
        public static final int default_line_indicator_gap_width = 2131165410;
        public static final int default_line_indicator_line_width = 2131165411;
        public static final int default_line_indicator_stroke_width = 2131165412;
        public static final int default_title_indicator_clip_padding = 2131165413;
        public static final int default_title_indicator_footer_indicator_height = 2131165414;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131165415;
        public static final int default_title_indicator_footer_line_height = 2131165416;
        public static final int default_title_indicator_footer_padding = 2131165417;
        public static final int default_title_indicator_text_size = 2131165418;
        public static final int default_title_indicator_title_padding = 2131165419;
        public static final int default_title_indicator_top_padding = 2131165420;
        public static final int tabBar__height = 2131166398;
        public static final int tabBar__tab__iconSize = 2131166399;
        public static final int tabBar__tab__textSize = 2131166400;
        public static final int toolbar_height = 2131166413;

        private dimen() {}
    }

    public static final class drawable {
        public static final int background_outlined_button_primary = 2131230884;
        public static final int list_divider = 2131231273;
        public static final int list_divider_empty = 2131231274;
        public static final int t1 = 2131231416;
        public static final int t2 = 2131231417;
        public static final int vpi__custom_tab_indicator = 2131231570;
        public static final int vpi__custom_tab_indicator_divider = 2131231571;
        public static final int vpi__custom_tab_indicator_focused = 2131231572;
        public static final int vpi__custom_tab_indicator_selected = 2131231573;
        public static final int vpi__custom_tab_indicator_selected_focused = 2131231574;
        public static final int vpi__custom_tab_indicator_selected_pressed = 2131231575;
        public static final int vpi__custom_tab_indicator_unselected = 2131231576;
        public static final int vpi__custom_tab_indicator_unselected_focused = 2131231577;
        public static final int vpi__custom_tab_indicator_unselected_pressed = 2131231578;
        public static final int vpi__icon = 2131231579;
        public static final int vpi__perm_group_calendar = 2131231580;
        public static final int vpi__perm_group_calendar_normal = 2131231581;
        public static final int vpi__perm_group_calendar_selected = 2131231582;
        public static final int vpi__perm_group_camera = 2131231583;
        public static final int vpi__perm_group_camera_normal = 2131231584;
        public static final int vpi__perm_group_camera_selected = 2131231585;
        public static final int vpi__perm_group_device_alarms = 2131231586;
        public static final int vpi__perm_group_device_alarms_normal = 2131231587;
        public static final int vpi__perm_group_device_alarms_selected = 2131231588;
        public static final int vpi__perm_group_location = 2131231589;
        public static final int vpi__perm_group_location_normal = 2131231590;
        public static final int vpi__perm_group_location_selected = 2131231591;

        private drawable() {}
    }

    public static final class id {
        public static final int Dynamic = 2131361796;
        public static final int Simple = 2131361805;
        public static final int TAG_1 = 2131361806;
        public static final int TAG_2 = 2131361807;
        public static final int bottom = 2131361972;
        public static final int container_tabs = 2131362206;
        public static final int determinate_progress_indicator = 2131362250;
        public static final int imageView = 2131362530;
        public static final int indeterminate_progress_indicator = 2131362624;
        public static final int linearLayout = 2131362682;
        public static final int none = 2131362822;
        public static final int progressBar = 2131362932;
        public static final int refresh_button = 2131362967;
        public static final int textView = 2131363216;
        public static final int top = 2131363432;
        public static final int triangle = 2131363458;
        public static final int underline = 2131363537;
        public static final int view_topLine = 2131363703;

        private id() {}
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131427356;
        public static final int default_title_indicator_footer_indicator_style = 2131427357;
        public static final int default_title_indicator_line_position = 2131427358;
        public static final int default_underline_indicator_fade_delay = 2131427359;
        public static final int default_underline_indicator_fade_length = 2131427360;

        private integer() {}
    }

    public static final class layout {
        public static final int item_line = 2131558765;
        public static final int item_section_template_load_more = 2131558792;
        public static final int item_tabbar = 2131558816;
        public static final int rai__action_item = 2131558965;
        public static final int tabbar = 2131558985;

        private layout() {}
    }

    public static final class string {
        public static final int action_cancel = 2132017212;
        public static final int action_close = 2132017213;
        public static final int action_ok = 2132017214;
        public static final int action_retry = 2132017215;
        public static final int button__font__default = 2132017482;
        public static final int cancel = 2132017503;
        public static final int conf__general__language__locale = 2132017577;
        public static final int default__font = 2132017724;
        public static final int default__fontFamily = 2132017725;
        public static final int dialog__network__message = 2132017751;
        public static final int dialog__network__title = 2132017752;
        public static final int fontFamily__GEORGIA = 2132018017;
        public static final int fontFamily__HELVETICA = 2132018018;
        public static final int fontFamily__ROBOTO = 2132018020;
        public static final int fontFamily__ROBOTO_SLAB = 2132018021;
        public static final int fontFamily__SOURCESSANSPRO = 2132018022;
        public static final int fontStyle__BLACK = 2132018023;
        public static final int fontStyle__BOLD = 2132018024;
        public static final int fontStyle__BOLD_ITALIC = 2132018025;
        public static final int fontStyle__CONDENSED_BOLD = 2132018026;
        public static final int fontStyle__CONDENSED_LIGHT = 2132018027;
        public static final int fontStyle__CONDENSED_MEDIUM = 2132018028;
        public static final int fontStyle__CONDENSED_REGULAR = 2132018029;
        public static final int fontStyle__ITALIC = 2132018030;
        public static final int fontStyle__LIGHT = 2132018031;
        public static final int fontStyle__LIGHT_ITALIC = 2132018032;
        public static final int fontStyle__MEDIUM = 2132018033;
        public static final int fontStyle__REGULAR = 2132018034;
        public static final int fontStyle__ROMAN = 2132018035;
        public static final int fontStyle__SEMI_BOLD = 2132018036;
        public static final int fontStyle__SEMI_BOLD_ITALIC = 2132018037;
        public static final int font__GEORGIA__BOLD = 2132018038;
        public static final int font__GEORGIA__BOLD_ITALIC = 2132018039;
        public static final int font__GEORGIA__ITALIC = 2132018040;
        public static final int font__GEORGIA__REGULAR = 2132018041;
        public static final int font__HELVETICA__BOLD = 2132018042;
        public static final int font__HELVETICA__CONDENSED = 2132018043;
        public static final int font__HELVETICA__CONDENSED_BOLD = 2132018044;
        public static final int font__HELVETICA__CONDENSED_LIGHT = 2132018045;
        public static final int font__HELVETICA__CONDENSED_MEDIUM = 2132018046;
        public static final int font__HELVETICA__LIGHT = 2132018047;
        public static final int font__HELVETICA__REGULAR = 2132018048;
        public static final int font__ROBOTO_SLAB__BOLD = 2132018058;
        public static final int font__ROBOTO_SLAB__LIGHT = 2132018059;
        public static final int font__ROBOTO_SLAB__REGULAR = 2132018060;
        public static final int font__ROBOTO__BOLD = 2132018061;
        public static final int font__ROBOTO__BOLD_ITALIC = 2132018062;
        public static final int font__ROBOTO__CONDENSED_BOLD = 2132018063;
        public static final int font__ROBOTO__CONDENSED_LIGHT = 2132018064;
        public static final int font__ROBOTO__CONDENSED_REGULAR = 2132018065;
        public static final int font__ROBOTO__ITALIC = 2132018066;
        public static final int font__ROBOTO__LIGHT = 2132018067;
        public static final int font__ROBOTO__MEDIUM = 2132018068;
        public static final int font__ROBOTO__REGULAR = 2132018069;
        public static final int font__SOURCESANSPRO_BLACK = 2132018070;
        public static final int font__SOURCESANSPRO_BOLD = 2132018071;
        public static final int font__SOURCESANSPRO_LIGHT = 2132018072;
        public static final int form__font = 2132018081;
        public static final int geolocation_error = 2132018088;
        public static final int lorem_ipsum = 2132018259;
        public static final int message__geolocation__activate = 2132018405;
        public static final int message__geolocation__permission_required = 2132018406;
        public static final int message__sharing__appNotInstalled = 2132018419;
        public static final int no = 2132018533;
        public static final int off = 2132018558;
        public static final int on = 2132018568;
        public static final int prefs_dev = 2132018703;
        public static final int prefs_user = 2132018704;
        public static final int screen_size = 2132018808;
        public static final int send = 2132018847;
        public static final int sharingIntentHelper_popupTitle_email = 2132018925;
        public static final int sharingIntentHelper_popupTitle_shareAll = 2132018926;
        public static final int switch__font = 2132019023;
        public static final int tabBar__tab__textFont = 2132019027;
        public static final int yes = 2132019185;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_TabPageIndicator = 2132083466;
        public static final int Theme_PageIndicatorDefaults = 2132083692;
        public static final int Widget = 2132083895;
        public static final int Widget_IconPageIndicator = 2132083982;
        public static final int Widget_TabPageIndicator = 2132084293;
        public static final int customAlertDialog = 2132084308;
        public static final int dialogStyle = 2132084309;

        private style() {}
    }

    public static final class styleable {
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 8;
        public static final int CustomFontTextView_customFont = 0;
        public static final int CustomFontTextView_customFontStyle = 1;
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 2;
        public static final int LinePageIndicator_lineWidth = 3;
        public static final int LinePageIndicator_selectedColor = 4;
        public static final int LinePageIndicator_strokeWidth = 5;
        public static final int LinePageIndicator_unselectedColor = 6;
        public static final int PageCurlView_curlMode = 0;
        public static final int PageCurlView_curlSpeed = 1;
        public static final int PageCurlView_enableDebugMode = 2;
        public static final int PageCurlView_initialEdgeOffset = 3;
        public static final int PageCurlView_updateRate = 4;
        public static final int TitlePageIndicator_android_background = 2;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 3;
        public static final int TitlePageIndicator_footerColor = 4;
        public static final int TitlePageIndicator_footerIndicatorHeight = 5;
        public static final int TitlePageIndicator_footerIndicatorStyle = 6;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
        public static final int TitlePageIndicator_footerLineHeight = 8;
        public static final int TitlePageIndicator_footerPadding = 9;
        public static final int TitlePageIndicator_linePosition = 10;
        public static final int TitlePageIndicator_selectedBold = 11;
        public static final int TitlePageIndicator_selectedColor = 12;
        public static final int TitlePageIndicator_titlePadding = 13;
        public static final int TitlePageIndicator_topPadding = 14;
        public static final int UnderlinePageIndicator_android_background = 0;
        public static final int UnderlinePageIndicator_fadeDelay = 1;
        public static final int UnderlinePageIndicator_fadeLength = 2;
        public static final int UnderlinePageIndicator_fades = 3;
        public static final int UnderlinePageIndicator_selectedColor = 4;
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130968787, 2130969166, 2130969684, 2130969755, 2130969856, 2130969896, 2130969897};
        public static final int[] CustomFontTextView = {2130969010, 2130969011};
        public static final int[] LinePageIndicator = {16842964, 2130968787, 2130969230, 2130969433, 2130969807, 2130969897, 2130970133};
        public static final int[] PageCurlView = {2130968999, 2130969000, 2130969096, 2130969288, 2130970135};
        public static final int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130968846, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969431, 2130969806, 2130969807, 2130970075, 2130970094};
        public static final int[] UnderlinePageIndicator = {16842964, 2130969152, 2130969153, 2130969154, 2130969807};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int[] ViewPagerIndicator = {2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166};

        private styleable() {}
    }
}
