/*
 * Defines the abstract configuration that a concrete subclass must supply: API and site endpoints,
 * sign-in keys, purchase, ad and URL settings, and the replica edition in use. It holds no state
 * itself, and every value comes from the subclass. The only points that change anything are
 * preferredRegionCode and updateNewsPaperUrl, and the effect of updateNewsPaperUrl is read back
 * through getNewsPaperUrl.
 */
package com.telritec.mobile.news.app

import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.newspapers.entity.NewspapersChildConfig
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.Social
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

abstract class KioskConfProxy {
    abstract val baseUrl: String
    abstract val urlApi: String
    abstract val originSite: String
    abstract fun getNewsPaperUrl(): String
    abstract val googleSSOApiKey: String
    abstract val googleSSOSecret: String
    abstract val loginUrl: String
    abstract val profileUrl: String
    abstract val purchaseGroup: String
    abstract val purchasePaymentId: String
    abstract val purchaseConfig: PurchaseConfig
    abstract val cookieNameLoginToken: String
    abstract val profileUnitId: String

    /**
     * This is the only var in the contract, so callers may reassign the region at runtime. Where
     * the new value is stored is left to the subclass.
     */
    abstract var preferredRegionCode: String
    abstract val newsletters: List<String>
    abstract val urlsConfig: UrlsConfig
    abstract val adConfig: AdConfig
    /**
     * This check takes no provider argument, unlike isSocialSignInEnabled, which answers per
     * Social value.
     */
    abstract fun isSSOSignInEnabled(): Boolean

    abstract fun giveMeNewspapersChildConfig(): List<NewspapersChildConfig>
    abstract fun giveMeReplicaEnum(): ReplicaEnums
    /**
     * getNewsPaperUrl is overridable, so a subclass may return a different value after this
     * call.
     */
    abstract fun updateNewsPaperUrl(theNewsPaper: ReplicaEnums)
    abstract fun isSocialSignInEnabled(social: Social): Boolean
}
