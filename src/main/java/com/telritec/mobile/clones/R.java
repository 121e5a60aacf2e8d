package com.telritec.mobile.clones;

public final class R {
  private R() {}

  public static final class bool {
    public static final int conf_authentication_facebook_enabled = 0x7f050021;

    public static final int conf_authentication_google_enabled = 0x7f050022;

    private bool() {}
  }

  public static final class color {
    public static final int accent_color = 0x7f060019;

    public static final int adImuBackground = 0x7f06001c;

    public static final int adNativeBackground = 0x7f06001d;

    public static final int background_edition_chip_selector = 0x7f060073;

    public static final int black = 0x7f06007b;

    public static final int black_70 = 0x7f06007c;

    public static final int black_tcc = 0x7f06007e;

    public static final int blue_00 = 0x7f06007f;

    public static final int blue_07 = 0x7f060080;

    public static final int blue_2A = 0x7f060081;

    public static final int blue_2C = 0x7f060082;

    public static final int blue_54 = 0x7f060083;

    public static final int blue_E1 = 0x7f060084;

    public static final int blue_EE = 0x7f060085;

    public static final int blue_F3 = 0x7f060086;

    public static final int button_text_color_default = 0x7f0600b2;

    public static final int button_text_color_on_accent = 0x7f0600b3;

    public static final int colorAccent = 0x7f0600ba;

    public static final int colorBackground = 0x7f0600bb;

    public static final int colorOnAccent = 0x7f0600bc;

    public static final int colorOnBackground = 0x7f0600bd;

    public static final int colorOnPrimary = 0x7f0600be;

    public static final int colorPrimary = 0x7f0600bf;

    public static final int divider = 0x7f060133;

    public static final int error = 0x7f060134;

    public static final int facet_menu_item_color = 0x7f060137;

    public static final int favorite_edition_pick_search_icon_color = 0x7f060138;

    public static final int form_checkbox_icon_color = 0x7f060140;

    public static final int form_password_chip_color = 0x7f060141;

    public static final int form_radio_label_color = 0x7f060142;

    public static final int form_switch_color = 0x7f060143;

    public static final int form_switch_track_color = 0x7f060144;

    public static final int green = 0x7f060145;

    public static final int green_3D = 0x7f060146;

    public static final int green_76 = 0x7f060147;

    public static final int grey_1B = 0x7f060160;

    public static final int grey_5F = 0x7f060161;

    public static final int grey_68 = 0x7f060162;

    public static final int grey_70 = 0x7f060163;

    public static final int grey_83 = 0x7f060164;

    public static final int grey_84 = 0x7f060165;

    public static final int grey_95 = 0x7f060166;

    public static final int grey_C4 = 0x7f060167;

    public static final int grey_D9 = 0x7f060168;

    public static final int grey_E5 = 0x7f060169;

    public static final int grey_ED = 0x7f06016a;

    public static final int grey_F8 = 0x7f06016b;

    public static final int ic_launcher_background = 0x7f06016e;

    public static final int invalid = 0x7f060171;

    public static final int liveBackground = 0x7f060177;

    public static final int liveDivider = 0x7f060178;

    public static final int mockUpColor = 0x7f060403;

    public static final int onboardingDescription = 0x7f060440;

    public static final int orange_DB = 0x7f060442;

    public static final int orange_FF = 0x7f060443;

    public static final int orange_FF8 = 0x7f060444;

    public static final int parametersDivider = 0x7f060447;

    public static final int pink_C3 = 0x7f060448;

    public static final int pink_FF = 0x7f060449;

    public static final int primary_color = 0x7f06044c;

    public static final int purple_43 = 0x7f060456;

    public static final int purple_44 = 0x7f060457;

    public static final int purple_C2 = 0x7f060458;

    public static final int red = 0x7f060459;

    public static final int required = 0x7f06045c;

    public static final int switchTrackChecked = 0x7f0604ae;

    public static final int tabDefaultColor = 0x7f0604c2;

    public static final int text_edition_chip_selection_color = 0x7f0604c3;

    public static final int transparent = 0x7f0604cb;

    public static final int valid = 0x7f0604e3;

    public static final int verticalMenuBackground = 0x7f0604e6;

    public static final int verticalMenuDivider = 0x7f0604e7;

    public static final int vertical_menu_color_selector = 0x7f0604e8;

    public static final int videoLiveTag = 0x7f0604e9;

    public static final int white = 0x7f0604f4;

    public static final int white_70 = 0x7f0604f6;

    public static final int yellow_59 = 0x7f0604f8;

    public static final int yellow_FF = 0x7f0604f9;

    private color() {}
  }

  public static final class dimen {
    public static final int articleDetail_marginVertical = 0x7f07005a;

    public static final int articleDetail_paddingY = 0x7f07005b;

    public static final int articleDetail_paywall_paddingX = 0x7f07005c;

    public static final int articleDetail_paywall_paddingY = 0x7f07005d;

    public static final int article_playlist_card_corner_radius = 0x7f0700b3;

    public static final int article_playlist_card_height = 0x7f0700b4;

    public static final int article_playlist_card_width = 0x7f0700b5;

    public static final int divider_width_large = 0x7f070152;

    public static final int divider_width_larger = 0x7f070153;

    public static final int divider_width_medium = 0x7f070154;

    public static final int icon_4x_large = 0x7f07015f;

    public static final int icon_5x_large = 0x7f070160;

    public static final int icon_large = 0x7f070161;

    public static final int icon_medium = 0x7f070162;

    public static final int icon_small = 0x7f070163;

    public static final int icon_smaller = 0x7f070164;

    public static final int icon_x_large = 0x7f070165;

    public static final int icon_xx_large = 0x7f070166;

    public static final int icon_xxx_large = 0x7f070167;

    public static final int icon_xxx_larger = 0x7f070168;

    public static final int icon_xxx_largest = 0x7f070169;

    public static final int negative_space_smallest = 0x7f070434;

    public static final int radius_large = 0x7f070459;

    public static final int radius_max = 0x7f07045a;

    public static final int radius_medium = 0x7f07045b;

    public static final int radius_small = 0x7f07045c;

    public static final int radius_smaller = 0x7f07045d;

    public static final int radius_tiniest = 0x7f07045e;

    public static final int radius_tiny = 0x7f07045f;

    public static final int radius_x_large = 0x7f070460;

    public static final int space_5x_large = 0x7f07048b;

    public static final int space_6x_large = 0x7f07048c;

    public static final int space_large = 0x7f07048d;

    public static final int space_larger = 0x7f07048e;

    public static final int space_largest = 0x7f07048f;

    public static final int space_medium = 0x7f070490;

    public static final int space_small = 0x7f070491;

    public static final int space_smaller = 0x7f070492;

    public static final int space_smallest = 0x7f070493;

    public static final int space_tiny = 0x7f070494;

    public static final int space_x_large = 0x7f070495;

    public static final int space_xx_large = 0x7f070496;

    public static final int space_xx_larger = 0x7f070497;

    public static final int space_xx_largest = 0x7f070498;

    public static final int space_xxx_large = 0x7f070499;

    public static final int space_xxxx_large = 0x7f07049a;

    public static final int space_xxxx_larger = 0x7f07049b;

    public static final int text_large = 0x7f0704c1;

    public static final int text_larger = 0x7f0704c2;

    public static final int text_largest = 0x7f0704c3;

    public static final int text_medium = 0x7f0704c4;

    public static final int text_small = 0x7f0704c5;

    public static final int text_smaller = 0x7f0704c6;

    public static final int text_x_large = 0x7f0704c7;

    public static final int text_x_larger = 0x7f0704c8;

    public static final int text_x_largest = 0x7f0704c9;

    public static final int text_xx_large = 0x7f0704ca;

    public static final int viewpager_dot_large = 0x7f07053d;

    public static final int viewpager_dot_medium = 0x7f07053e;

    public static final int viewpager_dot_small = 0x7f07053f;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_alterate_signin_button = 0x7f08009c;

    public static final int background_detailarticle_paywall_truncated = 0x7f08009d;

    public static final int background_facet_live_item = 0x7f08009e;

    public static final int background_facet_video_live_item_tag = 0x7f08009f;

    public static final int background_onboarding_activity = 0x7f0800a0;

    public static final int background_onboarding_image = 0x7f0800a1;

    public static final int background_outlined_button_on_primary = 0x7f0800a2;

    public static final int background_outlined_button_on_primary_round = 0x7f0800a3;

    public static final int background_outlined_button_primary = 0x7f0800a4;

    public static final int background_paywall = 0x7f0800a5;

    public static final int background_storage_parameters_hint = 0x7f0800a6;

    public static final int background_subscribe_textview_paywall = 0x7f0800a7;

    public static final int background_top_paywall = 0x7f0800a8;

    public static final int background_town_filter = 0x7f0800a9;

    public static final int background_town_info_end = 0x7f0800aa;

    public static final int background_town_info_start = 0x7f0800ab;

    public static final int background_video_live_close = 0x7f0800ac;

    public static final int bg_button_abo_start_white = 0x7f0800b2;

    public static final int bg_button_abo_start_yellow = 0x7f0800b3;

    public static final int bxs_gameiconejeux = 0x7f080100;

    public static final int cipiz_blanc = 0x7f080101;

    public static final int cipiz_de_grade_ = 0x7f080102;

    public static final int cipiz_noir = 0x7f080103;

    public static final int circle_indicator_selected = 0x7f080104;

    public static final int circle_indicator_unselected = 0x7f080105;

    public static final int facet_pager_item_selector = 0x7f080155;

    public static final int form_checkbox_state = 0x7f08015b;

    public static final int form_password_chip_state = 0x7f08015c;

    public static final int form_radio_button_state = 0x7f08015d;

    public static final int game_black = 0x7f08015e;

    public static final int gradient_background = 0x7f080161;

    public static final int ic_app_logo = 0x7f080165;

    public static final int ic_app_logo_multicolor = 0x7f080166;

    public static final int ic_app_logo_navigation_bar = 0x7f080167;

    public static final int ic_app_logo_onboarding = 0x7f080168;

    public static final int ic_app_logo_splashscreen = 0x7f080169;

    public static final int ic_arrow_left_on_primary = 0x7f08016c;

    public static final int ic_arrow_next = 0x7f08016d;

    public static final int ic_arrow_onboarding = 0x7f08016e;

    public static final int ic_arrow_right = 0x7f08016f;

    public static final int ic_arrow_right_on_primary = 0x7f080170;

    public static final int ic_auth_success_check = 0x7f080171;

    public static final int ic_back_arrow = 0x7f080172;

    public static final int ic_checkbox_checked = 0x7f080183;

    public static final int ic_checkbox_not_checked = 0x7f080184;

    public static final int ic_checked_abo_start = 0x7f080185;

    public static final int ic_checked_paywall = 0x7f080186;

    public static final int ic_chevron_left = 0x7f080187;

    public static final int ic_classement = 0x7f080188;

    public static final int ic_clock = 0x7f08018a;

    public static final int ic_close_vertical_menu = 0x7f08018d;

    public static final int ic_direct = 0x7f08018f;

    public static final int ic_favorites_dark_off = 0x7f080191;

    public static final int ic_favorites_dark_on = 0x7f080192;

    public static final int ic_feature_1 = 0x7f080193;

    public static final int ic_feature_2 = 0x7f080194;

    public static final int ic_feature_3 = 0x7f080195;

    public static final int ic_feature_4 = 0x7f080196;

