/*
 * AnalyticsMediator calls parameters only on the consumers whose handle returned true for that
 * event.
 */
package be.misafen.library.core.analytics

/** A part of the app that adds what it knows to the parameters of the events it handles. */
interface AnalyticsConsumer {
    fun handle(event: EventInterface): Boolean

    /** Adds to [parameters] and gives them back; [input] is what the tracking call passed. */
    fun parameters(event: EventInterface, parameters: MutableMap<String, Any>, input: List<Any>?): Map<String, Any>
}
