/*
 * Contract for an analytics backend: one overload takes a library event, the other a free-form
 * name.
 */
package com.telritec.mobile.clones.logic.analytic

import be.misafen.library.core.analytics.EventInterface

interface AnalyticsTracker {
    fun track(
        event: EventInterface,
        parameters: Map<String, *>
    )

    fun track(
        customName: String,
        parameters: Map<String, *>
    )
}