    public static final int ic_feature_5 = 0x7f080197;

    public static final int ic_form_chip_checked = 0x7f08019a;

    public static final int ic_form_chip_default = 0x7f08019b;

    public static final int ic_form_password_visibility = 0x7f08019c;

    public static final int ic_header_arrow = 0x7f0801a4;

    public static final int ic_header_logo_le_mag = 0x7f0801a5;

    public static final int ic_launcher_foreground = 0x7f0801aa;

    public static final int ic_logo_vds_blanc = 0x7f0801ae;

    public static final int ic_menu_account = 0x7f0801b3;

    public static final int ic_menu_agenda = 0x7f0801b4;

    public static final int ic_menu_alert = 0x7f0801b5;

    public static final int ic_menu_arrow_down = 0x7f0801b6;

    public static final int ic_menu_arrow_up = 0x7f0801b7;

    public static final int ic_menu_back = 0x7f0801b8;

    public static final int ic_menu_bouteille = 0x7f0801b9;

    public static final int ic_menu_burger = 0x7f0801ba;

    public static final int ic_menu_burger_with_text = 0x7f0801bb;

    public static final int ic_menu_deces = 0x7f0801bd;

    public static final int ic_menu_downloads = 0x7f0801be;

    public static final int ic_menu_edition = 0x7f0801bf;

    public static final int ic_menu_facet = 0x7f0801c1;

    public static final int ic_menu_favorite = 0x7f0801c2;

    public static final int ic_menu_games = 0x7f0801c5;

    public static final int ic_menu_home = 0x7f0801c8;

    public static final int ic_menu_kiosk = 0x7f0801c9;

    public static final int ic_menu_le_mag = 0x7f0801ca;

    public static final int ic_menu_lifestyle = 0x7f0801cb;

    public static final int ic_menu_live = 0x7f0801cc;

    public static final int ic_menu_logo = 0x7f0801ce;

    public static final int ic_menu_mag = 0x7f0801cf;

    public static final int ic_menu_microphone = 0x7f0801d1;

    public static final int ic_menu_newsletter = 0x7f0801d3;

    public static final int ic_menu_podcast = 0x7f0801d4;

    public static final int ic_menu_program = 0x7f0801d5;

    public static final int ic_menu_services = 0x7f0801da;

    public static final int ic_menu_sports = 0x7f0801db;

    public static final int ic_menu_subs = 0x7f0801dc;

    public static final int ic_menu_town = 0x7f0801de;

    public static final int ic_menu_tv = 0x7f0801df;

    public static final int ic_menu_video = 0x7f0801e0;

    public static final int ic_menu_wave = 0x7f0801e1;

    public static final int ic_modify = 0x7f0801e2;

    public static final int ic_navigation_back_arrow = 0x7f0801e8;

    public static final int ic_newspaper = 0x7f0801e9;

    public static final int ic_notification_bell = 0x7f0801ea;

    public static final int ic_onboarding_back = 0x7f0801eb;

    public static final int ic_padlock = 0x7f0801ed;

    public static final int ic_paper = 0x7f0801ee;

    public static final int ic_pastille_infographie = 0x7f0801f1;

    public static final int ic_pastille_photos = 0x7f0801f2;

    public static final int ic_pastille_podcast = 0x7f0801f3;

    public static final int ic_pastille_video = 0x7f0801f4;

    public static final int ic_push = 0x7f0801f9;

    public static final int ic_radio_checked = 0x7f0801fa;

    public static final int ic_radio_not_checked = 0x7f0801fb;

    public static final int ic_search = 0x7f080203;

    public static final int ic_service_agenda = 0x7f080205;

    public static final int ic_service_astrology = 0x7f080206;

    public static final int ic_service_bourse = 0x7f080207;

    public static final int ic_service_carburant = 0x7f080208;

    public static final int ic_service_cinema = 0x7f080209;

    public static final int ic_service_ecowatt = 0x7f08020a;

    public static final int ic_service_hippisme = 0x7f08020b;

    public static final int ic_service_horse_riding = 0x7f08020c;

    public static final int ic_service_stock_exchange = 0x7f08020d;

    public static final int ic_service_tv_program = 0x7f08020e;

    public static final int ic_service_weather = 0x7f08020f;

    public static final int ic_setting = 0x7f080210;

    public static final int ic_settings_account = 0x7f080211;

    public static final int ic_settings_notifications = 0x7f080212;

    public static final int ic_settings_parameters = 0x7f080213;

    public static final int ic_share = 0x7f080214;

    public static final int ic_splashscreen = 0x7f080215;

    public static final int ic_star_banner = 0x7f080216;

    public static final int ic_swipe = 0x7f080219;

    public static final int ic_town_on_primary = 0x7f080220;

    public static final int ic_tv = 0x7f080222;

    public static final int ic_video_close = 0x7f080223;

    public static final int ic_voix_des_sports = 0x7f080224;

    public static final int ic_world = 0x7f080225;

    public static final int kiosk_sample = 0x7f080227;

    public static final int le_mag = 0x7f080228;

    public static final int list_divider = 0x7f080229;

    public static final int list_divider_empty = 0x7f08022a;

    public static final int live_article_item_pin_head = 0x7f08022b;

    public static final int logo_carre_vdn = 0x7f08022d;

    public static final int logo_carre_vds = 0x7f08022e;

    public static final int logo_first_choice_kiosk = 0x7f08022f;

    public static final int logo_instant_lifestyle = 0x7f080230;

    public static final int logo_second_choice_kiosk = 0x7f080232;

    public static final int mock_up_image_placeholder = 0x7f080260;

    public static final int mock_up_text_placeholder = 0x7f080261;

    public static final int onboarding_image = 0x7f08029b;

    public static final int onboarding_pager_on_primary_selector = 0x7f0802a0;

    public static final int onboarding_pager_selector = 0x7f0802a1;

    public static final int splashscreen = 0x7f0802b5;

    public static final int town_info_background = 0x7f0802be;

    public static final int trophee_black = 0x7f0802bf;

    public static final int vds_carre_logo_multicolor = 0x7f08034a;

    public static final int vertical_menu_collapsing_arrow = 0x7f08034b;

    public static final int vertical_menu_facet_icon_background = 0x7f08034c;

    public static final int viewpager_dot_on_primary_selected = 0x7f08034e;

    public static final int viewpager_dot_on_primary_unselected = 0x7f08034f;

    public static final int viewpager_dot_selected = 0x7f080350;

    public static final int viewpager_dot_unselected = 0x7f080351;

    private drawable() {}
  }

  public static final class font {
    public static final int alt_font = 0x7f090000;

    public static final int alt_font_bold = 0x7f090001;

    public static final int alt_font_bold_it = 0x7f090002;

    public static final int alt_font_it = 0x7f090003;

    public static final int alt_font_light = 0x7f090004;

    public static final int alt_font_light_it = 0x7f090005;

    public static final int alt_font_regular = 0x7f090006;

    public static final int alt_font_semibold = 0x7f090007;

    public static final int alt_font_semibold_it = 0x7f090008;

    public static final int font = 0x7f090009;

    public static final int font_bold = 0x7f09000a;

    public static final int font_bold_it = 0x7f09000b;

    public static final int font_condensed = 0x7f09000c;

    public static final int font_condensed_bold = 0x7f09000d;

    public static final int font_it = 0x7f09000e;

    public static final int font_light = 0x7f09000f;

    public static final int font_light_it = 0x7f090010;

    public static final int font_medium = 0x7f090011;

    public static final int font_semibold = 0x7f090012;

    public static final int font_semibold_it = 0x7f090013;

    public static final int monumentextended_medium = 0x7f090014;

    public static final int myriad_pro_light_italic = 0x7f090015;

    public static final int myriadpro_bold = 0x7f090016;

    public static final int myriadpro_boldit = 0x7f090017;

    public static final int myriadpro_it = 0x7f090018;

    public static final int myriadpro_light = 0x7f090019;

    public static final int myriadpro_regular = 0x7f09001a;

    public static final int myriadpro_semibold = 0x7f09001b;

    public static final int myriadpro_semiboldit = 0x7f09001c;

    public static final int roboto_black = 0x7f09001d;

    public static final int roboto_black_italic = 0x7f09001e;

    public static final int roboto_bold = 0x7f09001f;

    public static final int roboto_bold_italic = 0x7f090020;

    public static final int roboto_condensedbold = 0x7f090021;

    public static final int roboto_condensedlight = 0x7f090022;

    public static final int roboto_condensedregular = 0x7f090023;

    public static final int roboto_italic = 0x7f090024;

    public static final int roboto_light = 0x7f090025;

    public static final int roboto_light_italic = 0x7f090026;

    public static final int roboto_medium = 0x7f090027;

    public static final int roboto_medium_italic = 0x7f090028;

    public static final int roboto_regular = 0x7f090029;

    public static final int roboto_thin = 0x7f09002a;

    public static final int roboto_thin_italic = 0x7f09002b;

    private font() {}
  }

  public static final class id {
    public static final int action_connectionChoiceFragment_to_authenticationSuccessFragment = 0x7f0a0047;

    public static final int action_connectionChoiceFragment_to_signInFragment = 0x7f0a0048;

    public static final int action_connectionChoiceFragment_to_signUpFragment = 0x7f0a0049;

    public static final int action_customisationParametersFragment_to_notificationPickActivity = 0x7f0a004c;

    public static final int action_customisationParametersFragment_to_preferencesParametersFragment = 0x7f0a004d;

    public static final int action_customisationParametersFragment_to_savedArticlesFragment2 = 0x7f0a004e;

    public static final int action_customisationParametersFragment_to_storageParametersFragment = 0x7f0a004f;

    public static final int action_devModeFragment_to_devModeIdsFragment = 0x7f0a0050;

    public static final int action_devModeFragment_to_devModeStageFragment = 0x7f0a0051;

    public static final int action_forgottenPasswordFragment_to_connectionChoiceFragment = 0x7f0a0053;

    public static final int action_global_downloadFragment = 0x7f0a0054;

    public static final int action_global_facetFragment = 0x7f0a0055;

    public static final int action_global_kioskFragment = 0x7f0a0056;

    public static final int action_global_liveFacetFragment = 0x7f0a0057;

    public static final int action_global_preferenceFragment = 0x7f0a0058;

    public static final int action_global_profileFragment = 0x7f0a0059;

    public static final int action_global_savedArticlesFragment = 0x7f0a005a;

    public static final int action_global_signUpFragment = 0x7f0a005b;

    public static final int action_global_supportFragment = 0x7f0a005c;

    public static final int action_parametersFragment_to_customisationParametersFragment = 0x7f0a0063;

    public static final int action_parametersFragment_to_devModeFragment = 0x7f0a0064;

    public static final int action_parametersFragment_to_informationParametersFragment = 0x7f0a0065;

    public static final int action_parametersFragment_to_profileFragment = 0x7f0a0066;

    public static final int action_parametersFragment_to_supportAndContactParametersFragment = 0x7f0a0067;

    public static final int action_signInFragment_to_authenticationSuccessFragment2 = 0x7f0a0069;

    public static final int action_signInFragment_to_forgottenPasswordFragment = 0x7f0a006a;

    public static final int action_signUpFragment_to_authenticationSuccessFragment = 0x7f0a006b;

    public static final int action_supportAndContactParametersFragment_to_parametersSupportFragment = 0x7f0a006c;

    public static final int adChoicesView = 0x7f0a0071;

    public static final int adNativeMedia = 0x7f0a0072;

