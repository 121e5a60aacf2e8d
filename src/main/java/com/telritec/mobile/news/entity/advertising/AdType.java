/*
 * Four plain constants with no data, one per ad format.
 */
package com.telritec.mobile.news.entity.advertising;

/**
 * The formats of advertising.
 */
public enum AdType {
    BANNER,
    IMU,
    INTERSTITIAL,
    NATIVE_AD
}
