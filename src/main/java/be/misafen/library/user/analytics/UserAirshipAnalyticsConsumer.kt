/*
 * Turns user, login and subscription events into key/value attributes for Airship. On construction
 * the consumer adds itself to the given mediator. handle accepts any AirshipEventInterface, and
 * parameters writes entries for the specific AirshipEvent into the caller's map and returns that
 * same map. Profile attributes are read from UserManager.profile, while the subscription label is
 * derived from UserManager.accesses by getAboType, where the first matching rule wins. Values that
 * are absent are skipped rather than written.
 */
package be.misafen.library.user.analytics

import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.analytics.AirshipEventInterface
import be.misafen.library.core.analytics.AnalyticsConsumer
import be.misafen.library.core.analytics.AnalyticsMediator
import be.misafen.library.core.analytics.EventInterface
import be.misafen.library.user.UserManager
import be.misafen.library.user.access.ABO_APP
import be.misafen.library.user.access.ABO_INHERIT
import be.misafen.library.user.access.ABO_PAPER
import be.misafen.library.user.access.ABO_PROXIMUS
import be.misafen.library.user.access.ABO_VOO
import be.misafen.library.user.access.ABONNE_PROXIMUS
import be.misafen.library.user.access.ABONNE_VOO
import be.misafen.library.user.access.FULL_ENA_REPLICA
import be.misafen.library.user.access.LIGHT_ENA
import be.misafen.library.user.access.NEWS
import be.misafen.library.user.access.REPLICA
import be.misafen.library.user.rest.sso.dto.ContactDTO

