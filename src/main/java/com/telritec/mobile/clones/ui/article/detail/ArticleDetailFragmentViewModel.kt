package com.telritec.mobile.clones.ui.article.detail

/**
 * Alpha just below 1, so views using it are not drawn fully opaque.
 */
const val WEB_VIEW_ALPHA = 0.99f
