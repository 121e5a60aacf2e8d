/*
 * Three modes with no data attached; the animations themselves are chosen wherever the value is
 * read.
 */
package com.telritec.mobile.common.entity;

/**
 * How a screen is opened, which also gives its enter and exit animations.
 */
public enum NavigationActivityType {
    MENU,
    PRESENT,
    PUSH
}
