/*
 * Carries everything one request needs, from the caller to the code that sends it and then on to
 * the result. The context, method, id and url are fixed at construction; the parser, extras,
 * headers, cache flag and callbacks queue can be set afterwards. VolleyResult reads this same
 * queue to find its callback, so everyone holding these params shares that queue.
 */
package com.telritec.mobile.common.entity;

import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.common.interfaces.IParser;
import com.telritec.mobile.common.interfaces.IVolleyCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * One request for VolleyManager: where to ask, how to parse the answer and whom to tell.
 * The result goes to the single callback given to the constructor, or else to the head of the
 * callbacks queue, which must be an IVolleyCallback; the rest of the queue travels with the result.
 */
public class VolleyParams {

    private final Context mContext;
    private final int mMethod;
    private final int mRequestId;
    private final String mUrl;
    /**
     * A LinkedList accepts null; polling an empty queue returns null, and VolleyResult then calls
     * nothing.
     */
    private Queue<Object> mCallbacks = new LinkedList<>();
    private IParser mParser;
    /**
     * Extras and headers start empty rather than null, so readers can add to them without
     * checking, though the setters can still store null.
     */
    private Bundle mExtras = new Bundle();
    private Map<String, String> mHeaders = new HashMap<>();
    /**
     * False unless setFromCache is called.
     */
    private boolean mFromCache;

    public VolleyParams(Context context, int method, int requestId, String url) {
        mContext = context;
        mMethod = method;
        mRequestId = requestId;
        mUrl = url;
    }

    public VolleyParams(Context context, int method, int requestId, String url, IVolleyCallback callback) {
        this(context, method, requestId, url);
        // Added first, so this callback is the head that VolleyResult polls.
        mCallbacks.add(callback);
    }

    public Context getContext() {
        return mContext;
    }

    public int getMethod() {
        return mMethod;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public String getUrl() {
        return mUrl;
    }

    public Queue<Object> getCallbacks() {
        // The live queue, not a copy; delivering a result polls it and removes the head.
        return mCallbacks;
    }

    public void setCallbacks(Queue<Object> callbacks) {
        // Replaces the whole queue, so a callback given to the constructor is dropped along with
        // the old queue.
        mCallbacks = callbacks;
    }

    public IParser getParser() {
        return mParser;
    }

    public void setParser(IParser parser) {
        mParser = parser;
    }

    public Bundle getExtras() {
        // The same Bundle reaches the result through VolleyResult.getExtras.
        return mExtras;
    }

    public void setExtras(Bundle extras) {
        mExtras = extras;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    /**
     * True to answer from the stored copy of the last answer when there is one.
     */
    public boolean isFromCache() {
        return mFromCache;
    }

    public void setFromCache(boolean fromCache) {
        mFromCache = fromCache;
    }
}
