package com.telritec.mobile.clones.logic.didomi

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * [DidomiManager] is injectable with this [didomiModule]
 */
val didomiModule = DI.Module("didomi") {
    // Singleton binding, so every injection of DidomiManager shares one instance.
    bind<DidomiManager>() with singleton { DidomiManager() }
}
