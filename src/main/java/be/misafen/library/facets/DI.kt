/*
 * Registers the Facets bindings in a Kodein module. It first pulls in the shared dev-flag, device,
 * preferences and analytics modules. It then parses FacetsConfig from a bundled JSON file and
 * builds one FacetsManager from that config and a preferences store. Two analytics consumers are
 * created eagerly and share that manager.
 */
package be.misafen.library.facets

import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.analyticsMediatorModule
import be.misafen.library.core.config.ConfigProvider
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.dev.devFlagsModule
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.device.deviceUtilsModule
import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.core.prefs.preferencesModule
import be.misafen.library.facets.analytics.FacetsAnalyticsConsumer
import be.misafen.library.facets.analytics.FacetsPianoAnalyticsConsumer
import be.misafen.library.facets.dev.DevFlag
import be.misafen.library.facets.entity.FacetsConfig
import be.misafen.library.user.UserManager
import kotlinx.serialization.decodeFromString
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Initializes the module Facets with Kodein dependency injection system
 */
val facetsModule = DI.Module("facet") {

    // importOnce skips a module that is already imported, so other modules importing the same
    // shared modules do not clash.
    importOnce(devFlagsModule)
    importOnce(deviceUtilsModule)
    importOnce(preferencesModule)
    importOnce(analyticsMediatorModule)

    // As a provider, the file is reread and decoded on every lookup; the FacetsManager singleton
    // only triggers this once.
    bind<FacetsConfig>() with provider {
        val provider = ConfigProvider
        val dui: DeviceUtilsInterface = instance()
        val devFlagsManager: DevFlagsManager = instance()
        // With STAGE_FACETS on, facets_conf_stage.json is tried first; if that file is absent, bs
        // stays null and facets_conf.json is used.
        var bs = if (devFlagsManager.isEnabled(DevFlag.STAGE_FACETS))
            dui.contentOfFile(CONF_NAME + "_stage", "json")
        else null
        if (bs == null) {
            bs = dui.contentOfFile(CONF_NAME, "json")
        }
        // With neither file present, resolving FacetsConfig, or anything built from it, throws.
        if (bs == null) {
            Logger.e("Could not load content of file: $CONF_NAME.json")
            throw Throwable("Could not load content of file: $CONF_NAME.json")
        }
        // A JSON null literal decodes to null, and the !! then throws.
        JsonByteSerializer.json.decodeFromString<FacetsConfig?>(String(bs))!!
    }

    bind<FacetsManager>() with singleton {
        val config = instance<FacetsConfig>()
        // the preferences file name is passed as the factory argument
        val pi = instance<String, PreferencesInterface>(arg = PREF_NAME)
        FacetsManager(config, pi)
    }

    // eagerSingleton builds this when the container starts, so config loading and any failure
    // happen at startup.
    bind<FacetsAnalyticsConsumer>() with eagerSingleton {
        val mediator = instance<AnalyticsMediator>()
        val manager = instance<FacetsManager>()
        FacetsAnalyticsConsumer(mediator, manager)
    }

    bind<FacetsPianoAnalyticsConsumer>() with eagerSingleton {
        val mediator = instance<AnalyticsMediator>()
        val manager = instance<FacetsManager>()
        // UserManager is neither bound nor imported here, so the enclosing container must supply
        // it.
        val userManager = instance<UserManager>()
        FacetsPianoAnalyticsConsumer(mediator, manager, userManager)
    }
}

private const val PREF_NAME = "facets_pref"
private const val CONF_NAME = "facets_conf"
