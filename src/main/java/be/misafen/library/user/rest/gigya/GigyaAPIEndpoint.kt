package be.misafen.library.user.rest.gigya

import be.misafen.library.user.entity.UserConfig

/**
 * Gigya's addresses. [GigyaRestManager] calls none: it reads the user from the token itself.
 */
class GigyaAPIEndpoint(private val userConfig: UserConfig)
