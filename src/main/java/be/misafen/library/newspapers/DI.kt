/*
 * Wires the newspapers feature into a Kodein container. The first module imports shared core
 * modules, then binds configuration, zip and XML helpers, storage, the HTTP client and the
 * manager, whose unnamed arguments are resolved by type. Config, zip and XML bindings are
 * providers, so each lookup builds a fresh object, while storage, client and manager are lazy
 * singletons shared by all users. The second module binds consumers as eager singletons, so they
 * are created as soon as the container is built.
 */
package be.misafen.library.newspapers

import be.misafen.library.core.access.accessMediatorModule
import be.misafen.library.core.analytics.analyticsMediatorModule
import be.misafen.library.core.config.ConfigProvider
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.dev.devFlagsModule
import be.misafen.library.core.device.deviceUtilsModule
import be.misafen.library.core.files.CachesDirectory
import be.misafen.library.core.files.ContentsDirectory
import be.misafen.library.core.prefs.preferencesModule
import be.misafen.library.core.urls.urlsMediatorModule
import be.misafen.library.core.utils.ZipUtils
import be.misafen.library.core.utils.ZipUtilsInterface
import be.misafen.library.core.xml.XMLParser
import be.misafen.library.core.xml.XMLParserInterface
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import be.misafen.library.newspapers.analytics.NewspapersAnalyticsConsumer
import be.misafen.library.newspapers.analytics.NewspapersPianoAnalyticsConsumer
import be.misafen.library.newspapers.dev.DevFlag
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.newspapers.rest.replica.NewspapersHttpClient
import be.misafen.library.newspapers.urls.NewspapersUrlsConsumer
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/** The name prefix to use in file system elements */
private const val BASE_NAME = "newspapers"

/** The name of the configuration file */
private const val CONF_NAME = "newspapers_conf"

/** The name of the preferences file */
private const val PREF_NAME = "newspapers_pref"

/** Dependencies injection module */
val newspapersModule = DI.Module("newspapers") {

    // importOnce skips a module already imported, so several feature modules can import the same
    // core modules without duplicate bindings.
    importOnce(devFlagsModule)
    importOnce(deviceUtilsModule)
    importOnce(preferencesModule)
    importOnce(analyticsMediatorModule)
    importOnce(accessMediatorModule)
    importOnce(urlsMediatorModule)

    // Configuration

    bind<NewspapersConfig> { provider { ConfigProvider.decodeContentOfFile(deviceUtils = instance(), fileName = CONF_NAME, stage = instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_NEWSPAPERS)) } }

    // Archive

    bind<ZipUtilsInterface> { provider { ZipUtils() } }

    // Storage

    bind {
        // Built on first lookup and then reused. It and NewspapersManager each get their own
        // CachesDirectory from the same BASE_NAME, so both use the same caches name.
        singleton {
            NewspapersStorageManager(
                directory = ContentsDirectory(BASE_NAME),
                cachesDirectory = CachesDirectory(BASE_NAME),
                instance()
            )
        }
    }

    // HTML

    bind<XMLParserInterface> { provider { XMLParser() } }

    // REST

    bind {
        singleton {
            // xmlParserProvider gets a function rather than an instance, and because
            // XMLParserInterface is bound with provider, each call yields a new XMLParser.
            NewspapersHttpClient(
                cookiesBuilder = instance(),
                devFlagManager = instance(),
                deviceUtils = instance(),
                xmlParserProvider = provider()
            )
        }
    }

    // Manager

    bind {
        singleton {
            // NewspapersConfig is bound as a provider, so the manager keeps the config decoded
            // when it was created, with the stage flag read at that moment. Preferences come from
            // a binding that takes PREF_NAME as its argument.
            NewspapersManager(
                restManager = instance(),
                config = instance(),
                preferences = instance(arg = PREF_NAME),
                storageManager = instance(),
                cachesDirectory = CachesDirectory(BASE_NAME),
                deviceUtils = instance(),
            )
        }
    }
}

/**
 * Consumers module - This module needs to be explicitly imported in order to have the required mediators registered
 * before instantiating the consumers. Registering this module would result in an error in case
 * "newspapersModule" is registered, but not "analyticsMediatorModule" for example.
 *
 * When importing this module, make sure to import these modules BEFORE:
 * - analyticsMediatorModule
 * - accessMediatorModule
 */
val newspapersConsumersModule = DI.Module("newspapers-consumers") {

    bind {
        // Eager singletons are instantiated when the container is built, not on lookup, so every
        // mediator they need must already be resolvable then.
        eagerSingleton {
            NewspapersAnalyticsConsumer(
                analyticsMediator = instance(),
                instance()
            )
        }
    }

    bind {
        eagerSingleton {
            NewspapersAccessConsumer(
                accessMediator = instance()
            )
        }
    }

    bind {
        eagerSingleton {
            NewspapersUrlsConsumer(
                urlsMediator = instance(),
                instance()
            )
        }
    }

    bind {
        eagerSingleton {
            // userManager is resolved from whichever container this module is imported into.
            NewspapersPianoAnalyticsConsumer(
                analyticsMediator = instance(),
                newspapersConfig = instance(),
                userManager = instance()
            )
        }
    }
}
