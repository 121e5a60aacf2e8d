/*
 * Two plain constants with no data, one per kind of wall.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * The wall shown over an article that the reader may not read in full.
 */
public enum WallType {
    PAYWALL,
    REGISTER_WALL
}
