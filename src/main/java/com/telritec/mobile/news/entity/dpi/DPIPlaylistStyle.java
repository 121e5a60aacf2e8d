/*
 * Wraps the PlaylistStyle enum, which declares no constants, so no value of it exists.
 */
package com.telritec.mobile.news.entity.dpi;

/**
 * How a playlist widget is drawn.
 */
public class DPIPlaylistStyle {

    public enum PlaylistStyle {
    }
}
