/*
 * Opens the app's private preferences file and reads the stored JWT string from it.
 */
package com.telritec.mobile.clones.logic.preferences

import android.content.Context
import android.content.SharedPreferences

private const val PREF_NAME = "app_v1"
private const val PREF_KEY_GAMES = "key_jwt"

fun getPrefs(context: Context): SharedPreferences {
    return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}

/**
 * Falls back to the given default when the key is absent.
 */
fun giveJWT(context: Context): String? {
    return getPrefs(context).getString(PREF_KEY_GAMES, "")
}
