/*
 * Keeps the user's preferred typography size in a private shared preferences file and defines a
 * scale from size codes to font sizes.
 */
package com.telritec.mobile.clones.logic.parameters

import android.content.Context

object ParametersManager {

    // # Storage
    // CUSTOM SHARED PREF : PREFERENCES_USER
    private const val PREFERENCES__USER = "prefs_user"
    // Typo size
    private const val PREF_KEY__USER__TYPOGRAPHY_SIZE = "prefs_user_typoSize"
    private const val DEFAULT_TYPOGRAPHY_SIZE = 14f

    // # Configuration
    // Code : Size
    val TYPOGRAPHY_SIZE_SCALE = listOf(
            0 to 9f,
            1 to 10f,
            2 to 11f,
            3 to 12f,
            4 to 13f,
            5 to DEFAULT_TYPOGRAPHY_SIZE,
            6 to 18f,
            7 to 24f
    )


    fun getPreferredTypographySize(context: Context): Int {
        return with(context.getSharedPreferences(PREFERENCES__USER, Context.MODE_PRIVATE)) {
            // Returns the stored value, or 14 (the default size converted to Int) when none was
            // saved.
            getInt(PREF_KEY__USER__TYPOGRAPHY_SIZE, DEFAULT_TYPOGRAPHY_SIZE.toInt())
        }
    }

    fun setPreferredTypographySize(context: Context, value: Int) {
        context.getSharedPreferences(PREFERENCES__USER, Context.MODE_PRIVATE).edit().putInt(PREF_KEY__USER__TYPOGRAPHY_SIZE, value).apply()
    }
}