    public static final int appBar = 0x7f0a008b;

    public static final int articleDetailActivityBottomNav = 0x7f0a008e;

    public static final int articleDetailPaywallAdvantages = 0x7f0a008f;

    public static final int article_detail_activity_circular_progress = 0x7f0a0090;

    public static final int article_detail_favorite = 0x7f0a0091;

    public static final int article_detail_settings = 0x7f0a0092;

    public static final int article_detail_share = 0x7f0a0093;

    public static final int authenticationActivityFragmentContainer = 0x7f0a0096;

    public static final int authenticationActivityToolbar = 0x7f0a0097;

    public static final int authenticationActivityToolbarTitle = 0x7f0a0098;

    public static final int authenticationSuccessFragment = 0x7f0a0099;

    public static final int authentication_nav_graph = 0x7f0a009a;

    public static final int author_photo = 0x7f0a009b;

    public static final int button_abo_month = 0x7f0a00e8;

    public static final int button_abo_year = 0x7f0a00eb;

    public static final int button_back = 0x7f0a00ee;

    public static final int button_close = 0x7f0a00f1;

    public static final int button_subscription = 0x7f0a0134;

    public static final int circlePageIndicator = 0x7f0a0154;

    public static final int circlepageindicator = 0x7f0a0158;

    public static final int clButtons = 0x7f0a015a;

    public static final int clNativeAd = 0x7f0a015b;

    public static final int collapsingToolbar = 0x7f0a0164;

    public static final int composeView = 0x7f0a0173;

    public static final int compose_view = 0x7f0a0174;

    public static final int connectionChoiceFragment = 0x7f0a0179;

    public static final int containerAd = 0x7f0a0180;

    public static final int container_adBannerTop = 0x7f0a0181;

    public static final int container_advertising = 0x7f0a0182;

    public static final int container_linked_articles = 0x7f0a0192;

    public static final int container_subscription = 0x7f0a019b;

    public static final int customisationParametersFragment = 0x7f0a01b3;

    public static final int detail_article_second_constraint = 0x7f0a01c8;

    public static final int devModeCSS = 0x7f0a01cb;

    public static final int devModeEdito = 0x7f0a01cc;

    public static final int devModeFacet = 0x7f0a01cd;

    public static final int devModeFragment = 0x7f0a01ce;

    public static final int devModeId = 0x7f0a01cf;

    public static final int devModeIdsFragment = 0x7f0a01d0;

    public static final int devModeItem = 0x7f0a01d1;

    public static final int devModePub = 0x7f0a01d2;

    public static final int devModeRemoteConfig = 0x7f0a01d3;

    public static final int devModeReplica = 0x7f0a01d4;

    public static final int devModeSSO = 0x7f0a01d5;

    public static final int devModeStage = 0x7f0a01d6;

    public static final int devModeStageFragment = 0x7f0a01d7;

    public static final int downloadFragment = 0x7f0a01fa;

    public static final int drawerLayout = 0x7f0a0203;

    public static final int facetActivityBottomMenu = 0x7f0a0231;

    public static final int facetActivityCoordinatorLayout = 0x7f0a0232;

    public static final int facetActivityNavigationBar = 0x7f0a0233;

    public static final int facetActivityPip = 0x7f0a0234;

    public static final int facetActivityTabPager = 0x7f0a0235;

    public static final int facetActivityVerticalMenu = 0x7f0a0236;

    public static final int facetActivityVerticalMenuContainer = 0x7f0a0237;

    public static final int facetActivityVerticalMenuHeader = 0x7f0a0238;

    public static final int facetArticleBarrier = 0x7f0a0239;

    public static final int facetArticleItemBottomDivider = 0x7f0a023a;

    public static final int facetArticleItemDate = 0x7f0a023b;

    public static final int facetArticleItemGuideline = 0x7f0a023c;

    public static final int facetArticleItemImage = 0x7f0a023d;

    public static final int facetArticleItemNeedleHead = 0x7f0a023e;

    public static final int facetArticleItemThread = 0x7f0a023f;

    public static final int facetArticleItemTimestamp = 0x7f0a0240;

    public static final int facetArticleItemTitle = 0x7f0a0241;

    public static final int facetArticleLargeHeadlineImage = 0x7f0a0242;

    public static final int facetArticleLargeHeadlineLinks = 0x7f0a0243;

    public static final int facetArticleLargeHeadlineTitle = 0x7f0a0244;

    public static final int facetArticleLargeItemSeeMoreButton = 0x7f0a0245;

    public static final int facetArticleLinkArrow = 0x7f0a0246;

    public static final int facetArticleLinkTitle = 0x7f0a0247;

    public static final int facetFacetTownHeaderItemStartIcon = 0x7f0a0248;

    public static final int facetFacetTownHeaderItemTitle = 0x7f0a0249;

    public static final int facetFacetTownHeaderItemTownIcon = 0x7f0a024a;

    public static final int facetFacetTownHeaderItemTownName = 0x7f0a024b;

    public static final int facetFragment = 0x7f0a024c;

    public static final int facetFragmentAppBarLayout = 0x7f0a024d;

    public static final int facetFragmentFacetSelectionFab = 0x7f0a024e;

    public static final int facetFragmentNavHostFragment = 0x7f0a024f;

    public static final int facetFragmentRecyclerView = 0x7f0a0250;

    public static final int facetFragmentSwipeRefreshLayout = 0x7f0a0251;

    public static final int facetItemHeaderItemEndIcon = 0x7f0a0252;

    public static final int facetItemHeaderItemEndLine = 0x7f0a0253;

    public static final int facetItemHeaderItemTitle = 0x7f0a0254;

    public static final int facetKioskItemList = 0x7f0a0255;

    public static final int facetKioskItemNewspaper = 0x7f0a0256;

    public static final int facetKioskItemSeeMore = 0x7f0a0257;

    public static final int facetKioskItemTitle = 0x7f0a0258;

    public static final int facetLiveItemArticleCategory = 0x7f0a0259;

    public static final int facetLiveItemArticleDate = 0x7f0a025a;

    public static final int facetLiveItemArticleTime = 0x7f0a025b;

    public static final int facetLiveItemArticleTitle = 0x7f0a025c;

    public static final int facetLiveItemArticleTitle2 = 0x7f0a025d;

    public static final int facetLiveItemArticleTitle3 = 0x7f0a025e;

    public static final int facetLiveItemHeaderDivider = 0x7f0a025f;

    public static final int facetLiveItemList = 0x7f0a0260;

    public static final int facetLiveItemSeeMoreButton = 0x7f0a0261;

    public static final int facetLiveItemTabLayout = 0x7f0a0262;

    public static final int facetLiveItemTitle = 0x7f0a0263;

    public static final int facetPlaylistItemArticleForeTitle = 0x7f0a0264;

    public static final int facetPlaylistItemArticleImage = 0x7f0a0265;

    public static final int facetPlaylistItemArticlePastille = 0x7f0a0266;

    public static final int facetPlaylistItemArticleTitle = 0x7f0a0267;

    public static final int facetPlaylistItemHeader = 0x7f0a0268;

    public static final int facetPlaylistItemLargeItem = 0x7f0a0269;

    public static final int facetPlaylistItemLargeVideoImage = 0x7f0a026a;

    public static final int facetPlaylistItemLargeVideoTitle = 0x7f0a026b;

    public static final int facetPlaylistItemList = 0x7f0a026c;

    public static final int facetPlaylistItemTabLayout = 0x7f0a026d;

    public static final int facetPlaylistLastItem = 0x7f0a026e;

    public static final int facetPlaylistLastItemMoreArticles = 0x7f0a026f;

    public static final int facetSectionTownHeaderItemTownPick = 0x7f0a0270;

    public static final int facetSelectionFragmentGrid = 0x7f0a0271;

    public static final int facetSelectionFragmentGuidelineBottom = 0x7f0a0272;

    public static final int facetSelectionFragmentGuidelineTop = 0x7f0a0273;

    public static final int facetSelectionFragmentTitle = 0x7f0a0274;

    public static final int facetSelectionItemBackground = 0x7f0a0275;

    public static final int facetSelectionItemIcon = 0x7f0a0276;

    public static final int facetSelectionItemLabel = 0x7f0a0277;

    public static final int facetSimpleSectionPanelItemHeader = 0x7f0a0278;

    public static final int facetSimpleSectionPanelItemTownHeader = 0x7f0a0279;

    public static final int facetTownFilterItemEditButton = 0x7f0a027a;

    public static final int facetTownFilterItemList = 0x7f0a027b;

    public static final int facetTownFilterItemTopDivider = 0x7f0a027c;

    public static final int facetTownFilterItemVerticalDivider = 0x7f0a027d;

    public static final int facetTownHeaderItemButton = 0x7f0a027e;

    public static final int facetTownHeaderItemStartIcon = 0x7f0a027f;

    public static final int facetTownHeaderItemTitle = 0x7f0a0280;

    public static final int facetTownHeaderItemTownName = 0x7f0a0281;

    public static final int facetTownPanelItemSeeMore = 0x7f0a0282;

    public static final int facetVideoArticleItemGuideline = 0x7f0a0283;

    public static final int facetVideoArticleItemImage = 0x7f0a0284;

    public static final int facetVideoArticleItemTitle = 0x7f0a0285;

    public static final int facetVideoLiveItemTag = 0x7f0a0286;

    public static final int facetVideoLiveItemTitle = 0x7f0a0287;

    public static final int facetVideoLiveItemWebview = 0x7f0a0288;

    public static final int facetVideoLivePipItemClose = 0x7f0a0289;

    public static final int facetVideoLivePipItemGuideline = 0x7f0a028a;

    public static final int facetVideoLivePipItemTag = 0x7f0a028b;

    public static final int facetVideoLivePipItemWebview = 0x7f0a028c;

    public static final int facet_menu_item_alerts = 0x7f0a028d;

    public static final int facet_menu_item_favorites = 0x7f0a028e;

    public static final int facet_menu_item_home = 0x7f0a028f;

    public static final int facet_menu_item_live = 0x7f0a0290;

    public static final int facet_menu_item_views = 0x7f0a0291;

    public static final int facet_nav_graph = 0x7f0a0292;

    public static final int fcetVideoArticleItemDivider = 0x7f0a0295;

    public static final int forgottenPasswordFragment = 0x7f0a02aa;

    public static final int fullWidthServiceBaseline = 0x7f0a02b3;

    public static final int fullWidthServiceIcon = 0x7f0a02b4;

    public static final int fullWidthServiceTitle = 0x7f0a02b5;

    public static final int games_fragment_web_view = 0x7f0a02b7;

    public static final int guidelineNativeAd = 0x7f0a02c1;

    public static final int imageView = 0x7f0a02e2;

    public static final int imageView_arrow = 0x7f0a02e9;

    public static final int imageView_benefit_1 = 0x7f0a02ea;

    public static final int imageView_time_logo = 0x7f0a0307;

    public static final int image_widget_compose = 0x7f0a0324;

    public static final int informationParametersFragment = 0x7f0a0343;

    public static final int ivNativeAdCoverImage = 0x7f0a0354;

    public static final int kioskFragment = 0x7f0a0357;

    public static final int layout_links = 0x7f0a036a;

    public static final int layout_reading_time = 0x7f0a036e;

    public static final int layout_title = 0x7f0a036f;

    public static final int line = 0x7f0a0376;

    public static final int liveFacetFragment = 0x7f0a038e;

    public static final int ll_advantages = 0x7f0a038f;

