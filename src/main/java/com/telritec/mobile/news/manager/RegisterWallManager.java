/*
 * Answers register-wall questions: whether the user may open a given article, and how many
 * articles are allowed over what period. Access is asked of SSOManager per article URL and
 * returned asynchronously to an IRegisterWallManager callback. The limit, period count and period
 * unit come from stored preferences, and the unit code is turned into a localized label.
 * initConfig asks SSOManager for the wall configuration, while the getters only read what
 * preferences hold.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;

import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;

public class RegisterWallManager {

    //----------------------------------------------------------------------------------------------
    // Interfaces
    //----------------------------------------------------------------------------------------------
    public interface IRegisterWallManager {

        /**
         * Called once per hasAccessToArticle request with its outcome.
         */
        void onGetAccessToArticle(boolean hasAccess);
    }

    //----------------------------------------------------------------------------------------------
    // Enums
    //----------------------------------------------------------------------------------------------
    public enum Period {
        WEEK, MONTH
    }

    //----------------------------------------------------------------------------------------------
    // Instance
    //----------------------------------------------------------------------------------------------
    private static RegisterWallManager sInstance = new RegisterWallManager();

    //----------------------------------------------------------------------------------------------
    // Getters / Setters
    //----------------------------------------------------------------------------------------------
    public static RegisterWallManager getInstance() {
        return sInstance;
    }

    //----------------------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------------------
    public void initConfig(Context context) {
        SSOManager.getRegisterWallConfiguration(context);
    }

    public void hasAccessToArticle(final Context context, DPIArticle article, final IRegisterWallManager delegate) {
        // article must be non-null because its URL is read before the request starts; the delegate
        // is called when SSOManager responds.
        SSOManager.hasAccessToResource(context, article.getUrl(), volleyResult -> {
            if (VolleyResult.Status.SUCCESS == volleyResult.getStatus()) {
                delegate.onGetAccessToArticle((Boolean) volleyResult.get());
            } else {
                // Any non-success status, such as a failed request, is reported as no access
                // rather than as an error.
                delegate.onGetAccessToArticle(false);
            }
        });
    }

    public int getMaxArticlesUserCanRead(Context context) {
        return PreferencesManager.getPrefSSORegisterWallConfigurationMaxArticles(context);
    }

    public int getPeriodCount(Context context) {
        return PreferencesManager.getPrefSSORegisterWallConfigurationPeriodCount(context);
    }

    /**
     * Maps the stored unit code to a label: "d" gives the day text, "w" the week text, and "m" or
     * any other code the month text, so "x" also yields month. With no stored code the result is
     * an empty string.
     */
    public String getPeriodUnit(Context context) {
        String sPeriodUnit = PreferencesManager.getPrefSSORegisterWallConfigurationPeriodUnit(context);
        if (sPeriodUnit != null) {
            switch (sPeriodUnit) {
                case "d":
                    return context.getString(R.string.registerWallFragment__registrationForm__text_day);
                case "w":
                    return context.getString(R.string.registerWallFragment__registrationForm__text_week);
                case "m":
                default:
                    return context.getString(R.string.registerWallFragment__registrationForm__text_month);
            }
        }
        return "";
    }
}
