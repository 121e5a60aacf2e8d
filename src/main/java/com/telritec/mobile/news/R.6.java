package com.telritec.mobile.news;

public final class R {

  public static final class integer {

    public static final int abstractMenuActivity__integer__weight_marketingBanner=0x7f0b0002;

    public static final int abstractMenuActivity__integer__weight_menu=0x7f0b0003;

    public static final int abstractMenuActivity__integer__weight_sum=0x7f0b0004;

    public static final int ad_nativeAd__integer__h=0x7f0b0005;

    public static final int ad_nativeAd__integer__w=0x7f0b0006;

    public static final int article_item__integer__maxLines_title=0x7f0b0008;

    public static final int article_item__packageLayout__external__label_text_size_default=0x7f0b0009;

    public static final int article_item__packageLayout__external__label_text_size_large=0x7f0b000a;

    public static final int article_item__packageLayout_external_margin_large=0x7f0b000b;

    public static final int article_item__packageLayout_external_margin_standard=0x7f0b000c;

    public static final int article_item_folder__int__maxLinesChapo=0x7f0b000d;

    public static final int article_item_premium__integer__weightImage=0x7f0b000e;

    public static final int article_item_premium__integer__weightText=0x7f0b000f;

    public static final int article_item_standard__integer__weightImage=0x7f0b0010;

    public static final int article_item_standard__integer__weightText=0x7f0b0011;

    public static final int articlesActivity__integer__weight_part1=0x7f0b0012;

    public static final int articlesActivity__integer__weight_part2=0x7f0b0013;

    public static final int articlesNewsActivity__integer__weight_part1=0x7f0b0014;

    public static final int articlesNewsActivity__integer__weight_part2=0x7f0b0015;

    public static final int conf__advertising__dfp__homePage_cycle=0x7f0b0018;

    public static final int onboarding_intro__integer__weight_header_part1=0x7f0b0061;

    public static final int onboarding_intro__integer__weight_header_part2=0x7f0b0062;

    public static final int onboarding_intro__integer__weight_logo=0x7f0b0063;

    public static final int onboarding_welcomeView__integer__weight_header_part1=0x7f0b0064;

    public static final int onboarding_welcomeView__integer__weight_header_part2=0x7f0b0065;

    public static final int sectionTemplateDefaultFragment__integer__tablet_cellSpacing=0x7f0b0068;

    public static final int sectionTemplateDefaultFragment__integer__tablet_nbrColumns=0x7f0b0069;

    public static final int sectionTemplateDefaultFragment__integer__tablet_weight_articles=0x7f0b006a;

    public static final int sectionTemplateDefaultFragment__integer__tablet_weight_dailyNewspaperPart1=0x7f0b006b;

    public static final int sectionTemplateDefaultFragment__integer__tablet_weight_dailyNewspaperPart2=0x7f0b006c;

    public static final int sectionTemplateDefaultFragment__integer__tablet_weight_live=0x7f0b006d;

    public static final int section_widget_event__integer__weightImage_secondaryArticle=0x7f0b006e;

    public static final int section_widget_event__integer__weightText_secondaryArticle=0x7f0b006f;

    public static final int section_widget_newspaper__int__weight_image=0x7f0b0070;

    public static final int section_widget_newspaper__int__weight_text=0x7f0b0071;

    public static final int store__integer__nbrColumns=0x7f0b0074;

    public static final int store_header__integer__width_itemThumbnail=0x7f0b0075;

    public static final int store_itemList__integer__width_thumbnail=0x7f0b0076;

    private integer() {}
  }
  public static final class layout {

    public static final int abstract_store_fragment=0x7f0d001d;

    public static final int activity_abstract_adaptive_popup_smartphone=0x7f0d001e;

    public static final int activity_abstract_adaptive_popup_tablet=0x7f0d001f;

    public static final int activity_abstract_base=0x7f0d0020;

    public static final int activity_abstract_section=0x7f0d0021;

    public static final int activity_add_comment=0x7f0d0022;

    public static final int activity_articles_news=0x7f0d0023;

    public static final int activity_charlie=0x7f0d0024;

    public static final int activity_comments_facebook=0x7f0d0025;

    public static final int activity_comments_native=0x7f0d0026;

    public static final int activity_elections_buttons=0x7f0d0027;

    public static final int activity_info=0x7f0d0028;

    public static final int activity_kiosk=0x7f0d0029;

    public static final int activity_list_chooser=0x7f0d002a;

    public static final int activity_marketing_multiple_subscriptions=0x7f0d002b;

    public static final int activity_marketing_single_subscription=0x7f0d002c;

