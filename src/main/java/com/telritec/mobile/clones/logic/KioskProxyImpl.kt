/*
 * Supplies the kiosk configuration that KioskConfProxy expects, drawing region, newspaper, user,
 * purchase, ad and url settings from the Kodein container. Managers and configs come through
 * instance() delegates, while the user and purchase strings are read once when the object is
 * built. Those bindings must therefore exist in di at construction. The chosen replica sits in a
 * private field. updateNewsPaperUrl writes it, and giveMeReplicaEnum and getNewsPaperUrl read it.
 */
package com.telritec.mobile.clones.logic

import android.content.Context

import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.newspapers.NewspapersManager
import be.misafen.library.newspapers.entity.NewspapersChildConfig
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.Social
import be.misafen.library.user.entity.UserConfig

import com.telritec.mobile.clones.R
import com.telritec.mobile.news.app.KioskConfProxy
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KioskProxyImpl(context: Context, override val di: DI) : KioskConfProxy(), DIAware {

    /**
     * Resolved from di on first access, so a missing binding fails when the property is first
     * used.
     */
    private val regionsManager: RegionsManager by instance()
    private val newspaperManager: NewspapersManager by instance()
    private val userConfig: UserConfig by instance()
    private val newspapersConfig: NewspapersConfig by instance()
    override val purchaseConfig: PurchaseConfig by instance()
    override val adConfig: AdConfig by instance()
    override val urlsConfig: UrlsConfig by instance()

    /**
     * Starts as STANDARD and changes only through updateNewsPaperUrl.
     */
    private var replicaEnums: ReplicaEnums = ReplicaEnums.STANDARD

    /**
     * The when is exhaustive over Social, so a new Social constant needs a branch here before this
     * compiles.
     */
    override fun isSocialSignInEnabled(social: Social): Boolean {
        return when (social) {
            Social.FACEBOOK -> true
            Social.GOOGLE -> true
            Social.APPLE -> false
        }
    }

    override var preferredRegionCode: String
        get() {
            // Falls back to the default region when no preferred region is stored.
            val region = regionsManager.getPreferredRegion()
            return (region ?: regionsManager.getDefaultRegion()).code
        }
        set(preferredRegionCode) {
            // The code match is case-sensitive, and an unknown code is ignored. A match updates
            // both the region manager and the newspaper edition preference.
            regionsManager.getRegions().find { it.code.equals(preferredRegionCode) }
                ?.let { region ->
                    regionsManager.setPreferredRegion(region)
                    newspaperManager.editionPref = region.code
                }
        }

    /**
     * Only records the replica; getNewsPaperUrl works out the url from it on each call.
     */
    override fun updateNewsPaperUrl(replicaEnums: ReplicaEnums) {
        this.replicaEnums = replicaEnums
    }

    override fun giveMeReplicaEnum(): ReplicaEnums = replicaEnums

    override fun giveMeNewspapersChildConfig(): List<NewspapersChildConfig> = newspapersConfig.newspapers

    override fun getNewsPaperUrl(): String {
        // Use the newspaper matching the current replica, falling back to the default url
        return if (newspapersConfig.newspapers.isNotEmpty()) {
            // Ids are compared with the enum name ignoring case, so an id of standard matches
            // ReplicaEnums.STANDARD. The first match wins.
            val newspaperChild = newspapersConfig.newspapers.filter {
                it.id.lowercase() == replicaEnums.name.lowercase()
            }
            // With no matching entry, the top-level url is returned.
            if (newspaperChild.isNotEmpty()) newspaperChild[0].url else newspapersConfig.url
        } else {
            newspapersConfig.url
        }
    }

    override fun isSSOSignInEnabled(): Boolean = true

    override val baseUrl: String = context.getString(R.string.conf_editorial_baseUrl)

    /* Google SSO KEY */
    override val googleSSOApiKey: String = userConfig.apiKey
    /**
     * These initializers run after the delegates declared above, so userConfig resolves during
     * construction and its values are captured then.
     */
    override val googleSSOSecret: String = userConfig.apiSecret
    override val profileUnitId: String = userConfig.unitId
    override val originSite: String = userConfig.originSite
    override val newsletters: List<String> = userConfig.newsletters


    /* Purchase */
    override val purchaseGroup: String = purchaseConfig.group
    /**
     * Reading purchaseConfig here resolves that binding at construction as well.
     */
    override val purchasePaymentId: String = purchaseConfig.paymentId


    /* URLs configuration */
    override val loginUrl: String = userConfig.loginUrl
    override val profileUrl: String = userConfig.profileUrl
    override val urlApi: String = userConfig.urlApi
    override val cookieNameLoginToken = userConfig.cookieNameLoginToken
}
