/*
 * Registers the urls library. It imports the dev flags, device utils and URL mediator modules
 * once, then provides a single UrlsConfig decoded from the urls_conf file.
 */
package be.misafen.library.urls

import be.misafen.library.core.config.ConfigProvider
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.dev.devFlagsModule
import be.misafen.library.core.device.deviceUtilsModule
import be.misafen.library.core.urls.urlsMediatorModule
import be.misafen.library.urls.dev.DevFlag
import be.misafen.library.urls.entity.UrlsConfig
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The base name of the config file; ConfigProvider receives it together with the stage flag.
 */
private const val CONF_NAME = "urls_conf"

/** The web pages of the app (legals, FAQ, profile…), from urls_conf.json, and the URL scanner. */
val urlsModule = DI.Module("urls") {
    // These imports supply the DevFlagsManager and the other instances that the binding below
    // resolves.
    importOnce(devFlagsModule)
    importOnce(deviceUtilsModule)
    importOnce(urlsMediatorModule)

    bind<UrlsConfig>() with singleton {
        // STAGE_URLS is read when UrlsConfig is first requested; because the binding is a
        // singleton, changing the flag afterwards does not reload the config.
        ConfigProvider.decodeContentOfFile(instance(), CONF_NAME, instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_URLS))
    }
}
