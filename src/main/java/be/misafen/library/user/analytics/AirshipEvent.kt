/*
 * Lists the user events sent to Airship, none of which sets a screenClass. Several entries share
 * one eventName: all four REGISTRATION entries send registration, and all four SIGN_IN entries
 * send sign_in. Only the entry itself tells these variants apart.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.analytics.AirshipEventInterface

/**
 * User events sent to Airship. ATTRIBUTES and ABO_TYPE update the contact; the others are custom
 * events, whose variants share a name and differ by the parameters that
 * [UserAirshipAnalyticsConsumer] adds.
 */
enum class AirshipEvent(
    override val eventName: String,
    override val screenClass: String? = null
) : AirshipEventInterface {
    ATTRIBUTES("attributes"),
    ABO_TYPE("abo_type"),
    REGISTRATION("registration"),
    REGISTRATION_APPLE("registration"),
    REGISTRATION_FACEBOOK("registration"),
    REGISTRATION_GOOGLE("registration"),
    SIGN_IN("sign_in"),
    SIGN_IN_APPLE("sign_in"),
    SIGN_IN_FACEBOOK("sign_in"),
    SIGN_IN_GOOGLE("sign_in"),
    /**
     * SUBSCRIPTION_START and SUBSCRIPTION_PREMIUM both send subscription.
     */
    SUBSCRIPTION_START("subscription"),
    SUBSCRIPTION_PREMIUM("subscription"),
}
