package com.telritec.mobile.news;

public final class R {
    private R() {}

    public static final class array {
        public static final int conf__advertising__dfp__readerUnitId = 2130903040;
        public static final int conf__inApp__consumable__list = 2130903042;
        public static final int conf__inApp__subscription__list = 2130903043;
        public static final int conf__news__article__packageLayoutPrefixes = 2130903044;
        public static final int conf__references__support = 2130903045;
        public static final int conf__references__support__contact = 2130903046;
        public static final int conf__references__support__faq = 2130903047;
        public static final int conf__references__terms = 2130903048;
        public static final int conf__references__terms__cgu = 2130903049;
        public static final int conf__references__terms__cgv = 2130903050;
        public static final int conf__references__terms__cookies = 2130903051;
        public static final int conf__references__terms__legalMentions = 2130903052;
        public static final int conf__references__terms__privacy = 2130903053;
        public static final int conf__references__terms_legalMentions = 2130903054;
        public static final int conf__services__diverse__externalServices = 2130903055;
        public static final int fontDefinition__MONTSERRAT = 2130903058;
        public static final int fontStyle__MONTSERRAT_BLACK = 2130903073;
        public static final int fontStyle__MONTSERRAT_BOLD = 2130903074;
        public static final int fontStyle__MONTSERRAT_LIGHT = 2130903075;
        public static final int fontStyle__MONTSERRAT_MEDIUM = 2130903076;
        public static final int fontStyle__MONTSERRAT_REGULAR = 2130903077;
        public static final int fontStyle__MONTSERRAT_SEMIBOLD = 2130903078;
        public static final int fontStyles__MONTSERRAT = 2130903096;

        private array() {}
    }

    public static final class bool {
        public static final int conf__advertising__general__ENABLED = 2131034118;
        public static final int conf__advertising__wallyTags__ENABLED = 2131034119;
        public static final int conf__billing__subscription__menuMarketingBanner__ENABLED = 2131034120;
        public static final int conf__general__account__sso__ENABLED = 2131034121;
        public static final int conf__general__design__buttonTextLowerCase__ENABLED = 2131034122;
        public static final int conf__general__design__menuItemArticlesReader__DISPLAYED = 2131034123;
        public static final int conf__general__design__menuItemKioskOnlyText__ENABLED = 2131034124;
        public static final int conf__general__design__menuItemKiosk__DISPLAYED = 2131034125;
        public static final int conf__general__design__menuItemSearch__DISPLAYED = 2131034126;
        public static final int conf__general__design__menuNews__DISPLAYED = 2131034127;
        public static final int conf__general__design__readArticlesOpacityIndicator__ENABLED = 2131034128;
        public static final int conf__general__design__sectionTitleBottomDecoration__ENABLED = 2131034129;
        public static final int conf__general__design__toolbarTakeSectionColor__ENABLED = 2131034130;
        public static final int conf__general__menu__isLoadedFromAssets = 2131034131;
        public static final int conf__general__startup__onboardingActivity__ENABLED = 2131034132;
        public static final int conf__news__article__authors__DISPLAYED = 2131034133;
        public static final int conf__news__article__facebookComments__ENABLED = 2131034134;
        public static final int conf__news__article__foreTitle__DISPLAYED = 2131034135;
        public static final int conf__news__article__nativeComments__ENABLED = 2131034136;
        public static final int conf__news__article__packageLayoutUpperCase__ENABLED = 2131034137;
        public static final int conf__news__article__picturesGallery__DISPLAYED = 2131034138;
        public static final int conf__news__article__play_icon_enabled = 2131034139;
        public static final int conf__news__article__subscribers_mark_enabled = 2131034140;
        public static final int conf__news__article__whatsApp__ENABLED = 2131034141;
        public static final int conf__news__section__infiniteScroll__ENABLED = 2131034142;
        public static final int conf__news__section__itemLiveSeparator__DISPLAYED = 2131034143;
        public static final int conf__news__section__selectiveHomePage__ENABLED = 2131034144;

        private bool() {}
    }


