/*
 * Process-wide flag recording whether a disconnection has already been handled.
 */
package com.telritec.mobile.clones.logic.disconnected

object Disconnected {
    var alreadyTreatDisconnection = false
}
