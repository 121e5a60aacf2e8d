/*
 * Watches the whole process's lifecycle and, each time the app comes to the foreground, fetches
 * the user's profile and then updates service access through SSOManager. init stores a context in
 * a static field and registers the singleton as observer. The foreground callback uses that
 * context, so init must run before the first start event.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class LifeCycleManager implements LifecycleObserver {

    private static final String TAG = "LifeCycleManager";

    //----------------------------------------------------------------------------------------------
    // Instance
    //----------------------------------------------------------------------------------------------
    private static LifeCycleManager sInstance = new LifeCycleManager();

    //----------------------------------------------------------------------------------------------
    // Static variables
    //----------------------------------------------------------------------------------------------
    private static Context mContext;

    //----------------------------------------------------------------------------------------------
    // Getters / Setters
    //----------------------------------------------------------------------------------------------
    public static LifeCycleManager getInstance() {
        return sInstance;
    }

    //----------------------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------------------
    public void init(Context context) {
        mContext = context;
        // If the process is already started when this runs, the observer catches up at once and
        // onMoveToForeground fires immediately.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        // updateServices runs only inside the profile callback, after that request answers,
        // whatever its result; both extra arguments are null.
        SSOManager.getProfile(mContext, result -> SSOManager.updateServices(mContext, null, null));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) void onMoveToBackground() {

    }

}
