/*
 * Registers one MarketingManager per container, so every user of the remote config shares the same
 * placement map.
 */
package be.misafen.library.editorial.marketing

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/** The marketing placements, which the remote config fills. */
val marketingModule = DI.Module("marketing") {
    bind<MarketingManager>() with singleton { MarketingManager() }
}
