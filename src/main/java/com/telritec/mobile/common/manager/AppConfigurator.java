/*
 * Holds the app-wide locale and the theme and environment choices shared by legacy screens.
 */
package com.telritec.mobile.common.manager;

import android.content.Context;

import com.telritec.mobile.common.helper.AppHelper;

import java.util.Locale;

/**
 * Settings shared by the legacy screens. The app's subclass adds its own.
 */
public class AppConfigurator {

    public enum AppTheme {
        DARK,
        LIGHT
    }

    public enum Environment {
        PROD,
        STAGE
    }

    /**
     * Starts as the device's default locale until init runs.
     */
    private static Locale sLocale = Locale.getDefault();

    /**
     * Reads the app language from the resources; until then the device language is used.
     */
    public static void init(Context context) {
        // Reads conf__general__language__locale through AppHelper.getLocale.
        sLocale = AppHelper.getLocale(context);
    }

    public static Locale getLocale() {
        return sLocale;
    }
}
