/*
 * Chains the consumers, each handling one receiving the map built so far and returning the next,
 * so later consumers can overwrite earlier keys.
 */
package be.misafen.library.core.analytics

/** Builds an event's parameters by asking every consumer that handles it, in the order added. */
class AnalyticsMediator {
    private val consumers = mutableListOf<AnalyticsConsumer>()

    fun add(consumer: AnalyticsConsumer) = apply { consumers.add(consumer) }

    /**
     * No handling consumer gives an empty map; if A puts x=1 and B then puts x=2, the result holds
     * x=2.
     */
    fun parameters(event: EventInterface, input: List<Any>?): MutableMap<String, Any> =
        consumers.filter { it.handle(event) }
            .fold(mutableMapOf()) { parameters, consumer -> consumer.parameters(event, parameters, input).toMutableMap() }
}