	public static final class color {
		public static final int accent_color                                   = 0x7f060019;
		public static final int articleDetailTemplateGalleryFragment__bgColor                       = 0x7f060021;
		public static final int article__bgColor__rating                       = 0x7f060022;
		public static final int article_detail__bgColor__popup                       = 0x7f060023;
		public static final int article_detail__textColor__chapo                       = 0x7f060024;
		public static final int article_detail__textColor__date                       = 0x7f060025;
		public static final int article_detail__textColor__foretitle                       = 0x7f060026;
		public static final int article_detail__textColor__meta                       = 0x7f060027;
		public static final int article_detail__textColor__pagerIndicator_fill                       = 0x7f060028;
		public static final int article_detail__textColor__pagerIndicator_page                       = 0x7f060029;
		public static final int article_detail__textColor__pictureDescription                       = 0x7f06002a;
		public static final int article_detail__textColor__title                       = 0x7f06002b;
		public static final int article_detail_embedArticle__bgColor                       = 0x7f06002c;
		public static final int article_detail_embedArticle__bgColor__footerLine                       = 0x7f06002d;
		public static final int article_detail_embedArticle__bgColor__headerLine                       = 0x7f06002e;
		public static final int article_detail_embedArticle__textColor__body                       = 0x7f06002f;
		public static final int article_detail_embedArticle__textColor__meta                       = 0x7f060030;
		public static final int article_detail_embedArticle__textColor__title                       = 0x7f060031;
		public static final int article_detail_gallery__bgColor__indicatorFill                       = 0x7f060032;
		public static final int article_detail_gallery__bgColor__indicatorPage                       = 0x7f060033;
		public static final int article_detail_gallery__textColor__chapo                       = 0x7f060034;
		public static final int article_detail_gallery__textColor__title                       = 0x7f060035;
		public static final int article_detail_linkedArticles__bgColor__separator                       = 0x7f060036;
		public static final int article_detail_linkedArticles__textColor__link                       = 0x7f060037;
		public static final int article_detail_linkedArticles__textColor__title                       = 0x7f060038;
		public static final int article_detail_linksList__textColor__link                       = 0x7f060039;
		public static final int article_detail_linksList__textColor__title                       = 0x7f06003a;
		public static final int article_detail_paywall__textColor__link                       = 0x7f06003b;
		public static final int article_detail_paywall__textColor__text                       = 0x7f06003c;
		public static final int article_detail_paywall__textColor__title                       = 0x7f06003d;
		public static final int article_detail_registerWall__bgColor__checkbox                       = 0x7f06003e;
		public static final int article_detail_registerWall__header_bg                       = 0x7f06003f;
		public static final int article_detail_registerWall__info__textColor__password                       = 0x7f060040;
		public static final int article_detail_registerWall__info__textColor__text                       = 0x7f060041;
		public static final int article_detail_registerWall__info__textColor__title                       = 0x7f060042;
		public static final int article_detail_registerWall__main_bg                       = 0x7f060043;
		public static final int article_detail_registerWall__textColor__already_registered                       = 0x7f060044;
		public static final int article_detail_registerWall__textColor__checkbox                       = 0x7f060045;
		public static final int article_detail_registerWall__textColor__offer                       = 0x7f060046;
		public static final int article_detail_registerWall__textColor__private                       = 0x7f060047;
		public static final int article_detail_registerWall__textColor__text                       = 0x7f060048;
		public static final int article_detail_registerWall__textColor__text_separator                       = 0x7f060049;
		public static final int article_detail_registerWall__textColor__title                       = 0x7f06004a;
		public static final int article_detail_secondaryArticle__bgColor__separator                       = 0x7f06004b;
		public static final int article_detail_tags__bgColor__tag_default                       = 0x7f06004c;
		public static final int article_detail_tags__bgColor__tag_pressed                       = 0x7f06004d;
		public static final int article_detail_tags__textColor__title                       = 0x7f06004e;
		public static final int article_item__bgColor                       = 0x7f06004f;
		public static final int article_item__bgColor__favoriteIcon                       = 0x7f060050;
		public static final int article_item__bgColor__opacityIndicator                       = 0x7f060051;
		public static final int article_item__bgColor__opacityNormal                       = 0x7f060052;
		public static final int article_item__bgColor__packageLayoutLabel                       = 0x7f060053;
		public static final int article_item__bgColor__packageLayoutPrefix                       = 0x7f060054;
		public static final int article_item__bgColor__selected                       = 0x7f060055;
		public static final int article_item__bgColor__title                       = 0x7f060056;
		public static final int article_item__textColor__chapo                       = 0x7f060057;
		public static final int article_item__textColor__date                       = 0x7f060058;
		public static final int article_item__textColor__meta                       = 0x7f060059;
		public static final int article_item__textColor__packageLayout                       = 0x7f06005a;
		public static final int article_item__textColor__title                       = 0x7f06005b;
		public static final int article_item_cibletop__bgColor__border                       = 0x7f06005c;
		public static final int article_item_cibletop__textColor__title                       = 0x7f06005d;
		public static final int article_item_folder__textColor__chapo                       = 0x7f06005e;
		public static final int article_item_folder__textColor__title                       = 0x7f06005f;
		public static final int article_item_gallery__textColor__date                       = 0x7f060060;
		public static final int article_item_gallery__textColor__title                       = 0x7f060061;
		public static final int article_item_large__textColor__chapo                       = 0x7f060062;
		public static final int article_item_large__textColor__meta                       = 0x7f060063;
		public static final int article_item_large__textColor__title                       = 0x7f060064;
		public static final int article_item_live__bgColor__sticky_selected                       = 0x7f060065;
		public static final int article_item_live__bgColor__sticky_unselected                       = 0x7f060066;
		public static final int article_item_live__textColor__date                       = 0x7f060067;
		public static final int article_item_live__textColor__destination                       = 0x7f060068;
		public static final int article_item_live__textColor__title                       = 0x7f060069;
		public static final int article_item_premium__textColor__chapo                       = 0x7f06006a;
		public static final int article_item_premium__textColor__meta                       = 0x7f06006b;
		public static final int article_item_premium__textColor__title                       = 0x7f06006c;
		public static final int article_item_standard__bgColor__removeFavorite                       = 0x7f06006d;
		public static final int article_item_standard__textColor__chapo                       = 0x7f06006e;
		public static final int article_item_standard__textColor__meta                       = 0x7f06006f;
		public static final int article_item_standard__textColor__title                       = 0x7f060070;
		public static final int article_subscribers_mark_bgColor                       = 0x7f060071;
		public static final int articlesNewsActivity__bgColor__list                       = 0x7f060072;
		public static final int bottombar__bgColor                       = 0x7f060087;
		public static final int bottombar__bgColor__icon                       = 0x7f060088;
		public static final int button__bgColor__account                       = 0x7f060095;
		public static final int button__bgColor__billing                       = 0x7f060096;
		public static final int button__bgColor__cancel                       = 0x7f060097;
		public static final int button__bgColor__election                       = 0x7f060098;
		public static final int button__bgColor__floatingActionButton                       = 0x7f060099;
		public static final int button__bgColor__marketing                       = 0x7f06009a;
		public static final int button__bgColor__paywall                       = 0x7f06009b;
		public static final int button__bgColor__paywallAd                       = 0x7f06009c;
		public static final int button__bgColor__popup__validation                       = 0x7f06009d;
		public static final int button__bgColor__registerWall                       = 0x7f06009e;
		public static final int button__bgColor__storeHeader_noRights                       = 0x7f06009f;
		public static final int button__bgColor__storeHeader_withRights                       = 0x7f0600a0;
		public static final int button__bgColor__storeNewspaper                       = 0x7f0600a1;
		public static final int button__bgColor__validation                       = 0x7f0600a2;
		public static final int button__bgColor__widget                       = 0x7f0600a3;
		public static final int button__textColor__account                       = 0x7f0600a4;
		public static final int button__textColor__billing                       = 0x7f0600a5;
		public static final int button__textColor__cancel                       = 0x7f0600a6;
		public static final int button__textColor__marketing                       = 0x7f0600a7;
		public static final int button__textColor__paywall                       = 0x7f0600a8;
		public static final int button__textColor__popup__validation                       = 0x7f0600a9;
		public static final int button__textColor__registerWall                       = 0x7f0600aa;
		public static final int button__textColor__storeHeader_noRights                       = 0x7f0600ab;
		public static final int button__textColor__storeHeader_withRights                       = 0x7f0600ac;
		public static final int button__textColor__storeNewspaper                       = 0x7f0600ad;
		public static final int button__textColor__validation                       = 0x7f0600ae;
		public static final int button__textColor__widget                       = 0x7f0600af;
		public static final int commentsActivity__textColor__date                       = 0x7f0600d1;
		public static final int commentsActivity__textColor__title                       = 0x7f0600d2;
		public static final int form__textColor__error                       = 0x7f06013b;
		public static final int form__textColor__hint                       = 0x7f06013c;
		public static final int form__textColor__hover                       = 0x7f06013d;
		public static final int form__textColor__input                       = 0x7f06013e;
		public static final int form__textColor__label                       = 0x7f06013f;
		public static final int imu__bgColor__border                       = 0x7f06016f;
		public static final int itemComment__textColor__author                       = 0x7f060172;
		public static final int itemComment__textColor__content                       = 0x7f060173;
		public static final int itemReaderArticlesNavigationArticle__textColor__title                       = 0x7f060174;
		public static final int limitedConnectionInfoFragment__text_color                       = 0x7f060175;
		public static final int limitedConnectionMainFragment__text__color                       = 0x7f060176;
		public static final int marketing_banner__bgColor                       = 0x7f06032c;
		public static final int marketing_banner__textColor__text                       = 0x7f06032d;
		public static final int marketing_detail_multiple_subscriptions__bgColor                       = 0x7f06032e;
		public static final int marketing_detail_multiple_subscriptions__bgColor_recommend                       = 0x7f06032f;
		public static final int marketing_detail_multiple_subscriptions__selector_button_background_selected_color                       = 0x7f060330;
		public static final int marketing_detail_multiple_subscriptions__selector_button_background_unselected_color                       = 0x7f060331;
		public static final int marketing_detail_multiple_subscriptions__selector_button_border_selected_color                       = 0x7f060332;
		public static final int marketing_detail_multiple_subscriptions__textColor_close                       = 0x7f060333;
		public static final int marketing_detail_multiple_subscriptions__textColor_conditions                       = 0x7f060334;
		public static final int marketing_detail_multiple_subscriptions__textColor_conditions_links                       = 0x7f060335;
		public static final int marketing_detail_multiple_subscriptions__textColor_first_month                       = 0x7f060336;
		public static final int marketing_detail_multiple_subscriptions__textColor_recommend                       = 0x7f060337;
		public static final int marketing_detail_multiple_subscriptions__textColor_selector_selected                       = 0x7f060338;
		public static final int marketing_detail_multiple_subscriptions__textColor_selector_unselected                       = 0x7f060339;
		public static final int marketing_detail_multiple_subscriptions__textColor_title                       = 0x7f06033a;
		public static final int marketing_detail_single_subscription__bgColor__title                       = 0x7f06033b;
		public static final int marketing_detail_single_subscription__textColor__conditions                       = 0x7f06033c;
		public static final int marketing_detail_single_subscription__textColor__references                       = 0x7f06033d;
		public static final int marketing_detail_single_subscription__textColor__text3                       = 0x7f06033e;
		public static final int marketing_detail_single_subscription__textColor__title                       = 0x7f06033f;
		public static final int material_colorAccent                           = 0x7f060343;
		public static final int material_colorPrimary                          = 0x7f060344;
		public static final int menu__bgColor                       = 0x7f0603ed;
		public static final int menu__bgColor__separator                       = 0x7f0603ee;
		public static final int menu_footer__textColor                       = 0x7f0603ef;
		public static final int menu_header_login__bgColor                       = 0x7f0603f0;
		public static final int menu_header_login__textColor                       = 0x7f0603f1;
		public static final int menu_header_logout__bgColor                       = 0x7f0603f2;
		public static final int menu_header_logout__textColor                       = 0x7f0603f3;
		public static final int menu_main__bgColor__item                       = 0x7f0603f4;
		public static final int menu_main__bgColor__item_selected                       = 0x7f0603f5;
		public static final int menu_main__textColor__label                       = 0x7f0603f6;
		public static final int menu_main__textColor__label_selected                       = 0x7f0603f7;
		public static final int menu_news__bgColor__icon_selected                       = 0x7f0603f8;
		public static final int menu_news__bgColor__icon_unselected                       = 0x7f0603f9;
		public static final int menu_news__bgColor__level1_selected                       = 0x7f0603fa;
		public static final int menu_news__bgColor__level1_unselected                       = 0x7f0603fb;
		public static final int menu_news__bgColor__level2_defaultIndicator                       = 0x7f0603fc;
		public static final int menu_news__bgColor__level2_selected                       = 0x7f0603fd;
		public static final int menu_news__bgColor__level2_unselected                       = 0x7f0603fe;
		public static final int menu_news__textColor__level1_selected                       = 0x7f0603ff;
		public static final int menu_news__textColor__level1_unselected                       = 0x7f060400;
		public static final int menu_news__textColor__level2_selected                       = 0x7f060401;
		public static final int menu_news__textColor__level2_unselected                       = 0x7f060402;
		public static final int nativeAd__bgColor                       = 0x7f06043b;
		public static final int nativeAd__textColor__editor                       = 0x7f06043c;
		public static final int onboarding_tutorial__bgColor                       = 0x7f060441;
		public static final int pagerIndicator__bgColor__fillColor                       = 0x7f060445;
		public static final int pagerIndicator__bgColor__pageColor                       = 0x7f060446;
		public static final int popup__bgColor                       = 0x7f06044a;
		public static final int primary_color                                 = 0x7f06044c;
		public static final int progressBar__bgColor                       = 0x7f060455;
		public static final int registerActivity__bgColor                       = 0x7f06045b;
		public static final int screen__bgColor                       = 0x7f06045f;
		public static final int screen__bgColor__swipeToRefresh                       = 0x7f060460;
		public static final int screen__textColor__subtitle                       = 0x7f060461;
		public static final int screen__textColor__text                       = 0x7f060462;
		public static final int screen__textColor__title                       = 0x7f060463;
		public static final int sectionTemplateDefaultFragment__bgColor                       = 0x7f060468;
		public static final int section_communes_titleColor                    = 0x7f060469;
		public static final int section_decoration__bgColor                       = 0x7f06046a;
		public static final int section_decoration__textColor                       = 0x7f06046b;
		public static final int section_widget__bgColor                       = 0x7f06046c;
		public static final int section_widget__bgColor__selected                       = 0x7f06046d;
		public static final int section_widget__bgColor__title                       = 0x7f06046e;
		public static final int section_widget__textColor__content                       = 0x7f06046f;
		public static final int section_widget__textColor__title                       = 0x7f060470;
		public static final int section_widget_clubs__bg__color__button                       = 0x7f060471;
		public static final int section_widget_clubs__textColor__button                       = 0x7f060472;
		public static final int section_widget_event__bgColor__secondaryArticle                       = 0x7f060473;
		public static final int section_widget_event__bgColor__title                       = 0x7f060474;
		public static final int section_widget_event__textColor__mainArticle                       = 0x7f060475;
		public static final int section_widget_event__textColor__secondaryArticle                       = 0x7f060476;
		public static final int section_widget_event__textColor__title                       = 0x7f060477;
		public static final int section_widget_marketing__textColor__title                       = 0x7f060478;
		public static final int section_widget_newspaper__bgColor                       = 0x7f060479;
		public static final int section_widget_newspaper__textColor__date                       = 0x7f06047a;
		public static final int section_widget_newspaper__textColor__text                       = 0x7f06047b;
		public static final int section_widget_playlist__bgColor                       = 0x7f06047c;
		public static final int section_widget_playlist__bgColor__article_destination                       = 0x7f06047d;
		public static final int section_widget_playlist__textColor__article_destination                       = 0x7f06047e;
		public static final int section_widget_playlist__textColor__article_title                       = 0x7f06047f;
		public static final int section_widget_playlist__textColor__empty_view                       = 0x7f060480;
		public static final int section_widget_playlist__textColor__see_all                       = 0x7f060481;
		public static final int section_widget_playlist__textColor__title                       = 0x7f060482;
		public static final int section_widget_playlist_big__color__bg                       = 0x7f060483;
		public static final int section_widget_playlist_big__color__line                       = 0x7f060484;
		public static final int section_widget_playlist_small_sport__textColor__see_all                       = 0x7f060485;
		public static final int section_widget_playlist_small_sport__textColor__title                       = 0x7f060486;
		public static final int slideshowActivity__bgColor__indicatorFill                       = 0x7f060487;
		public static final int slideshowActivity__bgColor__indicatorPage                       = 0x7f060488;
		public static final int splashActivity__bgColor                       = 0x7f06048b;
		public static final int sso__bgColor__accessDenied                       = 0x7f06048c;
		public static final int sso__textColor__accessDenied                       = 0x7f06048d;
		public static final int sso_login__bgColor__header                       = 0x7f06048e;
		public static final int sso_login__textColor__subscriberPaperRegistrationLink                       = 0x7f06048f;
		public static final int sso_login__textColor__title                       = 0x7f060490;
		public static final int sso_login__textColor__titleRegistration                       = 0x7f060491;
		public static final int sso_logout__bgColor__icon                       = 0x7f060492;
		public static final int sso_logout__textColor__text1                       = 0x7f060493;
		public static final int sso_logout__textColor__username                       = 0x7f060494;
		public static final int sso_purchase__textColor__label                       = 0x7f060495;
		public static final int sso_registration_form__bgColor__header                       = 0x7f060496;
		public static final int sso_registration_form__textColor__cgu                       = 0x7f060497;
		public static final int sso_registration_form__textColor__group                       = 0x7f060498;
		public static final int sso_registration_form__textColor__optIn                       = 0x7f060499;
		public static final int sso_registration_form__textColor__text1                       = 0x7f06049a;
		public static final int sso_registration_success__textColor__email                       = 0x7f06049b;
		public static final int sso_registration_success__textColor__text1                       = 0x7f06049c;
		public static final int statusbar__bgColor                       = 0x7f06049d;
		public static final int store__bgColor                       = 0x7f06049e;
		public static final int store__bgColor__supplementsBulletIndicator                       = 0x7f06049f;
		public static final int store_header__textColor__appName                       = 0x7f0604a0;
		public static final int store_header__textColor__date                       = 0x7f0604a1;
		public static final int store_header__textColor__edition                       = 0x7f0604a2;
		public static final int store_header__textColor__listTitle                       = 0x7f0604a3;
		public static final int store_itemList__textColor__date                       = 0x7f0604a4;
		public static final int store_itemList__textColor__edition                       = 0x7f0604a5;
		public static final int store_item__textColor__nbrSupplements                       = 0x7f0604a6;
		public static final int store_popup_aboStart__bgColor_header                       = 0x7f0604a7;
		public static final int store_popup_aboStart__textColor_text                       = 0x7f0604a8;
		public static final int switch__bgColor__activated                       = 0x7f0604af;
		public static final int switch__textColor__text                       = 0x7f0604b0;
		public static final int tabBar__bgColor                       = 0x7f0604b9;
		public static final int tabBar__bgColor__topLine                       = 0x7f0604ba;
		public static final int tabBar__item__bgColor__contentSelected                       = 0x7f0604bb;
		public static final int tabBar__item__bgColor__contentUnselected                       = 0x7f0604bc;
		public static final int tabBar__item__bgColor_selected                       = 0x7f0604bd;
		public static final int tabBar__item__bgColor_unselected                       = 0x7f0604be;
		public static final int toolbar__bgColor                       = 0x7f0604c4;
		public static final int toolbar__bgColor__drawerAndArrow                       = 0x7f0604c5;
		public static final int toolbar__bgColor__menuItem                       = 0x7f0604c6;
		public static final int toolbar__bgColor__progressBar                       = 0x7f0604c7;
		public static final int toolbar__textColor__title                       = 0x7f0604c8;
		public static final int yellow                                     = 0x7f0604f7;
		private color() {}
	}


