/*
 * Turns the extras of a received push notification into navigation. A news URL opens that article;
 * a view naming either marketing screen opens the marketing activity; the login view opens
 * authentication; any other non-empty view goes to ScreenStrategy together with the section and
 * edition codes. Before routing, it tells the push manager to bypass normal startup navigation
 * when the app was not already open. Any exception is passed to ExceptionHelper rather than
 * thrown.
 */
package com.telritec.mobile.news.helper.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.strategy.ScreenStrategy;

public class PushHelper {

    /**
     * Tag content.
     */
    private static final String TAG = PushHelper.class.getSimpleName();

    /**
     * Handle push message received.
     *
     * @param context context
     * @param extras  extras data
     */
    public static void handlePushMessageReceived(Context context, Bundle extras) {
        if (extras != null) {
            try {

                // Set before routing; the value is true only when the application was not already
                // open.
                PushManagerFactory.getInstance().setByPassNormalNavigationAtStartup(!PushManagerFactory.getInstance().isApplicationOpened());

                // Deep link : news url
                if (extras.containsKey("newsUrl") && !TextUtils.isEmpty(extras.getString("newsUrl"))) {
                    // newsUrl takes priority: when it is non-empty, view, sectionId and
                    // editionCode are ignored.
                    ScreenStrategy.openNewsScreen(context, extras.getString("newsUrl"));
                } else if (extras.containsKey("view") && !TextUtils.isEmpty(extras.getString("view"))) {
                    // extras.get returns an Object compared with the resource strings by equals,
                    // so a non-String view never matches the marketing or login screens.
                    if (!extras.get("view").equals(context.getString(R.string.push__screen__marketing)) &&
                            !extras.get("view").equals(context.getString(R.string.push__screen__marketing_abo_start))) {
                        // Deep link : authentication
                        if (extras.get("view").equals(context.getString(R.string.push__screen__login))) {
                            final Intent ii = new Intent(context, AuthenticationActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets the activity start when the given
                            // context is not an activity.
                            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(ii);
                            // Deep link menu ou home
                        } else if ((extras.containsKey("view") && !TextUtils.isEmpty(extras.getString("view"))) ||
                                (extras.containsKey("sectionId") && !TextUtils.isEmpty(extras.getString("sectionId"))) ||
                                (extras.containsKey("editionCode") && !TextUtils.isEmpty(extras.getString("editionCode")))) {
                            // Reached for every non-empty view other than login or marketing,
                            // because the enclosing branch already requires view; sectionId and
                            // editionCode may be null here, and a push carrying only those two,
                            // with no view, opens nothing.
                            ScreenStrategy.startScreen(context, extras.getString("view"), extras.getString("sectionId"), extras.getString("editionCode"));
                        }
                    } else {
                        // Deep link : marketing
                        Intent ii = AppHelper.getMarketingActivity(context, false);
                        // FLAG_ACTIVITY_NEW_TASK is needed for the same reason as in the login
                        // branch: the context may not be an activity.
                        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(ii);
                    }
                }
            } catch (Exception e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
    }
}
