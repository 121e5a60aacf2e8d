/*
 * Keeps the signed-in user's login, profile and accesses in the storage manager and drives the SSO
 * calls through the REST manager. A successful login, register or social link goes through
 * handleLogin, which stores the login and then fetches profile, accesses and purchases. autoLogin
 * runs under a mutex: it syncs, then either loads accesses without a user or checks the stored
 * login, falling back to the long-term token on client errors and logging out when that fails. A
 * MaxConnectionLimitException leaves loginError and lastLogin behind for a later disconnectAll
 * call, and the freemium config is cached as JSON in preferences.
 */
package be.misafen.library.user

import be.misafen.library.core.access.entity.Service
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.JsonSerializer
import be.misafen.library.core.network.isClientError
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.core.user.UserInterface
import be.misafen.library.user.analytics.AirshipEvent
import be.misafen.library.user.analytics.FirebaseEvent
import be.misafen.library.user.analytics.PianoEvent
import be.misafen.library.user.dev.DevFlag
import be.misafen.library.user.entity.Accesses
import be.misafen.library.user.entity.Contact
import be.misafen.library.user.entity.Credentials
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.entity.FreemiumConfig
import be.misafen.library.user.entity.GetLoginId
import be.misafen.library.user.entity.Login
import be.misafen.library.user.entity.LoginError
import be.misafen.library.user.entity.Newsletter
import be.misafen.library.user.entity.OfferContext
import be.misafen.library.user.entity.PaywallAnalytics
import be.misafen.library.user.entity.ProductAnalytics
import be.misafen.library.user.entity.ProductType
import be.misafen.library.user.entity.Profile
import be.misafen.library.user.entity.Purchase
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.entity.SocialCredentials
import be.misafen.library.user.entity.TokenCredentials
import be.misafen.library.user.rest.UserRestManager
import be.misafen.library.user.utils.AccountAlreadyInsertedException
import be.misafen.library.user.utils.DeviceDisconnectedRemotelyException
import be.misafen.library.user.utils.DisconnectAllMissingUrlException
import be.misafen.library.user.utils.InvalidLongTermTokenException
import be.misafen.library.user.utils.InvalidTokenException
import be.misafen.library.user.utils.MaxConnectionLimitException
import be.misafen.library.user.utils.MissingJwtTokenException
import be.misafen.library.user.utils.MissingLoginException
import be.misafen.library.user.utils.MissingLoginIdException
import be.misafen.library.user.utils.PurchaseAlreadyInsertedException

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * This manager checks the user's login, profile and access.
 *
 * @property restManager The REST manager to interact with the SSO server.
 * @property storageManager The storage manager to store the user data.
 */
