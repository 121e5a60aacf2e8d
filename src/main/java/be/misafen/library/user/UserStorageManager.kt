/*
 * Stores the user's login, profile and accesses as JSON strings under three preference keys. Each
 * getter decodes its key with the type's serializer. Each setter encodes the value, or removes the
 * key when the value is null. The shared JsonSerializer settings are used in both directions, so
 * what write stores is read back with the same rules.
 */
package be.misafen.library.user

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.user.entity.Accesses
import be.misafen.library.user.entity.Login
import be.misafen.library.user.entity.Profile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

/**
 * Keeps the user's login, profile and accesses across launches, as JSON in [preferences].
 * Setting null removes the value.
 */
class UserStorageManager(private val preferences: PreferencesInterface) {

    /**
     * Returns null both when nothing is stored and when the stored string fails to decode.
     */
    fun getLogin(): Login? = read(KEY_LOGIN, Login.serializer())

    fun setLogin(login: Login?) = write(KEY_LOGIN, Login.serializer(), login)

    fun getProfile(): Profile? = read(KEY_PROFILE, Profile.serializer())

    fun setProfile(profile: Profile?) = write(KEY_PROFILE, Profile.serializer(), profile)

    fun getAccesses(): Accesses? = read(KEY_ACCESSES, Accesses.serializer())

    fun setAccesses(accesses: Accesses?) = write(KEY_ACCESSES, Accesses.serializer(), accesses)

    /** Forgets the login, the profile and the accesses. */
    fun removeUserData() {
        // Removes the three keys directly, with the same effect as setting each value to null.
        listOf(KEY_LOGIN, KEY_PROFILE, KEY_ACCESSES).forEach { preferences.remove(it) }
    }

    /** A value that no longer decodes counts as absent. */
    private fun <T> read(key: String, serializer: KSerializer<T>): T? =
        preferences.getString(key)?.let {
            try {
                // A decoding error is logged and turned into null, so a stored value of another
                // shape reads as if nothing were stored. The bad string stays in the preferences
                // until the next write or removal.
                JsonSerializer.json.decodeFromString(serializer, it)
            } catch (e: SerializationException) {
                Logger.e("UserStorageManager could not read $key", e)
                null
            }
        }

    private fun <T : Any> write(key: String, serializer: KSerializer<T>, value: T?) {
        // Null removes the key instead of storing JSON null, so a later read finds no string and
        // returns null without decoding.
        if (value == null) preferences.remove(key)
        else preferences.setString(key, JsonSerializer.json.encodeToString(serializer, value))
    }

    private companion object {
        const val KEY_LOGIN = "login"
        const val KEY_PROFILE = "profile"
        const val KEY_ACCESSES = "accesses"
    }
}
