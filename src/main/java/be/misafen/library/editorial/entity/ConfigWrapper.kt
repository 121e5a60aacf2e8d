/*
 * Bundles editorial and Digiteka configuration with a device utilities interface into one
 * serializable data value.
 */
package be.misafen.library.editorial.entity

import be.misafen.library.core.device.DeviceUtilsInterface
import kotlinx.serialization.Serializable

@Serializable
data class ConfigWrapper(

    val editorial: EditorialConfig,
    val digiteka: DigitekaConfig,
    val deviceUtils: DeviceUtilsInterface

)
