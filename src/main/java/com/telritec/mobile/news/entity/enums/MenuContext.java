/*
 * Plain constants with no data; MenuItem stores one to tell its destination apart.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * The screens that a menu item opens.
 */
public enum MenuContext {
    KIOSK,
    NEWS,
    LAVDN,
    CITY_SEARCH,
    ALERT,
    NONE
}
