package be.misafen.library.urls.dev

import be.misafen.library.core.dev.DevFlagInterface

/** Dev flags of the urls library. */
enum class DevFlag(override val prefName: String) : DevFlagInterface {
    /** The stage web pages (urls_conf_stage.json) instead of the production ones. */
    STAGE_URLS("stage_urls"),
}
