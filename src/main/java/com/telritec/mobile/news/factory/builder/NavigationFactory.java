package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.INavigationFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new Navigation object based on the full path of the class passed in parameter
 */
public class NavigationFactory {

    private static final String TAG = NavigationFactory.class.getSimpleName();
    private static INavigationFactory sInstance;

    /**
     * The argument is a full class name. Each call replaces the shared instance; on failure the
     * earlier instance, or null, is returned.
     */
    public static INavigationFactory create(String navigationFactory) {
        try {
            sInstance = (INavigationFactory) Class.forName(navigationFactory).newInstance();
        } catch (Exception e) {
            // failing to init the factory is considered as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private NavigationFactory() {
        // do nothing
    }

    public static INavigationFactory getInstance() {
        return sInstance;
    }
}
