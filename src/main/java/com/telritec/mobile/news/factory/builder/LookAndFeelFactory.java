package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

/**
 * Class to instantiate a new LookAndFeel object based on the full path of the class passed in parameter
 */
public class LookAndFeelFactory {

    private static final String TAG = LookAndFeelFactory.class.getSimpleName();
    private static ILookAndFeelFactory sInstance;

    /**
     * Each call replaces the shared instance. On failure, if handleException returns, the earlier
     * instance, or null, is returned.
     */
    public static ILookAndFeelFactory create(String lookAndFeelFactoryClassPath) {
        try {
            sInstance = (ILookAndFeelFactory) Class.forName(lookAndFeelFactoryClassPath).newInstance();
        } catch (Exception e) {
            // failing to init the factory is considered as mandatory
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }


    private LookAndFeelFactory() {
        // do nothing
    }

    public static ILookAndFeelFactory getInstance() {
        return sInstance;
    }
}
