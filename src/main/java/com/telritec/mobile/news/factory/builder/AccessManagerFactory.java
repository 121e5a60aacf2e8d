package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new AccessManagerFactory object based on the full path of the class passed in parameter
 */
public class AccessManagerFactory {

    private static final String TAG = AccessManagerFactory.class.getSimpleName();
    private static IAccessManagerFactory sInstance;

    /**
     * Each call replaces the shared instance. If reflection fails and handleException returns, the
     * previous instance is returned, or null on the first call.
     */
    public static IAccessManagerFactory create(String accessManagerFactoryClassPath) {
        try {
            sInstance = (IAccessManagerFactory) Class.forName(accessManagerFactoryClassPath).newInstance();
        } catch (Exception e) {
            // Failing to init the factory means we won't be able to read any article
            // we consider the possibility to read as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private AccessManagerFactory() {

    }

    /**
     * Null until create has run successfully.
     */
    public static IAccessManagerFactory getInstance() {
        return sInstance;
    }
}
