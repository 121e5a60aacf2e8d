/*
 * Assembles the editorial library for the DPI server in three steps. It imports the base editorial
 * module, binds EditorialRestManager to a single DPIRestManager built from the container's http
 * client and config, and then imports the consumers module.
 */
package be.misafen.library.editorial.rest.dpi

import be.misafen.library.editorial.editorialConsumersModule
import be.misafen.library.editorial.editorialModule
import be.misafen.library.editorial.rest.EditorialRestManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/** The editorial library on the DPI server: its module, the DPI rest manager and the consumers. */
val editorialDPIModule = DI.Module("editorial-dpi") {

    // importOnce skips the import when another module has already brought editorialModule in.
    importOnce(editorialModule)

    bind<EditorialRestManager>() with singleton { DPIRestManager(http = instance(), config = instance()) }

    importOnce(editorialConsumersModule)
}
