/*
 * Carries one answer from the ad tagging service: a unit id and an extras Bundle when a unit was
 * given, or an error message otherwise. All three values are fixed at construction and returned as
 * given, with no check on which are null. The Bundle is returned by reference, so callers share
 * it.
 */
package com.telritec.mobile.news.entity;

import android.os.Bundle;

/**
 * The ad unit that WallyTags gives for a placement, with its targeting keys, or the reason it
 * gave none.
 */
public class WallyTagsInfo {

    private final String mUnitId;
    private final Bundle mExtras;
    private final String mErrorMessage;

    public WallyTagsInfo(String unitId, Bundle extras, String errorMessage) {
        mUnitId = unitId;
        mExtras = extras;
        mErrorMessage = errorMessage;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
