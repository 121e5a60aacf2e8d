/*
 * Wraps the settings_web_view_activity layout, exposing a toolbar title TextView, a Toolbar and a
 * WebView on a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * finds all three children and then calls the private constructor, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * Specialized Binding for R.layout.settings_web_view_activity
 */
public final class SettingsWebViewActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView settingsWebviewActivityToolbarTitle;

    /**
     * An androidx.appcompat Toolbar, not android.widget.Toolbar; a view of the platform class
     * under this id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar topNavBarSettings;

    /**
     * The platform WebView; bind only finds it, and all configuration and loading is left to
     * callers.
     */
    @NonNull
    public final WebView webViewWebView;

    /**
     * Private, so only bind creates instances, each argument already checked for null.
     */
    private SettingsWebViewActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView settingsWebviewActivityToolbarTitle, @NonNull Toolbar topNavBarSettings,
            @NonNull WebView webViewWebView) {
        this.rootView = rootView;
        this.settingsWebviewActivityToolbarTitle = settingsWebviewActivityToolbarTitle;
        this.topNavBarSettings = topNavBarSettings;
        this.webViewWebView = webViewWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_web_view_activity, parent, false);
        // parent must be non-null when attachToParent is true; inflate is told not to attach so it
        // returns the layout root, which bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsWebViewActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run title, toolbar, web view, so when more than one is missing, the first in
            // that order is reported.
            id = R.id.settingsWebviewActivityToolbarTitle;
            TextView settingsWebviewActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsWebviewActivityToolbarTitle == null) {
                break missingId;
            }

            // The id is written with an underscore (topNavBar_settings) while the field is camel
            // case, so searching by the field name alone will not find the id.
            id = R.id.topNavBar_settings;
            Toolbar topNavBarSettings = ViewBindings.findChildViewById(rootView, id);
            if (topNavBarSettings == null) {
                break missingId;
            }

            id = R.id.webView_web_view;
            WebView webViewWebView = ViewBindings.findChildViewById(rootView, id);
            if (webViewWebView == null) {
                break missingId;
            }

            return new SettingsWebViewActivityBinding((ConstraintLayout) rootView,
                    settingsWebviewActivityToolbarTitle, topNavBarSettings, webViewWebView);
        }
        // Resolves the numeric id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