    public static final int mainView = 0x7f0a0396;

    public static final int main_container_detailArticle = 0x7f0a0398;

    public static final int main_media = 0x7f0a0399;

    public static final int main_view = 0x7f0a039a;

    public static final int mockUpPlaylistItemArticleForeTitle = 0x7f0a03ce;

    public static final int mockUpPlaylistItemArticleGuideline = 0x7f0a03cf;

    public static final int mockUpPlaylistItemArticleImage = 0x7f0a03d0;

    public static final int mockUpPlaylistItemArticleTitle = 0x7f0a03d1;

    public static final int moreArticlesBtn = 0x7f0a03da;

    public static final int navigationBar = 0x7f0a03f6;

    public static final int navigationBarFragmentToolbar = 0x7f0a03f7;

    public static final int notificationPickActivity = 0x7f0a0409;

    public static final int parameterActivityFragmentContainer = 0x7f0a042e;

    public static final int parameterActivityToolbar = 0x7f0a042f;

    public static final int parameterActivityToolbarBack = 0x7f0a0430;

    public static final int parameterActivityToolbarTitle = 0x7f0a0431;

    public static final int parameterSwitchableItemDivider = 0x7f0a0432;

    public static final int parameterSwitchableItemSwitch = 0x7f0a0433;

    public static final int parameterSwitchableItemTitle = 0x7f0a0434;

    public static final int parametersFragment = 0x7f0a0435;

    public static final int parametersFragmentRecyclerView = 0x7f0a0436;

    public static final int parametersNavigationItemLabel = 0x7f0a0437;

    public static final int parametersNavigationItemStartIcon = 0x7f0a0438;

    public static final int parametersSupportFragment = 0x7f0a0439;

    public static final int parametersSupportFragmentAddress = 0x7f0a043a;

    public static final int parametersSupportFragmentAddressDivider = 0x7f0a043b;

    public static final int parametersSupportFragmentAddressTitle = 0x7f0a043c;

    public static final int parametersSupportFragmentMail = 0x7f0a043d;

    public static final int parametersSupportFragmentMailTitle = 0x7f0a043e;

    public static final int parametersSupportFragmentPhone = 0x7f0a043f;

    public static final int parametersSupportFragmentPhoneDivider = 0x7f0a0440;

    public static final int parametersSupportFragmentPhoneSchedule = 0x7f0a0441;

    public static final int parametersSupportFragmentPhoneTitle = 0x7f0a0442;

    public static final int parametersSupportFragmentSubtitle = 0x7f0a0443;

    public static final int parametersSupportFragmentTitle = 0x7f0a0444;

    public static final int parametersSwitchableItemEndIcon = 0x7f0a0445;

    public static final int parameters_nav_graph = 0x7f0a0446;

    public static final int playlistEndLine = 0x7f0a0457;

    public static final int preferencesParametersFragment = 0x7f0a045b;

    public static final int preferencesParametersFragmentRegionDescription = 0x7f0a045c;

    public static final int preferencesParametersFragmentRegionDivider = 0x7f0a045d;

    public static final int preferencesParametersFragmentRegionEndIcon = 0x7f0a045e;

    public static final int preferencesParametersFragmentRegionSelected = 0x7f0a045f;

    public static final int preferencesParametersFragmentRegionTitle = 0x7f0a0460;

    public static final int preferencesParametersFragmentScreenDescription = 0x7f0a0461;

    public static final int preferencesParametersFragmentScreenDivider = 0x7f0a0462;

    public static final int preferencesParametersFragmentScreenEndIcon = 0x7f0a0463;

    public static final int preferencesParametersFragmentScreenSelected = 0x7f0a0464;

    public static final int preferencesParametersFragmentScreenTitle = 0x7f0a0465;

    public static final int preferencesParametersFragmentTextSizeDescription = 0x7f0a0466;

    public static final int preferencesParametersFragmentTextSizeLargest = 0x7f0a0467;

    public static final int preferencesParametersFragmentTextSizeSample = 0x7f0a0468;

    public static final int preferencesParametersFragmentTextSizeSeekbar = 0x7f0a0469;

    public static final int preferencesParametersFragmentTextSizeSmallest = 0x7f0a046a;

    public static final int preferencesParametersFragmentTextSizeTitle = 0x7f0a046b;

    public static final int profileFragment = 0x7f0a0472;

    public static final int recyclerView_linked_articles = 0x7f0a0493;

    public static final int savedArticlesFragment = 0x7f0a04c0;

    public static final int savedArticlesFragment2 = 0x7f0a04c1;

    public static final int savedArticlesFragmentNoArticle = 0x7f0a04c2;

    public static final int savedArticlesFragmentRecyclerView = 0x7f0a04c3;

    public static final int scrollView = 0x7f0a04ca;

    public static final int searchActivityBackButton = 0x7f0a04d1;

    public static final int searchActivityInputLayout = 0x7f0a04d2;

    public static final int searchActivityList = 0x7f0a04d3;

    public static final int searchActivityProgressView = 0x7f0a04d4;

    public static final int searchActivityToolbarTitle = 0x7f0a04d5;

    public static final int searchBannerItemTitle = 0x7f0a04d6;

    public static final int secondaryArticle_separator = 0x7f0a04e2;

    public static final int serviceFragmentList = 0x7f0a04f1;

    public static final int settingsWebviewActivityToolbarTitle = 0x7f0a04f2;

    public static final int signInFragment = 0x7f0a04ff;

    public static final int signUpFragment = 0x7f0a0500;

    public static final int singleSectionActivityBottomMenu = 0x7f0a0506;

    public static final int singleSectionActivityCoordinatorLayout = 0x7f0a0507;

    public static final int singleSectionActivityFacetSelectionContainer = 0x7f0a0508;

    public static final int singleSectionActivityFacetSelectionFab = 0x7f0a0509;

    public static final int singleSectionActivityNavigationBar = 0x7f0a050a;

    public static final int singleSectionActivityPip = 0x7f0a050b;

    public static final int singleSectionActivityRecyclerView = 0x7f0a050c;

    public static final int singleSectionActivitySrl = 0x7f0a050d;

    public static final int spacing = 0x7f0a051d;

    public static final int squareServiceBaseline = 0x7f0a0528;

    public static final int squareServiceCard = 0x7f0a0529;

    public static final int squareServiceIcon = 0x7f0a052a;

    public static final int squareServiceTitle = 0x7f0a052b;

    public static final int storageParametersFragment = 0x7f0a0538;

    public static final int storageParametersFragmentCacheItem = 0x7f0a0539;

    public static final int storageParametersFragmentCleanUpCache = 0x7f0a053a;

    public static final int storageParametersFragmentCleanUpCacheDivider = 0x7f0a053b;

    public static final int storageParametersFragmentCleanUpNewspaper = 0x7f0a053c;

    public static final int storageParametersFragmentCleanUpNewspaperDivider = 0x7f0a053d;

    public static final int storageParametersFragmentCleanUpTitle = 0x7f0a053e;

    public static final int storageParametersFragmentDidYouKnow = 0x7f0a053f;

    public static final int storageParametersFragmentNewspaperDeletionHint = 0x7f0a0540;

    public static final int storageParametersFragmentNewspaperItem = 0x7f0a0541;

    public static final int storageParametersFragmentTotalItem = 0x7f0a0542;

    public static final int storageParametersItemLabel = 0x7f0a0543;

    public static final int storageParametersItemValue = 0x7f0a0544;

    public static final int supportAndContactParametersFragment = 0x7f0a0551;

    public static final int taboolaWidget = 0x7f0a0572;

    public static final int textView_abo_premium = 0x7f0a0594;

    public static final int textView_abo_start = 0x7f0a0595;

    public static final int textView_author = 0x7f0a059b;

    public static final int textView_benefits_title = 0x7f0a059c;

    public static final int textView_button_abo_premium_discount_text = 0x7f0a05a0;

    public static final int textView_cgv = 0x7f0a05a4;

    public static final int textView_chapo = 0x7f0a05a5;

    public static final int textView_description = 0x7f0a05ae;

    public static final int textView_linksList_item = 0x7f0a05ba;

    public static final int textView_lists_title = 0x7f0a05bd;

    public static final int textView_marketing_conditions = 0x7f0a05c3;

    public static final int textView_marketing_first_month = 0x7f0a05c4;

    public static final int textView_modified = 0x7f0a05c7;

    public static final int textView_pager = 0x7f0a05d4;

    public static final int textView_pictures_info = 0x7f0a05d8;

    public static final int textView_policy = 0x7f0a05d9;

    public static final int textView_published = 0x7f0a05db;

    public static final int textView_subscription = 0x7f0a05e5;

    public static final int textView_time = 0x7f0a05ef;

    public static final int textView_title = 0x7f0a05f0;

    public static final int textviewInfo = 0x7f0a0657;

    public static final int toolbar = 0x7f0a0663;

    public static final int topNavBar_settings = 0x7f0a0669;

    public static final int townItemSelectedIcon = 0x7f0a066c;

    public static final int townItemTitle = 0x7f0a066d;

    public static final int townPickerActivityChangeEdition = 0x7f0a066e;

    public static final int townPickerActivityDivider = 0x7f0a066f;

    public static final int townPickerActivityEditionName = 0x7f0a0670;

    public static final int townPickerActivityEditionStartIcon = 0x7f0a0671;

    public static final int townPickerActivityEditionTitle = 0x7f0a0672;

    public static final int townPickerActivityList = 0x7f0a0673;

    public static final int townPickerActivitySearchLayout = 0x7f0a0674;

    public static final int townPickerActivitySubmit = 0x7f0a0675;

    public static final int townPickerActivityTitle = 0x7f0a0676;

    public static final int townPickerActivityTownIcon = 0x7f0a0677;

    public static final int tvAboMonthComplementaryInfo = 0x7f0a0683;

    public static final int tvAboYearComplementaryInfo = 0x7f0a0684;

    public static final int tvAdvantage = 0x7f0a0685;

    public static final int tvNativeAdAnnouncer = 0x7f0a0686;

    public static final int tvNativeAdText = 0x7f0a0687;

    public static final int tvNativeAdTitle = 0x7f0a0688;

    public static final int tv_choose = 0x7f0a0689;

    public static final int tv_recommend = 0x7f0a068a;

    public static final int versionTextview = 0x7f0a0703;

    public static final int verticalMenuFacetItemLeafDivider = 0x7f0a0705;

    public static final int verticalMenuHeaderLogo = 0x7f0a0706;

    public static final int verticalMenuHeaderName = 0x7f0a0707;

    public static final int verticalMenuSectionHeaderItemIcon = 0x7f0a0708;

    public static final int verticalMenuSectionHeaderItemLabel = 0x7f0a0709;

    public static final int verticalMenuSectionItemLeafTitle = 0x7f0a070a;

    public static final int verticalMenuSectionItemList = 0x7f0a070b;

    public static final int videoDetailsActivityNavBar = 0x7f0a070d;

    public static final int videoDetailsActivityViewPager2 = 0x7f0a070e;

    public static final int videoDetailsFragmentAd = 0x7f0a070f;

    public static final int videoDetailsFragmentChapo = 0x7f0a0710;

    public static final int videoDetailsFragmentPanel = 0x7f0a0711;

    public static final int videoDetailsFragmentTitle = 0x7f0a0712;

    public static final int videoDetailsFragmentWebView = 0x7f0a0713;

    public static final int videoDetailsPanelArticleImage = 0x7f0a0714;

