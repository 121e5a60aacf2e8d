/*
 * Loads a settings file through DeviceUtilsInterface and decodes it; the function is inline with a
 * reified type so that decodeFromString receives the target type.
 */
package be.misafen.library.core.config

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.JsonByteSerializer

/** Decodes the JSON settings files that ship in the app's assets. */
object ConfigProvider {

    /**
     * Reads `<fileName>_stage.json` when [stage] is set and that file exists, else `<fileName>.json`.
     */
    inline fun <reified T> decodeContentOfFile(deviceUtils: DeviceUtilsInterface, fileName: String, stage: Boolean): T {
        // runCatching makes an unreadable stage file fall back to the normal file; a failure
        // reading the normal file, or JSON that doesn't decode, reaches the caller.
        val bytes = (if (stage) runCatching { deviceUtils.contentOfFile(fileName + "_stage", "json") }.getOrNull() else null)
            ?: deviceUtils.contentOfFile(fileName, "json")
        return JsonByteSerializer.json.decodeFromString<T>(bytes.decodeToString())
    }
}
