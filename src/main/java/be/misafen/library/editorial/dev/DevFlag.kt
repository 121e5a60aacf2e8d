package be.misafen.library.editorial.dev

import be.misafen.library.core.dev.DevFlagInterface

/** Dev flags of the editorial library: each makes its config load the stage variant. */
enum class DevFlag(override val prefName: String) : DevFlagInterface {
    /** editorial_conf_stage.json, and the stage cookie on the editorial requests. */
    STAGE_EDITORIAL("stage_editorial"),

    /** ad_conf_stage.json. */
    STAGE_ADS("stage_ads"),

    /** The stage style sheet of the article pages. */
    STAGE_CSS("stage_css"),
}
