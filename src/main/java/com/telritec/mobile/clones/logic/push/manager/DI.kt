/*
 * Kodein module that imports the user and analytics modules once and binds one shared PushManager
 * built from the injected UserManager.
 */
package com.telritec.mobile.clones.logic.push.manager

import be.misafen.library.analytics.analyticsModule
import be.misafen.library.user.userModule
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

val pushsModule = DI.Module(name = "pushs") {
    importOnce(userModule)
    importOnce(analyticsModule)
    bindSingleton { PushManager(instance()) }
}
