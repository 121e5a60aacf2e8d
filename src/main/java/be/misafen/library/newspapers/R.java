package be.misafen.library.newspapers;

public final class R {
  private R() {}

}
