/*
 * Wraps the static Taboola SDK: init registers the publisher, and each of the two fetch methods
 * gets a classic page for a URL, attaches one unit and may fetch its content. Both fetch paths
 * read the Taboola vendor consent from DidomiManager at call time. They push that consent as a
 * global extra property before the unit is added or built, so a consent change applies to the next
 * unit. fetchTaboolaContent fills a widget the caller owns using fixed placement settings, while
 * giveMeTaboola builds and returns a new unit from settings the caller gives.
 */
package com.telritec.mobile.clones.logic.ad.taboola

import android.content.Context
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.taboola.android.TBLClassicPage
import com.taboola.android.TBLClassicUnit
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener

class TaboolaManager(
    private val didomiManager: DidomiManager
) {

    private val KEY_CEX = "cex"
    private val TRUE = "true"
    private val FALSE = "false"

    /**
     * Takes the publisher name from resources; the page and unit calls below go through the same
     * static Taboola API.
     */
    fun init(context: Context) = Taboola.init(
        TBLPublisherInfo(
            context.getString(R.string.conf_advertising_taboola)
        )
    )

    fun fetchTaboolaContent(taboolaWidget: TBLClassicUnit, article: Article) {
        val tblClassicPage = Taboola.getClassicPage(article.url, "article")

        val taboolaGlobalProperties = HashMap<String, String>()
        // The consent is sent as the text "true" or "false", since the extra properties map holds
        // only Strings.
        taboolaGlobalProperties[KEY_CEX] = if (
            didomiManager.hasConsent(Vendor.TABOOLA)
        ) TRUE else FALSE

        taboolaWidget.setInterceptScroll(true)
        Taboola.setGlobalExtraProperties(taboolaGlobalProperties)
        tblClassicPage.addUnitToPage(
            taboolaWidget,
            "Below Article Thumbnails",
            "alternating-thumbnails-a",
            2,
            TaboolaOnEventListener()
        )
        taboolaWidget.fetchContent()
    }

    fun giveMeTaboola(
        context: Context,
        pageUrl: String,
        pageType: String,
        placement: String,
        mode: String,
        placementType: Int,
        canFetchContent: Boolean = false
    ): TBLClassicUnit {
        val tblClassicPage: TBLClassicPage =
            Taboola.getClassicPage(pageUrl, pageType)

        val taboolaGlobalProperties = HashMap<String, String>()
        taboolaGlobalProperties[KEY_CEX] = if (
            didomiManager.hasConsent(Vendor.TABOOLA)
        ) TRUE else FALSE

        Taboola.setGlobalExtraProperties(taboolaGlobalProperties)
        return tblClassicPage.build(
            context,
            placement,
            mode,
            placementType,
            object : TBLClassicListener() {
                override fun onAdReceiveSuccess() {
                    super.onAdReceiveSuccess()
                }

                override fun onAdReceiveFail(error: String?) {
                    super.onAdReceiveFail(error)
                }
            }
        ).also { if (canFetchContent) it.fetchContent() }
    }

    // # TBLCLASSICLISTENER
    private class TaboolaOnEventListener : TBLClassicListener() {
        override fun onItemClick(
            placementName: String?,
            itemId: String?,
            clickUrl: String?,
            isOrganic: Boolean,
            customData: String?
        ): Boolean {
            return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData)

        }
    }
}
