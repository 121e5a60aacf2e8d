/*
 * Declares a DI module that imports the marketing module at most once and binds one shared
 * RemoteConfigManager built from the container's MarketingManager.
 */
package com.telritec.mobile.clones.logic.remoteconfig

import be.misafen.library.editorial.marketing.marketingModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val remoteConfigModule = DI.Module(name = "remoteConfig") {
    importOnce(module = marketingModule)

    bind { singleton { RemoteConfigManager(marketingManager = instance()) } }
}
