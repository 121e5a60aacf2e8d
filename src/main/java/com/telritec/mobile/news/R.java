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
}
