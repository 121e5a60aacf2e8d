package be.misafen.library.editorial.entity

/**
 * A list of push notifications that the user may subscribe to. [analyticsId] names it in the
 * analytics; [isRegion] lists follow the preferred region.
 */
data class PushList(
    val id: String,
    val name: String,
    val analyticsId: String,
    var subscribed: Boolean,
    val defaultActivated: Boolean,
    val isRegion: Boolean,
)
