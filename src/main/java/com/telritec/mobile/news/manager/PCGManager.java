/*
 * Reports offer checks and purchase outcomes to one caller-supplied IPCGManager delegate held in a
 * static field. verifyOffer starts a background task whose result reaches the delegate's
 * onOfferVerified on the main thread. A purchase callback is forwarded to onOfferRequested. Each
 * call that takes a delegate replaces the previous one, so only the latest caller hears results,
 * including those of work started earlier.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.telritec.mobile.news.entity.SSOPurchase;
import com.telritec.mobile.news.interfaces.manager.IPCGManager;
import com.telritec.mobile.news.interfaces.manager.ISSOPurchase;

public class PCGManager implements ISSOPurchase {

    private static final String TAG = "PCGManager";
    /**
     * Static so the static nested task can reach it; while null, results are dropped.
     */
    private static IPCGManager mDelegate;

    //----------------------------------------------------------------------------------------------
    // Instance
    //----------------------------------------------------------------------------------------------
    private static PCGManager sInstance = new PCGManager();

    //----------------------------------------------------------------------------------------------
    // Getters / Setters
    //----------------------------------------------------------------------------------------------
    public static PCGManager getInstance() {
        return sInstance;
    }

    //----------------------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------------------
    public void verifyOffer(Context context, IPCGManager delegate) {
        mDelegate = delegate;
        new VerifyOfferAsyncTask(context).execute();
    }

    /**
     * Only records the delegate; its onOfferRequested is later triggered through onItemPurchased.
     */
    public void requestOffer(Activity activity, IPCGManager delegate) {
        mDelegate = delegate;

    }

    public boolean hasPCG(Context context) {
        // Answers false for every context.
        return false;
    }

    @Override
    public void onItemPurchased(Context context, SSOPurchase offer, Bundle data, boolean result) {
        if (mDelegate != null) {
            mDelegate.onOfferRequested(result);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Services - Async tasks
    //----------------------------------------------------------------------------------------------
    private static class VerifyOfferAsyncTask extends AsyncTask<Boolean, Boolean, Boolean> {

        private Context mContext;

        VerifyOfferAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // The background step produces false, so onOfferVerified receives false each time.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The delegate is read at completion time, so a verifyOffer or requestOffer call made
            // meanwhile redirects this result.
            if (mDelegate != null) {
                mDelegate.onOfferVerified(result);
            }
        }
    }
}
