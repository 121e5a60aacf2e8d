package be.misafen.library.newspapers.dev

import be.misafen.library.core.dev.DevFlagInterface

/**
 * Represents a developer option flag
 */
enum class DevFlag(override val prefName: String) : DevFlagInterface {

    /**
     * Changing this string changes the prefName the interface exposes.
     */
    STAGE_NEWSPAPERS("stage_newspapers"),
}