    public static final class dimen {

        public static final int abstractPopupActivity__dimen__height_header = 0x7f070053;

        public static final int abstractPopupActivity__dimen__paddingLeftAndRight = 0x7f070054;

        public static final int abstractPopupActivity__dimen__paddingTopAndBottom = 0x7f070055;

        public static final int advertiser_text_size = 0x7f070056;

        public static final int article_detail__dimen__marginBottom_body = 0x7f07005e;

        public static final int article_detail__dimen__marginBottom_chapo = 0x7f07005f;

        public static final int article_detail__dimen__marginBottom_date = 0x7f070060;

        public static final int article_detail__dimen__marginBottom_foretitle = 0x7f070061;

        public static final int article_detail__dimen__marginBottom_meta = 0x7f070062;

        public static final int article_detail__dimen__marginBottom_picturesIndicator = 0x7f070063;

        public static final int article_detail__dimen__marginBottom_picturesPager = 0x7f070064;

        public static final int article_detail__dimen__marginBottom_title = 0x7f070065;

        public static final int article_detail__dimen__marginBottom_videosIndicator = 0x7f070066;

        public static final int article_detail__dimen__marginBottom_videosPager = 0x7f070067;

        public static final int article_detail__dimen__marginSides_picturesPager = 0x7f070068;

        public static final int article_detail__dimen__paddingSides = 0x7f070069;

        public static final int article_detail__dimen__paddingSides_picturesDescription = 0x7f07006a;

        public static final int article_detail__dimen__paddingTop = 0x7f07006b;

        public static final int article_detail__textSize__chapo = 0x7f07006c;

        public static final int article_detail__textSize__date = 0x7f07006d;

        public static final int article_detail__textSize__foretitle = 0x7f07006e;

        public static final int article_detail__textSize__meta = 0x7f07006f;

        public static final int article_detail__textSize__pictureDescription = 0x7f070070;

        public static final int article_detail__textSize__title = 0x7f070071;

        public static final int article_detail_embedArticle__dimen__height_headerLine = 0x7f070072;

        public static final int article_detail_embedArticle__dimen__marginBottom = 0x7f070073;

        public static final int article_detail_embedArticle__textSize__body = 0x7f070074;

        public static final int article_detail_embedArticle__textSize__meta = 0x7f070075;

        public static final int article_detail_embedArticle__textSize__title = 0x7f070076;

        public static final int article_detail_gallery__textSize__chapo = 0x7f070077;

        public static final int article_detail_gallery__textSize__indicator = 0x7f070078;

        public static final int article_detail_gallery__textSize__title = 0x7f070079;

        public static final int article_detail_linkedArticles__dimen__height_separator = 0x7f07007a;

        public static final int article_detail_linkedArticles__textSize__link = 0x7f07007b;

        public static final int article_detail_linkedArticles__textSize__title = 0x7f07007c;

        public static final int article_detail_linksList__dimen__height_bottomLineTitle = 0x7f07007d;

        public static final int article_detail_linksList__dimen__marginBottom = 0x7f07007e;

        public static final int article_detail_linksList__dimen__marginBottom_bottomLineTitle = 0x7f07007f;

        public static final int article_detail_linksList__textSize__link = 0x7f070080;

        public static final int article_detail_linksList__textSize__title = 0x7f070081;

        public static final int article_detail_paywall__fading_height = 0x7f070082;

        public static final int article_detail_paywall__padding_top = 0x7f070083;

        public static final int article_detail_paywall__textSize__link = 0x7f070084;

        public static final int article_detail_paywall__textSize__text = 0x7f070085;

        public static final int article_detail_paywall__textSize__title = 0x7f070086;

        public static final int article_detail_registerWall__info__textSize__password = 0x7f070087;

        public static final int article_detail_registerWall__info__textSize__text = 0x7f070088;

        public static final int article_detail_registerWall__info__textSize__title = 0x7f070089;

        public static final int article_detail_registerWall__textSize__text = 0x7f07008a;

        public static final int article_detail_registerWall__textSize__text_already_register = 0x7f07008b;

        public static final int article_detail_registerWall__textSize__text_offer = 0x7f07008c;

        public static final int article_detail_registerWall__textSize__text_private = 0x7f07008d;

        public static final int article_detail_registerWall__textSize__text_separator = 0x7f07008e;

        public static final int article_detail_registerWall__textSize__title = 0x7f07008f;

        public static final int article_detail_secondaryArticle__dimen__height_separator = 0x7f070090;

        public static final int article_detail_secondaryArticle__dimen__marginBottom = 0x7f070091;

        public static final int article_detail_secondaryArticle__marginSides = 0x7f070092;

        public static final int article_detail_tags__dimen__marginBottom = 0x7f070093;

        public static final int article_detail_tags__textSize__title = 0x7f070094;

        public static final int article_item__dimen__padding = 0x7f070095;

        public static final int article_item_cibletop__textSize__title = 0x7f070096;

        public static final int article_item_folder__textSize__chapo = 0x7f070097;

        public static final int article_item_folder__textSize__title = 0x7f070098;

        public static final int article_item_gallery__textSize__date = 0x7f070099;

        public static final int article_item_gallery__textSize__title = 0x7f07009a;

        public static final int article_item_large__dimen__frontIcon = 0x7f07009b;

        public static final int article_item_large__dimen__iconFavorites = 0x7f07009c;

        public static final int article_item_large__dimen__padding_title = 0x7f07009d;

        public static final int article_item_large__textSize__chapo = 0x7f07009e;

        public static final int article_item_large__textSize__meta = 0x7f07009f;

        public static final int article_item_large__textSize__title = 0x7f0700a0;

        public static final int article_item_live__dimen__iconPaid = 0x7f0700a1;

        public static final int article_item_live__textSize__date = 0x7f0700a2;

        public static final int article_item_live__textSize__destination = 0x7f0700a3;

        public static final int article_item_live__textSize__title = 0x7f0700a4;

        public static final int article_item_premium__dimen__iconFavorites = 0x7f0700a5;

        public static final int article_item_premium__dimen__iconPaid = 0x7f0700a6;

        public static final int article_item_premium__textSize__chapo = 0x7f0700a7;

        public static final int article_item_premium__textSize__meta = 0x7f0700a8;

        public static final int article_item_premium__textSize__title = 0x7f0700a9;

        public static final int article_item_standard__dimen__frontIcon = 0x7f0700aa;

        public static final int article_item_standard__dimen__iconFavorites = 0x7f0700ab;

        public static final int article_item_standard__dimen__marginTop_meta = 0x7f0700ac;

        public static final int article_item_standard__dimen__removeFavoritePaddingCell = 0x7f0700ad;

        public static final int article_item_standard__dimen__removeFavoritePaddingtext = 0x7f0700ae;

        public static final int article_item_standard__textSize__chapo = 0x7f0700af;

        public static final int article_item_standard__textSize__meta = 0x7f0700b0;

        public static final int article_item_standard__textSize__text = 0x7f0700b1;

        public static final int article_item_standard__textSize__title = 0x7f0700b2;

        public static final int button__dimen__height = 0x7f0700bd;

        public static final int button__dimen__radius = 0x7f0700be;

        public static final int button__textSize = 0x7f0700bf;

        public static final int conf__dpi__pictures__ratioArticle = 0x7f0700dc;

        public static final int conf__dpi__pictures__ratioMedium = 0x7f0700dd;

        public static final int default__dimen__radiusIndicator = 0x7f0700df;

        public static final int itemReaderArticlesNavigationArticle__dimen__height = 0x7f07016a;

        public static final int itemReaderArticlesNavigationArticle__dimen__marginLeft_pictureTitle = 0x7f07016b;

        public static final int itemReaderArticlesNavigationArticle__dimen__marginTop_pictureTitle = 0x7f07016c;

        public static final int itemReaderArticlesNavigationArticle__dimen__paddingLeft = 0x7f07016d;

        public static final int itemReaderArticlesNavigationArticle__dimen__paddingRight = 0x7f07016e;

        public static final int itemReaderArticlesNavigationArticle__dimen__paddingTopAndBottom = 0x7f07016f;

        public static final int itemReaderArticlesNavigationArticle__dimen__width_pictureContainer = 0x7f070170;

        public static final int itemReaderArticlesNavigationArticle__textSize__title = 0x7f070171;

        public static final int itemReaderSummaryPage__dimen__marginLeftAndRight = 0x7f070172;

        public static final int item__dimen__padding = 0x7f070173;

        public static final int limitedConnectionInfoFragment__height__header = 0x7f070177;

        public static final int limitedConnectionInfoFragment__margin__button_close = 0x7f070178;

        public static final int limitedConnectionInfoFragment__padding__horizontal = 0x7f070179;

        public static final int limitedConnectionInfoFragment__padding__vertical = 0x7f07017a;

        public static final int limitedConnectionInfoFragment__textSize__mailSent_wrong = 0x7f07017b;

        public static final int limitedConnectionMainFragment__height__button = 0x7f07017c;

        public static final int limitedConnectionMainFragment__minHeight = 0x7f07017d;

        public static final int limitedConnectionMainFragment__minWidth = 0x7f07017e;

        public static final int limitedConnectionMainFragment__padding__horizontal = 0x7f07017f;

        public static final int limitedConnectionMainFragment__padding__horizontal__button = 0x7f070180;

        public static final int limitedConnectionMainFragment__padding__vertical = 0x7f070181;

        public static final int limitedConnectionMainFragment__padding__vertical__body = 0x7f070182;

        public static final int limitedConnectionMainFragment__padding__vertical__header = 0x7f070183;

        public static final int limitedConnectionMainFragment__textSize__text = 0x7f070184;

        public static final int limitedConnectionMainFragment__textSize__text__button = 0x7f070185;

        public static final int limitedConnectionMainFragment__textSize__text_close = 0x7f070186;

        public static final int limitedConnectionMainFragment__textSize__title = 0x7f070187;

        public static final int limitedConnectionMainFragment__text__account__blocked = 0x7f070188;

        public static final int marketing_banner__textSize__button = 0x7f07030d;

        public static final int marketing_banner__textSize__text = 0x7f07030e;

        public static final int marketing_detail_multiple_subscriptions__textSize_close = 0x7f07030f;

        public static final int marketing_detail_multiple_subscriptions__textSize_conditions = 0x7f070310;

        public static final int marketing_detail_multiple_subscriptions__textSize_conditions_links = 0x7f070311;

        public static final int marketing_detail_multiple_subscriptions__textSize_first_month = 0x7f070312;

        public static final int marketing_detail_multiple_subscriptions__textSize_recommend = 0x7f070313;

        public static final int marketing_detail_multiple_subscriptions__textSize_selector = 0x7f070314;

        public static final int marketing_detail_multiple_subscriptions__textSize_title = 0x7f070315;

        public static final int marketing_detail_single_subscription__textSize__conditions = 0x7f070316;

        public static final int marketing_detail_single_subscription__textSize__references = 0x7f070317;

        public static final int marketing_detail_single_subscription__textSize__title_part1 = 0x7f070318;

        public static final int marketing_detail_single_subscription__textSize__title_part2 = 0x7f070319;

        public static final int marketing_detail_single_subscription__textSize__title_part3 = 0x7f07031a;

        public static final int menu__dimen__paddingStartAndEnd = 0x7f070364;

        public static final int menu__dimen__paddingTopAndBottom = 0x7f070365;

        public static final int menu__dimen__width = 0x7f070366;

        public static final int menu_footer__textSize = 0x7f070367;

        public static final int menu_header__dimen__height = 0x7f070368;

        public static final int menu_header__textSize = 0x7f070369;

        public static final int menu_main__textSize__label = 0x7f07036a;

