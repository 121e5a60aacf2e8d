package be.misafen.library.core.network

/** How a load uses the cache. */
enum class CachePolicy {
    /** A fresh cached value if there is one, else the network (and the answer is cached). */
    AUTO,

    /** Always the network; the answer is cached. */
    IGNORE_CACHE,

    /** A cached value of any age; with nothing cached, the network. */
    ONLY_CACHE,
}
