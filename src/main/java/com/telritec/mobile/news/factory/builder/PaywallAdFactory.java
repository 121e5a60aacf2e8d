package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new IPaywallAdFactory object based on the full path of the class passed in parameter
 */
public class PaywallAdFactory {

    private static final String TAG = PaywallAdFactory.class.getSimpleName();
    private static IPaywallAdFactory sInstance;

    /**
     * Each call replaces the shared instance. On failure, if handleException returns, the previous
     * instance, or null, is returned.
     */
    public static IPaywallAdFactory create(String adFactoryClassPath) {
        try {
            sInstance = (IPaywallAdFactory) Class.forName(adFactoryClassPath).newInstance();
        } catch (Exception e) {
            // failing to init the factory is considered as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private PaywallAdFactory() {

    }

    public static IPaywallAdFactory getInstance() {
        return sInstance;
    }
}
