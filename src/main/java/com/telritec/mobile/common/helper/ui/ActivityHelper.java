/*
 * Applies the app's screen transitions through overridePendingTransition. That call only affects
 * the transition that was just started, so each method must run right after startActivity (for an
 * enter) or finish (for an exit). startActivityFromRight bundles the enter case in that order.
 */
package com.telritec.mobile.common.helper.ui;

import android.app.Activity;
import android.content.Intent;

import com.telritec.mobile.utils.R;

/**
 * Screen transitions: a pushed screen comes from the right and leaves to the right, a menu
 * screen comes from the bottom and leaves to the bottom, others fade.
 */
public class ActivityHelper {

    public static void animEnterFromRight(Activity activity) {
        // The new screen slides in over the old one, which stays still under empty_animation.
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.empty_animation);
    }

    public static void animExitToRight(Activity activity) {
        // Call after finish(): the closing screen slides out to the right and the one underneath
        // does not move.
        activity.overridePendingTransition(R.anim.empty_animation, R.anim.slide_to_right);
    }

    public static void animEnterFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.empty_animation);
    }

    public static void animExitToBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.empty_animation, R.anim.slide_to_bottom);
    }

    public static void animEnterFromFading(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Uses the same pair as the enter, fade_in for the screen that appears and fade_out for the
     * one that leaves.
     */
    public static void animExitFromFading(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Starts the activity, coming in from the right.
     */
    public static void startActivityFromRight(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Must follow startActivity. If it ran before, the transition would not apply to this
        // start.
        animEnterFromRight(activity);
    }
}
