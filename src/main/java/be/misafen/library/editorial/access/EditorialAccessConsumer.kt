/*
 * Decides article access for the editorial services and supplies a stage cookie. Once built, it
 * registers itself with the access mediator. The mediator can then ask accessType, which hands
 * articles to the injected AccessStrategy and treats any other input as open. It can also read
 * constantCookies, which checks the dev flag on each read.
 */
package be.misafen.library.editorial.access

import be.misafen.library.core.access.AccessConsumer
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.editorial.dev.DevFlag
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.ConfigWrapper
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding

class EditorialAccessConsumer(
    accessMediator: AccessMediator,
    private val accessStrategy: AccessStrategy,
    private val config: ConfigWrapper,
    private val devFlagManager: DevFlagsManager,
) : AccessConsumer {

    companion object {
        val SERVICE_NEWS = Service("news")
        val SERVICE_NEWS_SPORT = Service("news-sports")
        val SERVICE_LIGHT_ENA = Service("light-ena")
        private val cookie_key = "test_stage"
    }

    init {
        // Registers this consumer with the mediator
        accessMediator.add(this)
    }

    override val allServices
        get() = listOf(
            SERVICE_NEWS,
            SERVICE_LIGHT_ENA,
            SERVICE_NEWS_SPORT,
        )

    /**
     * Only the first input is checked, so an Article in a later argument is not handled.
     */
    override fun shouldHandle(vararg input: Any) = input.firstOrNull() is Article

    override suspend fun accessType(vararg input: Any): AccessType {
        return when (val firstInput = input.firstOrNull()) {
            is Article -> accessStrategy.accessType(firstInput)
            else -> AccessType.OPEN
        }
    }

    override val constantCookies
        get() = when {
            // Yields one raw cookie while the stage dev flag is on; a missing stage value or
            // domain becomes an empty string.
            devFlagManager.isEnabled(DevFlag.STAGE_EDITORIAL) -> listOf(
                Cookie(
                    name = cookie_key,
                    value = config.editorial.cookieStage ?: "",
                    encoding = CookieEncoding.RAW,
                    domain = config.editorial.domain ?: "",
                ),
            )

            else -> emptyList()
        }
}
