/*
 * Declares the single suspending lookup that maps an article to the AccessType a user gets for it.
 */
package be.misafen.library.editorial.access

import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.editorial.entity.Article

/** Decides what a user may do with an article. */
interface AccessStrategy {
    suspend fun accessType(article: Article): AccessType
}
