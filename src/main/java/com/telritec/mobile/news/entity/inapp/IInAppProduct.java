package com.telritec.mobile.news.entity.inapp;

/**
 * A product sold in the app.
 */
public interface IInAppProduct {
}
