/*
 * Stores a set of string ids in a private SharedPreferences file. Every change reads the set,
 * builds a new one and writes it back with apply.
 */
package com.telritec.mobile.clones.logic.push

import android.content.Context

/** The push lists the user subscribed to, kept on the device so the choices show again next time. */
object PrefPushTags {

    private const val PREF_NAME = "push_tags"
    private const val KEY_TAGS = "tags"

    /**
     * A set never saved comes back null and reads as empty, so containsTag returns false and
     * addTag starts a new set.
     */
    private fun tags(context: Context): Set<String> =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getStringSet(KEY_TAGS, null).orEmpty()

    private fun save(context: Context, tags: Set<String>) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putStringSet(KEY_TAGS, tags).apply()
    }

    /**
     * Adding an id already held, or removing one not held, writes back an equal set.
     */
    fun addTag(context: Context, id: String) = save(context, tags(context) + id)

    fun removeTag(context: Context, id: String) = save(context, tags(context) - id)

    fun containsTag(context: Context, id: String): Boolean = id in tags(context)
}
