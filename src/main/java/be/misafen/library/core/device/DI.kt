/*
 * Binds one DeviceUtils as the container's DeviceUtilsInterface.
 */
package be.misafen.library.core.device

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

val deviceUtilsModule = DI.Module("deviceUtils") {
    bind<DeviceUtilsInterface>() with singleton { DeviceUtils() }
}
