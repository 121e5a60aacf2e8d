/*
 * Three plain constants with no data, one per store screen.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * Which store screen shows a list of newspapers.
 */
public enum StoreSource {
    KIOSK,
    PURCHASES,
    SUPPLEMENTS
}
