/*
 * Builds and starts intents that open urls, either in another app or in the app's web view screen,
 * and that share an article. Every start goes through safeLaunchIntent, which turns a missing
 * handler into a logged false instead of a crash.
 */
package com.telritec.mobile.clones.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.ui.webview.WebViewActivity

object IntentUtils {

    /** An intent that opens [url] in the app that handles it, such as the browser. */
    fun fromWebUrl(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, url.toUri()).apply {
            // Starting an activity from a context that is not an activity, such as the
            // application, requires a new task.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    /** Starts [intent]; false when no app can handle it. */
    fun safeLaunchIntent(context: Context, intent: Intent): Boolean =
        try {
            // Only ActivityNotFoundException is caught; any other failure still reaches the
            // caller.
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.e("No activity for $intent", e)
            false
        }

    /**
     * Opens [url] in the app's own web view. [removeAmpersand] turns the HTML-escaped "&amp;" that
     * some section urls carry back into "&".
     */
    fun openWebUrlInApp(context: Context, url: String, removeAmpersand: Boolean = false) {
        // For example "a=1&amp;b=2" becomes "a=1&b=2"; other HTML entities are left as they are.
        val target = if (removeAmpersand) url.replace("&amp;", "&") else url
        // The result of safeLaunchIntent is dropped, so the caller cannot tell whether the screen
        // opened.
        safeLaunchIntent(context, WebViewActivity.intent(context, page = "", url = target))
    }

    /** Offers the article's title and link to the apps that share text. */
    fun shareArticle(activity: Activity, article: Article) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, article.title)
            // The text holds the title, a newline, then the url, so apps that ignore the subject
            // still show the title.
            putExtra(Intent.EXTRA_TEXT, "${article.title}\n${article.url}")
        }
        // A chooser always asks which app to use, even when the user has set a default.
        safeLaunchIntent(activity, Intent.createChooser(send, null))
    }
}