class UserAirshipAnalyticsConsumer(
    analyticsMediator: AnalyticsMediator,
    private val userManager: UserManager
) : AnalyticsConsumer {

    /**
     * Keys and values sent with events; LOGIN_TYPE takes CREATION or LOGIN, and LOGIN_METHOD takes
     * SSO or one of the three provider names.
     */
    companion object {
        const val SSO = "sso"
        const val APPLE = "apple"
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
        const val LOGIN = "login"
        const val CREATION = "creation"

        const val ATTR_AGE = "age"
        const val ATTR_BIRTH_YEAR = "birth_year"
        const val ATTR_BIRTHDAY = "birthday"

        const val ATTR_POSTAL_CODE = "postal_code"
        const val ATTR_GENDER = "gender"

        const val ATTR_EMAIL_HASH = "emailHash"
        const val ATTR_LAST_NAME = "name"
        const val ATTR_FIRST_NAME = "first_name"

        const val LOGIN_TYPE = "login_type"
        const val LOGIN_METHOD = "login_method"

        const val ABO_NAME = "abo_name"

        const val ABO_TYPE = "abo_type"
    }

    init {
        analyticsMediator.add(this)
    }

    /**
     * Accepts every AirshipEventInterface, even ones parameters has no branch for; those come back
     * with the map unchanged.
     */
    override fun handle(event: EventInterface): Boolean {
        return event is AirshipEventInterface
    }

    /**
     * Matches the event by equality against AirshipEvent values and adds entries in place; params
     * is not read here. An event with no branch, or ATTRIBUTES with no profile, returns the map as
     * given.
     */
    override fun parameters(event: EventInterface, parameters: MutableMap<String, Any>, params: List<Any>?): MutableMap<String, Any> {
        when (event) {
            // Each profile field is added only when present, so a profile holding only a first
            // name yields just the first_name entry.
            AirshipEvent.ATTRIBUTES -> userManager.profile?.let {
                it.contact.lastName?.let { last_name ->
                    parameters.put(ATTR_LAST_NAME, last_name)
                }
                it.contact.firstName?.let { first_name ->
                    parameters.put(ATTR_FIRST_NAME, first_name)
                }
                // only the first address is used
                it.addresses.firstOrNull()?.let { address ->
                    address.postalCode?.let {
                        parameters.put(ATTR_POSTAL_CODE, it)
                    }
                }
                it.contact.birthDate?.let { birth_date ->
                    parameters.put(ATTR_BIRTHDAY, birth_date)
                }
                // Gender is read from the DTO built from the contact, not from the contact itself.
                ContactDTO.fromEntity(it.contact).gender?.let { gender ->
                    parameters.put(ATTR_GENDER, gender)
                }
                it.emailHash?.let { email_hash ->
                    parameters.put(ATTR_EMAIL_HASH, email_hash)
                }
            }
            // The eight login branches each set two keys: registration events pair creation with
            // the method, and sign-in events pair login with it. For example, SIGN_IN_GOOGLE gives
            // login_type=login and login_method=google, while plain REGISTRATION gives creation
            // and sso.
            AirshipEvent.REGISTRATION_APPLE -> {
                parameters.put(LOGIN_TYPE, CREATION)
                parameters.put(LOGIN_METHOD, APPLE)
            }
            AirshipEvent.REGISTRATION_GOOGLE -> {
                parameters.put(LOGIN_TYPE, CREATION)
                parameters.put(LOGIN_METHOD, GOOGLE)
            }
            AirshipEvent.REGISTRATION_FACEBOOK -> {
                parameters.put(LOGIN_TYPE, CREATION)
                parameters.put(LOGIN_METHOD, FACEBOOK)
            }
            AirshipEvent.REGISTRATION -> {
                parameters.put(LOGIN_TYPE, CREATION)
                parameters.put(LOGIN_METHOD, SSO)
            }
            AirshipEvent.SIGN_IN_APPLE -> {
                parameters.put(LOGIN_TYPE, LOGIN)
                parameters.put(LOGIN_METHOD, APPLE)
            }
            AirshipEvent.SIGN_IN_GOOGLE -> {
                parameters.put(LOGIN_TYPE, LOGIN)
                parameters.put(LOGIN_METHOD, GOOGLE)
            }
            AirshipEvent.SIGN_IN_FACEBOOK -> {
                parameters.put(LOGIN_TYPE, LOGIN)
                parameters.put(LOGIN_METHOD, FACEBOOK)
            }
            AirshipEvent.SIGN_IN -> {
                parameters.put(LOGIN_TYPE, LOGIN)
                parameters.put(LOGIN_METHOD, SSO)
            }
            // Subscription events put a fixed label under abo_name, the same labels getAboType
            // returns for the in-app plans.
            AirshipEvent.SUBSCRIPTION_START -> {
                parameters.put(ABO_NAME, "abo_inapp_start")
            }
            AirshipEvent.SUBSCRIPTION_PREMIUM -> {
                parameters.put(ABO_NAME, "abo_inapp_premium")
            }
            // No key is written when getAboType finds no access list or no matching rule.
            AirshipEvent.ABO_TYPE -> {
                val abo_type = getAboType()
                abo_type?.let {
                    parameters.put(ABO_TYPE, it)
                }
            }
        }
        return parameters
    }

    /**
     * Maps the user's access list to one label. Branches are tested top to bottom and the first
     * match returns, so their order sets priority; within each condition && binds tighter than ||.
     * Example: NEWS, REPLICA, ABO_APP and ABO_VOO give abo_inapp_premium, not abo_voo. LIGHT_ENA
     * alone gives abo_start, while LIGHT_ENA with ABO_APP gives abo_inapp_start.
     */
    private fun getAboType(): String? {
        userManager.accesses?.accessList?.let {
            when {
                // The paper plan comes first: NEWS with REPLICA, or FULL_ENA_REPLICA, combined
                // with ABO_PAPER outranks every other access the user holds.
                it.contains(Service.NEWS) && it.contains(Service.REPLICA) && it.contains(Service.ABO_PAPER)
                    || it.contains(Service.FULL_ENA_REPLICA) && it.contains(Service.ABO_PAPER) ->
                    return "abo_intégral"
                // in-app premium
                it.contains(Service.NEWS) && it.contains(Service.REPLICA) && it.contains(Service.ABO_APP)
                    || it.contains(Service.FULL_ENA_REPLICA) && it.contains(Service.ABO_APP) ->
                    return "abo_inapp_premium"
                // start
                it.contains(Service.LIGHT_ENA) && it.contains(Service.ABO_APP) ->
                    return "abo_inapp_start"
                // voo
                it.contains(Service.ABO_VOO) || it.contains(Service.ABONNE_VOO) ->
                    return "abo_voo"
                // proximus
                it.contains(Service.ABO_PROXIMUS) || it.contains(Service.ABONNE_PROXIMUS) ->
                    return "abo_proximus"
                // default start
                it.contains(Service.LIGHT_ENA) ->
                    return "abo_start"
                // premium
                it.contains(Service.NEWS) && it.contains(Service.REPLICA)
                    || it.contains(Service.FULL_ENA_REPLICA) ->
                    return "abo_premium"
                // family
                it.contains(Service.ABO_INHERIT) ->
                    return "family_option"
            }
        }
        // Reached when accesses or its list is null, or when no rule matches, such as a list
        // holding only REPLICA.
        return null
    }
}
