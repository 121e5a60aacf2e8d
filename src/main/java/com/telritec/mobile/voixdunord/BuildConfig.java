package com.telritec.mobile.voixdunord;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telritec.mobile.vdnnews";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 768;
  // Field from default config.
  public static final String VERSION_NAME = "5.30.2";
}
