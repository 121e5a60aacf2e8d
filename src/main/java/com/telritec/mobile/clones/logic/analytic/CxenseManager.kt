/*
 * Keeps a segment string list, empty at start, which loadSegments returns itself, not a copy,
 * while holding the list's lock.
 */
package com.telritec.mobile.clones.logic.analytic

import android.content.Context

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class CxenseManager(context: Context) : DIAware {

  override val di: DI by closestDI(context)

  private var segments: MutableList<String> = mutableListOf()

  fun loadSegments(): List<String> {
    synchronized(segments) { return segments }
  }
}
