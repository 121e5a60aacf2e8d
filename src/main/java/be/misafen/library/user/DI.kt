package be.misafen.library.user

import be.misafen.library.user.analytics.UserPianoAnalyticsConsumer
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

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
