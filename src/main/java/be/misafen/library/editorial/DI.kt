/*
 * Wires the editorial library into Kodein in two modules. The first imports the shared core
 * modules it relies on, then binds its configuration, HTTP client, cache, managers and access
 * strategy as singletons that are built on first use. The second builds the editorial consumers
 * eagerly and does not import the first module, so both must sit in one container together with a
 * UserInterface binding. Each consumer receives the same mediator singletons that the rest of the
 * app queries.
 */
package be.misafen.library.editorial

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
import be.misafen.library.editorial.access.AccessStrategy
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.access.RegisterWallAccessStrategy
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.editorial.ads.wallytag.WallyTagManager
import be.misafen.library.editorial.analytics.EditorialAirshipAnalyticsConsumer
import be.misafen.library.editorial.analytics.EditorialPianoAnalyticsConsumer
import be.misafen.library.editorial.analytics.EditorialAnalyticsConsumer
import be.misafen.library.editorial.dev.DevFlag
import be.misafen.library.editorial.entity.ConfigWrapper
import be.misafen.library.editorial.entity.DigitekaConfig
import be.misafen.library.editorial.entity.EditorialConfig
import be.misafen.library.editorial.marketing.marketingModule
import be.misafen.library.editorial.rest.EditorialHttpClient
import be.misafen.library.editorial.urls.EditorialUrlsConsumer
import be.misafen.library.editorial.utils.EditorialCache
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import org.kodein.di.singleton

/** The name prefix of the library's folders */
private const val BASE_NAME = "editorial"

/** The names of the configuration files */
private const val CONF_NAME = "editorial_conf"
/**
 * Like CONF_NAME, these are file names without extension; ConfigProvider adds _stage to them when
 * the matching stage flag is on.
 */
private const val DIGITEKA_CONF_NAME = "digiteka_conf"
private const val AD_CONF_NAME = "ad_conf"

/** The name of the preferences file */
private const val PREF_NAME = "editorial_pref"

/**
 * Dependencies injection module of the editorial library. The [EditorialManager] needs an
 * `EditorialRestManager`, which the rest module binds (editorialDPIModule).
 */
val editorialModule = DI.Module("editorial") {

    // importOnce lets several library modules pull in the same core module without Kodein
    // rejecting a second import.
    importOnce(devFlagsModule)
    importOnce(deviceUtilsModule)
    importOnce(preferencesModule)
    importOnce(analyticsMediatorModule)
    importOnce(accessMediatorModule)
    importOnce(urlsMediatorModule)
    importOnce(marketingModule)

    // Configuration (read once: the stage flags take effect at the next start)

    bind<EditorialConfig>() with singleton {
        // Uses the editorial library's own STAGE_EDITORIAL flag: when it is on,
        // editorial_conf_stage.json is read if present, else editorial_conf.json.
        ConfigProvider.decodeContentOfFile(instance(), CONF_NAME, instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_EDITORIAL))
    }
    bind<DigitekaConfig>() with singleton {
        ConfigProvider.decodeContentOfFile(instance(), DIGITEKA_CONF_NAME, instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_EDITORIAL))
    }
    // Built from the two configs above, so it follows the same stage flag.
    bind<ConfigWrapper>() with singleton { ConfigWrapper(editorial = instance(), digiteka = instance(), deviceUtils = instance()) }
    // The ad file has its own STAGE_ADS flag, so it can switch to its stage variant independently
    // of the editorial files.
    bind<AdConfig>() with singleton {
        ConfigProvider.decodeContentOfFile(instance(), AD_CONF_NAME, instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_ADS))
    }

    // REST and caches

    bind<EditorialHttpClient>() with singleton { EditorialHttpClient(instance(), instance(), instance()) }
    // One cache for the process, shared by every manager that receives it.
    bind<EditorialCache>() with singleton { EditorialCache(instance()) }

    // Managers

    bind<RegionsManager>() with singleton { RegionsManager(config = instance(), preferences = instance(arg = PREF_NAME)) }
    bind<EditorialManager>() with singleton {
        EditorialManager(restManager = instance(), regionsManager = instance(), editorialCache = instance(), config = instance())
    }
    bind<ArticlesStorageManager>() with singleton {
        // Gets the editorial_pref store from the preferences multiton, the same instance
        // RegionsManager gets; articles go under the files dir in editorial/articles and stay
        // until the app removes them.
        ArticlesStorageManager(directory = ContentsDirectory("$BASE_NAME/articles"), preferences = instance(arg = PREF_NAME))
    }
    bind<WallyTagManager>() with singleton {
        // Wally tags go under the cache dir in editorial/wallytags, which the system may empty at
        // any time.
        WallyTagManager(http = instance(), cachesDirectory = CachesDirectory("$BASE_NAME/wallytags"), deviceUtils = instance(), config = instance())
    }

    // Access: an article is behind the register wall for anonymous users
    bind<AccessStrategy>() with singleton { RegisterWallAccessStrategy(accessMediator = instance(), userInterface = instance()) }
}

/**
 * Consumers module: the editorial consumers join the access, analytics and URL mediators as soon
 * as the container starts. The access strategy needs the user (a `UserInterface` binding).
 */
val editorialConsumersModule = DI.Module("editorial-consumers") {

    // Building this at container start resolves AccessStrategy, and through it the UserInterface
    // binding, so a missing binding fails then and not at first use.
    bind<EditorialAccessConsumer>() with eagerSingleton {
        EditorialAccessConsumer(accessMediator = instance(), accessStrategy = instance(), config = instance(), devFlagManager = instance())
    }
    // Matches editorial URLs using the shared EditorialConfig singleton.
    bind<EditorialUrlsConsumer>() with eagerSingleton { EditorialUrlsConsumer(urlsMediator = instance(), config = instance()) }
    // Receives the same RegionsManager and ArticlesStorageManager singletons as the rest of the
    // app.
    bind<EditorialAnalyticsConsumer>() with eagerSingleton {
        EditorialAnalyticsConsumer(analyticsMediator = instance(), regionsManager = instance(), articlesStorageManager = instance())
    }
    // Shares the articles store with the other analytics consumers.
    bind<EditorialAirshipAnalyticsConsumer>() with eagerSingleton {
        EditorialAirshipAnalyticsConsumer(analyticsMediator = instance(), articlesStorageManager = instance())
    }
    bind<EditorialPianoAnalyticsConsumer>() with eagerSingleton {
        // instanceOrNull: with no user manager bound, this consumer gets null and is still built.
        EditorialPianoAnalyticsConsumer(analyticsMediator = instance(), regionsManager = instance(), articlesStorageManager = instance(), deviceUtils = instance(), userManager = instanceOrNull())
    }
}
