package com.telritec.mobile.news.entity.inapp;

/**
 * The yearly Premium subscription.
 */
public class SubscriptionPremiumYear implements IInAppProduct {
}
