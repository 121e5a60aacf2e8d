package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new AnalyticsManagerFactory object based on the full path of the class passed in parameter
 */
public class AnalyticsFactory {

    private static final String TAG = AnalyticsFactory.class.getSimpleName();
    private static IAnalyticsFactory sInstance;

    /**
     * Each call replaces the shared instance. On failure, if handleException returns, the earlier
     * instance, or null, comes back.
     */
    public static IAnalyticsFactory create(String analyticsFactoryClassPath) {
        try {
            sInstance = (IAnalyticsFactory) Class.forName(analyticsFactoryClassPath).newInstance();
        } catch (Exception e) {
            // failing to init the factory is considered as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private AnalyticsFactory() {

    }

    public static IAnalyticsFactory getInstance() {
        return sInstance;
    }
}
