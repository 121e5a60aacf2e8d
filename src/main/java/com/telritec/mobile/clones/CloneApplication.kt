/*
 * Base Android application that builds one dependency container from the shared library and app
 * modules. In onCreate it then uses that container to set up the kiosk proxy, Firebase, remote
 * config, the Facebook SDK, optional Didomi consent, billing and per-process WebView storage.
 * Subclasses supply the onboarding configuration and the Didomi implementations, and may add their
 * own setup after calling super.onCreate. Injected managers are looked up lazily from the
 * container. The class also acts as WorkManager's configuration provider and hands the billing
 * manager to the billing SDK, which works only after onCreate has created it.
 */
package com.telritec.mobile.clones

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import androidx.work.Configuration
import be.misafen.android.sdk.billing.domain.interfaces.application.IBillingSDKApplicationBilling
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.core.logger.loggerModule
import be.misafen.library.urls.urlsModule
import be.misafen.library.user.rest.sso.userSSOModule
import be.misafen.library.editorial.rest.dpi.editorialDPIModule
import be.misafen.library.facets.facetsModule
import be.misafen.library.newspapers.rest.replica.newspapersReplicaModule
import be.misafen.library.analytics.analyticsModule
import be.misafen.library.access.accessModule
import com.telritec.mobile.clones.logic.KioskProxyImpl
import com.telritec.mobile.clones.logic.ad.taboola.taboolaModule
import com.telritec.mobile.clones.logic.analytic.trackerModule
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.IDidomi
import com.telritec.mobile.clones.logic.didomi.didomiModule
import com.telritec.mobile.clones.logic.onboarding.OnboardingConfig
import com.telritec.mobile.clones.logic.purchase.billing.BillingManager
import com.telritec.mobile.clones.logic.push.manager.pushsModule
import com.telritec.mobile.clones.logic.remoteconfig.RemoteConfigManager
import com.telritec.mobile.clones.logic.remoteconfig.remoteConfigModule
import com.telritec.mobile.clones.logic.ui.article.ArticleManager
import com.telritec.mobile.clones.logic.ui.auth.ProfileManager
import com.telritec.mobile.clones.logic.ui.navigation.NavigationManager
import com.telritec.mobile.clones.ui.newspaper.BridgeKioskImpl
import com.telritec.mobile.clones.utils.initDidomi
import com.telritec.mobile.common.util.LegacyAppConfigUtils
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.app.AppManager
import com.telritec.mobile.news.manager.FactoryManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * A clone application to init all utils building blocs
 */
@Suppress("TooManyFunctions")
abstract class CloneApplication : Application(), DIAware, Configuration.Provider, IBillingSDKApplicationBilling {

    /**
     * Modules injected via DI
     */
    override val di by DI.lazy {
        // All modules are merged into one container. Because the container is lazy, it is built
        // the first time di is read, which in onCreate happens when KioskProxyImpl is constructed.
        importAll(
                loggerModule,
                urlsModule,
                userSSOModule,
                editorialDPIModule,
                facetsModule,
                newspapersReplicaModule,
                analyticsModule,
                accessModule,
                remoteConfigModule,
                pushsModule,
                trackerModule(),
                didomiModule,
                NavigationManager.navigationModule,
                ArticleManager.articleModule,
                ProfileManager.profileModule,
                taboolaModule
        )
    }

    abstract val onboardingConfig: OnboardingConfig
    /**
     * An empty list makes onCreate skip Didomi setup entirely.
     */
    abstract val didomiImplementations: List<IDidomi>

    fun giveMeDidomiManager() = didomiManager

    /**
     * Stays null until onCreate calls initializeBillingManager, and getBillingManager throws
     * UninitializedPropertyAccessException before that.
     */
    private var billingManager: BillingManager? = null
    /**
     * These four delegates each look up their instance in di on first read, not when the
     * application object is constructed.
     */
    private val remoteConfigManager: RemoteConfigManager by instance()
    private val didomiManager: DidomiManager by instance()
    private val userManager: UserManager by instance()
    private val purchaseConfig: PurchaseConfig by instance()

    /**
     * When the application is create, we init the service that will init all firebase service
     * like remote config
     */
    override fun onCreate() {
        super.onCreate()

        // The proxy is set first, and building it forces the DI container to be created.
        AppConfigurator.setProxy(KioskProxyImpl(this, di))
        LegacyAppConfigUtils.getInstance(R.color.colorPrimary, R.color.colorAccent)
        // Firebase is initialized before the remote config fetch below.
        FirebaseApp.initializeApp(this)
        remoteConfigManager.fetch(this)
        FacebookSdk.fullyInitialize()
        if (didomiImplementations.isNotEmpty()) {
            initDidomi(didomiManager, this, didomiImplementations)
        }
        initializeBillingManager()

        // From Android P, WebView data directories cannot be shared between processes, and the
        // suffix must be set before WebView is first used in that process. The main process, whose
        // name equals the package name, keeps the default directory, while any other process gets
        // a suffix taken from its own name, for example process 'app:sync' of package 'app'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        AppManager.loadManagers(this)
        FactoryManager.setUserManager(BridgeKioskImpl::class.java)
    }

    // region workManager
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    // endregion

    // region Billing
    override fun getBillingManager(): BillingManager =
        billingManager ?: throw UninitializedPropertyAccessException("lateinit property billingManager has not been initialized")

    private fun isBillingManagerInitialized(): Boolean = billingManager != null

    /**
     * Builds the manager from the injected user manager and purchase config, then starts billing.
     * It is called once per process, from onCreate.
     */
    private fun initializeBillingManager() {
        billingManager = BillingManager(this, userManager, purchaseConfig)

        if (isBillingManagerInitialized()) {
            billingManager?.initializeBilling()
        }
    }
    // endregion

    private fun printHashKey() {
        // For each signing signature, logs its SHA digest encoded in Base64 with default flags.
        // Any exception, including a missing digest algorithm, is only printed and never rethrown.
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )

            for (signature in info.signatures.orEmpty()) {
                val messageDigest = MessageDigest.getInstance("SHA")

                messageDigest.update(signature.toByteArray())
                Log.i("testApplicationsFr", "printHashKey() Hash Key: ${String(Base64.encode(messageDigest.digest(), 0))}")
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
