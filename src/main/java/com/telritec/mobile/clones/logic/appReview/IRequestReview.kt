/*
 * Declares one operation that requests an in-app review for a given Activity.
 */
package com.telritec.mobile.clones.logic.appReview

import android.app.Activity

interface IRequestReview {

    fun requestInAppReview(activity: Activity)
}
