package be.misafen.android.sdk.billing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "be.misafen.android.sdk.billing";
  public static final String BUILD_TYPE = "release";
  public static final boolean BILLING_SDK_IS_DEBUG = false;
}