    public static final int videoDetailsPanelArticleTitle = 0x7f0a0715;

    public static final int videoDetailsPanelList = 0x7f0a0716;

    public static final int videoDetailsPanelTitle = 0x7f0a0717;

    public static final int video_detail_settings = 0x7f0a0719;

    public static final int video_detail_share = 0x7f0a071a;

    public static final int viewBottomButtons = 0x7f0a071d;

    public static final int viewPager = 0x7f0a0722;

    public static final int viewPager_picture = 0x7f0a0723;

    public static final int viewPager_pictures = 0x7f0a0724;

    public static final int view_abo_premium_advantages = 0x7f0a0735;

    public static final int view_abo_start_advantages = 0x7f0a0736;

    public static final int view_embed_articles = 0x7f0a074a;

    public static final int view_line = 0x7f0a0750;

    public static final int view_linked_articles = 0x7f0a0751;

    public static final int view_paywall = 0x7f0a075e;

    public static final int view_reading_time = 0x7f0a0768;

    public static final int view_recommend_space = 0x7f0a076a;

    public static final int view_secondaries_articles = 0x7f0a076c;

    public static final int view_separator = 0x7f0a076e;

    public static final int view_separator_under_dots = 0x7f0a0771;

    public static final int view_seperator = 0x7f0a0772;

    public static final int webView = 0x7f0a0792;

    public static final int webView_main_media = 0x7f0a0795;

    public static final int webView_profile = 0x7f0a0796;

    public static final int webView_web_view = 0x7f0a0797;

    public static final int web_view_embed = 0x7f0a0799;

    private id() {}
  }

  public static final class integer {
    public static final int conf_advertising_smartAd_siteID = 0x7f0b0019;

    private integer() {}
  }

  public static final class layout {
    public static final int abo_advantage_item = 0x7f0d001c;

    public static final int ad_banner_item = 0x7f0d0045;

    public static final int ad_imu_item = 0x7f0d0046;

    public static final int ad_third_sdk_item = 0x7f0d0047;

    public static final int article_detail_activity = 0x7f0d004b;

    public static final int article_detail_embed_article = 0x7f0d004c;

    public static final int article_detail_fragment = 0x7f0d004d;

    public static final int article_detail_link_item = 0x7f0d004e;

    public static final int article_detail_linked_articles = 0x7f0d004f;

    public static final int article_detail_links_list = 0x7f0d0050;

    public static final int article_detail_lists_title = 0x7f0d0051;

    public static final int article_detail_paywall = 0x7f0d0052;

    public static final int article_detail_paywall_advantage_item = 0x7f0d0053;

    public static final int article_detail_reading_time = 0x7f0d0054;

    public static final int article_detail_slide_show_picture_fragment = 0x7f0d0055;

    public static final int authentication_activity = 0x7f0d0056;

    public static final int connection_limitation_fragment = 0x7f0d006e;

    public static final int devmode_ids_fragment = 0x7f0d0080;

    public static final int devmode_parameters_fragment = 0x7f0d0081;

    public static final int devmode_stage_fragment = 0x7f0d0082;

    public static final int edition_picker_activity = 0x7f0d00ed;

    public static final int edition_picker_activity_edition_chip = 0x7f0d00ee;

    public static final int facet_activity = 0x7f0d00f0;

    public static final int facet_article_item = 0x7f0d00f1;

    public static final int facet_article_large_event_item = 0x7f0d00f2;

    public static final int facet_article_large_headline_item = 0x7f0d00f3;

    public static final int facet_article_large_item = 0x7f0d00f4;

    public static final int facet_article_linked_article_item = 0x7f0d00f5;

    public static final int facet_debug_item = 0x7f0d00f6;

    public static final int facet_edition_panel_header_item = 0x7f0d00f7;

    public static final int facet_fragment = 0x7f0d00f8;

    public static final int facet_item_header_item = 0x7f0d00f9;

    public static final int facet_kiosk_item = 0x7f0d00fa;

    public static final int facet_kiosk_item_newspaper = 0x7f0d00fb;

    public static final int facet_live_header_item = 0x7f0d00fc;

    public static final int facet_live_item = 0x7f0d00fd;

    public static final int facet_live_item_article = 0x7f0d00fe;

    public static final int facet_load_more_item = 0x7f0d00ff;

    public static final int facet_panel_footer_item = 0x7f0d0100;

    public static final int facet_panel_header_item = 0x7f0d0101;

    public static final int facet_playlist_item = 0x7f0d0102;

    public static final int facet_playlist_item_article = 0x7f0d0103;

    public static final int facet_playlist_item_large_video = 0x7f0d0104;

    public static final int facet_playlist_item_last = 0x7f0d0105;

    public static final int facet_section_town_header_item = 0x7f0d0106;

    public static final int facet_selection_fragment = 0x7f0d0107;

    public static final int facet_selection_item = 0x7f0d0108;

    public static final int facet_town_filter_item = 0x7f0d0109;

    public static final int facet_town_filter_item_town = 0x7f0d010a;

    public static final int facet_town_info_item_town = 0x7f0d010b;

    public static final int facet_town_search_footer_item = 0x7f0d010c;

    public static final int facet_town_search_header_item = 0x7f0d010d;

    public static final int facet_video_article_item = 0x7f0d010e;

    public static final int facet_video_live_item = 0x7f0d010f;

    public static final int facet_video_live_pip_item = 0x7f0d0110;

    public static final int favorite_articles_fragment = 0x7f0d0111;

    public static final int full_width_service_item = 0x7f0d012a;

    public static final int games_fragment = 0x7f0d012b;

    public static final int image_item = 0x7f0d012d;

    public static final int include_abo_premium_advantages = 0x7f0d0130;

    public static final int include_abo_start_advantages = 0x7f0d0131;

    public static final int include_body_fading = 0x7f0d013b;

    public static final int launch_activity = 0x7f0d01a3;

    public static final int mock_up_live_article_item = 0x7f0d01d2;

    public static final int mock_up_playlist_item_article = 0x7f0d01d3;

    public static final int mockup_article_headline_item = 0x7f0d01d4;

    public static final int mockup_article_headline_link = 0x7f0d01d5;

    public static final int mockup_article_item = 0x7f0d01d6;

    public static final int multiple_subscriptions_offer_classic_layout = 0x7f0d01f7;

    public static final int multiple_subscriptions_offer_promotion_layout = 0x7f0d01f8;

    public static final int multiple_subscriptions_offer_struck_prices_layout = 0x7f0d01f9;

    public static final int native_ad_item = 0x7f0d01fa;

    public static final int native_ad_item_google = 0x7f0d01fb;

    public static final int navigation_bar_fragment = 0x7f0d01fc;

    public static final int parameter_activity = 0x7f0d020d;

    public static final int parameters_navigation_item = 0x7f0d020e;

    public static final int parameters_profile_fragment = 0x7f0d020f;

    public static final int parameters_support_fragment = 0x7f0d0210;

    public static final int paramters_fragment = 0x7f0d0211;

    public static final int paramters_webview_fragment = 0x7f0d0212;

    public static final int preferences_parameters_fragment = 0x7f0d0233;

    public static final int search_activity = 0x7f0d0236;

    public static final int search_banner_item = 0x7f0d0237;

    public static final int service_fragment = 0x7f0d023b;

    public static final int settings_web_view_activity = 0x7f0d023c;

    public static final int single_section_activity = 0x7f0d023e;

    public static final int slideshow_activity = 0x7f0d023f;

    public static final int slideshow_picture_fragment = 0x7f0d0240;

    public static final int square_service_item = 0x7f0d0241;

    public static final int storage_parameters_fragment = 0x7f0d0242;

    public static final int storage_parameters_item = 0x7f0d0243;

    public static final int subscription_activity = 0x7f0d0244;

    public static final int switchable_parameter_item = 0x7f0d0247;

    public static final int tab_fragment = 0x7f0d0248;

    public static final int town_picker_activity = 0x7f0d024d;

    public static final int town_picker_activity_town_item = 0x7f0d024e;

    public static final int tutorial_fragment = 0x7f0d024f;

    public static final int vertical_menu_facet_item = 0x7f0d0274;

    public static final int vertical_menu_footer_item = 0x7f0d0275;

    public static final int vertical_menu_header_item = 0x7f0d0276;

    public static final int vertical_menu_searchbar_item = 0x7f0d0277;

    public static final int vertical_menu_section_header_item = 0x7f0d0278;

    public static final int vertical_menu_section_item = 0x7f0d0279;

    public static final int vertical_menu_section_item_branch = 0x7f0d027a;

    public static final int vertical_menu_section_item_leaf = 0x7f0d027b;

    public static final int vertical_menu_section_item_root = 0x7f0d027c;

    public static final int vertical_menu_settings_item = 0x7f0d027d;

    public static final int video_details_activity = 0x7f0d027e;

    public static final int video_details_fragment = 0x7f0d027f;

    public static final int video_details_panel_item = 0x7f0d0280;

    public static final int video_details_panel_item_article = 0x7f0d0281;

    public static final int webview_tab_fragment = 0x7f0d0282;

    private layout() {}
  }

  public static final class menu {
    public static final int article_detail_menu = 0x7f0f0000;

    public static final int facet_menu = 0x7f0f0001;

    public static final int video_detail_menu = 0x7f0f0009;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int authentication_nav_graph = 0x7f110000;

    public static final int facet_nav_graph = 0x7f110001;

    public static final int parameters_nav_graph = 0x7f110002;

    private navigation() {}
  }

  public static final class plurals {
    public static final int facetArticleItem_timestamp_day = 0x7f120000;

    public static final int facetArticleItem_timestamp_hour = 0x7f120001;

    public static final int facetArticleItem_timestamp_minute = 0x7f120002;

    private plurals() {}
  }

  public static final class string {
    public static final int ArticleDetailsFragment_author_name = 0x7f140000;

    public static final int ArticleDetailsFragment_author_name_by = 0x7f140001;

    public static final int ArticleDetailsFragment_date_published = 0x7f140002;

    public static final int ArticleDetailsFragment_date_published_v2 = 0x7f140003;

    public static final int ArticleDetailsFragment_date_updated = 0x7f140004;

    public static final int ArticleDetailsFragment_date_updated_v2 = 0x7f140005;

    public static final int ArticleDetailsFragment_linked_articles = 0x7f140006;

    public static final int ArticleDetailsFragment_paywall_button = 0x7f140007;

    public static final int ArticleDetailsFragment_paywall_text_subscription = 0x7f140008;

    public static final int ArticleDetailsFragment_paywall_title = 0x7f140009;

    public static final int ArticleDetailsFragment_reading_time = 0x7f14000a;

    public static final int ArticleDetailsFragment_tabbar_favorites = 0x7f14000b;

    public static final int ArticleDetailsFragment_tabbar_setting = 0x7f14000c;

    public static final int ArticleDetailsFragment_tabbar_share = 0x7f14000d;

    public static final int app_name = 0x7f1400f5;

    public static final int article_image_desc = 0x7f140116;

    public static final int authenticationActivity_back_title = 0x7f140132;

    public static final int authenticationSuccessFragment_next = 0x7f140135;

    public static final int authenticationSuccessFragment_title = 0x7f140136;

    public static final int background_with_hole_description = 0x7f140137;

    public static final int button_more_favorite_club_carousel = 0x7f140156;

    public static final int button_more_favorite_club_carousel_description = 0x7f140157;

    public static final int checkmarkDesc = 0x7f14016a;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14016f;

