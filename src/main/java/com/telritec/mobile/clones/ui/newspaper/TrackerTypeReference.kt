/*
 * Same pattern: the named subclass keeps Tracker as the type argument at runtime for a Kodein type
 * token.
 */
package com.telritec.mobile.clones.ui.newspaper

import com.telritec.mobile.clones.logic.analytic.Tracker

import org.kodein.type.TypeReference

class TrackerTypeReference : TypeReference<Tracker>()
