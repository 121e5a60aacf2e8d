/*
 * A multiton: asking twice with one name gives the same Preferences instance, and each name gets
 * its own store.
 */
package be.misafen.library.core.prefs

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.multiton

/** `instance<String, PreferencesInterface>(arg = name)`: one store per preferences file name. */
val preferencesModule = DI.Module("preferences") {
    bind<PreferencesInterface>() with multiton { name: String -> Preferences(name) }
}
