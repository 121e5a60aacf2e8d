/*
 * Drives NetworkCacheHelper.loadContent against a Cache whose clock is a mutable field, and counts
 * every network call in loads. The loader returns v1, v2, v3 in call order, so each asserted value
 * tells both where it came from and how many network calls had happened.
 */
package be.misafen.library.core.network

import android.app.Application
import be.misafen.library.core.caches.Cache
import be.misafen.library.core.device.DeviceUtils
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.ContentsDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCacheHelperTest {

    /**
     * Kept in seconds, so now += 120 below is compared with maxAge = 60.
     */
    private var now = System.currentTimeMillis() / 1000
    /**
     * Delegates all of DeviceUtilsInterface to a real DeviceUtils except getCurrentTime, so
     * advancing now ages cached entries without waiting.
     */
    private val device = object : DeviceUtilsInterface by DeviceUtils() {
        override fun getCurrentTime() = now
    }
    private var loads = 0

    private fun load(cache: Cache<List<String>>, policy: CachePolicy) = runBlocking {
        // The key and the cache directory are the same in every call, so all the loads share one
        // entry.
        NetworkCacheHelper.loadContent("sections", cache, policy) { loads++; listOf("v$loads") }
    }

    @Test
    fun eachCachePolicyUsesTheCacheAsItSays() {
        val cache = Cache<List<String>>(device, ContentsDirectory("cache-test"), maxAge = 60)

        assertEquals(listOf("v1"), load(cache, CachePolicy.ONLY_CACHE)) // nothing cached: network
        assertEquals(listOf("v1"), load(cache, CachePolicy.AUTO)) // fresh: cache
        assertEquals(listOf("v2"), load(cache, CachePolicy.IGNORE_CACHE)) // network, and cached
        assertEquals(listOf("v2"), load(cache, CachePolicy.AUTO))

        now += 120 // older than maxAge, in memory and on disk
        // A new Cache on the same directory has no copy in memory yet.
        val reopened = Cache<List<String>>(device, ContentsDirectory("cache-test"), maxAge = 60)
        assertEquals(listOf("v2"), load(reopened, CachePolicy.ONLY_CACHE)) // any age, read from disk
        assertEquals(listOf("v3"), load(cache, CachePolicy.AUTO)) // stale: network
        // The three network loads are the first ONLY_CACHE with nothing stored, the IGNORE_CACHE
        // and the stale AUTO; the other three calls were answered by a cache.
        assertEquals(3, loads)
    }
}
