package com.telritec.mobile.clones;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telritec.mobile.vdnnews";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vdn";
  public static final int VERSION_CODE = 6040100;
  public static final String VERSION_NAME = "6.4.1";
  public static final String DIDOMI_API_KEY = "YOUR_DIDOMI_API_KEY";
  public static final String DIDOMI_APPNAME = "Sample Gazette";
  public static final String DIDOMI_TARGET = "www.sample-gazette.example";
  public static final boolean FORCE_MOCK_UP = false;
  public static final int LIVE_ITEM_ARTICLE_COUNT = 3;
  public static final int PANEL_ITEM_ARTICLE_COUNT = 5;
  public static final String TABOOLA_FEED_MODE = "alternating-thumbnails-a";
  public static final String TABOOLA_FEED_PAGE_TYPE = "article";
  public static final String TABOOLA_FEED_PLACEMENT = "Below Article Thumbnails";
  public static final String TABOOLA_WIDGET_MODE = "thumbnails-a-mob-1x4";
  public static final String TABOOLA_WIDGET_PAGE_TYPE = "home";
  public static final String TABOOLA_WIDGET_PLACEMENT = "Below HP Thumbnails";
}
