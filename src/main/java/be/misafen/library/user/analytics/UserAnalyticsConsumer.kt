/*
 * Fills Firebase event parameters for login, registration and logout events and for the
 * user-properties event. On construction it adds itself to the mediator. handle accepts only a
 * fixed set of events, and parameters writes into the caller's map and returns it. For
 * USER_PROPERTIES it combines the device's anonymous id, the login id, the email hash and a role
 * derived through UserAccessConsumer. For the other events it adds a path and a title looked up by
 * event, each capped at 100 characters.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.core.analytics.FirebaseEvent
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.user.UserManager
import be.misafen.library.user.access.UserAccessConsumer
import be.misafen.library.user.analytics.FirebaseEvent as UserAnalyticsFirebaseEvent

class UserAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val deviceUtils: DeviceUtilsInterface,
    private val userManager: UserManager,
    private val userAccessConsumer: UserAccessConsumer
) : AnalyticsConsumer {

    /**
     * Keys written for the user-properties event.
     */
    companion object {
        const val ANONYMOUS_ID = "anonymous_id"
        const val SSO_ID = "sso_id"
        const val EMAIL_HASH = "emailhash"
        const val USER_ROLE = "user_role"
    }

    init {
        analyticsMediator.add(this)
    }

    /**
     * Membership is tested with equals against this list, which is rebuilt on each call. Events
     * such as LOGIN_START or LOGOUT_SUCCESS are accepted but get no path or title from parameters.
     */
    override fun handle(event: EventInterface): Boolean {
        return listOf(
            UserAnalyticsFirebaseEvent.LOGIN,
            UserAnalyticsFirebaseEvent.LOGIN_APPLE,
            UserAnalyticsFirebaseEvent.LOGIN_APPLE_LINK,
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE,
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE_LINK,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_LINK,
            UserAnalyticsFirebaseEvent.LOGIN_APPLE_LINKED,
            UserAnalyticsFirebaseEvent.LOGIN_APPLE_CREATED,
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE_LINKED,
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE_CREATED,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_LINKED,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_CREATED,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_LINKED,
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_CREATED,
            UserAnalyticsFirebaseEvent.REGISTER_WALL,
            UserAnalyticsFirebaseEvent.LOGIN_FIRST,
            UserAnalyticsFirebaseEvent.LOGIN_START,
            UserAnalyticsFirebaseEvent.LOGIN_SUCCESS,
            UserAnalyticsFirebaseEvent.LOGOUT_START,
            UserAnalyticsFirebaseEvent.LOGOUT_SUCCESS,
            UserAnalyticsFirebaseEvent.REGISTER,
            UserAnalyticsFirebaseEvent.REGISTER_START,
            UserAnalyticsFirebaseEvent.REGISTER_SUCCESS,
            FirebaseEvent.USER_PROPERTIES
        ).contains(event)
    }

    override fun parameters(event: EventInterface, parameters: MutableMap<String, Any>, params: List<Any>?): MutableMap<String, Any> {
        // A missing login or profile falls back to an empty string rather than dropping the key,
        // so all four user keys are always present for this event.
        if(event == FirebaseEvent.USER_PROPERTIES) {
            parameters[ANONYMOUS_ID] = deviceUtils.getAnonymousUUID()
            parameters[SSO_ID] = (userManager.login?.loginId ?: "")
            // The email hash is cut to its first 36 characters; a shorter or empty hash is kept as
            // is.
            parameters[EMAIL_HASH] = (userManager.profile?.emailHash ?: "").take(36)
            // Only the Service entries in params reach accessType; other items are ignored and a
            // null list becomes empty. OPEN gives abonne; otherwise a logged-in user is sans_droit
            // and anyone else is anonyme.
            val access = userAccessConsumer.accessType(params?.filterIsInstance<Service>() ?: emptyList())
            parameters[USER_ROLE] = if(access == AccessType.OPEN) "abonne" else if(userManager.isLogged()) "sans_droit" else "anonyme"
        } else {
            // Path and title are each added only when defined and are cut to 100 characters; for
            // example, LOGIN_APPLE_LINK gives path /login/apple and title Lien Apple effectué.
            path(event)?.let {
                parameters["path"] = it.take(100)
            }
            title(event)?.let {
                parameters["title"] = it.take(100)
            }
        }
        return parameters
    }

    /**
     * The plain and link events for a provider share one path, so only the title tells them apart.
     * The LINKED and CREATED events fall through to null.
     */
    private fun path(event: EventInterface): String? {
        return when (event) {
            UserAnalyticsFirebaseEvent.LOGIN -> "/login"
            UserAnalyticsFirebaseEvent.LOGIN_APPLE, UserAnalyticsFirebaseEvent.LOGIN_APPLE_LINK -> "/login/apple"
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE, UserAnalyticsFirebaseEvent.LOGIN_GOOGLE_LINK -> "/login/google"
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK, UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_LINK -> "/login/facebook"
            UserAnalyticsFirebaseEvent.REGISTER -> "/register"
            UserAnalyticsFirebaseEvent.REGISTER_WALL -> "/registerwall"
            else -> null
        }
    }

    /**
     * Titles are French labels; events without a case return null and add no title key.
     */
    private fun title(event: EventInterface): String? {
        return when (event) {
            UserAnalyticsFirebaseEvent.LOGIN -> "Connexion"
            UserAnalyticsFirebaseEvent.LOGIN_APPLE -> "Connexion via Apple"
            UserAnalyticsFirebaseEvent.LOGIN_APPLE_LINK -> "Lien Apple effectué"
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE -> "Connexion via Google"
            UserAnalyticsFirebaseEvent.LOGIN_GOOGLE_LINK -> "Lien Google effectué"
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK -> "Connexion via Facebook"
            UserAnalyticsFirebaseEvent.LOGIN_FACEBOOK_LINK -> "Lien Facebook effectué"
            UserAnalyticsFirebaseEvent.REGISTER -> "Inscription"
            UserAnalyticsFirebaseEvent.REGISTER_WALL -> "Choix entre Connexion ou Inscription"
            else -> null
        }
    }
}
