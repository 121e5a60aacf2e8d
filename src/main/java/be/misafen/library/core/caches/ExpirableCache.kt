/*
 * Stores each value with the time it was set and checks its age on every read, removing the entry
 * once it has expired. Entries that are never read again stay in memory until clear. Every
 * operation is synchronized on the cache, so threads may share one instance.
 */
package be.misafen.library.core.caches

import be.misafen.library.core.device.DeviceUtilsInterface

/**
 * An in-memory map whose entries expire [maxAge] seconds (DeviceUtilsInterface.getCurrentTime's unit)
 * after they were set; an expired entry reads as absent.
 */
class ExpirableCache<K, V>(private val deviceUtils: DeviceUtilsInterface, private val maxAge: Long) {
    private val entries = mutableMapOf<K, Pair<Long, V>>()

    @Synchronized
    operator fun get(key: K): V? {
        val (setAt, value) = entries[key] ?: return null
        // With maxAge 60 and a value set at 100, a read at 159 returns it, while a read at 160
        // removes the entry and returns null.
        if (deviceUtils.getCurrentTime() - setAt >= maxAge) {
            entries.remove(key)
            return null
        }
        return value
    }

    @Synchronized
    operator fun set(key: K, value: V) {
        entries[key] = deviceUtils.getCurrentTime() to value
    }

    @Synchronized
    fun clear() = entries.clear()
}
