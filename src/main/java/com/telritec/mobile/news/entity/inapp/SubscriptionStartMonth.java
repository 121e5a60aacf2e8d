package com.telritec.mobile.news.entity.inapp;

/**
 * The monthly Start subscription.
 */
public class SubscriptionStartMonth implements IInAppProduct {
}
