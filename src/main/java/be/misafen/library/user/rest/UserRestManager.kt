/*
 * Defines the contract every login backend implements: sign-in, profile, newsletters, accesses,
 * purchases and tokens, all as suspend functions called from a coroutine. A caller first obtains a
 * Login from login or linkSocial, then passes that Login, or the loginId inside it, to the loading
 * and checking methods. Operations a backend cannot perform are expected to throw
 * UnsupportedMethodException, which is why most @Throws lists include it. The annotation declares
 * those exceptions to callers outside Kotlin, where unlisted exceptions are not declared.
 */
package be.misafen.library.user.rest

import be.misafen.library.user.entity.Accesses
import be.misafen.library.user.entity.Contact
import be.misafen.library.user.entity.Credentials
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.entity.FreemiumConfig
import be.misafen.library.user.entity.GetLoginId
import be.misafen.library.user.entity.Login
import be.misafen.library.user.entity.Newsletter
import be.misafen.library.user.entity.Profile
import be.misafen.library.user.entity.Purchase
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.utils.InvalidJWTTokenCountException
import be.misafen.library.user.utils.InvalidJWTTokenHeaderJsonException
import be.misafen.library.user.utils.InvalidJWTTokenPayloadJsonException
import be.misafen.library.user.utils.InvalidTokenException
import be.misafen.library.user.utils.MaxConnectionLimitException
import be.misafen.library.user.utils.MissingJwtTokenException
import be.misafen.library.user.utils.MissingLoginIdException
import be.misafen.library.user.utils.UnknownCredentialsException
import be.misafen.library.user.utils.UnsupportedMethodException

import io.ktor.client.statement.HttpResponse

/***
 * Abstract class used to interact with the login system
 */
abstract class UserRestManager {

    /**
     * Register form. Returns an authentication token.
     * @param registerForm Register form
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun register(
        credentials: EmailCredentials,
        registerForm: RegisterForm
    ): String

    /**
     * Login using the given credentials. Returns a Login.
     */
    @Throws(
        InvalidJWTTokenCountException::class,
        InvalidJWTTokenHeaderJsonException::class,
        InvalidJWTTokenPayloadJsonException::class,
        MaxConnectionLimitException::class,
        MissingLoginIdException::class,
        UnknownCredentialsException::class
    )
    /**
     * The runtime type of the Credentials subclass decides which sign-in path an implementation
     * takes, and an implementation may reject subclasses it does not handle with
     * UnknownCredentialsException. The returned Login is what the profile, newsletter, access,
     * check and token methods take afterwards.
     */
    abstract suspend fun login(credentials: Credentials): Login

    /**
     * Completes a sign-in from a URL string rather than from Credentials, and yields the same
     * Login type as login.
     */
    @Throws(MaxConnectionLimitException::class, UnsupportedMethodException::class)
    abstract suspend fun linkSocial(urlString: String): Login

    /**
     * Logout and disconnect the user from its session
     */
    abstract suspend fun logout(loginToken: String)

    /**
     * Reset the password of the given username/email address
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun resetPassword(login: String)

    /**
     * Load the profile of the logged user
     */
    @Throws(
        InvalidJWTTokenCountException::class,
        InvalidJWTTokenHeaderJsonException::class,
        InvalidJWTTokenPayloadJsonException::class,
        MissingLoginIdException::class
    )
    /**
     * Takes the whole Login rather than a loginId, so an implementation may derive the profile
     * from the tokens it holds instead of calling a server.
     */
    abstract suspend fun loadProfile(login: Login): Profile

    /**
     * Update the contact of the logged user
     * @param contact Contact to update (see entities)
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun updateContact(loginId: String, contact: Contact)

    /**
     * Load newsletters that the user is registered for
     */
    abstract suspend fun loadNewsletters(login: Login): List<Newsletter>?

    /**
     * Load accesses that the user can access
     */
    abstract suspend fun loadAccesses(login: Login? = null): Accesses

    /**
     * Loads a new resource and check if there is a new access to it
     * @param resource The name of the resource
     * @param accessName The new access to check
     */
    abstract suspend fun loadAccessesResource(resource: String, accessName: String): Accesses

    /**
     * The result is nullable, so a backend may report that it has no freemium configuration
     * without throwing; throwing is for a backend that cannot provide one at all.
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun loadFreemiumConfig(): FreemiumConfig?

    @Throws(InvalidTokenException::class)
    abstract suspend fun checkLogin(login: Login): GetLoginId

    /**
     * loginId may be null here, unlike updateContact, getPurchases and getSubscriptions, which
     * require one. The result is a String produced by the backend.
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun insertPurchase(loginId: String?, purchase: Purchase): String

    /**
     * Sync the contact and the newsLetters with the service using the stored loginId and loginToken
     * Use loginId and loginToken stored in Storage
     */
    abstract suspend fun sync()

    /**
     * Returns the raw Ktor HttpResponse, so callers read the status and body themselves instead of
     * receiving a parsed entity.
     */
    @Throws(UnsupportedMethodException::class)
    abstract suspend fun disconnectAll(urlSendEmail: String, login: String): HttpResponse

    /**
     * Load a valid token for the user. Mostly used as an authentication to make requests on behalf of the user
     */
    @Throws(MissingJwtTokenException::class, MissingLoginIdException::class)
    abstract suspend fun loadJwtToken(login: Login?, partner: String): String

    /**
     * Returns Unit, so a caller gets no purchase data back from this call itself.
     */
    abstract suspend fun getPurchases(loginId: String)

    /**
     * Like getPurchases, this returns Unit and hands the caller no subscription data directly.
     */
    abstract suspend fun getSubscriptions(loginId: String)
}
