/*
 * Holds trackService, which receives a service entity and a tracker and reads the entity's title.
 */
package com.telritec.mobile.clones.presentation

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.ui.service.ServiceEntity

fun trackService(service: ServiceEntity, analyticsTracker: Tracker) {
    service.title
}