    public static final int conf_advertising_dfp_appId = 0x7f1401ea;

    public static final int conf_advertising_dfp_domain = 0x7f1401eb;

    public static final int conf_advertising_dfp_lang = 0x7f1401ec;

    public static final int conf_advertising_taboola = 0x7f1401ed;

    public static final int conf_analytics_pianoLog = 0x7f1401ee;

    public static final int conf_analytics_pianoLogSSL = 0x7f1401ef;

    public static final int conf_analytics_pianoSite = 0x7f1401f0;

    public static final int conf_authentication_facebook_appID = 0x7f1401f1;

    public static final int conf_authentication_facebook_clientToken = 0x7f1401f2;

    public static final int conf_authentication_facebook_protocolScheme = 0x7f1401f3;

    public static final int conf_deeplinking_host_kiosk = 0x7f1401f4;

    public static final int conf_deeplinking_host_site = 0x7f1401f5;

    public static final int conf_deeplinking_scheme_app = 0x7f1401f6;

    public static final int conf_editorial_article_cssProd = 0x7f1401f7;

    public static final int conf_editorial_article_cssStage = 0x7f1401f8;

    public static final int conf_editorial_baseUrl = 0x7f1401f9;

    public static final int conf_gdpr_didomi_apiKey = 0x7f1401fa;

    public static final int conf_gdpr_didomi_appName = 0x7f1401fb;

    public static final int conf_gdpr_didomi_target = 0x7f1401fc;

    public static final int conf_newspapers_radaeeLicenceCompany = 0x7f1401fd;

    public static final int conf_newspapers_radaeeLicenceEmail = 0x7f1401fe;

    public static final int conf_newspapers_radaeeLicenceKey = 0x7f1401ff;

    public static final int conf_user_emailContactUs = 0x7f140200;

    public static final int conf_user_emailRemarks = 0x7f140201;

    public static final int connectionChoiceFragment_facebookSignInButton_label = 0x7f14020c;

    public static final int connectionChoiceFragment_feature_1 = 0x7f14020d;

    public static final int connectionChoiceFragment_feature_2 = 0x7f14020e;

    public static final int connectionChoiceFragment_feature_3 = 0x7f14020f;

    public static final int connectionChoiceFragment_feature_4 = 0x7f140210;

    public static final int connectionChoiceFragment_googleSignInButton_label = 0x7f140211;

    public static final int connectionChoiceFragment_signInButton_label = 0x7f140212;

    public static final int connectionChoiceFragment_signInError_message = 0x7f140213;

    public static final int connectionChoiceFragment_signInInvalid_message = 0x7f140214;

    public static final int connectionChoiceFragment_signInLimit_message = 0x7f140215;

    public static final int connectionChoiceFragment_signInSocialLink_action = 0x7f140216;

    public static final int connectionChoiceFragment_signInSocialLink_message = 0x7f140217;

    public static final int connectionChoiceFragment_signInSocialLink_title = 0x7f140218;

    public static final int connectionChoiceFragment_signIn_info = 0x7f140219;

    public static final int connectionChoiceFragment_signUpButton_label = 0x7f14021a;

    public static final int connectionChoiceFragment_subtitle = 0x7f14021b;

    public static final int connectionChoiceFragment_title = 0x7f14021c;

    public static final int connectionChoiceFragment_title_it = 0x7f14021d;

    public static final int deeplink_apprating = 0x7f140225;

    public static final int deeplink_editionPref = 0x7f140226;

    public static final int deeplink_facetGames = 0x7f140227;

    public static final int deeplink_facetHome = 0x7f140228;

    public static final int deeplink_facetKiosk = 0x7f140229;

    public static final int deeplink_facetRegions = 0x7f14022a;

    public static final int deeplink_facetServices = 0x7f14022b;

    public static final int deeplink_facetSport = 0x7f14022c;

    public static final int deeplink_facetVideos = 0x7f14022d;

    public static final int deeplink_faq = 0x7f14022e;

    public static final int deeplink_host2_app = 0x7f14022f;

    public static final int deeplink_host_app = 0x7f140230;

    public static final int deeplink_leisure = 0x7f140231;

    public static final int deeplink_newsletters = 0x7f140232;

    public static final int deeplink_notifications = 0x7f140233;

    public static final int deeplink_profile = 0x7f140234;

    public static final int deeplink_remarks = 0x7f140235;

    public static final int deeplink_savedArticles = 0x7f140236;

    public static final int deeplink_section = 0x7f140237;

    public static final int deeplink_settings = 0x7f140238;

    public static final int deeplink_storage = 0x7f140239;

    public static final int deeplink_subscription = 0x7f14023a;

    public static final int deeplink_support = 0x7f14023b;

    public static final int default_web_client_id = 0x7f140240;

    public static final int devModeParametersFragment_css = 0x7f140244;

    public static final int devModeParametersFragment_edito = 0x7f140245;

    public static final int devModeParametersFragment_facet = 0x7f140246;

    public static final int devModeParametersFragment_ids = 0x7f140247;

    public static final int devModeParametersFragment_info = 0x7f140248;

    public static final int devModeParametersFragment_pub = 0x7f140249;

    public static final int devModeParametersFragment_remote_config = 0x7f14024a;

    public static final int devModeParametersFragment_replica = 0x7f14024b;

    public static final int devModeParametersFragment_sso = 0x7f14024c;

    public static final int devModeParametersFragment_stage = 0x7f14024d;

    public static final int editionLogoDesc = 0x7f14030f;

    public static final int editionPickerActivity_description = 0x7f140310;

    public static final int editionPickerActivity_submit_label = 0x7f140311;

    public static final int editionPickerActivity_title = 0x7f140312;

    public static final int emailSentSuccessFragment_description = 0x7f140316;

    public static final int emailSentSuccessFragment_submit = 0x7f140317;

    public static final int emailSentSuccessFragment_subtitle = 0x7f140318;

    public static final int facebookButtonDesc = 0x7f140320;

    public static final int facetActivity_toolbar_account_alt = 0x7f140321;

    public static final int facetActivity_toolbar_kioskButton_label = 0x7f140322;

    public static final int facetActivity_toolbar_logo_alt = 0x7f140323;

    public static final int facetActivity_toolbar_subscriptionButton_label = 0x7f140324;

    public static final int facetArticleItem_subscribedOnlyTag_label = 0x7f140325;

    public static final int facetArticleItem_timestamp_now = 0x7f140326;

    public static final int facetFragment_FacetSelectionFab_hint = 0x7f140327;

    public static final int facetKioskItem_seeMore_label = 0x7f140328;

    public static final int facetKioskItem_title = 0x7f140329;

    public static final int facetLiveHeaderItem_title = 0x7f14032a;

    public static final int facetLiveItem_newsTab_label = 0x7f14032b;

    public static final int facetLiveItem_seeMoreButton_label = 0x7f14032c;

    public static final int facetLiveItem_sportsTab_label = 0x7f14032d;

    public static final int facetLiveItem_title = 0x7f14032e;

    public static final int facetLoadMoreItem_button_title = 0x7f14032f;

    public static final int facetLoadMoreItem_button_title_video_variant = 0x7f140330;

    public static final int facetMenu_alert_title = 0x7f140331;

    public static final int facetMenu_favorites_title = 0x7f140332;

    public static final int facetMenu_home_title = 0x7f140333;

    public static final int facetMenu_live_title = 0x7f140334;

    public static final int facetMenu_views_title = 0x7f140335;

    public static final int facetPlaylistItem_readMoreButton_label = 0x7f140336;

    public static final int facetPlaylistItem_titleEndIcon_label = 0x7f140337;

    public static final int facetSectionTownHeaderItem_edition_title = 0x7f140338;

    public static final int facetSectionTownHeaderItem_mag_edition_title = 0x7f140339;

    public static final int facetSectionTownHeaderItem_sports_edition_title = 0x7f14033a;

    public static final int facetSectionTownHeaderItem_town_title = 0x7f14033b;

    public static final int facetSelectionFragment_title = 0x7f14033c;

    public static final int facetSimpleSectionPanelItem_seeMoreButton_label = 0x7f14033d;

    public static final int facetSimpleSectionPanelItem_seeMoreButton_label_video_variant = 0x7f14033e;

    public static final int facetTownFilterItem_editButton_label = 0x7f14033f;

    public static final int facetTownHeaderItem_editButton_label = 0x7f140340;

    public static final int facetTownInfoItem_searchBar_hint = 0x7f140341;

    public static final int facetTownInfoItem_title = 0x7f140342;

    public static final int facetTownPanelItem = 0x7f140343;

    public static final int facetTownPanelItemHeaderNoTown_pickTownButton_label = 0x7f140344;

    public static final int facetTownPanelItemHeaderNoTown_title = 0x7f140345;

    public static final int facetVideoLiveItem_close = 0x7f140346;

    public static final int facetVideoLiveItem_direct = 0x7f140347;

    public static final int facet_section_town_header_item_town_pick = 0x7f140348;

    public static final int favoriteEditionPickActivity_hint = 0x7f140351;

    public static final int favoriteEditionPickActivity_info_part1 = 0x7f140352;

    public static final int favoriteEditionPickActivity_info_part2 = 0x7f140353;

    public static final int favoriteEditionPickActivity_info_part3 = 0x7f140354;

    public static final int favoriteEditionPickActivity_later_label = 0x7f140355;

    public static final int favoriteEditionPickActivity_nextButton_label = 0x7f140356;

    public static final int favorite_club_widget_text = 0x7f140357;

    public static final int favorite_club_widget_text_button = 0x7f140358;

    public static final int firebase_database_url = 0x7f140360;

    public static final int forgottenPasswordFragment_accountAlreadyExist_error = 0x7f140399;

    public static final int forgottenPasswordFragment_description = 0x7f14039a;

    public static final int forgottenPasswordFragment_error = 0x7f14039b;

    public static final int forgottenPasswordFragment_hint = 0x7f14039c;

    public static final int forgottenPasswordFragment_submit = 0x7f14039d;

    public static final int forgottenPasswordFragment_subtitle = 0x7f14039e;

    public static final int forgottenPasswordFragment_title = 0x7f14039f;

    public static final int forgottenPasswordFragment_warning = 0x7f1403a0;

    public static final int form_requiredField_hint = 0x7f1403a2;

    public static final int gcm_defaultSenderId = 0x7f1403a6;

    public static final int googleButtonDesc = 0x7f1403a9;

    public static final int googleNativeAdItem_text = 0x7f1403aa;

    public static final int google_api_key = 0x7f1403ab;

    public static final int google_app_id = 0x7f1403ac;

    public static final int google_crash_reporting_api_key = 0x7f1403ad;

    public static final int google_storage_bucket = 0x7f1403ae;

    public static final int kiosk_choices_title = 0x7f140437;

    public static final int logoDesc = 0x7f140452;

    public static final int magic_link = 0x7f14049c;

    public static final int maxConnection_close = 0x7f1404bd;

    public static final int maxConnection_connect = 0x7f1404be;

    public static final int maxConnection_disconnect = 0x7f1404bf;

    public static final int maxConnection_error = 0x7f1404c0;

    public static final int maxConnection_header = 0x7f1404c1;

    public static final int maxConnection_mailHeader = 0x7f1404c2;

    public static final int maxConnection_mailMessage = 0x7f1404c3;

    public static final int maxConnection_message = 0x7f1404c4;

    public static final int maxConnection_remotelyDisconnected = 0x7f1404c5;