    public static final int activity_news=0x7f0d002d;

    public static final int activity_newspaper_detail=0x7f0d002e;

    public static final int activity_onboarding=0x7f0d002f;

    public static final int activity_password_recovery=0x7f0d0030;

    public static final int activity_pcg=0x7f0d0031;

    public static final int activity_purchases=0x7f0d0032;

    public static final int activity_reader=0x7f0d0033;

    public static final int activity_reader_articles=0x7f0d0034;

    public static final int activity_reader_notebook=0x7f0d0035;

    public static final int activity_reconciliation_passmedia_activity=0x7f0d0036;

    public static final int activity_registration=0x7f0d0037;

    public static final int activity_search=0x7f0d0038;

    public static final int activity_settings=0x7f0d0039;

    public static final int activity_settings_font=0x7f0d003a;

    public static final int activity_single_article=0x7f0d003b;

    public static final int activity_slideshow=0x7f0d003c;

    public static final int activity_social_login_link=0x7f0d003d;

    public static final int activity_social_login_success=0x7f0d003e;

    public static final int activity_splash_custom=0x7f0d003f;

    public static final int activity_splash_image=0x7f0d0040;

    public static final int activity_splash_logo=0x7f0d0041;

    public static final int activity_supplements=0x7f0d0042;

    public static final int activity_thematics_pushs=0x7f0d0043;

    public static final int activity_webview=0x7f0d0044;

    public static final int advertising_sponsor=0x7f0d0049;

    public static final int button_facebook=0x7f0d0066;

    public static final int button_google=0x7f0d0067;

    public static final int button_passmedia=0x7f0d0068;

    public static final int custom_switch=0x7f0d0070;

    public static final int fragment_article_detail_slideshow_pictures=0x7f0d0112;

    public static final int fragment_article_detail_slideshow_video=0x7f0d0113;

    public static final int fragment_article_detail_template=0x7f0d0114;

    public static final int fragment_authentication=0x7f0d0115;

    public static final int fragment_limited_connection_info=0x7f0d0116;

    public static final int fragment_limited_connection_info_disconnected=0x7f0d0117;

    public static final int fragment_limited_connection_info_mail=0x7f0d0118;

    public static final int fragment_limited_connection_main=0x7f0d0119;

    public static final int fragment_onboarding_intro=0x7f0d011a;

    public static final int fragment_onboarding_tutorial=0x7f0d011b;

    public static final int fragment_onboarding_welcomeview=0x7f0d011c;

    public static final int fragment_paywall=0x7f0d011d;

    public static final int fragment_reader_gallery_picture=0x7f0d011e;

    public static final int fragment_reader_page=0x7f0d011f;

    public static final int fragment_register_wall=0x7f0d0120;

    public static final int fragment_section_communes=0x7f0d0121;

    public static final int fragment_section_template_default=0x7f0d0122;

    public static final int fragment_section_template_folders=0x7f0d0123;

    public static final int fragment_section_template_live=0x7f0d0124;

    public static final int fragment_section_template_playlist_sport=0x7f0d0125;

    public static final int fragment_section_template_webview=0x7f0d0126;

    public static final int fragment_slideshow=0x7f0d0127;

    public static final int fragment_webview=0x7f0d0128;

    public static final int include_article_detail_content_gallery=0x7f0d0132;

    public static final int include_article_detail_content_news=0x7f0d0133;

    public static final int include_article_large_play_video_icon=0x7f0d0134;

    public static final int include_article_play_video_icon=0x7f0d0135;

    public static final int include_article_subscribers_only_marks=0x7f0d0136;

    public static final int include_authentication_form=0x7f0d0137;

    public static final int include_authentication_form_login=0x7f0d0138;

    public static final int include_authentication_form_logout=0x7f0d0139;

    public static final int include_authentication_offers=0x7f0d013a;

    public static final int include_body_fading=0x7f0d013b;

    public static final int include_charlie_login_form=0x7f0d013c;

    public static final int include_charlie_registration_form=0x7f0d013d;

    public static final int include_liseret=0x7f0d013e;

    public static final int include_list_chooser=0x7f0d013f;

    public static final int include_marketing_banner=0x7f0d0140;

    public static final int include_marketing_detail=0x7f0d0141;

    public static final int include_marketing_multiple_subscriptions=0x7f0d0142;

    public static final int include_marketing_single_subscription=0x7f0d0143;

    public static final int include_marketing_subscription_success=0x7f0d0144;

    public static final int include_menu_header_login=0x7f0d0145;

    public static final int include_menu_header_logout=0x7f0d0146;

    public static final int include_package_layout=0x7f0d0147;

