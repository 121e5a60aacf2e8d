/*
 * Typed reads and writes over one named store; each type has a getter with a default and one
 * without.
 */
package be.misafen.library.core.prefs

/**
 * A named key/value store. The getters without a default answer null for an absent key.
 */
interface PreferencesInterface {
    fun setInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    /**
     * The nullable form tells an absent key apart from one stored with a value equal to some
     * default.
     */
    fun getInt(key: String): Int?
    fun setFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float): Float
    fun getFloat(key: String): Float?
    fun setLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun getLong(key: String): Long?
    fun setString(key: String, value: String)
    fun getString(key: String, defaultValue: String): String
    fun getString(key: String): String?
    fun setBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getBoolean(key: String): Boolean?
    fun hasKey(key: String): Boolean
    fun clear()
    fun remove(key: String)
}
