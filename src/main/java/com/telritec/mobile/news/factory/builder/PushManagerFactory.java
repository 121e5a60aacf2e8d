/*
 * Holds one shared IPushManagerFactory, which starts as the no-op EmptyPushManagerImpl. create
 * loads a class by name through reflection and replaces the shared instance, and getInstance
 * returns whatever is held at that moment.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.impl.pushs.EmptyPushManagerImpl;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class PushManagerFactory {

    private static final String TAG = PushManagerFactory.class.getSimpleName();
    private static IPushManagerFactory sInstance = new EmptyPushManagerImpl();

    /**
     * Create implementation from string classname.
     */
    public static IPushManagerFactory create(String className)  {
        try {
            Class<?> clazz = Class.forName(className);
            // Any failure is handed to ExceptionHelper and the previous instance is kept and
            // returned. Failures include an unknown class, no public no-arg constructor, or a
            // class that does not implement IPushManagerFactory.
            sInstance = (IPushManagerFactory) clazz.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
        return sInstance;
    }

    private PushManagerFactory() {
    }

    public static IPushManagerFactory getInstance() {
        return sInstance;
    }
}
