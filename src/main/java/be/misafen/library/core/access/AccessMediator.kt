package be.misafen.library.core.access

import be.misafen.library.core.access.entity.AccessStatus
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import io.ktor.http.Cookie

/**
 * <p>
 * It is possible to add more {@link AccessConsumer} to this mediator via the {@link AccessMediator#add(AccessConsumer)}
 * method.
 * </p>
 */
class AccessMediator {

    /**
     * Order of addition matters: accessStatus and accessType both use the first consumer that
     * answers, so earlier consumers take priority.
     */
    private val consumers = mutableListOf<AccessConsumer>()

    /**
     * A null status from a consumer defers to the next one. ANONYMOUS is the result when no
     * consumers are added or all return null.
     */
    val accessStatus: AccessStatus
        get() = consumers.firstNotNullOfOrNull { it.accessStatus } ?: AccessStatus.ANONYMOUS

    /**
     * True if at least one consumer reports valid access; false when the list is empty.
     */
    val hasValidAccess: Boolean
        get() = consumers.map { it.hasValidAccess }.contains(true)

    /**
     * Services are concatenated in consumer order, and duplicates are kept.
     */
    val allServices: List<Service>
        get() = consumers.flatMap { it.allServices }

    /**
     * Add an [AccessConsumer] used by the [AccessMediator] when required.
     */
    fun add(consumer: AccessConsumer) = apply { consumers.add(consumer) }

    /**
     * @return the access type for a URL.
     *          All [AccessConsumer] will be asked if any of them can handle the URL via its
     *          [AccessConsumer.shouldHandle] method. The first one to handle the URL will
     *          be selected and an access type is returned via its [AccessConsumer.accessType]
     *          method.
     *          If no [AccessConsumer] should handle the URL, [AccessType.OPEN] is returned.
     */
    suspend fun accessType(
        vararg url: Any
    ): AccessType =
        consumers.firstOrNull { it.shouldHandle(*url) }?.let { it.accessType(*url) } ?: AccessType.OPEN

    /**
     * @return all the cookies that the [AccessConsumer] wants to be added to all webviews.
     */
    val constantCookies: List<Cookie>
        get() = consumers.flatMap { it.constantCookies }

    /**
     * @return all the cookies that the [AccessConsumer] wants to be added to requests for this [urlString].
     */
    fun cookiesFor(urlString: String): List<Cookie> {
        // Cookies are not merged by name, so two consumers may both return a cookie with the same
        // name.
        return consumers.flatMap { it.cookiesFor(urlString) }
    }

    /**
     * @return all the Cookie that contain credentials from the Identity stage if they exist
     */
    fun cookiesStageFor(urlString: String): List<Cookie> =
        consumers.flatMap { consumer -> consumer.cookiesStageFor(urlString) }
}
