package com.telritec.mobile.news.entity.inapp;

/**
 * The yearly Start subscription.
 */
public class SubscriptionStartYear implements IInAppProduct {
}
