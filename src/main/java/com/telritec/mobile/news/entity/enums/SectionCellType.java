/*
 * Because view types are ordinals, FAKE is 0 and PLAYLIST_INTRO is 8; reordering or inserting
 * constants renumbers every view type.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * The kinds of rows of a section list; a row's view type is the ordinal of its kind.
 */
public enum SectionCellType {
    FAKE,
    AD_BANNER,
    ARTICLE_STANDARD,
    ARTICLE_LARGE,
    ARTICLE_CIBLE_TOP,
    ARTICLE_LIVE_STANDARD,
    ARTICLE_LIVE_STICKY,
    PLAYLIST_TITLE,
    PLAYLIST_INTRO
}
