/*
 * Names the ad slots and maps each one to a position string. Several slots share a string:
 * banner_top serves DETAIL_TOP, SECTION_TOP and BANNER_WALL, and imu_1 serves SECTION_IMU and
 * IMU_WALL. Because of this sharing, getAdPlacementFromString also looks at the page to choose
 * between them.
 */
package com.telritec.mobile.news.entity.advertising;

public enum AdPlacement {
    DETAIL_TOP("banner_top"),
    DETAIL_INFEED("infeed"),
    SECTION_TOP("banner_top"),
    SECTION_IMU("imu_1"),
    SECTION_NATIVE2("native_2"),
    SECTION_NATIVE1("native_1"),
    SECTION_NATIVE4("native_4"),
    SECTION_NATIVE3("native_3"),
    BANNER_WALL("banner_top"),
    IMU_WALL("imu_1"),
    NATIVE_AD_SPONSOR("native_sponsor"),
    NATIVE_AD__ARTICLE_PLAYLIST_1("native_playlist_1"),
    NATIVE_AD__ARTICLE_PLAYLIST_2("native_playlist_2");

    /**
     * Marks the absence of an index; AdParams uses it as its starting adIndex.
     */
    public static final int NO_INDEX = -1;

    private String wallyTagsPosition;

    AdPlacement(String wallyTagsPosition) {
        this.wallyTagsPosition = wallyTagsPosition;
    }

    public String getWallyTagsPosition() {
        return wallyTagsPosition;
    }
	/**
	 * The checks run in a fixed order and the first match wins. position must be non-null; page is
	 * read only when position is banner_top. For example, ("banner_top", "section") skips
	 * DETAIL_TOP and returns SECTION_TOP, while ("banner_top", "wall") falls through to
	 * DETAIL_TOP.
	 */
	public static AdPlacement getAdPlacementFromString(final String position, final String page) {
        if (position.equals(AdPlacement.DETAIL_TOP.wallyTagsPosition) && page.equals("detail_article")) {
            return AdPlacement.DETAIL_TOP;
        } else if (position.equals(AdPlacement.DETAIL_INFEED.wallyTagsPosition)) {
            return AdPlacement.DETAIL_INFEED;
        } else if (position.equals(AdPlacement.SECTION_TOP.wallyTagsPosition) && page.equals("section")) {
            return AdPlacement.SECTION_TOP;
        } else if (position.equals(AdPlacement.SECTION_IMU.wallyTagsPosition)) {
            return AdPlacement.SECTION_IMU;
        } else if (position.equals(AdPlacement.SECTION_NATIVE1.wallyTagsPosition)) {
            return AdPlacement.SECTION_NATIVE1;
        } else if (position.equals(AdPlacement.SECTION_NATIVE2.wallyTagsPosition)) {
            return AdPlacement.SECTION_NATIVE2;
        } else if (position.equals(AdPlacement.SECTION_NATIVE3.wallyTagsPosition)) {
            return AdPlacement.SECTION_NATIVE3;
        } else if (position.equals(AdPlacement.SECTION_NATIVE4.wallyTagsPosition)) {
            return AdPlacement.SECTION_NATIVE4;
        } else {
            // Any other string, such as native_sponsor or native_playlist_1, also ends up as
            // DETAIL_TOP.
            return AdPlacement.DETAIL_TOP;
        }
    }

}
