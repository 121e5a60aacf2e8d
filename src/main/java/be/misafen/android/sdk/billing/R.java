package be.misafen.android.sdk.billing;

public final class R {
  private R() {}

}
