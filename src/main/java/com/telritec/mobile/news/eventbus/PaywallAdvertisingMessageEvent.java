/*
 * An immutable event carrying the result of a paywall ad. AD_COMPLETE_AD is the only value the
 * enum offers, so subscribers receive either it or null.
 */
package com.telritec.mobile.news.eventbus;

import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;

/**
 * Posted by the paywall advertising when its ad ends.
 */
public class PaywallAdvertisingMessageEvent {

    private final IPaywallAdFactory.PaywallAdResult mResult;

    public PaywallAdvertisingMessageEvent(IPaywallAdFactory.PaywallAdResult result) {
        mResult = result;
    }

    public IPaywallAdFactory.PaywallAdResult getResult() {
        return mResult;
    }
}
