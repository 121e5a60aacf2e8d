/*
 * Wraps a request's outcome together with its params and passes it to the callback at the head of
 * the params' queue. sendSuccess and sendError are the only ways to create one, so a success
 * carries data and no error, and an error carries the reverse. The accessors reach through to the
 * params for the request id, extras, context and whatever callbacks remain in the queue.
 */
package com.telritec.mobile.common.entity;

import android.content.Context;
import android.os.Bundle;

import com.telritec.mobile.common.interfaces.IVolleyCallback;

import java.util.List;
import java.util.Queue;

/**
 * The outcome of one request, handed to the callback of its VolleyParams.
 */
public class VolleyResult {

    public enum Status {
        SUCCESS,
        ERROR
    }

    private final VolleyParams mParams;
    private final Status mStatus;
    private final Object mData;
    private final Exception mError;

    private VolleyResult(VolleyParams params, Status status, Object data, Exception error) {
        mParams = params;
        mStatus = status;
        mData = data;
        mError = error;
    }

    /**
     * Hands the parsed data to the request's callback, on the calling thread.
     */
    public static void sendSuccess(VolleyParams params, Object data) {
        deliver(new VolleyResult(params, Status.SUCCESS, data, null));
    }

    public static void sendError(VolleyParams params, Exception error) {
        deliver(new VolleyResult(params, Status.ERROR, null, error));
    }

    private static void deliver(VolleyResult result) {
        Queue<Object> callbacks = result.mParams.getCallbacks();
        // The head is the callback; whatever follows it stays in the queue for that callback.
        Object callback = callbacks == null ? null : callbacks.poll();
        // If the head is not an IVolleyCallback, or the queue is empty or null, the result goes
        // nowhere, and a polled head is removed either way.
        if (callback instanceof IVolleyCallback) {
            ((IVolleyCallback) callback).onFinished(result);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        // Unchecked cast: a wrong T fails where the caller uses the value, not here; it returns
        // null for an error result.
        return (T) mData;
    }

    /**
     * The parsed data when it is a list.
     */
    @SuppressWarnings("rawtypes")
    public List getList() {
        // Throws ClassCastException when the data is not a List; returns null for an error result.
        return (List) mData;
    }

    public Status getStatus() {
        return mStatus;
    }

    public Exception getError() {
        return mError;
    }

    public int getRequestId() {
        // Read from the params, so it always matches the id the request was made with.
        return mParams.getRequestId();
    }

    public Bundle getExtras() {
        return mParams.getExtras();
    }

    public Queue<Object> getCallbacks() {
        // Read inside onFinished, this queue no longer holds the callback being called.
        return mParams.getCallbacks();
    }

    public Context getContext() {
        return mParams.getContext();
    }
}
