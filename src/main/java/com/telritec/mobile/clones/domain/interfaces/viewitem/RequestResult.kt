/*
 * A closed set of request outcomes: loading, a detail article, a picture list with a position, or
 * an error message.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

sealed class RequestResult {
    data object Loading : RequestResult()
    class DetailArticleSuccess(val data: DetailArticle) : RequestResult()
    class PicturesScreen(val data: List<Picture>, val position : Int) : RequestResult()
    class Error(val message: String) : RequestResult()
}
