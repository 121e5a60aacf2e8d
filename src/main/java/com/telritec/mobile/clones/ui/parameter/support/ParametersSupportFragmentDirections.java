/*
 * Forwards the parameters graph's three global navigation actions for the support screen, each
 * returning ParametersNavGraphDirections' result unchanged so every screen in the graph offers the
 * same targets.
 */
package com.telritec.mobile.clones.ui.parameter.support;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.telritec.mobile.clones.ParametersNavGraphDirections;

public class ParametersSupportFragmentDirections {
    /**
     * Private constructor keeps this a pure holder of static factories.
     */
    private ParametersSupportFragmentDirections() {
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
