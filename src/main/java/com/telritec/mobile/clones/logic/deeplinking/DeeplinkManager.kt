/*
 * Routes incoming deeplinks, given as a string, an Intent or a Uri, to screens by delegating to
 * DeeplinkUtils. All public entry points funnel into the private Uri handler, which checks login
 * through the injected UserManager on every call. For a logged-in user, http(s) links are matched
 * against the editorial base URL or scanned by UrlsMediator, while any other scheme is matched on
 * its path alone. For a logged-out user, the Uri is stored as the single pending link and
 * authentication is shown; handlePendingIntent must be called after login to replay it.
 */
package com.telritec.mobile.clones.logic.deeplinking

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.core.utils.application
import be.misafen.library.editorial.urls.ArticleScanResult
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

object DeeplinkManager : DIAware {

    /**
     * Resolved from the application context, so the container is not tied to any Activity passed
     * to the handlers.
     */
    override val di by closestDI(application.applicationContext)

    /**
     * Lazily resolved from di on first use; it decides whether a link is routed now or deferred.
     */
    private val userManager: UserManager by instance()

    /**
     * Classifies http(s) links: only an ArticleScanResult leads to the article screen, and any
     * other result leads to the web view.
     */
    private val urlsMediator: UrlsMediator by instance()

    /**
     * Single slot for a link that arrived while logged out; a later logged-out link overwrites it,
     * and because this is an object it lives as long as the process.
     */
    private var pendingUri: Uri? = null

    /**
     * Entry point for raw URL strings. Any exception thrown while parsing or handling, including a
     * failed Activity or ContextWrapper cast in the dispatcher, is logged and turned into false,
     * so true means the link was either routed or stored as pending.
     */
    fun handleDeeplink(context: Context, url: String): Boolean {
        log("Deeplink URL = $url")
        return try  {
            val uri = Uri.parse(url)
            handleDeeplink(context, uri)
        }catch(e : Exception){
            Log.d(" [ DEEPLINKING ] ", "Deeplink error when handle deeplink", e)
            false
        }
    }

    /**
     * Meant to be called once the user is logged in. The slot is cleared before dispatch, so if
     * the user is still logged out the dispatcher stores the link again instead of looping.
     * Returns false when nothing was pending, and unlike the String overload it does not catch
     * exceptions.
     */
    fun handlePendingIntent(context: Context): Boolean {
        return if(pendingUri != null){
            handleDeeplink(context, pendingUri!!.also { pendingUri = null })
        }else{
            false
        }
    }

    /**
     * Logs the intent's parts for diagnosis, then dispatches its data Uri; an intent without data
     * yields false. Exceptions from the dispatcher propagate to the caller here.
     */
    fun handleDeeplink(context: Context, intent: Intent): Boolean {
        log("intent.action = ${intent.action}")
        log("intent.data = ${intent.data}")
        log("intent.dataString = ${intent.dataString}")
        log("intent.data.scheme = ${intent.data?.scheme}")
        log("intent.data.host = ${intent.data?.host}")
        log("intent.data.path = ${intent.data?.path}")

        return intent.data?.let { handleDeeplink(context, it) }
            ?: kotlin.run {
                log("Deeplink error parsing intent.data.")
                false
            }
    }

