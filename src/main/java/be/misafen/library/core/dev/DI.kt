/*
 * Binds DevFlagsManager to the preferences store named by PREF_NAME, taken from the preferences
 * multiton, so the flags sit in their own store.
 */
package be.misafen.library.core.dev

import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.core.prefs.preferencesModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

private const val PREF_NAME = "dev_flags_pref"

val devFlagsModule = DI.Module("devFlags") {
    importOnce(preferencesModule)

    bind<DevFlagsManager>() with singleton { DevFlagsManager(instance<String, PreferencesInterface>(arg = PREF_NAME)) }
}
