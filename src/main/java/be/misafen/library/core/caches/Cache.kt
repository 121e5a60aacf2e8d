/*
 * Provides a two-tier cache: an in-memory ExpirableCache in front of a disk directory, both keyed
 * by string and sharing one maxAge. Reads try memory first, then disk when the file is fresh
 * enough or the policy forces cache use, decode the JSON, and put the result back into memory.
 * Writes go to memory first, then are serialized to disk. Disk errors are logged and swallowed, so
 * callers only ever see null or success.
 */
package be.misafen.library.core.caches

import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.AbstractDirectory
import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy

import io.ktor.utils.io.core.toByteArray

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class Cache<V : Any>(
    val deviceUtils: DeviceUtilsInterface,
    val diskCache: AbstractDirectory,
    val maxAge: Long,
) {
    val memoryCache = ExpirableCache<String, V>(deviceUtils, maxAge)

    inline fun <reified T : V> get(key: String, cachePolicy: CachePolicy = CachePolicy.AUTO): T? {
        memoryCache[key]?.let { value ->
            Logger.d("cache: $key - memoryCache")
            // A cached value of the wrong type yields null here without falling through to disk.
            return value as? T
        }

        try {
            val modified = diskCache.modifiedAt(key)
            // modifiedAt must use the same unit as getCurrentTime, which is seconds on
            // DeviceUtils: with maxAge 3600, a file modified 4000 s ago misses unless the policy
            // is ONLY_CACHE.
            if (modified != null && (cachePolicy == CachePolicy.ONLY_CACHE || deviceUtils.getCurrentTime() - modified < maxAge)) {
                Logger.d("cache: $key - diskCache yes")
                val content = diskCache.read(diskCache.getPathComponent(key))?.let { bytes ->
                    JsonByteSerializer.json.decodeFromString<T?>(String(bytes, 0, bytes.size, Charsets.UTF_8))
                }
                content?.let {
                    memoryCache[key] = it
                }
                return content
            } else {
                Logger.d("cache: $key - diskCache no")
            }
        } catch (e: Exception) {
            Logger.e("Error reading cache: $key", e)
        }

        return null
    }

    inline fun <reified T : V> set(key: String, value: T) {
        memoryCache[key] = value

        try {
            val content = JsonByteSerializer.json.encodeToString(value).toByteArray()
            diskCache.write(key, content)
        } catch (e: Exception) {
            Logger.e("Error reading cache: $key", e)
        }
    }

    fun clear() {
        memoryCache.clear()
        diskCache.clear()
    }
}