    /**
     * Handle deeplink magic.
     * @param context the context used to handle deeplink.
     * @param uri the deeplink url.
     * @return true; when the user is not logged the uri is kept as pending.
     */
    private fun handleDeeplink(context: Context, uri: Uri): Boolean {
        // Because login is checked on every call, the same Uri can be deferred now and routed
        // later on replay.
        if(userManager.isLogged()){
            when {

                // The scheme comparison is case-sensitive as written, so only lowercase http and
                // https reach this branch; every other scheme falls to the path matcher.
                uri.scheme == "http" || uri.scheme == "https" -> {
                    // The whole URL must equal the configured editorial base URL exactly; an extra
                    // trailing slash or query string makes it miss and go to the scanner instead.
                    when (uri.toString()) {

                        context.getString(R.string.conf_editorial_baseUrl)-> {
                            DeeplinkUtils.displayFacetHome(context)
                        }
                        else -> {
                            // Any non-article scan result, including links to unrelated sites,
                            // opens in the web view.
                            when(urlsMediator.scan(uri.toString())) {
                                is ArticleScanResult -> {
                                    log("Deeplink match *\"article\"*")
                                    DeeplinkUtils.openArticleFromUri(context, uri)
                                }
                                else -> {
                                    log("Deeplink match *\"webView\"*")
                                    DeeplinkUtils.displayWebView(context, uri.toString())
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Custom-scheme links are matched on the path only, so scheme and host do not
                    // affect routing. Branches are tried top to bottom and the first resource
                    // string equal to the path wins; a null path matches none of them.
                    when (uri.path) {
                        context.getString(R.string.deeplink_facetHome) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetHome)
                            DeeplinkUtils.displayFacetHome(context)
                        }
                        context.getString(R.string.deeplink_facetRegions) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetRegions)
                            DeeplinkUtils.displayFacetRegions(context)
                        }
                        context.getString(R.string.deeplink_facetSport) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetSport)
                            DeeplinkUtils.displayFacetSport(context)
                        }
                        context.getString(R.string.deeplink_facetKiosk) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetKiosk)
                            DeeplinkUtils.displayFacetKiosk(context, ReplicaEnums.VDN)
                        }
                        context.getString(R.string.deeplink_facetVideos) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetVideos)
                            DeeplinkUtils.displayFacetVideo(context)
                        }
                        context.getString(R.string.deeplink_facetGames) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetGames)
                            DeeplinkUtils.displayFacetGames(context)
                        }
                        context.getString(R.string.deeplink_facetServices) -> {
                            logDeeplinkMatch(context, R.string.deeplink_facetServices)
                            DeeplinkUtils.displayFacetServices(context)
                        }
                        context.getString(R.string.deeplink_savedArticles) -> {
                            logDeeplinkMatch(context, R.string.deeplink_savedArticles)
                            DeeplinkUtils.displayFacetHomeOnSavedArticles(context)
                        }
                        context.getString(R.string.deeplink_editionPref) -> {
                            logDeeplinkMatch(context, R.string.deeplink_editionPref)
                            DeeplinkUtils.displayEditionPicker(context, false, true)
                        }
                        context.getString(R.string.deeplink_remarks) -> {
                            logDeeplinkMatch(context, R.string.deeplink_remarks)
                            // Requires context to be a ContextWrapper, such as an Activity;
                            // otherwise the cast throws, and only the String overload catches
                            // that.
                            DeeplinkUtils.sendRemarks(
                                context as ContextWrapper,
                                R.string.conf_user_emailContactUs,
                                R.string.parameters_contact_support_title
                            )
                        }
                        context.getString(R.string.deeplink_settings) -> {
                            logDeeplinkMatch(context, R.string.deeplink_settings)
                            DeeplinkUtils.displaySettings(context)
                        }
                        context.getString(R.string.deeplink_subscription) -> {
                            logDeeplinkMatch(context, R.string.deeplink_subscription)
                            DeeplinkUtils.displaySubscriptions(context)
                        }
                        context.getString(R.string.deeplink_notifications) -> {
                            logDeeplinkMatch(context, R.string.deeplink_notifications)
                            DeeplinkUtils.displayNotifications(context)
                        }
                        context.getString(R.string.deeplink_storage) -> {
                            logDeeplinkMatch(context, R.string.deeplink_storage)
                            DeeplinkUtils.displayStockage(context)
                        }
                        context.getString(R.string.deeplink_profile) -> {
                            logDeeplinkMatch(context, R.string.deeplink_profile)
                            DeeplinkUtils.displayProfile(context)
                        }
                        context.getString(R.string.deeplink_support) -> {
                            logDeeplinkMatch(context, R.string.deeplink_support)
                            DeeplinkUtils.displaySupport(context)
                        }
                        context.getString(R.string.deeplink_faq) -> {
                            logDeeplinkMatch(context, R.string.deeplink_faq)
                            DeeplinkUtils.displayFAQ(context)
                        }

                        context.getString(R.string.deeplink_newsletters) -> {
                            logDeeplinkMatch(context, R.string.deeplink_newsletters)
                            DeeplinkUtils.displayNewsletters(context)
                        }

                        context.getString(R.string.deeplink_apprating) -> {
                            logDeeplinkMatch(context, R.string.deeplink_apprating)
                            // Requires an Activity context; the cast throws otherwise.
                            DeeplinkUtils.displayAppRating(context as Activity)
                        }

                        context.getString(R.string.deeplink_leisure) -> {
                            logDeeplinkMatch(context, R.string.deeplink_leisure)
                            DeeplinkUtils.displayFacetLeMag(context)
                        }
                        else -> {

                            // Section links use a prefix match rather than equality, so that an id
                            // can follow the prefix. For a null path, toString gives "null", which
                            // lands in the fallback below.
                            if (uri.path.toString().startsWith(context.getString(R.string.deeplink_section))) {
                                // The resource string is inserted into the regex unescaped, so any
                                // regex metacharacters in it change the pattern. With prefix P,
                                // the path P/42/extra yields "42", while P/abc or P alone yields
                                // an empty sectionId, which is still passed on.
                                val sectionId = Regex("${context.getString(R.string.deeplink_section)}\\/(\\d+)").find(uri.path.toString())?.groupValues?.getOrNull(
                                    1
                                ) ?: ""
                                logDeeplinkMatch(context, R.string.deeplink_section)
                                // This branch also casts to Activity, with the same precondition
                                // as the app-rating link.
                                DeeplinkUtils.displaySectionById((context as Activity), sectionId)
                            } else {
                                log("Deeplink \" ${uri.path} \" not handled by application.")
                                // Unrecognised paths fall back to the home facet rather than
                                // failing, and still count as handled.
                                DeeplinkUtils.displayFacetHome(context)
                            }
                        }
                    }
                }
            }
        } else {
            // Overwrites any earlier pending link; handlePendingIntent replays it.
            pendingUri = uri
            DeeplinkUtils.displayAuthentication(context, LaunchActivity.intent(context))
        }
        // Always true, whether the link was routed, fell back to home, or was deferred; false only
        // comes from the public overloads.
        return true
    }

    /**
     * Logs the resource string that matched, not the incoming path.
     */
    private fun logDeeplinkMatch(context: Context, deeplinkResId: Int) {
        log("Deeplink match ${context.getString(deeplinkResId)}")
    }

    private fun log(tag: String) {}
}
