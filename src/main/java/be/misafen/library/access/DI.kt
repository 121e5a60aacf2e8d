/*
 * Brings the shared access mediator bindings into the app's access module, adding them only once.
 */
package be.misafen.library.access

import be.misafen.library.core.access.accessMediatorModule
import org.kodein.di.DI

/** The access mediator, which each library's access consumer joins. */
val accessModule = DI.Module("access") {
    importOnce(accessMediatorModule)
}
