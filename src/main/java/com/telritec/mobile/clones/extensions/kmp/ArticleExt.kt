/*
 * Turns an article into a Link that carries its title, url and freeAccess flag.
 */
package com.telritec.mobile.clones.extensions.kmp

import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Link

fun Article.asLink(): Link = Link(
    title = title,
    url = url,
    freeAccess = freeAccess
)
