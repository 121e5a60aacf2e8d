/*
 * Pairs each facet constant with a string tag; a tag can differ from its name, as EDITION uses
 * regions.
 */
package com.telritec.mobile.clones.logic

enum class FacetTags(val tag: String) {
    HOME("home"),
    EDITION("regions"),
    VIDEOS("videos"),
    GAMES("games"),
    SPORT("sport"),
    NEWSPAPERS("newspaper"),
    SERVICES("services")
}
