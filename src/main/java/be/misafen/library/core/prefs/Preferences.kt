/*
 * Stores typed values in an app-private SharedPreferences file named by the constructor argument.
 * Each write or remove opens its own editor and calls apply(), which updates the in-memory values
 * at once and persists them in the background. Each type has two getters: one returns the caller's
 * default for an absent key, the other returns null, using hasKey to tell absence apart from a
 * stored value equal to the default.
 */
package be.misafen.library.core.prefs

import android.content.Context
import android.content.SharedPreferences

import be.misafen.library.core.utils.application

open class Preferences(name: String? = null) : PreferencesInterface {
    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun setInt(key: String, value: Int) =
        sharedPreferences.edit().putInt(key, value).apply()

    override fun getInt(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    /**
     * The 0 is never returned for a missing key, since hasKey guards the read; a key holding
     * another type makes SharedPreferences throw ClassCastException.
     */
    override fun getInt(key: String): Int? =
        if (hasKey(key)) sharedPreferences.getInt(key, 0) else null

    override fun setFloat(key: String, value: Float) =
        sharedPreferences.edit().putFloat(key, value).apply()

    override fun getFloat(key: String, defaultValue: Float): Float =
        sharedPreferences.getFloat(key, defaultValue)

    override fun getFloat(key: String): Float? =
        if (hasKey(key)) sharedPreferences.getFloat(key, 0F) else null

    override fun setLong(key: String, value: Long) =
        sharedPreferences.edit().putLong(key, value).apply()

    override fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    override fun getLong(key: String): Long? =
        if (hasKey(key)) sharedPreferences.getLong(key, 0) else null

    override fun setString(key: String, value: String) =
        sharedPreferences.edit().putString(key, value).apply()

    /**
     * The elvis covers a null stored under the key, so callers get a non-null string.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun getString(key: String): String? =
        if (hasKey(key)) sharedPreferences.getString(key, "") else null

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun getBoolean(key: String): Boolean? =
        if (hasKey(key)) sharedPreferences.getBoolean(key, false) else null

    override fun setBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    override fun hasKey(key: String) = sharedPreferences.contains(key)

    override fun clear() = sharedPreferences.edit().clear().apply()

    override fun remove(key: String) {
        // Checking first avoids opening and applying an editor for an absent key.
        if (hasKey(key)) sharedPreferences.edit().remove(key).apply()
    }
}
