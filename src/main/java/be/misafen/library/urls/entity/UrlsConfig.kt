/*
 * Serializable set of site link strings. Every field defaults to empty, so input that omits any
 * field still decodes.
 */
package be.misafen.library.urls.entity

import be.misafen.library.urls.dev.DevFlag
import kotlinx.serialization.Serializable

/**
 * Default values make every property optional when decoding.
 */
@Serializable
data class UrlsConfig(
	val legals: String = "",
	val cgv: String = "",
	val cgu: String = "",
	val dataPolicy: String = "",
	val cookiePolicy: String = "",
	val faq: String = "",
	val profile: String = "",
	val newsletters: String = "",
	val sharingSubscription: String = "",
	val charlie: String = "",
) {

	// Intentionally does nothing.
	@Suppress("unused")
	fun doNotCall1(flag: DevFlag) {
	}
}
