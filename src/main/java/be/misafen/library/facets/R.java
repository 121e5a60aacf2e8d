package be.misafen.library.facets;

public final class R {
  private R() {}

}