class UserManager(
    private val restManager: UserRestManager,
    private val storageManager: UserStorageManager,
    private val preferences: PreferencesInterface
) : UserInterface {

    /**
     * Only autoLogin takes this lock, so concurrent auto-login runs cannot interleave their sync
     * and token refresh; login and logout called directly do not wait on it.
     */
    private val mutex = Mutex()
    /**
     * Reads and writes pass straight through to storageManager, so this property holds no copy of
     * its own and reflects whatever storage currently returns.
     */
    var login: Login?
        get() = storageManager.getLogin()
        set(value) {
            storageManager.setLogin(value)
        }
    var profile: Profile?
        get() = storageManager.getProfile()
        set(value) {
            storageManager.setProfile(value)
        }
    var accesses: Accesses?
        get() = storageManager.getAccesses()
        set(value) {
            storageManager.setAccesses(value)
        }
    /**
     * Set only when an EmailCredentials login hits MaxConnectionLimitException; disconnectAll uses
     * it when loginError carries no login.
     */
    @Deprecated(message = "Last login should be retrieve from LoginError when the modification are ready on SSO production server")
    var lastLogin: String? = null
    /**
     * Filled from MaxConnectionLimitException and read by disconnectAll; logout does not reset it.
     */
    var loginError: LoginError? = null

    /**
     * Both values must be non-empty, so a login with token "abc" and loginId "" counts as logged
     * out.
     */
    override fun isLogged(): Boolean {
        val token = login?.loginToken
        val loginId = login?.loginId
        return !token.isNullOrEmpty() && !loginId.isNullOrEmpty()
    }

    override val shouldVerifyEmail: Boolean
        get() = login?.emailNotVerified == true

    /**
     * Asks the server on every call, unlike hasAccessToService, which only reads the cached
     * accesses; the match relies on Service equality built from the access name alone.
     */
    override suspend fun hasAccess(resource: String, accessName: String): Boolean {
        val accesses = restManager.loadAccessesResource(resource, accessName)
        return Service(accessName) in accesses.accessList
    }

    /**
     * The elvis return covers login turning null between isLogged and the read, in which case
     * nothing else happens inside the lock.
     */
    suspend fun autoLogin() {
        mutex.withLock {
            restManager.sync()
            if (!isLogged()) loadAccesses()
            else checkLogin(login ?: return)
        }
    }

    /**
     * If the server asks for a token update, the returned loginToken is replayed as a long-term
     * token login; otherwise profile, accesses and purchases are refreshed. A remote disconnect
     * clears local user data before being rethrown.
     */
    suspend fun checkLogin(currentLogin: Login) {
        try {
            val id: GetLoginId = restManager.checkLogin(currentLogin)
            if (id.updateLoginToken)
                loginIfNeeded(id.loginToken)
            else
                loadUserInfo(currentLogin)
        } catch (e: ClientRequestException) {
            // Only client-error statuses fall back to the stored long-term token; any other status
            // propagates unchanged.
            if (!e.response.status.isClientError()) throw e
            loginIfNeeded(currentLogin.longTermToken)
        } catch (e: DeviceDisconnectedRemotelyException) {
            logout()
            throw e
        }
    }

    @Throws(ClientRequestException::class, DeviceDisconnectedRemotelyException::class, InvalidLongTermTokenException::class)
    private suspend fun loginIfNeeded(longTermToken: String) {
        // A blank token leaves no way to re-authenticate, so local data is cleared and the method
        // returns without throwing.
        if (longTermToken.isBlank()) {
            logout()
            return
        }
        try {
            login(TokenCredentials(longTermToken))
        } catch (e: ClientRequestException) {
            // A client error here means the token was rejected, so the user is logged out and the
            // failure is reported as InvalidLongTermTokenException.
            if (!e.response.status.isClientError()) throw e
            logout()
            throw InvalidLongTermTokenException()
        }
    }

    /**
     * Registers and then logs in with the same credentials. Because the follow-up login is inside
     * the try, a Conflict from either call becomes AccountAlreadyInsertedException.
     */
    @Throws(ClientRequestException::class, MissingLoginIdException::class)
    suspend fun register(credentials: EmailCredentials, registerForm: RegisterForm): Login {
        try {
            restManager.register(credentials, registerForm)
            return login(credentials)
        } catch (e: ClientRequestException) {
            if (e.response.status == HttpStatusCode.Conflict) {
                throw AccountAlreadyInsertedException()
            }
            throw e
        }
    }

    /**
     * On MaxConnectionLimitException the error is recorded before rethrowing, so the caller can
     * offer disconnectAll afterwards.
     */
    @Throws(MaxConnectionLimitException::class, DeviceDisconnectedRemotelyException::class, ClientRequestException::class, MissingLoginIdException::class)
    suspend fun login(credentials: Credentials): Login {
        return try {
            handleLogin(credentials, restManager.login(credentials))
        } catch (e: MaxConnectionLimitException) {
            handleLoginException(credentials, e)
            throw e
        }
    }

    /**
     * Same handling as login, but the Login comes from following the given social link url.
     */
    @Throws(MaxConnectionLimitException::class, DeviceDisconnectedRemotelyException::class, ClientRequestException::class, MissingLoginIdException::class)
    suspend fun linkSocial(credentials: Credentials, url: String): Login {
        return try {
            handleLogin(credentials, restManager.linkSocial(url))
        } catch (e: MaxConnectionLimitException) {
            handleLoginException(credentials, e)
            throw e
        }
    }

    /**
     * A non-blank urlLinkSocial means the social account still needs linking, so the Login is
     * returned without being stored. Because the login is stored before loadUserInfo runs, a
     * failure while loading user info leaves the login saved.
     */
    private suspend fun handleLogin(credentials: Credentials, login: Login): Login {
        if (!login.urlLinkSocial.isNullOrBlank())
            return login
        if (login.loginId.isBlank())
            throw MissingLoginIdException()

        preferences.setString(PREF_LOGIN_TYPE, credentials.type.name)
        this.login = login
        storageManager.setLogin(login)
        loadUserInfo(login)
        return login
    }

    /**
     * lastLogin is only updated for email credentials; other credential types keep the previous
     * value.
     */
    private fun handleLoginException(credentials: Credentials, e: MaxConnectionLimitException) {
        loginError = e.loginError
        if (credentials is EmailCredentials)
            lastLogin = credentials.email
    }

    /**
     * Local state is cleared before the server call, using the token captured first, so the user
     * is logged out locally even if restManager.logout throws.
     */
    suspend fun logout(): Boolean {
        val loginToken = login?.loginToken
        login = null
        profile = null
        accesses = null
        storageManager.removeUserData()
        loginToken?.let { restManager.logout(it) }
        return true
    }

    @Throws(ClientRequestException::class)
    suspend fun resetPassword(email: String): Boolean {
        restManager.resetPassword(email)
        return true
    }

    /**
     * Runs in this order and stops at the first exception, leaving later data unrefreshed.
     */
    private suspend fun loadUserInfo(login: Login) {
        loadProfile(login)
        loadAccesses(login)
        loadPurchases(login.loginId)
    }

    @Throws(ClientRequestException::class)
    suspend fun loadProfile(login: Login): Profile {
        return restManager.loadProfile(login).also {
            profile = it
            storageManager.setProfile(it)
        }
    }

    @Throws(ClientRequestException::class)
    suspend fun loadAccesses(login: Login? = null): Accesses {
        return restManager.loadAccesses(login).also {
            accesses = it
            storageManager.setAccesses(it)
        }
    }

    /**
     * A null config leaves any previously cached value in place, and an encoding failure is only
     * logged.
     */
    suspend fun loadFreemiumConfig() {
        val config = restManager.loadFreemiumConfig()
        if (config != null) {
            try {
                preferences.setString(PREF_FREEMIUM_CONFIG, JsonSerializer.json.encodeToString(config))
            } catch (e: SerializationException) {
                Logger.e("loadFreemiumConfig set preference failure", e)
            }
        }
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be decoded.
     */
    fun getFreemiumConfig(): FreemiumConfig? {
        var config: FreemiumConfig? = null
        try {
            config = preferences.getString(PREF_FREEMIUM_CONFIG)?.let { JsonSerializer.json.decodeFromString<FreemiumConfig>(it) }
        } catch (e: SerializationException) {
            Logger.e("getFreemiumConfig get preference failure:", e)
        }
        return config
    }

    @Throws(InvalidTokenException::class, ClientRequestException::class)
    suspend fun loadNewsletters(login: Login): List<Newsletter> = restManager.loadNewsletters(login).orEmpty()

    @Throws(ClientRequestException::class, MissingLoginException::class, PurchaseAlreadyInsertedException::class)
    suspend fun insertPurchase(purchase: Purchase) {
        try {
            restManager.insertPurchase(login?.loginId, purchase)
            loadAccesses(login)
        } catch (e: ClientRequestException) {
            if (e.response.status == HttpStatusCode.Conflict) {
                throw PurchaseAlreadyInsertedException()
            }
            throw e
        }
    }

    @Throws(ClientRequestException::class, MissingLoginException::class, DisconnectAllMissingUrlException::class)
    suspend fun disconnectAll() {
        loginError?.urlSendEmail?.let { url ->
            val login = loginError?.login ?: lastLogin ?: throw MissingLoginException()
            restManager.disconnectAll(url, login)
        } ?: throw DisconnectAllMissingUrlException()
    }

    @Throws(MissingLoginIdException::class, ClientRequestException::class)
    suspend fun updateContact(contact: Contact) {
        val loginId = login?.loginId
        if (loginId.isNullOrBlank()) throw MissingLoginIdException()

        restManager.updateContact(loginId, contact)
        loadProfile(login!!)
    }

    @Throws(MissingLoginException::class, MissingJwtTokenException::class, ClientRequestException::class)
    suspend fun loadJwtToken(partner: String) = restManager.loadJwtToken(login, partner)

    /**
     * Reads only the cached accesses, so it is false when nothing has been loaded or after logout.
     */
    fun hasAccessToService(service: Service) = accesses?.accessList?.contains(service) == true

    private suspend fun loadPurchases(loginId: String) {
        restManager.getPurchases(loginId)
    }

    private suspend fun loadSubscriptions(loginId: String) {
        restManager.getSubscriptions(loginId)
    }

    // References these public types; not meant to be called.
    fun doNotCall1(socialCredentials: SocialCredentials, socialStatus: Login.SocialStatus) {}

    fun doNotCall2(product: PurchaseConfig.Product, purchase: Purchase, offerContext: OfferContext, productType: ProductType) {}

    fun doNotCall3(
        firebaseEvent: FirebaseEvent,
        pianoEvent: PianoEvent,
        devFlag: DevFlag,
        paywallAnalytics: PaywallAnalytics,
        productAnalytics: ProductAnalytics,
        airshipEvent: AirshipEvent
    ) {}

    fun doNotCall4(
        maxConnectionLimitException: MaxConnectionLimitException,
        deviceDisconnectedRemotelyException: DeviceDisconnectedRemotelyException,
        disconnectAllMissingUrlException: DisconnectAllMissingUrlException,
        missingLoginIdException: MissingLoginIdException,
        purchaseAlreadyInsertedException: PurchaseAlreadyInsertedException,
        accountAlreadyInsertedException: AccountAlreadyInsertedException,
        missingJwtTokenException: MissingJwtTokenException
    ) {}

    fun doNotCall5(
        invalidLongTermTokenException: InvalidLongTermTokenException,
        clientRequestException: ClientRequestException,
        tokenCredentials: TokenCredentials,
        invalidTokenException: InvalidTokenException
    ) {}

    /**
     * PREF_LOGIN_TYPE receives the credential type name on each stored login; PREF_FREEMIUM_CONFIG
     * holds the JSON cache read by getFreemiumConfig.
     */
    private companion object {
        @Deprecated("")
        const val PREF_LOGIN_TYPE = "loginType"
        @Deprecated("")
        const val PREF_FREEMIUM_CONFIG = "freemiumConfig"
    }
}
