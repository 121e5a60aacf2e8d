/*
 * Gives the notification-pick screen the three global navigation actions of the parameters graph,
 * each forwarding straight to ParametersNavGraphDirections, so callers here need no reference to
 * the graph-level class.
 */
package com.telritec.mobile.clones.ui.parameter.notifications;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;

public class NotificationPickActivityDirections {
    /**
     * Private, so the class is never instantiated and only serves as a holder of static factories.
     */
    private NotificationPickActivityDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalProfileFragment() {
        return ParametersNavGraphDirections.actionGlobalProfileFragment();
    }

    @NonNull
    public static NavDirections actionGlobalSupportFragment() {
        return ParametersNavGraphDirections.actionGlobalSupportFragment();
    }

    @NonNull
    public static NavDirections actionGlobalPreferenceFragment() {
        return ParametersNavGraphDirections.actionGlobalPreferenceFragment();
    }
}
