package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new storeFactory object based on the full path of the class passed in parameter
 */
public class StoreFactory {

    private static final String TAG = StoreFactory.class.getSimpleName();
    private static IStoreFactory sInstance;

    /**
     * Each call replaces the shared instance. On failure, if handleException returns, the earlier
     * instance, or null, comes back.
     */
    public static IStoreFactory create(String storeFactoryClassPath) {
        try {
            sInstance = (IStoreFactory) Class.forName(storeFactoryClassPath).newInstance();
        } catch (Exception e) {
            // failing to init the factory is considered as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private StoreFactory() {

    }

    public static IStoreFactory getInstance() {
        return sInstance;
    }
}
