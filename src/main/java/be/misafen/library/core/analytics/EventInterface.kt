/*
 * Defines the event shapes that the consumers test in handle. A Piano event gets its generic name
 * and screen from its Piano name and page type, so code that reads only EventInterface still sees
 * them. Airship events add no members, only their type.
 */
package be.misafen.library.core.analytics

/** An analytics event: its name, and for screen views the screen. */
interface EventInterface {
    val eventName: String
    val screenClass: String?
}

/** An event sent to Piano: its Piano name is its event name, its page type its screen. */
interface PianoEventInterface : EventInterface {
    val pianoName: PianoEventName
    val pageType: String?

    override val eventName: String
        get() = pianoName.string

    override val screenClass: String?
        get() = pageType
}

/** An event that Airship receives. */
interface AirshipEventInterface : EventInterface

/** Events of the core library. */
enum class FirebaseEvent(
    override val eventName: String,
    override val screenClass: String? = null,
) : EventInterface {
    USER_PROPERTIES("user_properties"),
}
