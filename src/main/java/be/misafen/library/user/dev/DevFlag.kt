package be.misafen.library.user.dev

import be.misafen.library.core.dev.DevFlagInterface

/**
 * Dev flags of the `user` library.
 */
enum class DevFlag(override val prefName: String) : DevFlagInterface {
    /** Reads user_conf_stage.json and purchase_conf_stage.json where they ship. */
    STAGE_USER("stage_user"),
}
