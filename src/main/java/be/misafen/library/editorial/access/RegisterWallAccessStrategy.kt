/*
 * Access rule for register-walled articles: for logged-in users it checks email verification, then
 * the article's free flag, then the mediator's access over the news and light-ena services.
 */
package be.misafen.library.editorial.access

import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.user.UserInterface
import be.misafen.library.editorial.entity.Article

class RegisterWallAccessStrategy(
    private val accessMediator: AccessMediator,
    private val userInterface: UserInterface,
) : AccessStrategy {

    init {
        // Reference the mediator during construction
        accessMediator.toString()
    }

    override suspend fun accessType(article: Article): AccessType {
        if (userInterface.isLogged()) {
            if (userInterface.shouldVerifyEmail) return AccessType.USER_INVALID
            if (article.freeAccess) return AccessType.OPEN
            val enaServices = arrayOf(
                EditorialAccessConsumer.SERVICE_NEWS,
                EditorialAccessConsumer.SERVICE_LIGHT_ENA,
            )
            return accessMediator.accessType(*enaServices)
        }
        // Anonymous users do not get the freeAccess shortcut; only hasAccess with ena-gratuit for
        // the article URL opens it.
        val freeMemberAccess = userInterface.hasAccess(article.url, "ena-gratuit")
        return if (freeMemberAccess) AccessType.OPEN else AccessType.REGISTER_WALL
    }
}
