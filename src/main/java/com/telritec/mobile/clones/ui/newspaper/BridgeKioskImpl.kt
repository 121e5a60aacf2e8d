/*
 * Connects the IBridgeKiosk interface to the app's user, consent, audience-segment and analytics
 * services. Most queries build a new CommonInjector from the given context and pass the call to
 * its UserManager, DidomiManager, CxenseManager or FirebaseAnalytics, so nothing is kept between
 * calls except the DI-resolved Tracker. Tracking methods turn the incoming REPNewspaper into the
 * library's Newspaper before handing it to Tracker, and usually send a Firebase event and a Piano
 * event. Access checks map to fixed services (light replica, replica, news) or to a Service the
 * caller passes in.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.utils.getApplication
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import be.misafen.library.newspapers.analytics.FirebaseEvent
import be.misafen.library.newspapers.analytics.PianoEvent
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.user.entity.OfferContext

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.ui.marketing.SubscriptionsActivity
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.eventbus.AutoLoginFinished
import com.telritec.mobile.news.interfaces.manager.IBridgeKiosk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class BridgeKioskImpl : IBridgeKiosk, DIAware {

    /**
     * The container is looked up from the application's context rather than any caller's context,
     * so analyticsTracker is resolved lazily from that container on first use.
     */
    override val di by closestDI(getApplication().applicationContext)
    private val analyticsTracker by instance<Tracker>()

    override fun getLoginToken(context: Context): String? {
        return CommonInjector(context).userManager.login?.loginToken
    }

    override fun autoLogin(context: Context) {
        // Runs off the caller's thread. AutoLoginFinished is posted once the attempt ends, whether
        // autoLogin returns normally or fails; a failure is also logged.
        GlobalScope.launch {
            try {
                val injector = CommonInjector(context)
                injector.userManager.autoLogin()
            } catch (error: Exception) {
                Log.e("BridgeKiosk.autoLogin", "failed to autologin", error)
            }
            EventBus.getDefault().post(AutoLoginFinished())
        }
    }

    override fun showLogin(context: Context) {
        // A non-Activity context, such as an application or service context, makes this call do
        // nothing.
        if (context is Activity) {
            DeeplinkUtils.displayAuthentication(context)
        }
    }

    override fun hasLightAccess(context: Context): Boolean {
        return CommonInjector(context).userManager.hasAccessToService(NewspapersAccessConsumer.SERVICE_LIGHT_REPLICA)
    }

    override fun hasReplicaAccess(context: Context): Boolean {
        return CommonInjector(context).userManager.hasAccessToService(NewspapersAccessConsumer.SERVICE_REPLICA)
    }

    override fun hasReplicaAccessV2(context: Context, service: Service): Boolean {
        return CommonInjector(context).userManager.hasAccessToService(service)
    }

    override fun hasNewsAccess(context: Context): Boolean {
        return CommonInjector(context).userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS)
    }

    /**
     * The subscription screen is always opened with the NEWSPAPER offer context, whatever screen
     * calls this.
     */
    override fun getSubscriptionActivityIntent(context: Context): Intent {
        return SubscriptionsActivity.intent(context, OfferContext.NEWSPAPER)
    }

    override fun getCxenseSegments(context: Context): List<String> {
        return CommonInjector(context).cXenseManager.loadSegments()
    }

    override fun isGoogleInstantiated(context: Context): Boolean {
        return CommonInjector(context).didomiManager.isInstantiated(Vendor.GOOGLE)
    }

    override fun hasGoogleConsent(context: Context): Boolean {
        return CommonInjector(context).didomiManager.hasConsent(Vendor.GOOGLE)
    }

    override fun trackView(context: Context, event: String, params: Bundle) {
        CommonInjector(context).firebaseAnalytics.logEvent(event, params)
    }

    override fun trackKioskEvent() {
        analyticsTracker.track(FirebaseEvent.NEWSPAPERS)
        analyticsTracker.track(PianoEvent.NEWSPAPERS)
    }

    override fun trackPurchasesEvent() {
        analyticsTracker.track(FirebaseEvent.NEWSPAPERS_PURCHASES)
        analyticsTracker.track(PianoEvent.NEWSPAPERS_PURCHASES)
    }

    override fun trackSupplementEvent(newspaper: REPNewspaper) {
        analyticsTracker.track(FirebaseEvent.NEWSPAPER_SUPPLEMENTS, convertREPNewspaperToNewspaper(newspaper))
    }

    /**
     * Firebase always gets NEWSPAPER_DETAIL with the page number. Piano gets NEWSPAPER_DETAIL only
     * for page 1 and NEWSPAPER_READ with the page for any other page. For example, page 3 sends
     * Firebase NEWSPAPER_DETAIL(3) and Piano NEWSPAPER_READ(3).
     */
    override fun trackReaderEvent(newspaper: REPNewspaper, page: Int) {
        analyticsTracker.track(FirebaseEvent.NEWSPAPER_DETAIL, convertREPNewspaperToNewspaper(newspaper), page)
        if (page == 1) {
            analyticsTracker.track(PianoEvent.NEWSPAPER_DETAIL, convertREPNewspaperToNewspaper(newspaper))
        } else {
            analyticsTracker.track(PianoEvent.NEWSPAPER_READ, convertREPNewspaperToNewspaper(newspaper), page)
        }
    }

    override fun trackReaderArticleEvent(newspaper: REPNewspaper?, articleId: String, articleTitle: String?) {
        // With no newspaper, neither the Firebase event nor the Piano event is sent.
        newspaper ?: return

        // A null article title is sent as an empty string to both trackers.
        analyticsTracker.track(FirebaseEvent.NEWSPAPER_DETAIL_ARTICLE, convertREPNewspaperToNewspaper(newspaper), articleId, articleTitle ?: "")
        analyticsTracker.track(PianoEvent.NEWSPAPER_ARTICLE, convertREPNewspaperToNewspaper(newspaper), articleId, articleTitle ?: "")
    }

    override fun trackReaderArticleSwipeEvent(newspaper: REPNewspaper, articleId: String, articleTitle: String?) {
        analyticsTracker.track(PianoEvent.NEWSPAPER_ARTICLE_READ, convertREPNewspaperToNewspaper(newspaper), articleId, articleTitle ?: "")
    }

    override fun trackNewspaperDownloadEvent(newspaper: REPNewspaper) {
        // The Firebase download event carries no newspaper data, while the Piano event gets the
        // converted newspaper.
        analyticsTracker.track(FirebaseEvent.NEWSPAPER_DOWNLOAD)
        analyticsTracker.track(PianoEvent.NEWSPAPER_DOWNLOAD, convertREPNewspaperToNewspaper(newspaper))
    }

    override fun trackNewspaperDeleteEvent() {
        analyticsTracker.track(FirebaseEvent.NEWSPAPER_DELETE)
    }

    /**
     * Each tracking call converts again, so trackReaderEvent converts the same newspaper twice.
     * Supplements are converted recursively with this same method, so nested supplements keep
     * their own supplement lists.
     */
    private fun convertREPNewspaperToNewspaper(newspaper: REPNewspaper): Newspaper {
        // A null supplements list becomes an empty list, so Newspaper never receives null here.
        val supplements = newspaper.supplements?.let { list ->
            list.map { convertREPNewspaperToNewspaper(it) }
        } ?: emptyList()

        // A null id or edition name becomes an empty string for the first two arguments. zipSize
        // must parse as a decimal int, because Integer.parseInt throws NumberFormatException
        // otherwise and the tracking call fails.
        return Newspaper(
            newspaper.id ?: "",
            newspaper.editionName ?: "",
            newspaper.editionId,
            newspaper.purchaseId,
            newspaper.editionDate,
            newspaper.lExtRef,
            newspaper.editionName,
            newspaper.editionDate,
            newspaper.editionId,
            newspaper.thumbnailFullUrl,
            newspaper.thumbnailHalfUrl,
            newspaper.zipUrl,
            Integer.parseInt(newspaper.zipSize),
            newspaper.hasAccess(),
            newspaper.isSupplement(),
            newspaper.supplementName ?: "",
            supplements
        )

    }
}