        public static final int menu_news__dimen__level2_height = 0x7f07036b;

        public static final int menu_news__textSize__level1 = 0x7f07036c;

        public static final int menu_news__textSize__level2 = 0x7f07036d;

        public static final int onboarding__dimen__buttonClose_size = 0x7f070444;

        public static final int onboarding__dimen__buttonNext_height = 0x7f070445;

        public static final int onboarding__dimen__buttonNext_width = 0x7f070446;

        public static final int onboarding__dimen__circlePageIndicator_marginBottom = 0x7f070447;

        public static final int onboarding__textSize__button = 0x7f070448;

        public static final int onboarding__textSize__text = 0x7f070449;

        public static final int onboarding_tutorial__dimen__image_paddingVertical = 0x7f07044a;

        public static final int onboarding_welcomeView__dimen__button_height = 0x7f07044b;

        public static final int onboarding_welcomeView__dimen__button_width = 0x7f07044c;

        public static final int onboarding_welcomeView__dimen__textview_marginTop = 0x7f07044d;

        public static final int onboarding_welcomeView__textSize__price = 0x7f07044e;

        public static final int onboarding_welcomeView__textSize__title = 0x7f07044f;

        public static final int progressBar__dimen__item = 0x7f070457;

        public static final int progressBar__dimen__screen = 0x7f070458;

        public static final int readerActivity__dimen__width_summary = 0x7f070461;

        public static final int screen__dimen__padding = 0x7f070462;

        public static final int screen__textSize__subtitle = 0x7f070463;

        public static final int screen__textSize__text = 0x7f070464;

        public static final int screen__textSize__title = 0x7f070465;

        public static final int searchActivity__dimen__paddingTop_screen = 0x7f070466;

        public static final int sectionTemplateDefaultFragment__dimen__tablet_cornerRadius = 0x7f070467;

        public static final int sectionTemplateDefaultFragment__dimen__tablet_elevation = 0x7f070468;

        public static final int section_widget__textSize__title = 0x7f070469;

        public static final int section_widget_clubs__padding__button = 0x7f07046a;

        public static final int section_widget_clubs__textSize__button = 0x7f07046b;

        public static final int section_widget_event__textSize__mainArticle = 0x7f07046c;

        public static final int section_widget_event__textSize__secondaryArticle = 0x7f07046d;

        public static final int section_widget_event__textSize__title = 0x7f07046e;

        public static final int section_widget_marketing__textSize__price = 0x7f07046f;

        public static final int section_widget_marketing__textSize__subTitle = 0x7f070470;

        public static final int section_widget_marketing__textSize__title = 0x7f070471;

        public static final int section_widget_newspaper__textSize__date = 0x7f070472;

        public static final int section_widget_playlist__dimen__ratioScreen = 0x7f070473;

        public static final int section_widget_playlist__textSize__article_destination = 0x7f070474;

        public static final int section_widget_playlist__textSize__article_title = 0x7f070475;

        public static final int section_widget_playlist__textSize__empty_view = 0x7f070476;

        public static final int section_widget_playlist__textSize__see_all = 0x7f070477;

        public static final int section_widget_playlist__textSize__title = 0x7f070478;

        public static final int section_widget_playlist_big__dimen__ratioScreen = 0x7f070479;

        public static final int section_widget_playlist_big__textSize__article_destination = 0x7f07047a;

        public static final int section_widget_playlist_big__textSize__empty_view = 0x7f07047b;

        public static final int section_widget_playlist_big__textSize__see_all = 0x7f07047c;

        public static final int section_widget_playlist_big__textSize__title = 0x7f07047d;

        public static final int section_widget_playlist_small__dimen__ratioCell = 0x7f07047e;

        public static final int section_widget_playlist_small__dimen__ratioScreen = 0x7f07047f;

        public static final int section_widget_playlist_small__textSize__article_destination = 0x7f070480;

        public static final int section_widget_playlist_small__textSize__article_title = 0x7f070481;

        public static final int section_widget_playlist_small__textSize__empty_view = 0x7f070482;

        public static final int section_widget_playlist_small__textSize__see_all = 0x7f070483;

        public static final int section_widget_playlist_small__textSize__title_small = 0x7f070484;

        public static final int section_widget_playlist_small_sport__textSize__article_title = 0x7f070485;

        public static final int section_widget_playlist_small_sport__textSize__article_title_big = 0x7f070486;

        public static final int section_widget_playlist_small_sport__textSize__see_all = 0x7f070487;

        public static final int section_widget_playlist_small_sport__textSize__title = 0x7f070488;

        public static final int section_widget_playlist_small_sport_big__dimen__ratioCell = 0x7f070489;

        public static final int splashActivity__dimen__logo = 0x7f07049c;

        public static final int splashActivity__dimen__marginTop_logo = 0x7f07049d;

        public static final int splashActivity__dimen__paddingStartAndEnd = 0x7f07049e;

        public static final int splashActivity__textSize__edition = 0x7f07049f;

        public static final int sso__dimen__imageMarginStartAndEnd = 0x7f0704a0;

        public static final int sso_login___dimen__marginBottom_form = 0x7f0704a1;

        public static final int sso_logout__textSize__text1 = 0x7f0704a2;

        public static final int sso_logout__textSize__username = 0x7f0704a3;

        public static final int sso_purchase_newspaper__dimen__padding = 0x7f0704a4;

        public static final int sso_purchase_newspaper__dimen__paddingLeftAndRight_popup = 0x7f0704a5;

        public static final int sso_purchase_newspaper__dimen__paddingTopAndBottom_popup = 0x7f0704a6;

        public static final int sso_registration_success__dimen__size_icon = 0x7f0704a7;

        public static final int store__dimen__paddingSides = 0x7f0704a8;

        public static final int store__dimen__paddingTop = 0x7f0704a9;

        public static final int store_header__textColor__date = 0x7f0704aa;

        public static final int store_header__textSize__appName = 0x7f0704ab;

        public static final int store_header__textSize__date = 0x7f0704ac;

        public static final int store_header__textSize__edition = 0x7f0704ad;

        public static final int store_header__textSize__listTitle = 0x7f0704ae;

        public static final int store_itemList__textSize__date = 0x7f0704af;

        public static final int store_itemList__textSize__edition = 0x7f0704b0;

        public static final int store_item__dimen__nbrSupplement_size = 0x7f0704b1;

        public static final int store_item__dimen__progressBar = 0x7f0704b2;

        public static final int store_item__dimen__thumbnail_padding = 0x7f0704b3;

        public static final int store_item__textSize__button = 0x7f0704b4;

        public static final int store_item__textSize__nbrSupplements = 0x7f0704b5;

        public static final int store_popup_aboStart__drawable_appColor_height = 0x7f0704b6;

        public static final int store_popup_aboStart__textSize_spacing_line = 0x7f0704b7;

        public static final int store_popup_aboStart__textSize_text = 0x7f0704b8;

        public static final int store_popup_aboStart__textSize_title = 0x7f0704b9;

        public static final int toolbar__dimen__logo_height = 0x7f0704cb;

        public static final int toolbar__textSize__label = 0x7f0704cc;

        private dimen() {
        }
    }


    public static final class drawable {
        public static final int article_link_indicator = 0x7f080099;
        public static final int bg_abo_start_selector = 0x7f0800af;
        public static final int bg_box_article_truncated = 0x7f0800b0;
        public static final int bg_button_onboarding_next_normal = 0x7f0800b4;
        public static final int bg_button_onboarding_next_pressed = 0x7f0800b5;
        public static final int bg_button_secondary_login = 0x7f0800b6;
        public static final int bg_button_social = 0x7f0800b7;
        public static final int bg_choice_edition = 0x7f0800b8;
        public static final int bg_choice_edition_selected = 0x7f0800b9;
        public static final int bg_custom_popup = 0x7f0800ba;
        public static final int bg_custom_popup_header = 0x7f0800bb;
        public static final int bg_edittext_registerwall = 0x7f0800bc;
        public static final int bg_input = 0x7f0800bd;
        public static final int bg_input_round = 0x7f0800be;
        public static final int bg_item_article = 0x7f0800bf;
        public static final int bg_item_article_cibletop = 0x7f0800c0;
        public static final int bg_item_article_live_sticky = 0x7f0800c1;
        public static final int bg_item_menu_home = 0x7f0800c2;
        public static final int bg_item_section_widget = 0x7f0800c3;
        public static final int bg_item_widget_event_title = 0x7f0800c4;
        public static final int bg_np_store_item = 0x7f0800c5;
        public static final int bg_popup = 0x7f0800c6;
        public static final int bg_tag = 0x7f0800c7;
        public static final int bg_tag_normal = 0x7f0800c8;
        public static final int bg_tag_pressed = 0x7f0800c9;
        public static final int btn_choice_edition = 0x7f0800d8;
        public static final int button_account = 0x7f0800ef;
        public static final int button_billing = 0x7f0800f0;
        public static final int button_cancel = 0x7f0800f1;
        public static final int button_election_bg_rounded_corners = 0x7f0800f2;
        public static final int button_marketing = 0x7f0800f3;
        public static final int button_onboarding_next = 0x7f0800f4;
        public static final int button_paywall = 0x7f0800f5;
        public static final int button_paywall_ad = 0x7f0800f6;
        public static final int button_popup_share = 0x7f0800f7;
        public static final int button_popup_validation = 0x7f0800f8;
        public static final int button_registerwall = 0x7f0800f9;
        public static final int button_store_header_no_rights = 0x7f0800fa;
        public static final int button_store_header_with_rights = 0x7f0800fb;
        public static final int button_store_newspaper = 0x7f0800fc;
        public static final int button_validation = 0x7f0800fd;
        public static final int button_welcome_view = 0x7f0800fe;
        public static final int button_widget = 0x7f0800ff;
        public static final int devices_small = 0x7f080135;
        public static final int divider_embed_article = 0x7f080152;
        public static final int extbg_np_page = 0x7f080153;
        public static final int extbg_summary = 0x7f080154;
        public static final int folder_overlay = 0x7f08015a;
        public static final int gradient_spinner = 0x7f080162;
        public static final int ic_account = 0x7f080163;
        public static final int ic_app_logo = 0x7f080165;
        public static final int ic_app_logo_navigation_bar = 0x7f080167;
        public static final int ic_bottombar_comments = 0x7f080174;
        public static final int ic_bottombar_email = 0x7f080175;
        public static final int ic_bottombar_facebook = 0x7f080176;
        public static final int ic_bottombar_favorite_added = 0x7f080177;
        public static final int ic_bottombar_favorite_removed = 0x7f080178;
        public static final int ic_bottombar_twitter = 0x7f080179;
        public static final int ic_bottombar_whatsapp = 0x7f08017a;
        public static final int ic_check = 0x7f080182;
        public static final int ic_close = 0x7f08018c;
        public static final int ic_connect = 0x7f08018e;
        public static final int ic_facebook = 0x7f080190;
        public static final int ic_form_reset = 0x7f08019d;
        public static final int ic_form_search = 0x7f08019e;
        public static final int ic_gallery = 0x7f0801a1;
        public static final int ic_google = 0x7f0801a3;
        public static final int ic_item_article_favorite_add = 0x7f0801a6;
        public static final int ic_item_article_favorite_added = 0x7f0801a7;
        public static final int ic_live = 0x7f0801ab;
        public static final int ic_locale_right_arrow = 0x7f0801ac;
        public static final int ic_logo_pm_title = 0x7f0801ad;
        public static final int ic_logout = 0x7f0801af;
        public static final int ic_menu_collapse = 0x7f0801bc;
        public static final int ic_menu_expand = 0x7f0801c0;
        public static final int ic_menu_favorites = 0x7f0801c3;
        public static final int ic_menu_gallery = 0x7f0801c4;
        public static final int ic_menu_header_login = 0x7f0801c6;
        public static final int ic_menu_header_logout = 0x7f0801c7;
        public static final int ic_menu_home = 0x7f0801c8;
        public static final int ic_menu_kiosk = 0x7f0801c9;
        public static final int ic_menu_live_scores = 0x7f0801cd;
        public static final int ic_menu_logo = 0x7f0801ce;
        public static final int ic_menu_marketing = 0x7f0801d0;
        public static final int ic_menu_news = 0x7f0801d2;
        public static final int ic_menu_purchases = 0x7f0801d6;
        public static final int ic_menu_results = 0x7f0801d7;
        public static final int ic_menu_scores = 0x7f0801d8;
        public static final int ic_menu_search = 0x7f0801d9;
        public static final int ic_menu_thematics_pushs = 0x7f0801dd;
        public static final int ic_onboarding_swipe = 0x7f0801ec;
        public static final int ic_passmedia = 0x7f0801ef;
        public static final int ic_password_visible = 0x7f0801f0;
        public static final int ic_pen = 0x7f0801f5;
        public static final int ic_play_circle_filled = 0x7f0801f6;
        public static final int ic_playlist_bookmark = 0x7f0801f7;
        public static final int ic_playlist_more = 0x7f0801f8;
        public static final int ic_push = 0x7f0801f9;
        public static final int ic_registration_email = 0x7f0801fd;
        public static final int ic_registration_firstname = 0x7f0801fe;
        public static final int ic_registration_lastname = 0x7f0801ff;
        public static final int ic_registration_password = 0x7f080200;
        public static final int ic_registration_sex = 0x7f080201;
        public static final int ic_remove_favorite = 0x7f080202;
        public static final int ic_search = 0x7f080203;
        public static final int ic_sticky_pin = 0x7f080217;
        public static final int ic_subscribers_only = 0x7f080218;
        public static final int ic_test = 0x7f08021a;
        public static final int ic_toolbar_articles = 0x7f08021b;
        public static final int ic_toolbar_kiosk = 0x7f08021c;
        public static final int ic_toolbar_news = 0x7f08021d;
        public static final int ic_toolbar_share = 0x7f08021e;
        public static final int ic_toolbar_summary = 0x7f08021f;
        public static final int ic_triangle_marketing = 0x7f080221;
        public static final int logo = 0x7f08022c;
        public static final int logo_news = 0x7f080231;
        public static final int marketing_arrow = 0x7f08023e;
        public static final int onboarding_favorites = 0x7f080299;
        public static final int onboarding_home_page = 0x7f08029a;
        public static final int onboarding_menu = 0x7f08029b;
        public static final int onboarding_news = 0x7f08029d;
        public static final int onboarding_news_img = 0x7f08029e;
        public static final int onboarding_newspaper = 0x7f08029f;
        public static final int play = 0x7f0802a7;
        public static final int registration_group_bg = 0x7f0802ab;
        public static final int section_decoration = 0x7f0802ad;
        public static final int shelf = 0x7f0802af;
        public static final int spinner = 0x7f0802b0;
        public static final int spinner_arrow = 0x7f0802b1;
        public static final int splash_color = 0x7f0802b2;
        public static final int splash_image = 0x7f0802b3;
        public static final int splash_logo = 0x7f0802b4;
        public static final int supplements_bullet_indicator = 0x7f0802b7;
        public static final int video_play_overlay = 0x7f08034d;
        public static final int widget_button_bg_rounded_corners = 0x7f080369;
        public static final int widget_playlist_big_cell_bg_color = 0x7f08036a;

