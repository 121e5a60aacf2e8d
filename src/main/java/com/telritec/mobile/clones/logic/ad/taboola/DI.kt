/*
 * Registers TaboolaManager as a DI singleton, importing didomiModule once and resolving its
 * DidomiManager argument by type.
 */
package com.telritec.mobile.clones.logic.ad.taboola

import com.telritec.mobile.clones.logic.didomi.didomiModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val taboolaModule = DI.Module("taboola") {
    importOnce(didomiModule)

    bind<TaboolaManager>() with singleton {
        TaboolaManager(instance())
    }
}