    public static final int include_password_recovery=0x7f0d0148;

    public static final int include_paywall_abo_light=0x7f0d0149;

    public static final int include_paywall_ad=0x7f0d014a;

    public static final int include_paywall_anonymous=0x7f0d014b;

    public static final int include_paywall_unsubscribed=0x7f0d014c;

    public static final int include_pcg=0x7f0d014d;

    public static final int include_pcg_offer=0x7f0d014e;

    public static final int include_pcg_result=0x7f0d014f;

    public static final int include_picture_indicator=0x7f0d0150;

    public static final int include_popup_abo_start=0x7f0d0151;

    public static final int include_popup_charlie=0x7f0d0152;

    public static final int include_popup_comments_facebook=0x7f0d0153;

    public static final int include_popup_comments_native=0x7f0d0154;

    public static final int include_popup_registration=0x7f0d0155;

    public static final int include_popup_social_login_link=0x7f0d0156;

    public static final int include_popup_social_login_success=0x7f0d0157;

    public static final int include_reconciliation_passmedia=0x7f0d0158;

    public static final int include_register_wall_register_form=0x7f0d0159;

    public static final int include_register_wall_register_info=0x7f0d015a;

    public static final int include_registration=0x7f0d015b;

    public static final int include_registration_form=0x7f0d015c;

    public static final int include_registration_success=0x7f0d015d;

    public static final int include_screen_progressbar=0x7f0d015e;

    public static final int include_store_newspaper=0x7f0d015f;

    public static final int include_view_error=0x7f0d0160;

    public static final int item_article_detail_link=0x7f0d0161;

    public static final int item_article_detail_linked_articles_link=0x7f0d0162;

    public static final int item_article_detail_linked_articles_list=0x7f0d0163;

    public static final int item_article_detail_linkslist=0x7f0d0164;

    public static final int item_article_detail_linkslist_title=0x7f0d0165;

    public static final int item_article_detail_tablet=0x7f0d0166;

    public static final int item_article_detail_tag=0x7f0d0167;

    public static final int item_article_detail_tags=0x7f0d0168;

    public static final int item_authentication_offers_billing=0x7f0d0169;

    public static final int item_comment=0x7f0d016a;

    public static final int item_commune=0x7f0d016b;

    public static final int item_embed_article=0x7f0d016c;

    public static final int item_list=0x7f0d016e;

    public static final int item_menu_main=0x7f0d016f;

    public static final int item_menu_news=0x7f0d0170;

    public static final int item_menu_news_list=0x7f0d0171;

    public static final int item_reader_articles_navigation_article=0x7f0d0174;

    public static final int item_reader_articles_navigation_page=0x7f0d0175;

    public static final int item_reader_summary_book=0x7f0d0176;

    public static final int item_reader_summary_page=0x7f0d0177;

    public static final int item_registration_checkbox=0x7f0d0178;

    public static final int item_registration_switch=0x7f0d0179;

    public static final int item_section_article_cibletop=0x7f0d017a;

    public static final int item_section_article_default=0x7f0d017b;

    public static final int item_section_article_gallery=0x7f0d017c;

    public static final int item_section_article_large=0x7f0d017d;

    public static final int item_section_article_live=0x7f0d017e;

    public static final int item_section_article_premium=0x7f0d017f;

    public static final int item_section_article_standard=0x7f0d0180;

    public static final int item_section_banner=0x7f0d0181;

    public static final int item_section_commune=0x7f0d0182;

    public static final int item_section_fake=0x7f0d0183;

    public static final int item_section_folder=0x7f0d0184;

    public static final int item_section_imu=0x7f0d0185;

    public static final int item_section_nativead=0x7f0d0186;

    public static final int item_section_playlist_space=0x7f0d0187;

    public static final int item_section_widget_article=0x7f0d0189;

    public static final int item_section_widget_clubs=0x7f0d018a;

    public static final int item_section_widget_communes=0x7f0d018b;

    public static final int item_section_widget_elections=0x7f0d018c;

    public static final int item_section_widget_elections_details=0x7f0d018d;

    public static final int item_section_widget_event=0x7f0d018e;

    public static final int item_section_widget_general_elections=0x7f0d018f;

    public static final int item_section_widget_image=0x7f0d0190;

    public static final int item_section_widget_linked_article=0x7f0d0191;

    public static final int item_section_widget_marketing=0x7f0d0192;

    public static final int item_section_widget_newspaper=0x7f0d0193;

    public static final int item_section_widget_playlist_article_big=0x7f0d0194;

    public static final int item_section_widget_playlist_article_small=0x7f0d0195;

