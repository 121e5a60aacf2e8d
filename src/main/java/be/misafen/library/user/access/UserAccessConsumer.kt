/*
 * Decides whether the current user may open paid content and supplies the cookies sent with web
 * requests for it. On construction it registers itself with the access mediator, which then asks
 * it whether an input starts with a Service and, if so, what access type applies. That type comes
 * from comparing the requested services with the accesses held by the user manager. The access
 * status combines that result with the login state, and the cookie lists carry the anonymous
 * device id, the login token when there is one, and an optional stage value from config.
 */
package be.misafen.library.user.access

import be.misafen.library.core.access.AccessConsumer
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessStatus
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.URLUtils
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.UserConfig
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding

class UserAccessConsumer(
    private val accessMediator: AccessMediator,
    private val userManager: UserManager,
    private val config: UserConfig,
    private val deviceUtils: DeviceUtilsInterface,
): AccessConsumer {

    /**
     * Registering here means the mediator holds this instance as soon as it is built; the DI
     * module binds it as an eager singleton, so this happens when the container starts.
     */
    init {
        accessMediator.add(this)
    }

    /**
     * Example: valid access and no login gives ANONYMOUS_SUBSCRIBED, while no valid access and a
     * login gives LOGGED.
     */
    override val accessStatus: AccessStatus
        get() {
            if (hasValidAccess)
                return if (userManager.isLogged()) AccessStatus.LOGGED_SUBSCRIBED else AccessStatus.ANONYMOUS_SUBSCRIBED
            else {
                return if (userManager.isLogged()) AccessStatus.LOGGED else AccessStatus.ANONYMOUS
            }
        }

    /**
     * Checks every service known to the mediator, so sharing one of them is enough to count as
     * valid access.
     */
    override val hasValidAccess: Boolean
        get() {
            return accessType(accessMediator.allServices) == AccessType.OPEN
        }

    override fun shouldHandle(vararg input: Any): Boolean {
        return input.firstOrNull() is Service
    }

    /**
     * Input that does not start with a Service yields OPEN; non-Service items after the first are
     * dropped by filterIsInstance.
     */
    override suspend fun accessType(input: Array<out Any>): AccessType {
        if (input.firstOrNull() is Service) {
            return accessType(input.filterIsInstance<Service>())
        }
        return AccessType.OPEN
    }

    /**
     * A null accesses or accessList makes the chain null rather than true, so PAY_WALL; an empty
     * services list also gives PAY_WALL. Example: user has [A, B], services [B, C], intersection
     * {B}, so OPEN.
     */
    fun accessType(services: List<Service>): AccessType {
        return if (userManager.accesses?.accessList?.intersect(services.toSet())?.isNotEmpty() == true) {
            AccessType.OPEN
        } else {
            AccessType.PAY_WALL
        }
    }

    /**
     * Both cookies are scoped to the URL's host; externalId is always added, the login cookie only
     * when a token exists.
     */
    override fun cookiesFor(urlString: String): List<Cookie> {
        return buildList {
            val domain = URLUtils.host(urlString)
            add(Cookie(name = "externalId", value = deviceUtils.getAnonymousUUID(), domain = domain))
            val loginToken = userManager.login?.loginToken
            if (loginToken != null) {
                add(Cookie(name = config.cookieNameLoginToken, value = loginToken, domain = domain))
            }
        }.toList()
    }

    /**
     * Empty when config has no stage value; the RAW encoding sends the value without encoding it.
     */
    override fun cookiesStageFor(urlString: String): List<Cookie> {
        return buildList {
            val domain = URLUtils.host(urlString)
            config.cookieStage?.let { stage ->
                add(Cookie(name = "test_stage", value = stage, encoding = CookieEncoding.RAW, domain = domain))
            }
        }.toList()
    }
}