        private drawable() {}
    }


    public static final class id {
        public static final int action_search = 2131361896;
        public static final int actionArticles;
        public static final int actionEditions = 2131361849;
        public static final int actionNews = 2131361850;
        public static final int actionNewspaper = 2131361851;
        public static final int actionSearch = 2131361852;
        public static final int actionShare = 2131361853;
        public static final int actionSummary;
        public static final int advertiser_no_prefix;
        public static final int advertiser_not_clickable;
        public static final int appBarLayout;
        public static final int bottomBar;
        public static final int button;
        public static final int button_abo_premium = 2131362025;
        public static final int button_abo_start = 2131362026;
        public static final int button_account = 2131362028;
        public static final int button_authenticate = 2131362029;
        public static final int button_brusselsElectionButtonLS = 2131362031;
        public static final int button_cancel;
        public static final int button_close;
        public static final int button_continue = 2131362034;
        public static final int button_delete;
        public static final int button_download;
        public static final int button_edition;
        public static final int button_error;
        public static final int button_europeanElectionButtonLS = 2131362054;
        public static final int button_europeanElectionButtonSP = 2131362055;
        public static final int button_extUrl = 2131362056;
        public static final int button_facebook = 2131362057;
        public static final int button_federalesElectionButtonLS = 2131362058;
        public static final int button_federalesElectionButtonSP = 2131362059;
        public static final int button_flandersElectionButtonLS = 2131362060;
        public static final int button_germanophoneElectionButtonLS = 2131362061;
        public static final int button_google = 2131362062;
        public static final int button_inApp = 2131362063;
        public static final int button_login;
        public static final int button_logout = 2131362065;
        public static final int button_manage_profile = 2131362066;
        public static final int button_marketing = 2131362067;
        public static final int button_marketing_anonymous = 2131362068;
        public static final int button_month = 2131362069;
        public static final int button_newspaper;
        public static final int button_offer = 2131362078;
        public static final int button_passmedia = 2131362079;
        public static final int button_paywall_ad = 2131362080;
        public static final int button_premium_only = 2131362081;
        public static final int button_regionalsElectionButtonSP = 2131362092;
        public static final int button_register = 2131362093;
        public static final int button_registration = 2131362094;
        public static final int button_result = 2131362095;
        public static final int button_share;
        public static final int button_subscription;
        public static final int button_validate = 2131362102;
        public static final int button_wallonieElectionButtonLS = 2131362105;
        public static final int button_year = 2131362106;
        public static final int checkbox_cgu = 2131362124;
        public static final int checkbox_optin = 2131362126;
        public static final int circlePageIndicator = 2131362132;
        public static final int circlePageIndicator_pictures;
        public static final int circlePageIndicator_videos;
        public static final int coloredProgressBar;
        public static final int constraint_subscription = 2131362171;
        public static final int constraint_top_view = 2131362172;
        public static final int container = 2131362175;
        public static final int container_advertising;
        public static final int container_advertising_banner;
        public static final int container_advertising_banner_inline;
        public static final int container_advertising_banner_top;
        public static final int container_content = 2131362182;
        public static final int container_default = 2131362187;
        public static final int container_dialog = 2131362188;
        public static final int container_embed_secondaries_articles;
        public static final int container_fragment = 2131362190;
        public static final int container_fragment_paywall;
        public static final int container_fragment_registerWall;
        public static final int container_include_detail;
        public static final int container_linked_articles = 2131362194;
        public static final int container_linksList;
        public static final int container_main;
        public static final int container_newspaper = 2131362197;
        public static final int container_outbrainList = 2131362198;
        public static final int container_paywall_ad = 2131362199;
        public static final int container_picture = 2131362200;
        public static final int container_pictures;
        public static final int container_root;
        public static final int container_switches = 2131362204;
        public static final int container_tabBar = 2131362205;
        public static final int container_tags;
        public static final int container_tags_title;
        public static final int content = 2131362210;
        public static final int content_frame = 2131362212;
        public static final int content_main;
        public static final int content_scroll = 2131362215;
        public static final int coordinatorLayout;
        public static final int drawerLayout;
        public static final int editText = 2131362315;
        public static final int editText_birthday = 2131362316;
        public static final int editText_email = 2131362317;
        public static final int editText_firstName = 2131362318;
        public static final int editText_lastName = 2131362319;
        public static final int editText_login_email = 2131362320;
        public static final int editText_login_password = 2131362321;
        public static final int editText_password = 2131362322;
        public static final int editText_password_confirmation = 2131362323;
        public static final int editText_postalCode = 2131362324;
        public static final int editText_postal_code = 2131362325;
        public static final int editText_registerWall_email = 2131362326;
        public static final int editText_search;
        public static final int expandableListView;
        public static final int expandableListView_menu_sections = 2131362351;
        public static final int floatingActionButton;
        public static final int frameLayout;
        public static final int frameLayout_abo_premium = 2131362477;
        public static final int frameLayout_abo_start = 2131362478;
        public static final int frameLayout_advertising_imu;
        public static final int frameLayout_scrollable = 2131362480;
        public static final int frame_button_year = 2131362481;
        public static final int has_registerWall_above_chapo = 2131362498;
        public static final int imageButton;
        public static final int imageView;
        public static final int imageViewFontSplash = 2131362534;
        public static final int imageViewSplash = 2131362535;
        public static final int imageView_account = 2131362536;
        public static final int imageView_birthday = 2131362539;
        public static final int imageView_close = 2131362540;
        public static final int imageView_close_tutorial;
        public static final int imageView_close_welcomeview;
        public static final int imageView_email = 2131362543;
        public static final int imageView_expand;
        public static final int imageView_favorite;
        public static final int imageView_firstName = 2131362546;
        public static final int imageView_front_icon;
        public static final int imageView_gender = 2131362548;
        public static final int imageView_lastName = 2131362549;
        public static final int imageView_liseret;
        public static final int imageView_local = 2131362551;
        public static final int imageView_login = 2131362552;
        public static final int imageView_logo = 2131362553;
        public static final int imageView_main_article;
        public static final int imageView_newspaper;
        public static final int imageView_password = 2131362556;
        public static final int imageView_pen;
        public static final int imageView_picture;
        public static final int imageView_remote = 2131362559;
        public static final int imageView_reset;
        public static final int imageView_second_article;
        public static final int imageView_shelf;
        public static final int imageView_shutdown = 2131362563;
        public static final int imageView_sticky_pin;
        public static final int imageView_third_article;
        public static final int imageView_thumbnail;
        public static final int imageView_user = 2131362568;
        public static final int image_not_clickable;
        public static final int include_marketingBanner = 2131362620;
        public static final int include_newspaper;
        public static final int insideViewPager_pictures;
        public static final int insideViewPager_videos;
        public static final int layout_button = 2131362657;
        public static final int layout_indicator = 2131362665;
        public static final int layout_picture = 2131362667;
        public static final int layout_title = 2131362671;
        public static final int layout_widget;
        public static final int layout_widget_general_elections = 2131362673;
        public static final int linearLayout;
        public static final int linearLayout_play_icon;
        public static final int linearLayout_right_drawer;
        public static final int linearLayout_subscribers_only;
        public static final int linear_button_purchase = 2131362686;
        public static final int listView;
        public static final int mFontTextViewFooter;
        public static final int main_article_view;
        public static final int pdfReader;
        public static final int pdfViewPager;
        public static final int progressBar;
        public static final int progress_view;
        public static final int progress_view_secondary;
        public static final int radioButton_madam = 2131362952;
        public static final int radioButton_miss = 2131362953;
        public static final int radioButton_mister = 2131362954;
        public static final int radioGroup = 2131362955;
        public static final int radioGroup_gender = 2131362956;
        public static final int ratingBar;
        public static final int recyclerView;
        public static final int recyclerView_main;
        public static final int recyclerView_secondary;
        public static final int relativeLayout_local = 2131362968;
        public static final int relativeLayout_remote = 2131362969;
        public static final int root;
        public static final int scrollView;
        public static final int scrollView_general_conditions = 2131363019;
        public static final int second_article_view;
        public static final int seek_bar = 2131363045;
        public static final int swipeRefreshLayout;
        public static final int swipeRefreshLayout_main;
        public static final int swipeRefreshLayout_secondary;
        public static final int switchCompat = 2131363159;
        public static final int switch_optin = 2131363169;
        public static final int switch_optin_1 = 2131363170;
        public static final int switch_optin_2 = 2131363171;
        public static final int switch_preference = 2131363172;
        public static final int tabComments;
        public static final int tabEmail;
        public static final int tabFacebook;
        public static final int tabFavorite;
        public static final int tabTwitter;
        public static final int tabWhatsApp;
        public static final int textInputLayout_birthday = 2131363204;
        public static final int textInputLayout_email = 2131363205;
        public static final int textInputLayout_firstName = 2131363206;
        public static final int textInputLayout_lastName = 2131363207;
        public static final int textInputLayout_password = 2131363208;
        public static final int textInputLayout_password_confirmation = 2131363209;
        public static final int textInputLayout_postalCode = 2131363210;
        public static final int textInputLayout_postal_code = 2131363211;
        public static final int textView;
        public static final int textViewClose;
        public static final int TextViewCharlieFaq = 2131361810;
        public static final int textViewTitle;
        public static final int textView_Playlist_title;
        public static final int textView_account_blocked;
        public static final int textView_advertiser;
        public static final int textView_authentication = 2131363224;
        public static final int textView_authentication1 = 2131363225;
        public static final int textView_authentication2 = 2131363226;
        public static final int textView_author;
        public static final int textView_body = 2131363229;
        public static final int textView_book_label;
        public static final int textView_button_abo_premium = 2131363231;
        public static final int textView_button_abo_start = 2131363233;
        public static final int textView_cannotReadArticle = 2131363234;
        public static final int textView_cgu = 2131363235;
        public static final int textView_cgv = 2131363236;
        public static final int textView_chapo;
        public static final int textView_charlie = 2131363238;
        public static final int textView_choose = 2131363239;
        public static final int textView_close;
        public static final int textView_contact = 2131363241;
        public static final int textView_continious;
        public static final int textView_current;
        public static final int textView_custom_action;
        public static final int textView_date;
        public static final int textView_destination;
        public static final int textView_edition;
        public static final int textView_error;
        public static final int textView_facebook = 2131363250;
        public static final int textView_foretitle;
        public static final int textView_gdpr = 2131363252;
        public static final int textView_gender_error = 2131363253;
        public static final int textView_header;
        public static final int textView_headline;
        public static final int textView_label;
        public static final int textView_legalMentions = 2131363257;
        public static final int textView_liseret;
        public static final int textView_list_title;
        public static final int textView_login = 2131363262;
        public static final int textView_logout = 2131363263;
        public static final int textView_loremIpsum = 2131363264;
        public static final int textView_mainDestination;
        public static final int textView_main_article_title;
        public static final int textView_marketing_conditions = 2131363267;
        public static final int textView_marketing_reduction = 2131363269;
        public static final int textView_meta;
        public static final int textView_nbr_pictures;
        public static final int textView_nbr_supplements;
        public static final int textView_newspaper_date;
        public static final int textView_newspaper_edition;
        public static final int textView_newspaper_title;
        public static final int textView_not_a_member = 2131363277;
        public static final int textView_offer = 2131363278;
        public static final int textView_or;
        public static final int textView_packageLayout_label;
        public static final int textView_packageLayout_prefix;
        public static final int textView_page_name = 2131363282;
        public static final int textView_page_number;
        public static final int textView_passwordForgotten = 2131363285;
        public static final int textView_password_recovery = 2131363286;
        public static final int textView_pc = 2131363287;
        public static final int textView_price;
        public static final int textView_ranking;
        public static final int textView_resend_mail;
        public static final int textView_reset = 2131363294;
        public static final int textView_result = 2131363295;
        public static final int textView_second_article_title;
        public static final int textView_share;
        public static final int textView_source;
        public static final int textView_stage_info;
        public static final int textView_subTitle;
        public static final int textView_subscription_text = 2131363302;
        public static final int textView_subscription_title = 2131363303;
        public static final int textView_subtitle = 2131363304;
        public static final int textView_success = 2131363305;
        public static final int textView_tag;
        public static final int textView_text = 2131363307;
        public static final int textView_text1;
        public static final int textView_text2;
        public static final int textView_third_article_title;
        public static final int textView_title;
        public static final int textView_title_info = 2131363313;
        public static final int textView_title_part1 = 2131363314;
        public static final int textView_title_part2 = 2131363315;
        public static final int textView_title_part3 = 2131363316;
        public static final int textView_total;
        public static final int textView_userEmail = 2131363318;
        public static final int textView_username = 2131363319;
        public static final int third_article_view;
        public static final int toolbar;
        public static final int toolbar_default = 2131363428;
        public static final int toolbar_dialog = 2131363429;
        public static final int tooltip = 2131363430;
        public static final int tooltipView;
        public static final int viewFlipper;
        public static final int viewFlipper_base;
        public static final int viewFlipper_content = 2131363616;
        public static final int viewFlipper_theme = 2131363617;
        public static final int viewPager;
        public static final int view_articles_main;
        public static final int view_articles_secondary;
        public static final int view_authentication = 2131363641;
        public static final int view_authors;
        public static final int view_daily_newspaper;
        public static final int view_downloading;
        public static final int view_drawer = 2131363656;
        public static final int view_error = 2131363659;
        public static final int view_facebook = 2131363660;
        public static final int view_header_line_secondary_article;
        public static final int view_inApps = 2131363663;
        public static final int view_line;
        public static final int view_loading_main = 2131363666;
        public static final int view_login = 2131363667;
        public static final int view_logout = 2131363668;
        public static final int view_main_content = 2131363669;
        public static final int view_mask;
        public static final int view_menu_main = 2131363671;
        public static final int view_no_internet_main;
        public static final int view_no_internet_secondary;
        public static final int view_notification = 2131363675;
        public static final int view_offers = 2131363676;
        public static final int view_pending;
        public static final int view_recommend = 2131363689;
        public static final int view_result = 2131363691;
        public static final int view_see_all;
        public static final int view_separator;
        public static final int view_separator_header;
        public static final int view_separator_top;
        public static final int view_subscriberPaperRegistration = 2131363702;
        public static final int webView;
        public static final int webViewAdvantages = 2131363731;
        public static final int webView_body;
        public static final int webview;
        public static final int webview_embed_body;

