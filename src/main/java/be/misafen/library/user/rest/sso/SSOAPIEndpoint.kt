/*
 * Builds the full address of each SSO call as a string: every public method picks one of the three
 * base URLs from UserConfig, appends a fixed path and passes its named query values to the private
 * url helper. Nothing is cached, so each call reads the configured bases as they stand. Base and
 * path are joined with no separator, so a base must end in a slash for the path to become its own
 * segment.
 */
package be.misafen.library.user.rest.sso

import be.misafen.library.user.entity.UserConfig

import io.ktor.http.URLBuilder

/**
 * The SSO's addresses. Sign-in calls sit under [UserConfig.loginUrl], the profile under
 * [UserConfig.profileUrl], accesses, purchases and tokens under [UserConfig.urlApi].
 */
class SSOAPIEndpoint(private val userConfig: UserConfig) {

    fun urlLogin() = url(userConfig.loginUrl, "services/login")

    fun urlLogout() = url(userConfig.loginUrl, "services/logout")

    fun urlCreateUser() = url(userConfig.loginUrl, "services/createUser")

    fun urlResetPassword() = url(userConfig.loginUrl, "services/sendChangePasswordEmail")

    /**
     * The token travels in the query, not in a body.
     */
    fun urlGetLoginId(loginToken: String) = url(userConfig.loginUrl, "services/getLoginId", "loginToken" to loginToken)

    /** Answers the server's time, in seconds, on the first line. */
    fun urlTimestamp() = url(userConfig.loginUrl, "services/timestamp")

    fun urlProfile(loginId: String) = url(userConfig.profileUrl, "read/get_profile", "loginId" to loginId)

    fun urlEditContactProfile(loginId: String) = url(userConfig.profileUrl, "write/update_contact", "loginId" to loginId)

    fun urlEditAddressProfile(loginId: String) = url(userConfig.profileUrl, "write/update_address", "loginId" to loginId)

    /** GET reads the newsletters, POST sets them. */
    fun urlNewsletters(loginId: String) = url(userConfig.profileUrl, "newsletters", "loginId" to loginId)

    fun urlPostFreeData(loginId: String, key: String) = url(userConfig.profileUrl, "write/free_data", "loginId" to loginId, "key" to key)

    /** A signed-in user's accesses add to the device's own (its anonymous id's purchases). */
    fun urlAccesses(anonymousId: String, loginId: String?) =
        url(userConfig.urlApi, "v2/service/access/list", "anonymousId" to anonymousId, "loginId" to loginId)

    /**
     * Checks one resource against one named access for the device's anonymous id; no login id is
     * sent here.
     */
    fun urlAccesseResource(anonymousId: String, resource: String, accessName: String) =
        url(userConfig.urlApi, "v2/service/access/resource", "anonymousId" to anonymousId, "resource" to resource, "access" to accessName)

    fun urlFreemiumConfig() = url(userConfig.urlApi, "v2/freemium/list")

    /**
     * The path keeps its trailing slash, so the address ends in v2/purchase/.
     */
    fun urlPurchase() = url(userConfig.urlApi, "v2/purchase/")

    fun urlPurchaseList(loginId: String) = url(userConfig.urlApi, "v2/purchase/list", "loginId" to loginId)

    fun urlSubscriptionList(loginId: String) = url(userConfig.urlApi, "v2/subscription/list", "loginId" to loginId)

    fun urlJWT(loginId: String, partner: String) = url(userConfig.urlApi, "v2/jwt", "loginId" to loginId, "partner" to partner)

    /** [urlSendEmail] comes whole from the SSO's connection-limit answer. */
    fun urlDisconnectAll(urlSendEmail: String, login: String) =
        url(urlSendEmail, "", "login" to login, "unitId" to userConfig.unitIdLogin)

    /** The query values are encoded; null ones are left out. */
    private fun url(base: String, path: String, vararg query: Pair<String, String?>) =
        URLBuilder(base + path).apply {
            // Parameters are appended in the order each method lists them; for example
            // urlAccesses("d1", null) yields urlApi followed by
            // v2/service/access/list?anonymousId=d1, with the null login id dropped.
            query.forEach { (name, value) -> value?.let { parameters.append(name, it) } }
        }.buildString()
}
