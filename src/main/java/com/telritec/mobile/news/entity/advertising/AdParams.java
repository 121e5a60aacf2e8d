/*
 * Carries the settings for loading one ad. The activity, ad type and placement are fixed at
 * construction; every other field is filled in through setters before the object is passed on.
 * adIndex starts at AdPlacement.NO_INDEX (-1) rather than 0, so an index that was never set can be
 * told apart from the first slot. Fields that are never set stay null or false, and the getters
 * return them as stored.
 */
package com.telritec.mobile.news.entity.advertising;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.List;

public class AdParams {
    /**
     * adType, activity and adPlacement are set only by the constructor and have no setters.
     */
    private AdType adType;
    private Activity activity;
    private AdPlacement adPlacement;
    /**
     * Holds -1 until setAdIndex is called.
     */
    private int adIndex = AdPlacement.NO_INDEX;
    private String unitId;
    /**
     * A plain String, distinct from the Android Context held by activity.
     */
    private String context;
    private ViewGroup adContainer;
    /**
     * Holds the AdManagerAdView from the Google Mobile Ads SDK. It stays null until setAdView is
     * called.
     */
    private AdManagerAdView adView;
    private Bundle extraTargeting;
    /**
     * The list reference passed in is stored and returned as is, so later changes to that list
     * show through getPadding.
     */
    private List<Integer> padding;
    /**
     * All three flags default to false when their setters are never called.
     */
    private boolean hasFullScreenWidth;
    private boolean isImpressionEnabled;
    private boolean isSensitive;

    public AdParams(final Activity activity, final AdType adType, final AdPlacement adPlacement) {
        this.activity = activity;
        this.adType = adType;
        this.adPlacement = adPlacement;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public AdType getAdType() {
        return adType;
    }

    public AdPlacement getAdPlacement() {
        return adPlacement;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Bundle getExtraTargeting() {
        return extraTargeting;
    }

    public void setExtraTargeting(Bundle extraTargeting) {
        this.extraTargeting = extraTargeting;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public boolean isSensitive() {
        return isSensitive;
    }

    /**
     * Named setIsSensitive, while its getter is isSensitive.
     */
    public void setIsSensitive(boolean isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public void setAdView(AdManagerAdView adView) {
        this.adView = adView;
    }

    public List<Integer> getPadding() {
        return padding;
    }

    public void setPadding(List<Integer> padding) {
        this.padding = padding;
    }

    public boolean hasFullScreenWidth() {
        return hasFullScreenWidth;
    }

    public void setHasFullScreenWidth(boolean hasFullScreenWidth) {
        this.hasFullScreenWidth = hasFullScreenWidth;
    }

    public boolean isImpressionEnabled() {
        return isImpressionEnabled;
    }

    public void setImpressionEnabled(boolean impressionEnabled) {
        isImpressionEnabled = impressionEnabled;
    }
}
