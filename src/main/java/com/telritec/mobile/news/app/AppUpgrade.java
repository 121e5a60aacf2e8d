/*
 * Clears two app-private SharedPreferences files by name through package-private static helpers.
 */
package com.telritec.mobile.news.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

class AppUpgrade
{
    static void removeArticlesPreference(@NonNull Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("prefs_article", Context.MODE_PRIVATE);

        if (prefs != null)
        {
            // apply clears the in-memory preferences at once and writes the change to disk
            // asynchronously, so no success result is returned.
            prefs.edit().clear().apply();
        }
    }

    static void removeVolleyPreference(@NonNull Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("prefs_volley", Context.MODE_PRIVATE);

        if (prefs != null)
        {
            prefs.edit().clear().apply();
        }
    }

    static void migrateNewspapersPreference(@NonNull Context context)
    {

    }
}
