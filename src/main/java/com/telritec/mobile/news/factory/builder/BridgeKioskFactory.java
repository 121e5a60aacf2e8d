package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.common.helper.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IBridgeKiosk;

/**
 * Class to instantiate a new IBridgeKiosk object based on the full path of the class passed in parameter
 */
public class BridgeKioskFactory {
    private static final String TAG = BridgeKioskFactory.class.getSimpleName();
    private static IBridgeKiosk sInstance;

    public static IBridgeKiosk create(String bridgeKioskFactoryClassPath) {
        try {
            sInstance = (IBridgeKiosk) Class.forName(bridgeKioskFactoryClassPath).newInstance();
        } catch (Exception e) {
            // Unlike the other factories, this failure is not flagged as mandatory. The previous
            // instance, or null, is then returned to callers.
            ExceptionHelper.handleException(TAG, e);
        }
        return sInstance;
    }


    public static IBridgeKiosk getInstance() {
        return sInstance;
    }
}
