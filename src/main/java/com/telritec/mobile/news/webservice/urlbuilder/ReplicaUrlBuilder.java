/*
 * Gives replica urls from the app configuration; the newspaper list url is the replica services
 * url itself, with nothing appended.
 */
package com.telritec.mobile.news.webservice.urlbuilder;

import android.content.Context;

import com.telritec.mobile.news.app.AppConfigurator;

/**
 * Builds the replica (e-paper) urls.
 */
public class ReplicaUrlBuilder extends AbstractUrlBuilder {

    /**
     * The list of the newspapers of the current replica.
     */
    public static String getNewspapersUrl(Context context) {
        return AppConfigurator.getServicesReplicaUrl(context);
    }
}
