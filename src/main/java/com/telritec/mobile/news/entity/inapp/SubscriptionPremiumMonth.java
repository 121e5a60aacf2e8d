package com.telritec.mobile.news.entity.inapp;

/**
 * The monthly Premium subscription.
 */
public class SubscriptionPremiumMonth implements IInAppProduct {
}