        static {
            actionArticles = 2131361846;
            actionSummary = 2131361854;
            advertiser_no_prefix = 2131361914;
            advertiser_not_clickable = 2131361915;
            appBarLayout = 2131361932;
            bottomBar = 2131361973;
            button = 2131362022;
            button_cancel = 2131362032;
            button_close = 2131362033;
            button_delete = 2131362049;
            button_download = 2131362051;
            button_edition = 2131362052;
            button_error = 2131362053;
            button_login = 2131362064;
            button_newspaper = 2131362070;
            button_share = 2131362097;
            button_subscription = 2131362100;
            circlePageIndicator_pictures = 2131362133;
            circlePageIndicator_videos = 2131362134;
            coloredProgressBar = 2131362149;
            container_advertising = 2131362178;
            container_advertising_banner = 2131362179;
            container_advertising_banner_inline = 2131362180;
            container_advertising_banner_top = 2131362181;
            container_embed_secondaries_articles = 2131362189;
            container_fragment_paywall = 2131362191;
            container_fragment_registerWall = 2131362192;
            container_include_detail = 2131362193;
            container_linksList = 2131362195;
            container_main = 2131362196;
            container_pictures = 2131362201;
            container_root = 2131362202;
            container_tags = 2131362207;
            container_tags_title = 2131362208;
            content_main = 2131362214;
            coordinatorLayout = 2131362219;
            drawerLayout = 2131362307;
            editText_search = 2131362327;
            expandableListView = 2131362350;
            floatingActionButton = 2131362468;
            frameLayout = 2131362476;
            frameLayout_advertising_imu = 2131362479;
            imageButton = 2131362529;
            imageView = 2131362530;
            imageView_close_tutorial = 2131362541;
            imageView_close_welcomeview = 2131362542;
            imageView_expand = 2131362544;
            imageView_favorite = 2131362545;
            imageView_front_icon = 2131362547;
            imageView_liseret = 2131362550;
            imageView_main_article = 2131362554;
            imageView_newspaper = 2131362555;
            imageView_pen = 2131362557;
            imageView_picture = 2131362558;
            imageView_reset = 2131362560;
            imageView_second_article = 2131362561;
            imageView_shelf = 2131362562;
            imageView_sticky_pin = 2131362564;
            imageView_third_article = 2131362565;
            imageView_thumbnail = 2131362566;
            image_not_clickable = 2131362588;
            include_newspaper = 2131362621;
            insideViewPager_pictures = 2131362629;
            insideViewPager_videos = 2131362630;
            layout_widget = 2131362672;
            linearLayout = 2131362682;
            linearLayout_play_icon = 2131362683;
            linearLayout_right_drawer = 2131362684;
            linearLayout_subscribers_only = 2131362685;
            listView = 2131362688;
            mFontTextViewFooter = 2131362709;
            main_article_view = 2131362711;
            pdfReader = 2131362894;
            pdfViewPager = 2131362895;
            progressBar = 2131362932;
            progress_view = 2131362939;
            progress_view_secondary = 2131362940;
            ratingBar = 2131362957;
            recyclerView = 2131362962;
            recyclerView_main = 2131362964;
            recyclerView_secondary = 2131362965;
            root = 2131362979;
            scrollView = 2131363018;
            second_article_view = 2131363041;
            swipeRefreshLayout = 2131363155;
            swipeRefreshLayout_main = 2131363156;
            swipeRefreshLayout_secondary = 2131363157;
            tabComments = 2131363179;
            tabEmail = 2131363180;
            tabFacebook = 2131363181;
            tabFavorite = 2131363182;
            tabTwitter = 2131363184;
            tabWhatsApp = 2131363185;
            textView = 2131363216;
            textViewClose = 2131363217;
            textViewTitle = 2131363218;
            textView_Playlist_title = 2131363219;
            textView_account_blocked = 2131363222;
            textView_advertiser = 2131363223;
            textView_author = 2131363227;
            textView_book_label = 2131363230;
            textView_chapo = 2131363237;
            textView_close = 2131363240;
            textView_continious = 2131363242;
            textView_current = 2131363243;
            textView_custom_action = 2131363244;
            textView_date = 2131363245;
            textView_destination = 2131363247;
            textView_edition = 2131363248;
            textView_error = 2131363249;
            textView_foretitle = 2131363251;
            textView_header = 2131363254;
            textView_headline = 2131363255;
            textView_label = 2131363256;
            textView_liseret = 2131363259;
            textView_list_title = 2131363260;
            textView_mainDestination = 2131363265;
            textView_main_article_title = 2131363266;
            textView_meta = 2131363270;
            textView_nbr_pictures = 2131363272;
            textView_nbr_supplements = 2131363273;
            textView_newspaper_date = 2131363274;
            textView_newspaper_edition = 2131363275;
            textView_newspaper_title = 2131363276;
            textView_or = 2131363279;
            textView_packageLayout_label = 2131363280;
            textView_packageLayout_prefix = 2131363281;
            textView_page_number = 2131363283;
            textView_price = 2131363290;
            textView_ranking = 2131363292;
            textView_resend_mail = 2131363293;
            textView_second_article_title = 2131363296;
            textView_share = 2131363297;
            textView_source = 2131363298;
            textView_stage_info = 2131363299;
            textView_subTitle = 2131363300;
            textView_tag = 2131363306;
            textView_text1 = 2131363308;
            textView_text2 = 2131363309;
            textView_third_article_title = 2131363310;
            textView_title = 2131363312;
            textView_total = 2131363317;
            third_article_view = 2131363417;
            toolbar = 2131363427;
            tooltipView = 2131363431;
            viewFlipper = 2131363614;
            viewFlipper_base = 2131363615;
            viewPager = 2131363618;
            view_articles_main = 2131363639;
            view_articles_secondary = 2131363640;
            view_authors = 2131363642;
            view_daily_newspaper = 2131363653;
            view_downloading = 2131363655;
            view_header_line_secondary_article = 2131363661;
            view_line = 2131363664;
            view_mask = 2131363670;
            view_no_internet_main = 2131363672;
            view_no_internet_secondary = 2131363673;
            view_pending = 2131363679;
            view_see_all = 2131363693;
            view_separator = 2131363694;
            view_separator_header = 2131363695;
            view_separator_top = 2131363696;
            webView = 2131363730;
            webView_body = 2131363732;
            webview = 2131363738;
            webview_embed_body = 2131363739;
        }

