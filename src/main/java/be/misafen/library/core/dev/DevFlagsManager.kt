/*
 * Stores each flag as a boolean under its prefName, so two flags with the same prefName, even from
 * different libraries, share one value.
 */
package be.misafen.library.core.dev

import be.misafen.library.core.prefs.PreferencesInterface

/** Reads and writes the dev flags; a flag never set is off. */
class DevFlagsManager(private val preferences: PreferencesInterface) {

    fun isEnabled(flag: DevFlagInterface): Boolean = preferences.getBoolean(flag.prefName, false)

    fun updateFlag(flag: DevFlagInterface, enabled: Boolean) = preferences.setBoolean(flag.prefName, enabled)
}
