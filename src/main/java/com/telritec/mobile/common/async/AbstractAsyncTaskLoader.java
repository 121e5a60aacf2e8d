/*
 * A base class whose subclasses supply only loadInBackground; it caches the last result so that a
 * restarted loader delivers it at once.
 */
package com.telritec.mobile.common.async;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that runs loadInBackground once and keeps its result for later deliveries, until it is
 * reset.
 */
public abstract class AbstractAsyncTaskLoader<T> extends AsyncTaskLoader<T> {

    private T mResult;
    private boolean mHasResult;

    public AbstractAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (mHasResult) {
            // A cached result is delivered first, so the caller has data even while a reload runs.
            deliverResult(mResult);
        }
        // Reloads when the content changed since the last start, or when nothing has been loaded
        // yet.
        if (takeContentChanged() || !mHasResult) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(T data) {
        // Cached even while the loader is stopped, so the next onStartLoading delivers it.
        mResult = data;
        mHasResult = true;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        // A load still running when the loader stops is cancelled; if nothing was cached yet, the
        // next start loads again.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        mResult = null;
        // After a reset, the next start always loads afresh.
        mHasResult = false;
    }
}
