package com.telritec.mobile.news;

public final class R {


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

    public static final class string {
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
}
