package com.telritec.mobile.news;

// This file is an excerpt of the generated resource class R. It shows the nested dimen
// resource holder with its id constants. The other parts of R hold the remaining
// resource types.
public final class R {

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
}