        private id() {}
    }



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


    public static final int abstractBaseActivity_internet_text=0x7f14002d;

    public static final int abstractBaseActivity_stageInfo=0x7f14002e;

    public static final int abstractMenuActivity_navigationDrawer_button_header_login=0x7f14002f;

    public static final int abstractMenuActivity_navigationDrawer_button_header_logout=0x7f140030;

    public static final int abstractMenuActivity_navigationDrawer_popup_auth_message=0x7f140031;

    public static final int abstractMenuActivity_navigationDrawer_popup_auth_title=0x7f140032;

    public static final int abstractPopupActivity_close=0x7f140033;

    public static final int abstractSectionFragment_no_internet_button=0x7f140034;

    public static final int abstractSectionFragment_no_internet_text=0x7f140035;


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





    public static final int analytics__article__event__shareAll=0x7f14005a;







    public static final int analytics__article__param__content_grouping_level_2=0x7f140061;

    public static final int analytics__article__param__hostname=0x7f140062;






    public static final int analytics__comments__event__addComment=0x7f140068;

    public static final int analytics__comments__view=0x7f140069;

    public static final int analytics__delete_newspaper=0x7f14006a;



    public static final int analytics__favorites__view=0x7f14006d;

    public static final int analytics__ga__registerWall__success=0x7f14006e;


    public static final int analytics__kiosk__event__buy=0x7f140070;





    public static final int analytics__kiosk__param__hostname=0x7f140075;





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
        private string() {
        }

        // config
        public static final int conf__general__environment__dpi = 2132017573;
        public static final int conf__general__environment__dfp = 2132017572;
        public static final int conf__general__environment__sso = 2132017575;
        public static final int conf__general__environment__replica = 2132017574;
        public static final int conf__theme__dark = 2132017640;
        public static final int conf__inApp__consumable__24H = 2132017578;
        public static final int conf__inApp__consumable__googleSkuStore__24h = 2132017579;
        public static final int conf__inApp__subscription__PREMIUM_MONTH = 2132017581;
        public static final int conf__inApp__subscription__PREMIUM_YEAR = 2132017582;
        public static final int conf__inApp__subscription__START_MONTH = 2132017583;
        public static final int conf__inApp__subscription__START_YEAR = 2132017584;
        public static final int conf__legal__didomi__apiKey = 2132017591;
        public static final int conf__advertising__dfp__lang = 2132017561;
        public static final int conf__advertising__dfp__mainUnitId = 2132017562;
        public static final int conf_newspapers_radaeeLicenceKey = 2132017663;
        public static final int conf_newspapers_radaeeLicenceCompany = 2132017661;
        public static final int conf_newspapers_radaeeLicenceEmail = 2132017662;
        public static final int conf__references__termes__share = 2132017614;
        public static final int conf__services__diverse__thematicsPushs__url = 2132017619;
        public static final int conf__services__diverse__linkedArticles_scheme = 2132017618;
        public static final int conf__services__search__url = 2132017620;
        public static final int conf__services__sso__charlieCookie = 2132017624;
        public static final int conf__services__singleArticle__scheme = 2132017621;
        public static final int conf__services__singleDamArticle__scheme = 2132017622;
        public static final int conf__services__singleDamArticle__url__scheme = 2132017623;
        public static final int conf__environment__stage = 2132017570;
        public static final int conf__general__design__theme = 2132017571;
        public static final int app_group = 2132017394;
        public static final int app_group_au = 2132017395;
        public static final int app_group_du = 2132017396;

        // analytics

        public static final int analytics__section__view = 2132017351;
        public static final int analytics__section__param__url = 2132017350;
        public static final int analytics__section__param__title = 2132017349;
        public static final int analytics__section__param__sectionContext = 2132017348;
        public static final int analytics__section__param__playlist_scroll_start = 2132017347;
        public static final int analytics__section__param__playlist_scroll_end = 2132017346;
        public static final int analytics__section__param__page = 2132017345;
        public static final int analytics__section__param__hostname = 2132017344;
        public static final int analytics__section__param__content_grouping_level_1 = 2132017342;

        public static final int analytics__article__param__url = 2132017254;
        public static final int analytics__article__param__title = 2132017253;
        public static final int analytics__article__param__sectionContext = 2132017252;
        public static final int analytics__article__param__nid = 2132017251;
        public static final int analytics__article__param__content_grouping_level_1 = 2132017248;
        public static final int analytics__article__param__articleContext = 2132017247;
        public static final int analytics__article__param__access = 2132017246;
        public static final int analytics__article__view = 2132017255;

        public static final int analytics__article__event__shareTwitter = 2132017245;
        public static final int analytics__article__event__shareFacebook = 2132017244;
        public static final int analytics__article__event__shareEmail = 2132017243;
        public static final int analytics__article__event__removeFavorites = 2132017241;
        public static final int analytics__article__event__endArticle = 2132017240;
        public static final int analytics__article__event__addFavorites = 2132017239;

        public static final int analytics__kiosk__view = 2132017273;
        public static final int analytics__kiosk__param__url = 2132017272;
        public static final int analytics__kiosk__param__title = 2132017271;
        public static final int analytics__kiosk__param__newspaperId = 2132017270;
        public static final int analytics__kiosk__param__editionId = 2132017268;
        public static final int analytics__kiosk__event__download = 2132017267;
        public static final int analytics__kiosk__event__delete = 2132017266;
        public static final int analytics__kiosk__event__changeEdition = 2132017265;

        public static final int analytics__ga__registerWall__view = 2132017263;
        public static final int analytics__events__misafen_screen_view = 2132017259;
        public static final int analytics__events__screen_class = 2132017260;

        public static final int analytics__registerWall__view = 2132017328;
        public static final int analytics__registerWall__param__url = 2132017326;
        public static final int analytics__onboarding__view = 2132017287;

        public static final int analytics__reader__view = 2132017323;
        public static final int analytics__reader__param__pageNumber = 2132017320;
        public static final int analytics__reader__param__newspaperId = 2132017319;

        public static final int analytics__tag__view = 2132017385;
        public static final int analytics__tag__param__url = 2132017384;
        public static final int analytics__tag__param__title = 2132017383;

        public static final int analytics__settings__param__url = 2132017354;
        public static final int analytics__settings__param__title = 2132017353;
        public static final int analytics__settings__param__hostname = 2132017352;

        public static final int analytics__sso__event__logoutSuccess = 2132017379;
        public static final int analytics__sso__event__loginSuccess = 2132017377;

        // commons
        public static final int yes = 2132019185;

        // global
        public static final int app_name = 2132017397;

        // dialogs
        public static final int dialog__accessRights__title = 2132017743;
        public static final int dialog__accessRights__message = 2132017742;

        public static final int dialog__emptyNewspapers__message = 2132017749;
        public static final int dialog__emptyNewspapers__title = 2132017750;

        public static final int dialog__newspaperDelete__title = 2132017755;
        public static final int dialog__newspaperDelete__message = 2132017753;
        public static final int dialog__newspaperDelete__messageWithSupplements = 2132017754;

        // registrationForm
        public static final int includeRegistrationForm_radioButton_mme = 2132018195;
        public static final int includeRegistrationForm_radioButton_mr = 2132018196;

        // widgets
        public static final int itemWidgetPlaylist_tooltip = 2132018223;

        // toolbar
        public static final int toolbar_search = 2132019057;
        public static final int toolbar_share = 2132019058;
        public static final int toolbar_kiosk = 2132019053;
        public static final int toolbar_news = 2132019054;
        public static final int toolbar_readerArticles = 2132019055;
        public static final int toolbar_readerSummary = 2132019056;
        public static final int toolbar_elections_flanders = 2132019050;
        public static final int toolbar_elections_wallonia = 2132019052;
        public static final int toolbar_elections_german = 2132019051;

        public static final int limitedConnectionInfoFragment__disconnectAll_text = 2132018234;
        public static final int limitedConnectionInfoFragment__disconnectAll_text_button = 2132018235;

        public static final int menu_main__font__label = 2132018381;
        public static final int abstractBaseActivity_internet_button = 2132017196;
        public static final int abstractSection__no_connection = 2132017206;
        public static final int articlesNewsActivity_share_appUrl = 2132017454;
        public static final int articlesNewsActivity_share_content = 2132017455;
        public static final int articlesNewsActivity_share_title = 2132017456;
        public static final int articleDetailFragment_title_tags = 2132017402;
        public static final int advertising__text__sponsor = 2132017237;
        public static final int kioskActivity_choose_edition = 2132018230;

        // declared here, valued in the static block below
        public static final int limitedConnectionInfoFragment__disconnectAll_title;
        public static final int limitedConnectionInfoFragment__disconnected_text;
        public static final int limitedConnectionInfoFragment__disconnected_text_button;
        public static final int limitedConnectionInfoFragment__disconnected_title;
        public static final int limitedConnectionInfoFragment__emailSent_text;
        public static final int limitedConnectionInfoFragment__emailSent_text_button;
        public static final int limitedConnectionInfoFragment__emailSent_title;
        public static final int message__devMode__valueCopyToClipboard;
        public static final int message__error__unknown;
        public static final int message__iap__success;
        public static final int message__iap__success_newspaper;
        public static final int message__link__error;
        public static final int message__store__change_edition;
        public static final int message__store__delete_success;
        public static final int message__store__workflow_error_download;
        public static final int message__store__workflow_error_parsing;
        public static final int message__store__workflow_error_unknown;
        public static final int message__store__workflow_error_unzip;
        public static final int onboardingActivity__button_close;
        public static final int onboardingActivity__favorites_title;
        public static final int onboardingActivity__menu_title;
        public static final int onboardingActivity__news_title;
        public static final int onboardingActivity__newspaper_title;
        public static final int pref__category__cleaning;
        public static final int pref__preference__anonymousId;
        public static final int pref__preference__deleteAllNewspapers;
        public static final int pref__preference__environmentStageDFP;
        public static final int pref__preference__environmentStageDPI;
        public static final int pref__preference__environmentStageReplica;
        public static final int pref__preference__environmentStageSSO;
        public static final int pref__preference__environmentStageWallyTags;
        public static final int pref__preference__googleAdsTesting;
        public static final int pref__preference__loginId;
        public static final int pref__preference__loginToken;
        public static final int pref__preference__pushIDFV;
        public static final int pref__preference__pushToken;
        public static final int pref__preference__screenResolution;
        public static final int pref__preference__viewPayTesting;
        public static final int progressBar__app__loading;
        public static final int progressBar__authentication__login;
        public static final int progressBar__settings__deleteNewspapers;
        public static final int purchasesActivity_no_result;
        public static final int registerWallFragment__registrationForm__text_day;
        public static final int registerWallFragment__registrationForm__text_month;
        public static final int registerWallFragment__registrationForm__text_week;
        public static final int section_widget_playlist_small__font__article_title;
        public static final int section_widget_playlist_small__font__title;
        public static final int settings__text__noId;
        public static final int store__header__buttonBuy;
        public static final int store__header__buttonDownload;
        public static final int store__header__buttonNotConnected;
        public static final int store__header__buttonOpenDetail;
        public static final int store__header__buttonRead;
        public static final int store__list_title_kiosk;

