/*
 * Creates the Piano SDK from two string resources: the collect domain and the numeric site ID.
 */
package com.telritec.mobile.clones.logic.analytic.piano

import android.content.Context

import com.telritec.mobile.clones.R

import io.piano.android.analytics.Configuration
import io.piano.android.analytics.PianoAnalytics

object PianoHelper {
  fun initPianoAnalytics(
    context: Context,
    encryption: Boolean = true) : PianoAnalytics {
    val pc = Configuration.Builder(
        collectDomain = context.getString(R.string.conf_analytics_pianoLogSSL),
        siteId = context.getString(R.string.conf_analytics_pianoSite).toInt()).build()

    return PianoAnalytics.init(context, pc)

  }
}
