/*
 * Keeps the user's favourite articles in one private SharedPreferences file that holds two kinds
 * of entries. The first is a JSON array of article IDs in the order they were added, stored under
 * a fixed key. The second is one entry per article, keyed by its ID, holding the article
 * serialized by Gson. init must run before every other method, because all of them read the static
 * preferences field it sets. add and remove update both kinds of entries and then post a
 * FavoritesUpdatedMessageEvent on the default EventBus; toggle chooses between them by calling
 * contains, and getAll rebuilds the articles by walking the ID array.
 */
package com.telritec.mobile.news.manager.dpi;

import android.content.Context;
import android.content.SharedPreferences;

import com.telritec.mobile.news.entity.BookmarkEventSource;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.eventbus.FavoritesUpdatedMessageEvent;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class FavoritesManager {

    private static final String PREF_ARTICLES__FAVORITES = "articlesFavorites.dat";
    private static final String PREF_ARTICLES__FAVORITES_ARRAY = "FAVORITES_ID_ARRAY";

    public static String TAG = "FavoritesManager";

    /**
     * Set by init and null until then.
     */
    private static SharedPreferences mSharedPreferencesFavorites;

    public static void init(Context context) {
        mSharedPreferencesFavorites = context.getSharedPreferences(PREF_ARTICLES__FAVORITES, Context.MODE_PRIVATE);
        // Seeds an empty array on first run so later reads of the ID array find valid JSON; commit
        // writes to disk synchronously.
        if (mSharedPreferencesFavorites.getString(PREF_ARTICLES__FAVORITES_ARRAY, null) == null) {
            mSharedPreferencesFavorites.edit().putString(PREF_ARTICLES__FAVORITES_ARRAY, new JSONArray().toString()).commit();
        }
    }

    public static List<DPIArticle> getAll() {

        List<DPIArticle> articles = new ArrayList<>();

        try {
            // Dates in the stored article JSON are parsed with the "MMM dd, yyyy HH:mm:ss"
            // pattern.
            Gson gson = new GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss").create();
            JSONArray jsonArray = new JSONArray(mSharedPreferencesFavorites.getString(PREF_ARTICLES__FAVORITES_ARRAY, new JSONArray().toString()));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each ID in the array is used as the key of the entry that holds that article's
                // JSON.
                articles.add(gson.fromJson(mSharedPreferencesFavorites.getString(jsonArray.get(i).toString(), ""), DPIArticle.class));
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the articles read before it are still returned.
            ExceptionHelper.handleException(TAG, e, true);
        }

        // add appends IDs, so the array runs oldest first and reversing it gives newest first; for
        // example, adding A, B, then C returns C, B, A.
        Collections.reverse(articles); // Sort by most recent

        return articles;
    }

    public static void add(DPIArticle article, BookmarkEventSource eventSource) {
        if (article != null) {
            try {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                JSONArray jsonArray = new JSONArray(mSharedPreferencesFavorites.getString(PREF_ARTICLES__FAVORITES_ARRAY, new JSONArray().toString()));
                // The ID is appended to the local copy before the check, but the copy is saved
                // only when no entry under that ID exists yet. Adding an existing favourite
                // therefore leaves storage unchanged, while the event is still posted.
                jsonArray.put(article.getArticleId());
                if (!contains(article.getArticleId())) {
                    mSharedPreferencesFavorites.edit().putString(PREF_ARTICLES__FAVORITES_ARRAY, jsonArray.toString()).commit();
                    mSharedPreferencesFavorites.edit().putString(article.getArticleId(), gson.toJson(article)).commit();
                }
                EventBus.getDefault().post(new FavoritesUpdatedMessageEvent(article, eventSource));
            } catch (JSONException e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
    }

    public static void remove(DPIArticle article, BookmarkEventSource eventSource) {
        if (article != null) {
            try {
                // Rebuilds the ID array without this ID and deletes the article's entry.
                // ArrayList.remove(Object) drops only the first matching ID, and an absent ID
                // leaves the list as it was, with the event still posted.
                JSONArray jsonArray = new JSONArray(mSharedPreferencesFavorites.getString(PREF_ARTICLES__FAVORITES_ARRAY, new JSONArray().toString()));
                ArrayList<String> articleList = convertArrayToList(jsonArray);
                articleList.remove(article.getArticleId());
                mSharedPreferencesFavorites.edit().putString(PREF_ARTICLES__FAVORITES_ARRAY, new JSONArray(articleList).toString()).commit();
                mSharedPreferencesFavorites.edit().remove(article.getArticleId()).commit();
                EventBus.getDefault().post(new FavoritesUpdatedMessageEvent(article, eventSource));
            } catch (JSONException e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
    }

    public static void toggle(DPIArticle article, BookmarkEventSource eventSource) {
        // Membership is judged by the per-article entry, not by the ID array. The article must be
        // non-null here, because its ID is read before the null check inside add or remove.
        if (contains(article.getArticleId())) {
            remove(article, eventSource);
        } else {
            add(article, eventSource);
        }
    }

    public static boolean contains(String articleId) {
        return mSharedPreferencesFavorites.contains(articleId);
    }

    /**
     * Copies each element's string form; if a JSONException occurs, the elements read so far are
     * returned.
     */
    private static ArrayList<String> convertArrayToList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
        return list;
    }

}
