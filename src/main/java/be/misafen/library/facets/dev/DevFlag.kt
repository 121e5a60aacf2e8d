package be.misafen.library.facets.dev

import be.misafen.library.core.dev.DevFlagInterface

/**
 * Dev flags related to the `facets` project.
 *
 * Add a new flag with a unique preference name specific to that flag.
 */
enum class DevFlag(
	override val prefName: String,
) : DevFlagInterface {
	/**
	 * Changing this string makes the flag read a different stored preference.
	 */
	STAGE_FACETS("stage_facets"),
}
