/*
 * Builds one Kodein container from the eight library modules and resolves each listed type through
 * a DirectDI, so a missing or failing binding fails the test when it is resolved. The first four
 * asserts read values out of decoded configs, which shows the config bindings load their content
 * rather than merely exist. The final list is never asserted on. Building it is the check, since
 * an instance call throws when its type has no binding.
 */
package be.misafen.library

import android.app.Application
import be.misafen.library.access.AccessManager
import be.misafen.library.access.accessModule
import be.misafen.library.analytics.AnalyticsManager
import be.misafen.library.analytics.analyticsModule
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.logger.loggerModule
import be.misafen.library.core.urls.UrlsMediator
import be.misafen.library.editorial.ArticlesStorageManager
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.editorial.ads.wallytag.WallyTagManager
import be.misafen.library.editorial.marketing.MarketingManager
import be.misafen.library.editorial.rest.dpi.editorialDPIModule
import be.misafen.library.facets.FacetsManager
import be.misafen.library.facets.facetsModule
import be.misafen.library.newspapers.NewspapersManager
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.newspapers.rest.replica.newspapersReplicaModule
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.urls.urlsModule
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.sso.userSSOModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The libraries' modules, as CloneApplication lists them, hand out every library type the app injects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrariesDITest {

    @Test
    fun theAppsLibraryModulesBindEveryTypeTheAppInjects() {
        // importAll takes all the modules at once. If two of them bound the same type without
        // allowing overrides, building the container would throw, so the test also catches
        // clashing modules.
        val di = DI {
            importAll(loggerModule, urlsModule, userSSOModule, editorialDPIModule, facetsModule,
                newspapersReplicaModule, analyticsModule, accessModule)
        }.direct
        // the configs shipped in assets decode
        assertEquals("centre", di.instance<RegionsManager>().getDefaultRegion().id)
        assertEquals("home", di.instance<FacetsManager>().facets.first().id)
        assertEquals("http://localhost:8900/replica/newspapers.xml", di.instance<NewspapersConfig>().url)
        assertEquals("http://localhost:8900/pages/faq", di.instance<UrlsConfig>().faq)
        // Each instance call builds its binding's whole chain of dependencies, so one broken
        // dependency below any of these types fails here.
        listOf(
            di.instance<UserManager>(), di.instance<EditorialManager>(), di.instance<NewspapersManager>(),
            di.instance<UserConfig>(), di.instance<PurchaseConfig>(), di.instance<WallyTagManager>(),
            di.instance<UrlsMediator>(), di.instance<MarketingManager>(), di.instance<DevFlagsManager>(),
            di.instance<ArticlesStorageManager>(), di.instance<AdConfig>(), di.instance<DeviceUtilsInterface>(),
            di.instance<AccessManager>(), di.instance<AnalyticsManager>(),
        )
    }
}
