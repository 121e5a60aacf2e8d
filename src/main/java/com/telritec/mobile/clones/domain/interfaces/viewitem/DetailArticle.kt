/*
 * Bundles the access flag, the articles to show and two optional WallyTag values that
 * RequestResult.DetailArticleSuccess carries.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

import be.misafen.library.editorial.ads.wallytag.WallyTag
import be.misafen.library.editorial.entity.Article

data class DetailArticle(
    val userHasAccess: Boolean,
    val sectionDetailsList: List<Article>,
    val wallyTag1: WallyTag?,
    val wallyTag2: WallyTag?
)
