package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.user.entity.Profile

/**
 * Represents the state of a user at a given point in time.
 * By being represent by an immutable class instances of it can be compared to the previous instance
 * of itself.
 */
sealed class UserState(
    val profile: Profile?,
    val isConnected: Boolean,
    val isSubscribed: Boolean,
    val isSubscribedToKiosk: Boolean
) {
    /**
     * The profile is null.
     */
    object Anonymous : UserState(null, false, false, false)

    /**
     * The user is identified and the profile is available.
     */
    class Connected(
        profile: Profile,
        isConnected: Boolean,
        isSubscribed: Boolean,
        isSubscribedToKiosk: Boolean
    ) : UserState(profile, isConnected, isSubscribed, isSubscribedToKiosk)

    /**
     * isConnected is not compared, so two Connected states that differ only in that flag count as
     * the same. Null is never the same.
     */
    fun isSameAs(other: UserState?): Boolean {
        when (other) {
            null -> return false

            Anonymous -> {
                // Anonymous is a single object, so this is an identity check.
                return this == Anonymous
            }

            is Connected -> {
                return when (this) {
                    is Anonymous -> false

                    is Connected -> {
                        when {
                            // Profiles are compared with their own equals.
                            this.profile != other.profile -> false

                            this.isSubscribed != other.isSubscribed -> false

                            this.isSubscribedToKiosk != other.isSubscribedToKiosk -> false

                            else -> true
                        }
                    }
                }
            }
        }
    }
}
