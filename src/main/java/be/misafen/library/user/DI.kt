package be.misafen.library.user

import be.misafen.library.core.access.accessMediatorModule
import be.misafen.library.core.analytics.analyticsMediatorModule
import be.misafen.library.core.config.ConfigProvider
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.dev.devFlagsModule
import be.misafen.library.core.device.deviceUtilsModule
import be.misafen.library.core.prefs.preferencesModule
import be.misafen.library.user.access.UserAccessConsumer
import be.misafen.library.user.analytics.SubscriptionAnalyticsConsumer
import be.misafen.library.user.analytics.UserAirshipAnalyticsConsumer
import be.misafen.library.user.analytics.UserAnalyticsConsumer
import be.misafen.library.user.analytics.UserPianoAnalyticsConsumer
import be.misafen.library.user.dev.DevFlag
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.core.user.UserInterface
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.eagerSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Builds the UserPianoAnalyticsConsumer from the instances bound in DI
 */
internal val userPianoAnalyticsConsumerFactory : (NoArgBindingDI<Any>) -> UserPianoAnalyticsConsumer =
    { UserPianoAnalyticsConsumer(
        analyticsMediator = it.directDI.instance(),
        accessMediator = it.directDI.instance(),
        userManager = it.directDI.instance(),
        userAccessConsumer = it.directDI.instance()
    )
}

/** The name of the configuration files */
private const val CONF_NAME = "user_conf"
private const val PURCHASE_CONF_NAME = "purchase_conf"

/** The name of the preferences file */
private const val PREF_NAME = "user_pref"

/**
 * The user's configs, storage and manager. The [UserManager] needs a [UserRestManager], which a
 * rest module binds (userSSOModule).
 */
val userModule = DI.Module("user") {

    importOnce(devFlagsModule)
    importOnce(deviceUtilsModule)
    importOnce(preferencesModule)
    importOnce(analyticsMediatorModule)
    importOnce(accessMediatorModule)

    bind<UserConfig>() with provider { ConfigProvider.decodeContentOfFile(deviceUtils = instance(), fileName = CONF_NAME, stage = instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_USER)) }

    bind<PurchaseConfig>() with provider { ConfigProvider.decodeContentOfFile(deviceUtils = instance(), fileName = PURCHASE_CONF_NAME, stage = instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_USER)) }

    bind<UserStorageManager>() with singleton { UserStorageManager(instance(arg = PREF_NAME)) }

    bind<UserManager>() with singleton { UserManager(restManager = instance(), storageManager = instance(), preferences = instance(arg = PREF_NAME)) }
    // the libraries that only need to know who the user is (the editorial access strategy)
    bind<UserInterface>() with singleton { instance<UserManager>() }
}

/**
 * Consumers module: each consumer registers with its mediator when the container starts.
 * Import it after a module that binds the [UserRestManager].
 */
val userConsumersModule = DI.Module("user-consumers") {

    bind<UserAccessConsumer>() with eagerSingleton { UserAccessConsumer(accessMediator = instance(), userManager = instance(), config = instance(), deviceUtils = instance()) }

    bind<UserAnalyticsConsumer>() with eagerSingleton { UserAnalyticsConsumer(analyticsMediator = instance(), deviceUtils = instance(), userManager = instance(), userAccessConsumer = instance()) }

    bind<UserAirshipAnalyticsConsumer>() with eagerSingleton { UserAirshipAnalyticsConsumer(analyticsMediator = instance(), userManager = instance()) }

    bind<SubscriptionAnalyticsConsumer>() with eagerSingleton { SubscriptionAnalyticsConsumer(analyticsMediator = instance()) }

    bind<UserPianoAnalyticsConsumer>() with eagerSingleton(creator = userPianoAnalyticsConsumerFactory)
}
