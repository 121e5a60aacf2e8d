/*
 * Builds the Kodein module named tracker: imports the analytics module once, then binds one shared
 * Tracker built from an AnalyticsManager resolved from the container.
 */
package com.telritec.mobile.clones.logic.analytic

import be.misafen.library.analytics.analyticsModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

fun trackerModule() = DI.Module(name = "tracker") {
  importOnce(analyticsModule)

  bind<Tracker>() with singleton {
    Tracker(
      analyticsManager = instance(),
    )
  }
}