        static {
            limitedConnectionInfoFragment__disconnectAll_title = 2132018236;
            limitedConnectionInfoFragment__disconnected_text = 2132018237;
            limitedConnectionInfoFragment__disconnected_text_button = 2132018238;
            limitedConnectionInfoFragment__disconnected_title = 2132018239;
            limitedConnectionInfoFragment__emailSent_text = 2132018241;
            limitedConnectionInfoFragment__emailSent_text_button = 2132018242;
            limitedConnectionInfoFragment__emailSent_title = 2132018243;
            message__devMode__valueCopyToClipboard = 2132018401;
            message__error__unknown = 2132018402;
            message__iap__success = 2132018409;
            message__iap__success_newspaper = 2132018410;
            message__link__error = 2132018411;
            message__store__change_edition = 2132018420;
            message__store__delete_success = 2132018421;
            message__store__workflow_error_download = 2132018427;
            message__store__workflow_error_parsing = 2132018428;
            message__store__workflow_error_unknown = 2132018429;
            message__store__workflow_error_unzip = 2132018430;
            onboardingActivity__button_close = 2132018569;
            onboardingActivity__favorites_title = 2132018572;
            onboardingActivity__menu_title = 2132018575;
            onboardingActivity__news_title = 2132018576;
            onboardingActivity__newspaper_title = 2132018577;
            pref__category__cleaning = 2132018654;
            pref__preference__anonymousId = 2132018661;
            pref__preference__deleteAllNewspapers = 2132018665;
            pref__preference__environmentStageDFP = 2132018671;
            pref__preference__environmentStageDPI = 2132018672;
            pref__preference__environmentStageReplica = 2132018673;
            pref__preference__environmentStageSSO = 2132018674;
            pref__preference__environmentStageWallyTags = 2132018675;
            pref__preference__googleAdsTesting = 2132018677;
            pref__preference__loginId = 2132018679;
            pref__preference__loginToken = 2132018680;
            pref__preference__pushIDFV = 2132018684;
            pref__preference__pushToken = 2132018685;
            pref__preference__screenResolution = 2132018688;
            pref__preference__viewPayTesting = 2132018692;
            progressBar__app__loading = 2132018708;
            progressBar__authentication__login = 2132018711;
            progressBar__settings__deleteNewspapers = 2132018718;
            purchasesActivity_no_result = 2132018720;
            registerWallFragment__registrationForm__text_day = 2132018758;
            registerWallFragment__registrationForm__text_month = 2132018760;
            registerWallFragment__registrationForm__text_week = 2132018764;
            section_widget_playlist_small__font__article_title = 2132018842;
            section_widget_playlist_small__font__title = 2132018843;
            settings__text__noId = 2132018921;
            store__header__buttonBuy = 2132019000;
            store__header__buttonDownload = 2132019001;
            store__header__buttonNotConnected = 2132019002;
            store__header__buttonOpenDetail = 2132019003;
            store__header__buttonRead = 2132019004;
            store__list_title_kiosk = 2132019005;
        }
  }



    public static final class style {
        private style() {
        }


        // AppStyle
        public static final int AppTheme = 2132082700;
        public static final int AppTheme_Custom_Popup = 2132082701;
        public static final int AppTheme_DialogStyle = 2132082702;
        public static final int AppTheme_Fullscreen = 2132082703;
        public static final int AppTheme_Gallery = 2132082704;
        public static final int AppTheme_NoActionAndStatusBar = 2132082705;
        public static final int AppTheme_NoActionAndStatusBarReader = 2132082706;
        public static final int AppTheme_NoActionBar = 2132082707;
        public static final int AppTheme_PopupOverlay = 2132082710;
        public static final int AppTheme_Popup = 2132082709;
        public static final int AppTheme_Splash = 2132082711;
        public static final int AppTheme_ToolbarDark = 2132082712;
        public static final int AppTheme_ToolbarLight = 2132082713;

        // ToolbarStyle
        public static final int ToolbarTheme = 2132083810;

        // ArticleDetailStyle
        public static final int ArticleDetail = 2132082714;
        public static final int ArticleDetail_body = 2132082736;
        public static final int ArticleDetail_chapo = 2132082737;
        public static final int ArticleDetail_date = 2132082739;
        public static final int ArticleDetail_meta = 2132082741;
        public static final int ArticleDetail_title = 2132082743;
        public static final int ArticleDetail_rating = 2132082742;
        public static final int ArticleDetail_foretitle = 2132082740;
        public static final int ArticleDetailEmbedArticle_body = 2132082715;
        public static final int ArticleDetailGallery_chapo = 2132082718;
        public static final int ArticleDetailGallery_indicator = 2132082719;
        public static final int ArticleDetailLinkedArticle_title = 2132082721;
        public static final int ArticleDetailLinksList_link = 2132082722;
        public static final int ArticleDetailLinksList_title = 2132082723;
        public static final int ArticleDetailRegisterWall_title = 2132082735;
        public static final int ArticleDetailRegisterWall_text_offer = 2132082732;
        public static final int ArticleDetailRegisterWall_text_already_register = 2132082731;
        public static final int ArticleDetailRegisterWall_text_separator = 2132082734;
        public static final int ArticleDetailRegisterWall_info_text_password = 2132082728;
        public static final int ArticleDetailRegisterWall_info_title = 2132082729;
        public static final int ArticleDetailRegisterWall_info_text = 2132082727;
        public static final int ArticleDetailRegisterWall_text = 2132082730;
        public static final int ArticleDetailRegisterWall_text_private = 2132082733;
        public static final int ArticleDetailEmbedArticle_meta = 2132082716;
        public static final int ArticleDetailEmbedArticle_title = 2132082717;
        public static final int ArticleDetailGallery_title = 2132082720;
        public static final int ArticleDetailPaywall_text = 2132082725;
        public static final int ArticleDetailPaywall_title = 2132082726;
        public static final int ArticleDetailPaywall_link = 2132082724;
        public static final int ArticleDetail_circlePageIndicator = 2132082738;

        // ArticleItemStyle
        public static final int ArticleItem = 2132082744;
        public static final int ArticleItemTitle = 2132082768;
        public static final int ArticleItemMeta = 2132082756;
        public static final int ArticleItemPremium_title = 2132082763;
        public static final int ArticleItemCibleTop_title = 2132082745;

        public static final int ArticleItemFolder_title = 2132082747;
        public static final int ArticleItemStandard_rating = 2132082766;
        public static final int ArticleItemStandard_chapo = 2132082764;
        public static final int ArticleItemLarge_title = 2132082752;
        public static final int ArticleItemLive_title = 2132082755;
        public static final int ArticleItemStandard_meta = 2132082765;
        public static final int ArticleItemGallery_title = 2132082749;
        public static final int ArticleItemFolder_chapo = 2132082746;
        public static final int ArticleItemPremium_meta = 2132082762;
        public static final int ArticleItemLarge_meta = 2132082751;
        public static final int ArticleItemStandard_title = 2132082767;
        public static final int ArticleItemPicture = 2132082760;
        public static final int ArticleItemLive_date = 2132082753;
        public static final int ArticleItemLive_destination = 2132082754;
        public static final int ArticleItemLarge_chapo = 2132082750;
        public static final int ArticleItemPremium_chapo = 2132082761;
        public static final int ArticleItemGallery_date = 2132082748;
        public static final int ArticleItemPackageLayout = 2132082757;
        public static final int ArticleItemPackageLayoutPrefix = 2132082759;
        public static final int ArticleItemPackageLayoutLabel = 2132082758;


        // LoadingItemStyle
        public static final int LoadingItem = 2132083146;

        // StoreItemListStyle
        public static final int StoreItemList_date = 2132083340;
        public static final int StoreItemList_edition = 2132083341;

        // ButtonStyle
        public static final int StoreHeaderOutlinedButtonPrimary = 2132083335;
        public static final int Button = 2132083057;
        public static final int ButtonAccount = 2132083058;
        public static final int ButtonRegisterWall = 2132083067;
        public static final int ButtonPaywall = 2132083063;
        public static final int ButtonPaywallAd = 2132083064;
        public static final int ButtonValidation = 2132083073;
        public static final int ButtonSecondaryLogin = 2132083068;
        public static final int ButtonMarketing = 2132083061;
        public static final int ButtonBilling = 2132083059;

        public static final int ButtonOnboarding_welcomeView = 2132083062;

        public static final int ButtonCancel = 2132083060;
        public static final int ButtonSocialLogin = 2132083069;
        public static final int ButtonStore_header = 2132083070;
        public static final int ButtonStore_newspaper = 2132083071;
        public static final int ButtonStore_newspaperCancel = 2132083072;
        public static final int ButtonPopupShare = 2132083065;
        public static final int ButtonPopupValidation = 2132083066;
        public static final int ButtonWidget = 2132083074;
        public static final int ButtonWidgetElection = 2132083075;

        // EditTextStyle
        public static final int EditText = 2132083121;
        public static final int EditTextArea = 2132083122;
        public static final int EditTextPassword = 2132083123;
        public static final int EditTextRegisterWall = 2132083124;

        // SwitchCompatStyle
        public static final int SwitchCompat = 2132083342;
        public static final int SwitchCompatPreferences = 2132083343;

        // RadioButtonStyle
        public static final int RadioButton = 2132083248;

        // TextInputLayoutStyle
        public static final int TextInputLayout = 2132083470;
        public static final int TextInputLayoutRegisterWall = 2132083471;

        // WidgetStyle
        public static final int WidgetTheme = 2132084299;

        // Widget item
        public static final int ItemArticleDetail_pictureTitle = 2132083127;
        public static final int ItemSectionWidgetCommune_title = 2132083130;
        public static final int ItemSectionWidgetCommune_description = 2132083129;
        public static final int ItemSectionWidgetEvent_title = 2132083133;
        public static final int ItemSectionWidgetEvent_mainArticle = 2132083131;
        public static final int ItemSectionWidgetEvent_secondaryArticle = 2132083132;

        public static final int ItemSectionWidgetClubs_button = 2132083128;

        public static final int ItemSectionWidgetMarketing_price = 2132083134;
        public static final int ItemSectionWidgetMarketing_subTitle = 2132083135;
        public static final int ItemSectionWidgetMarketing_title = 2132083136;


        public static final int ItemSectionWidgetNewspaper_date = 2132083137;

        public static final int ItemSectionWidgetPlaylist_title = 2132083144;
        public static final int ItemSectionWidgetPlaylist_see_all = 2132083143;
        public static final int ItemSectionWidgetPlaylistSport_see_all = 2132083138;
        public static final int ItemSectionWidgetPlaylistSport_title = 2132083139;
        public static final int ItemSectionWidgetPlaylist_emptyView = 2132083142;
        public static final int ItemSectionWidgetPlaylist_article_title = 2132083141;
        public static final int ItemSectionWidgetPlaylist_article_destination = 2132083140;

        public static final int ItemSectionWidget_title = 2132083145;

        public static final int LoadingScreen = 2132083147;


        // RequireDividerStyle
        public static final int RequireDivider = 2132083250;

        // StoreHeaderStyle
        public static final int StoreHeader_listTitle = 2132083339;
        public static final int StoreHeader_appName = 2132083336;
        public static final int StoreHeader_date = 2132083337;
        public static final int StoreHeader_edition = 2132083338;

        // RegistrationFormStyle
        public static final int RegistrationFormText1 = 2132083249;

        // MarketingStyle
        public static final int MarketingDetail_title_part1 = 2132083157;
        public static final int MarketingDetail_title_part2 = 2132083158;
        public static final int MarketingDetail_title_part3 = 2132083159;
        public static final int MarketingDetail_references = 2132083156;
        public static final int MarketingDetail_conditions = 2132083155;
        public static final int MarketingBanner_text = 2132083154;

        // TextViewStyle
        public static final int TextViewScreenTitle = 2132083476;
        public static final int TextViewScreenText = 2132083475;
        public static final int TextViewScreenSubtitle = 2132083474;
        public static final int TextViewScreenCenterMessage = 2132083473;
        public static final int TextViewNoResult = 2132083472;
    }


    public static final class xml {
        private xml() {

        }

        public static final int network_security_config = 2132213774;
        public static final int fragment_settings = 2132213767;
        public static final int fragment_settings_devmode_info = 2132213768;
        public static final int fragment_settings_devmode_stage = 2132213769;
        public static final int fragment_settings_storage = 2132213770;
        public static final int bottombar_article_detail = 2132213761;
        public static final int bottombar_article_detail_with_comments = 2132213762;
        public static final int bottombar_article_detail_with_whatsapp = 2132213763;
    }

}