    public static final int multiple_subscriptions_offer_activity_abo_premium_button_recommended_text = 0x7f14053e;

    public static final int multiple_subscriptions_offer_activity_abo_premium_button_title = 0x7f14053f;

    public static final int multiple_subscriptions_offer_activity_abo_start_button_title = 0x7f140540;

    public static final int multiple_subscriptions_offer_activity_advantage_premium_four = 0x7f140541;

    public static final int multiple_subscriptions_offer_activity_advantage_premium_one = 0x7f140542;

    public static final int multiple_subscriptions_offer_activity_advantage_premium_three = 0x7f140543;

    public static final int multiple_subscriptions_offer_activity_advantage_premium_two = 0x7f140544;

    public static final int multiple_subscriptions_offer_activity_advantage_start_one = 0x7f140545;

    public static final int multiple_subscriptions_offer_activity_advantage_start_three = 0x7f140546;

    public static final int multiple_subscriptions_offer_activity_advantage_start_two = 0x7f140547;

    public static final int multiple_subscriptions_offer_activity_button_month_text = 0x7f140548;

    public static final int multiple_subscriptions_offer_activity_button_start_year_discount_text = 0x7f140549;

    public static final int multiple_subscriptions_offer_activity_button_year_text = 0x7f14054a;

    public static final int multiple_subscriptions_offer_activity_cgu_text = 0x7f14054b;

    public static final int multiple_subscriptions_offer_activity_cgv = 0x7f14054c;

    public static final int multiple_subscriptions_offer_activity_conditions = 0x7f14054d;

    public static final int multiple_subscriptions_offer_activity_confidentiality_text = 0x7f14054e;

    public static final int multiple_subscriptions_offer_activity_first_month_text = 0x7f14054f;

    public static final int multiple_subscriptions_offer_activity_other = 0x7f140550;

    public static final int multiple_subscriptions_offer_activity_policy = 0x7f140551;

    public static final int multiple_subscriptions_offer_activity_product_unavailable = 0x7f140552;

    public static final int multiple_subscriptions_offer_activity_title = 0x7f140553;

    public static final int multiple_subscriptions_offer_promotional_activity_button_month_text = 0x7f140554;

    public static final int multiple_subscriptions_offer_promotional_activity_button_year_text = 0x7f140555;

    public static final int multiple_subscriptions_offer_promotional_activity_tv_month_complementary_text = 0x7f140556;

    public static final int multiple_subscriptions_offer_promotional_activity_tv_year_complementary_text = 0x7f140557;

    public static final int navigationBarFragment_back = 0x7f14055d;

    public static final int navigationBarFragment_optionMenu_alt = 0x7f14055e;

    public static final int navigationBarFragment_optionMenu_label = 0x7f14055f;

    public static final int nextButtonDesc = 0x7f140564;

    public static final int no_article_dialog_btn = 0x7f140566;

    public static final int no_article_dialog_explanations = 0x7f140567;

    public static final int no_article_dialog_title = 0x7f140568;

    public static final int notificationPickActivity_finishButton_label = 0x7f140575;

    public static final int notificationPickActivity_finishButton_label_onboarding = 0x7f140576;

    public static final int notificationPickActivity_info_part1 = 0x7f140577;

    public static final int notificationPickActivity_info_part2 = 0x7f140578;

    public static final int notificationPickActivity_info_part3 = 0x7f140579;

    public static final int notificationPickActivity_switchAll_label = 0x7f14057a;

    public static final int onboardingActivity_buttonNext_label = 0x7f140599;

    public static final int onboardingActivity_welcome_message = 0x7f14059a;

    public static final int onboardingImgDesc = 0x7f14059b;

    public static final int onboardingNotificationFragment_message = 0x7f14059c;

    public static final int opp_app_name = 0x7f1405a5;

    public static final int opp_base_url = 0x7f1405a6;

    public static final int parametersSupportFragment_address = 0x7f1405a9;

    public static final int parametersSupportFragment_addressTitle = 0x7f1405aa;

    public static final int parametersSupportFragment_email = 0x7f1405ab;

    public static final int parametersSupportFragment_emailTitle = 0x7f1405ac;

    public static final int parametersSupportFragment_phoneTitle = 0x7f1405ad;

    public static final int parametersSupportFragment_phone_number = 0x7f1405ae;

    public static final int parametersSupportFragment_phone_schedule = 0x7f1405af;

    public static final int parametersSupportFragment_subtitle = 0x7f1405b0;

    public static final int parameters_FAQ_label = 0x7f1405b1;

    public static final int parameters_SGC_label = 0x7f1405b2;

    public static final int parameters_UGC_label = 0x7f1405b3;

    public static final int parameters_accountManagement_label = 0x7f1405b4;

    public static final int parameters_consent_label = 0x7f1405b5;

    public static final int parameters_contact_label = 0x7f1405b6;

    public static final int parameters_contact_support_content = 0x7f1405b7;

    public static final int parameters_contact_support_title = 0x7f1405b8;

    public static final int parameters_cookies_label = 0x7f1405b9;

    public static final int parameters_customisation_label = 0x7f1405ba;

    public static final int parameters_dev_mode_label = 0x7f1405bb;

    public static final int parameters_information_label = 0x7f1405bc;

    public static final int parameters_legalMentions_label = 0x7f1405bd;

    public static final int parameters_newsletter_label = 0x7f1405be;

    public static final int parameters_newsletters_label = 0x7f1405bf;

    public static final int parameters_notifications_label = 0x7f1405c0;

    public static final int parameters_parameters_label = 0x7f1405c1;

    public static final int parameters_preferences_label = 0x7f1405c2;

    public static final int parameters_privacy_label = 0x7f1405c3;

    public static final int parameters_remarks_emailSubject = 0x7f1405c4;

    public static final int parameters_remarks_label = 0x7f1405c5;

    public static final int parameters_savedArticles_label = 0x7f1405c6;

    public static final int parameters_storage_label = 0x7f1405c7;

    public static final int parameters_subscribe_label = 0x7f1405c8;

    public static final int parameters_supportAndContact_label = 0x7f1405c9;

    public static final int parameters_tutorial_label = 0x7f1405ca;

    public static final int parameters_yourAccount_label = 0x7f1405cb;

    public static final int passwordVisibilitySwitchDesc = 0x7f1405cc;

    public static final int preferencesParametersFragment_regionTitle = 0x7f140606;

    public static final int preferencesParametersFragment_region_description = 0x7f140607;

    public static final int preferencesParametersFragment_screenDescription = 0x7f140608;

    public static final int preferencesParametersFragment_screenTitle = 0x7f140609;

    public static final int preferencesParametersFragment_textSizeSample_text = 0x7f14060a;

    public static final int preferencesParametersFragment_textSize_description = 0x7f14060b;

    public static final int preferencesParametersFragment_textSize_largest = 0x7f14060c;

    public static final int preferencesParametersFragment_textSize_smallest = 0x7f14060d;

    public static final int preferencesParametersFragment_textSize_title = 0x7f14060e;

    public static final int project_id = 0x7f14061f;

    public static final int savedArticlesFragment_noArticle_label_part1 = 0x7f140672;

    public static final int savedArticlesFragment_noArticle_label_part2 = 0x7f140673;

    public static final int searchActivity_banner_moreThanXArticle = 0x7f140679;

    public static final int searchActivity_input_hint = 0x7f14067d;

    public static final int searchActivity_navbar_title = 0x7f14067e;

    public static final int searchActivity_noResult = 0x7f14067f;

    public static final int serviceFragment_agenda_baseline = 0x7f1406a0;

    public static final int serviceFragment_agenda_title = 0x7f1406a1;

    public static final int serviceFragment_agenda_url = 0x7f1406a2;

    public static final int serviceFragment_astrology_baseline = 0x7f1406a3;

    public static final int serviceFragment_astrology_title = 0x7f1406a4;

    public static final int serviceFragment_astrology_url = 0x7f1406a5;

    public static final int serviceFragment_carburant_baseline = 0x7f1406a6;

    public static final int serviceFragment_carburant_title = 0x7f1406a7;

    public static final int serviceFragment_carburant_url = 0x7f1406a8;

    public static final int serviceFragment_cinema_baseline = 0x7f1406a9;

    public static final int serviceFragment_cinema_title = 0x7f1406aa;

    public static final int serviceFragment_cinema_url = 0x7f1406ab;

    public static final int serviceFragment_tvProgram_baseline = 0x7f1406ac;

    public static final int serviceFragment_tvProgram_title = 0x7f1406ad;

    public static final int serviceFragment_tvProgram_url = 0x7f1406ae;

    public static final int serviceFragment_weather_baseline = 0x7f1406af;

    public static final int serviceFragment_weather_title = 0x7f1406b0;

    public static final int serviceFragment_weather_url = 0x7f1406b1;

    public static final int settingsDevMode_ids_anonymous_id = 0x7f1406b2;

    public static final int settingsDevMode_ids_push_id = 0x7f1406b3;

    public static final int settingsDevMode_ids_reset_anonymous_id = 0x7f1406b4;

    public static final int settingsDevMode_ids_user_email_hash = 0x7f1406b5;

    public static final int settingsDevMode_ids_user_id = 0x7f1406b6;

    public static final int settingsDevMode_ids_user_long_term_token = 0x7f1406b7;

    public static final int settingsDevMode_ids_user_token = 0x7f1406b8;

    public static final int signInFragment_email_hint = 0x7f1406f2;

    public static final int signInFragment_forgottenPassword_label = 0x7f1406f3;

    public static final int signInFragment_password_hint = 0x7f1406f4;

    public static final int signInFragment_stayConnected = 0x7f1406f5;

    public static final int signInFragment_submitButton_label = 0x7f1406f6;

    public static final int signInFragment_title = 0x7f1406f7;

    public static final int signUpFragment_cgu = 0x7f1406f8;

    public static final int signUpFragment_cgv = 0x7f1406f9;

    public static final int signUpFragment_chip_capital = 0x7f1406fa;

    public static final int signUpFragment_chip_lowercase = 0x7f1406fb;

    public static final int signUpFragment_chip_no_space = 0x7f1406fc;

    public static final int signUpFragment_chip_number = 0x7f1406fd;

    public static final int signUpFragment_chip_passwordSize = 0x7f1406fe;

    public static final int signUpFragment_dateOfBirth = 0x7f1406ff;

    public static final int signUpFragment_email = 0x7f140700;

    public static final int signUpFragment_error = 0x7f140701;

    public static final int signUpFragment_firstName = 0x7f140702;

    public static final int signUpFragment_gcu = 0x7f140703;

    public static final int signUpFragment_gender_female = 0x7f140704;

    public static final int signUpFragment_gender_male = 0x7f140705;

    public static final int signUpFragment_gender_other = 0x7f140706;

    public static final int signUpFragment_gender_title = 0x7f140707;

    public static final int signUpFragment_lastName = 0x7f140708;

    public static final int signUpFragment_newsletter = 0x7f140709;

    public static final int signUpFragment_offers = 0x7f14070a;

    public static final int signUpFragment_password = 0x7f14070b;

    public static final int signUpFragment_password_toggle_hint = 0x7f14070c;

    public static final int signUpFragment_privacy = 0x7f14070d;

    public static final int signUpFragment_privacy_terms = 0x7f14070e;

    public static final int signUpFragment_submit = 0x7f14070f;

    public static final int signUpFragment_title = 0x7f140710;

    public static final int signUpFragment_unknown_error = 0x7f140711;

    public static final int signUpFragment_zipCode = 0x7f140712;

