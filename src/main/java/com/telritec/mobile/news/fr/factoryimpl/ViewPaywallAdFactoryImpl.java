/*
 * Paywall ad factory whose init, video check and ad presentation all have empty bodies, so calls
 * to them have no effect.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.content.Context;

import com.telritec.mobile.news.factory.impl.paywallad.DefaultPaywallAdFactoryImpl;

public class ViewPaywallAdFactoryImpl extends DefaultPaywallAdFactoryImpl {

    @Override
    public void init(Context context) {

    }

    @Override
    public void checkVideo() {

    }

    @Override
    public void presentAd() {

    }

}
