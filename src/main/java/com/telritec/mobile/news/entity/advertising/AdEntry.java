package com.telritec.mobile.news.entity.advertising;

/**
 * An ad slot of the home page cycle.
 */
public class AdEntry {
}