    public static final int item_section_widget_playlist_big=0x7f0d0196;

    public static final int item_section_widget_playlist_small=0x7f0d0197;

    public static final int item_simple_text=0x7f0d0198;

    public static final int item_spinner=0x7f0d0199;

    public static final int item_spinner_dropdown=0x7f0d019a;

    public static final int item_store_header=0x7f0d019b;

    public static final int item_store_header_default=0x7f0d019c;

    public static final int item_store_list=0x7f0d019d;

    public static final int item_store_list_default=0x7f0d019e;

    public static final int item_store_spinner_dropdown=0x7f0d019f;

    public static final int item_thematic_push_list=0x7f0d01a1;

    public static final int kiosk_fragment=0x7f0d01a2;

    public static final int menu_footer=0x7f0d01ca;

    public static final int menu_header=0x7f0d01cb;

    public static final int toolbar=0x7f0d024c;

    public static final int z=0x7f0d0283;

    private layout() {}
  }
  public static final class menu {

    public static final int menu=0x7f0f0002;

    public static final int menu_article=0x7f0f0003;

    public static final int menu_kiosk=0x7f0f0004;

    public static final int menu_news=0x7f0f0005;

    public static final int menu_reader=0x7f0f0006;

    public static final int menu_search=0x7f0f0007;

    private menu() {}
  }
  public static final class mipmap {

    public static final int ic_launcher=0x7f100001;

    private mipmap() {}
  }
  public static final class plurals {

    public static final int itemSectionArticleGallery_pictures=0x7f120003;

    public static final int searchActivity_count_other=0x7f120018;

    public static final int settings__text__purchasesRestored=0x7f120019;

    public static final int store__list_title_supplement=0x7f12001a;

    private plurals() {}
  }
  public static final class string {

    public static final int LimitedConnectionInfoFragment__fontFamily__bold=0x7f14000e;

    public static final int LimitedConnectionInfoFragment__fontFamily__regular=0x7f14000f;

    public static final int abstractBaseActivity_internet_button;

    public static final int abstractBaseActivity_internet_text=0x7f14002d;

    public static final int abstractBaseActivity_stageInfo=0x7f14002e;

    public static final int abstractMenuActivity_navigationDrawer_button_header_login=0x7f14002f;

    public static final int abstractMenuActivity_navigationDrawer_button_header_logout=0x7f140030;

    public static final int abstractMenuActivity_navigationDrawer_popup_auth_message=0x7f140031;

    public static final int abstractMenuActivity_navigationDrawer_popup_auth_title=0x7f140032;

    public static final int abstractPopupActivity_close=0x7f140033;

    public static final int abstractSectionFragment_no_internet_button=0x7f140034;

    public static final int abstractSectionFragment_no_internet_text=0x7f140035;

    public static final int abstractSection__no_connection;

    public static final int abstractStoreActivity__popup_aboStart_button=0x7f140037;

    public static final int abstractStoreActivity__popup_aboStart_close=0x7f140038;

    public static final int abstractStoreActivity__popup_aboStart_text1=0x7f140039;

    public static final int abstractStoreActivity__popup_aboStart_title=0x7f14003a;

    public static final int abstractStoreActivity_delete_newspaper=0x7f14003b;

    public static final int action_cancel=0x7f14003c;

    public static final int action_close=0x7f14003d;

    public static final int action_ok=0x7f14003e;

    public static final int action_retry=0x7f14003f;

    public static final int activityTitle_addCommentActivity=0x7f140041;

    public static final int activityTitle_cgu=0x7f140042;

    public static final int activityTitle_chooseNewspaperActivity=0x7f140043;

    public static final int activityTitle_faq=0x7f140044;

    public static final int activityTitle_favoritesActivity=0x7f140045;

    public static final int activityTitle_galleryActivity=0x7f140046;

    public static final int activityTitle_gdpr=0x7f140047;

    public static final int activityTitle_kioskActivity=0x7f140048;

    public static final int activityTitle_purchasesActivity=0x7f140049;

    public static final int activityTitle_purchasesActivity_temp=0x7f14004a;

    public static final int activityTitle_settingsActivity=0x7f14004b;

    public static final int activityTitle_settingsDevModeInfo=0x7f14004c;

    public static final int activityTitle_settingsDevModeStage=0x7f14004d;

    public static final int activityTitle_settingsStorage=0x7f14004e;

    public static final int activityTitle_thematicsNotifications=0x7f14004f;

    public static final int addCommentActivity_add_a_comment=0x7f140050;

    public static final int addCommentActivity_publish=0x7f140051;

    public static final int addCommentActivity_write_a_comment=0x7f140052;

