/*
 * Turns push or deep-link parameters into an Intent for the screen to open. resolveScreen picks
 * its target by priority: a screen code wins, then a section id, then a news URL. With none of
 * them set, it keeps the main news activity supplied by NavigationFactory. startScreen wraps
 * resolveScreen with FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context, while
 * openNewsScreen goes straight to a single article.
 */
package com.telritec.mobile.news.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telritec.mobile.news.activity.SingleArticleActivity;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import java.util.Map;

public class ScreenStrategy {
    public static final String EXTRA__SCREEN = "view";
    public static final String EXTRA__SECTION = "sectionId";
    public static final String EXTRA__NEWS = "newsUrl";
    public static final String EXTRA__NEWSPAPER = "editionCode";

    public static void startScreen(Context context, String screenCode, String sectionId, String newsUrl) {
        Intent intent = resolveScreen(context, screenCode, sectionId, newsUrl);
        // setFlags replaces every flag the resolved intent already carried with NEW_TASK alone,
        // which Android needs when an activity is started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent resolveScreen(Context context, String screenCode, String sectionId, String newsUrl) {
        Intent intent = new Intent(context, NavigationFactory.getInstance().getMainNewsActivity());

        // Only the first non-empty argument counts: with screenCode "home" and a sectionId both
        // given, the section id is ignored.
        if (!TextUtils.isEmpty(screenCode)) {
            intent = MenuManager.getInstance().getScreenIntent(context, screenCode);
        } else if(!TextUtils.isEmpty(sectionId)) {
            intent = getSectionScreenIntent(context, sectionId);
        } else if (!TextUtils.isEmpty(newsUrl)) {
            intent = getNewspaperScreenIntent(context, newsUrl);
        }
        return intent;
    }

    public static void openNewsScreen(Context context, String articleUrl) {
        context.startActivity(getNewsScreenIntent(context, articleUrl));
    }

    private static Intent getNewsScreenIntent(Context context, String newsUrl) {
        Intent intent = new Intent(context, SingleArticleActivity.class);
        Bundle bundle = new Bundle();
        // The article is marked as opened from a push, next to its URL.
        bundle.putBoolean("extra.is_push", true);
        bundle.putString("extra.article_url", newsUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        return intent;
    }

    private static Intent getSectionScreenIntent(Context context, String sectionId) {
        Intent intent = new Intent(context, NavigationFactory.getInstance().getMainNewsActivity());
        // NewsMenuManager is asked for the extras that select this section within the primary
        // production menu feed stored in preferences. Every key and integer value is then copied
        // onto the intent, so an empty map leaves a plain main-screen intent.
        Map<String, Integer> map = NewsMenuManager.getInstance().getBundleNewsActivityForId(PreferencesManager.getPrefConfigMenuPrimaryFeedProd(context), sectionId);
        for (String key : map.keySet()) {
            intent.putExtra(key, map.get(key));
        }
        return intent;
    }

    private static Intent getNewspaperScreenIntent(Context context, String editionCode) {
        // Newspaper screens are not handled: no intent is built
        return null;
    }
}
