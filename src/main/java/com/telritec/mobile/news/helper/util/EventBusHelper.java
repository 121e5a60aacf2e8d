/*
 * Ties an EventBus registration to an activity's life. A lifecycle callback on the application
 * waits for that activity's destruction, then unregisters the subscriber from the default bus and
 * removes itself.
 */
package com.telritec.mobile.news.helper.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Subscriptions to the default EventBus that end with the screen that made them.
 */
public class EventBusHelper {

    /**
     * Unregisters subscriber when activity is destroyed, so the bus does not keep it, the activity
     * and its views alive.
     */
    public static void unregisterOnDestroy(final Activity activity, final Object subscriber) {
        // Application callbacks hear about every activity. The caller registers the subscriber
        // itself; this only arranges its removal.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity a, final Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(final Activity a) {
            }

            @Override
            public void onActivityResumed(final Activity a) {
            }

            @Override
            public void onActivityPaused(final Activity a) {
            }

            @Override
            public void onActivityStopped(final Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(final Activity a, final Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(final Activity a) {
                // The destruction of other activities is ignored. A configuration change destroys
                // this instance too, so the subscriber is unregistered then as well.
                if (a == activity) {
                    EventBus.getDefault().unregister(subscriber);
                    // Removing the callback lets the application drop its references to the
                    // activity and subscriber, and stops the check from running for later
                    // activities.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
