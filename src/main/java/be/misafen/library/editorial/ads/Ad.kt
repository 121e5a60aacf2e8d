/*
 * Serializable ad slot implementing AdPlacement: page and position are fixed, while index, context
 * and content URL can change.
 */
package be.misafen.library.editorial.ads

import kotlinx.serialization.Serializable

/**
 * With default settings, kotlinx.serialization leaves out properties still equal to their defaults
 * when encoding.
 */
@Serializable
data class Ad(
    override val page: String,
    override val position: String,
    override var positionIndex: Int = 0,
    override var context: String = "/",
    override var contentUrl: String? = null,
) : AdPlacement
