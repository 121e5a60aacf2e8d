package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IDataProviderFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new DataProviderFactory object based on the full path of the class passed in parameter
 */
public class DataProviderFactory {

    private static final String TAG = DataProviderFactory.class.getSimpleName();
    private static IDataProviderFactory sInstance;

    /**
     * Each call replaces the shared instance. If reflection fails and handleException returns, the
     * previous instance is returned, or null on the first call.
     */
    public static IDataProviderFactory create(String dataProviderFactoryClassPath) {
        try {
            sInstance = (IDataProviderFactory) Class.forName(dataProviderFactoryClassPath).newInstance();
        } catch (Exception e) {
            // Failing to init the factory means we won't be able to read any article
            // we consider the possibility to read as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private DataProviderFactory() {
        // do nothing
    }

    public static IDataProviderFactory getInstance() {
        return sInstance;
    }
}
