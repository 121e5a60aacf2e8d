/*
 * Stores the URL and id of the last article opened in a private SharedPreferences file. Each
 * setter overwrites its own single key, so only the most recent value is kept.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;

/**
 * Keeps the last article opened, so that a crash report can tell what was on screen.
 */
public class CrashsReportManager {

    private static final String PREFS = "prefs_crash_report";
    private static final String KEY_LAST_ARTICLE_URL = "last_article_url";
    private static final String KEY_LAST_ARTICLE_ID = "last_article_id";

    /**
     * The URL and id are written by separate calls, so a caller must call both setters to keep the
     * pair matching.
     */
    public static void updateLastArticleURL(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LAST_ARTICLE_URL, url).apply();
    }

    public static void updateLastArticleID(Context context, String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LAST_ARTICLE_ID, id).apply();
    }
}
