/*
 * Every helper forwards to loadContent, which reads the cache first unless the policy says to
 * ignore it. When the cache has nothing, it runs the load and stores the result under the key.
 */
package be.misafen.library.core.network

import be.misafen.library.core.caches.Cache
import be.misafen.library.core.logger.Logger

/**
 * Loads a value through a [Cache] as the [CachePolicy] says. The helpers differ only by the names
 * their callers give the arguments.
 */
object NetworkCacheHelper {

    suspend inline fun <reified T : Any> loadContent(
        key: String,
        cache: Cache<T>,
        cachePolicy: CachePolicy,
        crossinline load: suspend () -> T,
    ): T {
        // IGNORE_CACHE skips the read; AUTO and ONLY_CACHE pass the policy on to Cache.get, and a
        // null answer falls through to the network.
        if (cachePolicy != CachePolicy.IGNORE_CACHE) {
            cache.get<T>(key, cachePolicy)?.let { return it }
        }
        Logger.d("loadContent () from network new data")
        // The value is stored only after load returns, so a load that throws leaves the cache as
        // it was and the exception reaches the caller.
        return load().also { cache.set(key, it) }
    }

    suspend inline fun <reified T : Any> load(
        cacheObjects: Cache<T>,
        cachePolicy: CachePolicy,
        cacheKey: String,
        crossinline load: suspend () -> T,
    ): T = loadContent(cacheKey, cacheObjects, cachePolicy, load)

    /**
     * Declared nullable, but since T is non-null, loadContent always returns a value here.
     */
    suspend inline fun <reified T : Any> resource(
        cacheIdentifier: String,
        cachePolicy: CachePolicy,
        cachePipeline: Cache<T>,
        crossinline load: suspend () -> T,
    ): T? = loadContent(cacheIdentifier, cachePipeline, cachePolicy, load)

    suspend inline fun <reified T : Any> array(
        identifier: String,
        cachePolicy: CachePolicy,
        pipeline: Cache<List<T>>,
        crossinline load: suspend () -> List<T>,
    ): List<T> = loadContent(identifier, pipeline, cachePolicy, load)
}