    public static final int advertising__text__partner=0x7f140054;

    public static final int advertising__text__sponsor;

    public static final int analytics__article__event__addFavorites;

    public static final int analytics__article__event__endArticle;

    public static final int analytics__article__event__removeFavorites;

    public static final int analytics__article__event__shareAll=0x7f14005a;

    public static final int analytics__article__event__shareEmail;

    public static final int analytics__article__event__shareFacebook;

    public static final int analytics__article__event__shareTwitter;

    public static final int analytics__article__param__access;

    public static final int analytics__article__param__articleContext;

    public static final int analytics__article__param__content_grouping_level_1;

    public static final int analytics__article__param__content_grouping_level_2=0x7f140061;

    public static final int analytics__article__param__hostname=0x7f140062;

    public static final int analytics__article__param__nid;

    public static final int analytics__article__param__sectionContext;

    public static final int analytics__article__param__title;

    public static final int analytics__article__param__url;

    public static final int analytics__article__view;

    public static final int analytics__comments__event__addComment=0x7f140068;

    public static final int analytics__comments__view=0x7f140069;

    public static final int analytics__delete_newspaper=0x7f14006a;

    public static final int analytics__events__misafen_screen_view;

    public static final int analytics__events__screen_class;

    public static final int analytics__favorites__view=0x7f14006d;

    public static final int analytics__ga__registerWall__success=0x7f14006e;

    public static final int analytics__ga__registerWall__view;

    public static final int analytics__kiosk__event__buy=0x7f140070;

    public static final int analytics__kiosk__event__changeEdition;

    public static final int analytics__kiosk__event__delete;

    public static final int analytics__kiosk__event__download;

    public static final int analytics__kiosk__param__editionId;

    public static final int analytics__kiosk__param__hostname=0x7f140075;

    public static final int analytics__kiosk__param__newspaperId;

    public static final int analytics__kiosk__param__title;

    public static final int analytics__kiosk__param__url;

    public static final int analytics__kiosk__view;

    public static final int analytics__marketing__hostname=0x7f14007a;

    public static final int analytics__marketing__title=0x7f14007b;

    public static final int analytics__marketing__url=0x7f14007c;

    public static final int analytics__marketing__view=0x7f14007d;

    public static final int analytics__menu__event__close=0x7f14007e;

    public static final int analytics__menu__event__open=0x7f14007f;

    public static final int analytics__notifications__param__hostname=0x7f140080;

    public static final int analytics__notifications__param__title=0x7f140081;

    public static final int analytics__notifications__param__url=0x7f140082;

    public static final int analytics__notifications__settings=0x7f140083;

    public static final int analytics__notifications__settings_active=0x7f140084;

    public static final int analytics__notifications__settings_name=0x7f140085;

    public static final int analytics__notifications__view=0x7f140086;

    public static final int analytics__onboarding__view;

    public static final int analytics__param__hostname=0x7f140088;

    public static final int analytics__param__title=0x7f140089;

    public static final int analytics__param__url=0x7f14008a;

    public static final int analytics__passwordRecovery__hostname=0x7f14008b;

    public static final int analytics__passwordRecovery__title=0x7f14008c;

    public static final int analytics__passwordRecovery__url=0x7f14008d;

    public static final int analytics__passwordRecovery__view=0x7f14008e;

    public static final int analytics__payement__confirmation__param__hostname=0x7f14008f;

    public static final int analytics__payement__confirmation__param__title=0x7f140090;

    public static final int analytics__payement__confirmation__param__url=0x7f140091;

    public static final int analytics__payement__confirmation__view=0x7f140092;

    public static final int analytics__payement__denied__param__hostname=0x7f140093;

    public static final int analytics__payement__denied__param__title=0x7f140094;

    public static final int analytics__payement__denied__param__url=0x7f140095;

    public static final int analytics__payement__denied__view=0x7f140096;

    public static final int analytics__pcgOffer__param__canBenefitOffer=0x7f140097;

    public static final int analytics__pcgOffer__param__date=0x7f140098;

    public static final int analytics__pcgOffer__param__isFromFacebook=0x7f140099;

    public static final int analytics__pcgOffer__param__offerId=0x7f14009a;

    public static final int analytics__pcgOffer__param__ssoId=0x7f14009b;

    public static final int analytics__pcgOffer__view=0x7f14009c;

    public static final int analytics__promotion__category_mixte=0x7f14009d;

    public static final int analytics__promotion__category_numerique=0x7f14009e;

    public static final int analytics__promotion__category_premium=0x7f14009f;

    public static final int analytics__promotion__creativeName=0x7f1400a0;
  }
}