    public static final int sport_selection_search_hint = 0x7f140722;

    public static final int sport_selection_title = 0x7f140723;

    public static final int stayConnectedCheckboxDesc = 0x7f14072f;

    public static final int storageParametersFragment_cache_label = 0x7f140730;

    public static final int storageParametersFragment_cleanUpCache_label = 0x7f140731;

    public static final int storageParametersFragment_cleanUpNewspaper_label = 0x7f140732;

    public static final int storageParametersFragment_cleanUp_title = 0x7f140733;

    public static final int storageParametersFragment_didYouKnow_label = 0x7f140734;

    public static final int storageParametersFragment_newspaperDeletion_hint = 0x7f140735;

    public static final int storageParametersFragment_newspaper_label = 0x7f140736;

    public static final int storageParametersFragment_total_label = 0x7f140737;

    public static final int swipeTutorialDesc = 0x7f14074e;

    public static final int townPickerActivity_checkedIcon_label = 0x7f140775;

    public static final int townPickerActivity_hint = 0x7f140776;

    public static final int townPickerActivity_submit_label = 0x7f140777;

    public static final int townPickerActivity_title = 0x7f140778;

    public static final int tutorialArrow = 0x7f140779;

    public static final int tutorial_hint = 0x7f14077a;

    public static final int validationChipDesc = 0x7f1407e0;

    public static final int verticalMenuHeader_profile_hint = 0x7f1407e2;

    public static final int verticalMenu_account_label = 0x7f1407e3;

    public static final int verticalMenu_disconnect_label = 0x7f1407e4;

    public static final int verticalMenu_facetsSectionHeader_title = 0x7f1407e5;

    public static final int verticalMenu_notifications_label = 0x7f1407e6;

    public static final int verticalMenu_parameters_label = 0x7f1407e7;

    public static final int verticalMenu_searchButton_label = 0x7f1407e8;

    public static final int verticalMenu_searchbar_hint = 0x7f1407e9;

    public static final int verticalMenu_sectionsSectionHeader_title = 0x7f1407ea;

    public static final int verticalMenu_subscriptionButton_label = 0x7f1407eb;

    public static final int videoDetailsFragment_play = 0x7f1407ec;

    public static final int videoDetailsPanel_title = 0x7f1407ed;

    private string() {}
  }

  public static final class style {
    public static final int NativeAdAnnouncer = 0x7f150200;

    public static final int NativeAdTitle = 0x7f150201;

    public static final int Service = 0x7f150245;

    public static final int Service_FullWidth = 0x7f150246;

    public static final int Service_FullWidth_Baseline = 0x7f150247;

    public static final int Service_FullWidth_Title = 0x7f150248;

    public static final int Theme_Clone = 0x7f15032d;

    public static final int Theme_Clone_Auth = 0x7f15032e;

    public static final int Theme_Clone_BottomNavView = 0x7f15032f;

    public static final int Theme_Clone_BottomNavView_TextActive = 0x7f150330;

    public static final int Theme_Clone_BottomNavView_TextInactive = 0x7f150331;

    public static final int Theme_Clone_Button = 0x7f150332;

    public static final int Theme_Clone_ButtonAccent = 0x7f150333;

    public static final int Theme_Clone_ButtonSubscribe = 0x7f150334;

    public static final int Theme_Clone_ButtonWhite = 0x7f150335;

    public static final int Theme_Clone_FacetArticleItem = 0x7f150336;

    public static final int Theme_Clone_FacetArticleItem_Image = 0x7f150337;

    public static final int Theme_Clone_FacetArticleItem_Timestamp = 0x7f150338;

    public static final int Theme_Clone_FacetArticleItem_Title = 0x7f150339;

    public static final int Theme_Clone_FacetArticleLargeEventItem = 0x7f15033a;

    public static final int Theme_Clone_FacetArticleLargeEventItem_Title = 0x7f15033b;

    public static final int Theme_Clone_FacetArticleLargeHeadlineItem = 0x7f15033c;

    public static final int Theme_Clone_FacetArticleLargeHeadlineItem_Title = 0x7f15033d;

    public static final int Theme_Clone_FacetArticleLargeItem = 0x7f15033e;

    public static final int Theme_Clone_FacetArticleLargeItem_Title = 0x7f15033f;

    public static final int Theme_Clone_FacetArticleLink = 0x7f150340;

    public static final int Theme_Clone_FacetArticleLink_Title = 0x7f150341;

    public static final int Theme_Clone_FacetKioskItem = 0x7f150342;

    public static final int Theme_Clone_FacetKioskItem_SeeMore = 0x7f150343;

    public static final int Theme_Clone_FacetKioskItem_Title = 0x7f150344;

    public static final int Theme_Clone_FacetLiveItem = 0x7f150345;

    public static final int Theme_Clone_FacetLiveItem_Article = 0x7f150346;

    public static final int Theme_Clone_FacetLiveItem_Article_Category = 0x7f150347;

    public static final int Theme_Clone_FacetLiveItem_Article_Title = 0x7f150348;

    public static final int Theme_Clone_FacetLiveItem_SeeMore = 0x7f150349;

    public static final int Theme_Clone_FacetLiveItem_Title = 0x7f15034a;

    public static final int Theme_Clone_FacetPlaylistItem = 0x7f15034b;

    public static final int Theme_Clone_FacetPlaylistItem_ArticleForeTitle = 0x7f15034c;

    public static final int Theme_Clone_FacetPlaylistItem_ArticleTitle = 0x7f15034d;

    public static final int Theme_Clone_FacetPlaylistItem_LargeVideo = 0x7f15034e;

    public static final int Theme_Clone_FacetPlaylistItem_LargeVideo_Title = 0x7f15034f;

    public static final int Theme_Clone_FacetPlaylistItem_Title = 0x7f150350;

    public static final int Theme_Clone_FacetSelection = 0x7f150351;

    public static final int Theme_Clone_FacetSelectionItem = 0x7f150353;

    public static final int Theme_Clone_FacetSelectionItem_Label = 0x7f150354;

    public static final int Theme_Clone_FacetSelection_Title = 0x7f150352;

    public static final int Theme_Clone_FacetSquareItem = 0x7f150355;

    public static final int Theme_Clone_FacetSquareItem_Title = 0x7f150356;

    public static final int Theme_Clone_FacetTownHeader = 0x7f150357;

    public static final int Theme_Clone_FacetTownHeader_Title = 0x7f150358;

    public static final int Theme_Clone_FacetTownHeader_TownName = 0x7f150359;

    public static final int Theme_Clone_FacetTownInfoItem = 0x7f15035a;

    public static final int Theme_Clone_FacetTownInfoItem_Title = 0x7f15035b;

    public static final int Theme_Clone_FacetVideoLiveItem = 0x7f15035c;

    public static final int Theme_Clone_FacetVideoLiveItem_Tag = 0x7f15035d;

    public static final int Theme_Clone_FacetVideoLiveItem_Title = 0x7f15035e;

    public static final int Theme_Clone_Onboarding = 0x7f15035f;

    public static final int Theme_Clone_Onboarding_ButtonOnPrimary = 0x7f150360;

    public static final int Theme_Clone_Onboarding_ButtonPrimary = 0x7f150361;

    public static final int Theme_Clone_Onboarding_Customisation = 0x7f150362;

    public static final int Theme_Clone_Onboarding_Customisation_Title = 0x7f150363;

    public static final int Theme_Clone_Onboarding_Description = 0x7f150364;

    public static final int Theme_Clone_Onboarding_FeatureItem = 0x7f150365;

    public static final int Theme_Clone_Onboarding_FeatureItem_Icon = 0x7f150366;

    public static final int Theme_Clone_Onboarding_FeatureItem_Title = 0x7f150367;

    public static final int Theme_Clone_Onboarding_GenericMessage = 0x7f150368;

    public static final int Theme_Clone_Onboarding_Highlight = 0x7f150369;

    public static final int Theme_Clone_Onboarding_Later = 0x7f15036a;

    public static final int Theme_Clone_Onboarding_OutlinedButtonOnPrimary = 0x7f15036b;

    public static final int Theme_Clone_Onboarding_OutlinedButtonOnPrimary_Round = 0x7f15036c;

    public static final int Theme_Clone_Onboarding_OutlinedButtonPrimary = 0x7f15036d;

    public static final int Theme_Clone_Onboarding_Step1 = 0x7f15036e;

    public static final int Theme_Clone_Onboarding_Step1_listItem = 0x7f15036f;

    public static final int Theme_Clone_Onboarding_Step1_listTitle = 0x7f150370;

    public static final int Theme_Clone_Onboarding_Subtitle = 0x7f150371;

    public static final int Theme_Clone_Onboarding_Title = 0x7f150372;

    public static final int Theme_Clone_Parameters = 0x7f150373;

    public static final int Theme_Clone_Parameters_Preferences = 0x7f150374;

    public static final int Theme_Clone_Parameters_Preferences_Description = 0x7f150375;

    public static final int Theme_Clone_Parameters_Preferences_Title = 0x7f150376;

    public static final int Theme_Clone_Parameters_ToolbarTitle = 0x7f150377;

    public static final int Theme_Clone_Preferences = 0x7f150378;

    public static final int Theme_Clone_Preferences_Description = 0x7f150379;

    public static final int Theme_Clone_Preferences_Title = 0x7f15037a;

    public static final int Theme_Clone_SignIn = 0x7f15037b;

    public static final int Theme_Clone_SignIn_ButtonWhite = 0x7f15037c;

    public static final int Theme_Clone_SignIn_Checkbox = 0x7f15037d;

    public static final int Theme_Clone_SignIn_Chip = 0x7f15037e;

    public static final int Theme_Clone_SignIn_FeatureItem = 0x7f15037f;

    public static final int Theme_Clone_SignIn_RadioButton = 0x7f150380;

    public static final int Theme_Clone_SignIn_SignInInfo = 0x7f150381;

    public static final int Theme_Clone_SignIn_Switch = 0x7f150382;

    public static final int Theme_Clone_SignIn_TextInputLayout = 0x7f150383;

    public static final int Theme_Clone_SignIn_TextInputLayout_EditText = 0x7f150384;

    public static final int Theme_Clone_Splashscreen = 0x7f150385;

    public static final int Theme_Clone_TabLayout = 0x7f150386;

    public static final int Theme_Clone_TabLayout_Label = 0x7f150387;

    public static final int Theme_Clone_TextView = 0x7f150388;

    public static final int Theme_Clone_TownChip = 0x7f150389;

    public static final int Theme_Clone_VerticalMenu = 0x7f15038a;

    public static final int Theme_Clone_VerticalMenu_Item = 0x7f15038b;

    public static final int Theme_Clone_VerticalMenu_Item_Label = 0x7f15038c;

    public static final int Theme_Clone_VerticalMenu_Item_Title = 0x7f15038d;

    public static final int Theme_Clone_VerticalMenu_SectionItem = 0x7f15038e;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Branch = 0x7f15038f;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Branch_Title = 0x7f150390;

    public static final int Theme_Clone_VerticalMenu_SectionItem_CollapsableIcon = 0x7f150391;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Leaf = 0x7f150392;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Leaf_Title = 0x7f150393;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Root = 0x7f150394;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Root_CollapsableIcon = 0x7f150395;

    public static final int Theme_Clone_VerticalMenu_SectionItem_Root_Title = 0x7f150396;

    public static final int TutorialHint = 0x7f150463;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170005;

    private xml() {}
  }
}
