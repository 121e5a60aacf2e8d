/*
 * Keeps boolean flags in a private SharedPreferences file named by PREF_NAME, and reads any unset
 * key as false.
 */
package com.telritec.mobile.clones.ui.parameter.devmode

import android.content.Context

object PrefFlags {

    const val TEST_REMOTE_CONFIG = "test_remote_config"

    private const val PREF_NAME = "flags"

    fun update(context: Context, key: String, value: Boolean) {

        if (key.isBlank()) {
            return
        }

        // apply writes to disk asynchronously, but a following isEnabled already sees the new
        // value in memory.
        getPrefs(context).edit().putBoolean(key, value).apply()
    }

    fun isEnabled(context: Context, key: String) = getPrefs(context).getBoolean(key, false)

    private fun getPrefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}
