/*
 * Holds one process-wide mutable flag that starts as false.
 */
package com.telritec.mobile.clones.logic

object FacetSport {
    internal var fromWidgetKiosk = false
}
