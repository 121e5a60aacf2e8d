/*
 * Joins the user, editorial and newspapers libraries in one Kodein container, as the app does, and
 * runs them against a local Server fed from stubs/server/data. Before each test a new server
 * starts on port 8900 with the API key and secret read from the user config; after each test it
 * stops. app builds a separate container on every call, so several devices (by device id) or a
 * wrong signing secret can run side by side against the same server. The tests check sign-up,
 * sign-in, purchases, device limits, editorial feeds and a newspaper download through the
 * libraries' own managers.
 */
package replacement

import android.app.Application
import be.misafen.library.core.access.AccessMediator
import be.misafen.library.core.access.entity.AccessStatus
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.core.device.DeviceUtils
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.rest.dpi.editorialDPIModule
import be.misafen.library.newspapers.NewspapersManager
import be.misafen.library.newspapers.rest.replica.NewspaperDownloadResult
import be.misafen.library.newspapers.rest.replica.newspapersReplicaModule
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.EmailCredentials
import be.misafen.library.user.entity.Newsletter
import be.misafen.library.user.entity.Purchase
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.RegisterForm
import be.misafen.library.user.entity.UserConfig
import be.misafen.library.user.rest.sso.userSSOModule
import be.misafen.library.user.utils.AccountAlreadyInsertedException
import be.misafen.library.user.utils.DeviceDisconnectedRemotelyException
import be.misafen.library.user.utils.MaxConnectionLimitException
import be.misafen.library.user.utils.PurchaseAlreadyInsertedException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The libraries, as the app joins them, against the replacement server on the configs' port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplacementServerTest {

    /**
     * Started before and stopped after each test.
     */
    private lateinit var server: Server

    /** The user, editorial and newspapers libraries on one device; [apiSecret] replaces user_conf.json's. */
    private fun app(deviceId: String = "device-1", apiSecret: String? = null): DirectDI {
        // Read from a container holding only userSSOModule, so the override below can copy the
        // real config with just apiSecret changed.
        val config = DI { import(userSSOModule) }.direct.instance<UserConfig>()
        return DI {
            importAll(userSSOModule, editorialDPIModule, newspapersReplicaModule)
            // overrides = true replaces the modules' own binding. Delegating to DeviceUtils keeps
            // everything but the id, so each container is seen as a different device.
            bind<DeviceUtilsInterface>(overrides = true) with singleton {
                object : DeviceUtilsInterface by DeviceUtils() { override fun getDeviceId() = deviceId }
            }
            // Bound only when a secret is given; the copy keeps the key and every other setting,
            // so only the request signature differs.
            if (apiSecret != null) bind<UserConfig>(overrides = true) with singleton { config.copy(apiSecret = apiSecret) }
        }.direct
    }

    @Before
    fun start() {
        // The server checks requests against the same key and secret that the clients sign with,
        // taken from a default container.
        val config = app().instance<UserConfig>()
        server = Server(8900, File("stubs/server/data"), config.apiKey, config.apiSecret).apply { start() }
    }

    @After
    fun stop() = server.stop()

    private fun status(e: ClientRequestException) = e.response.status

    @Test
    fun accountsSignUpSignInAndTheirAccessesAndDevices() = runBlocking<Unit> {
        val app = app()
        val user = app.instance<UserManager>()
        val form = RegisterForm(firstName = "Ann", lastName = "Lee", postalCode = "59800", newsletters = listOf(Newsletter("sports", true)))
        // Registering also signs in. The profile, its single address and the active newsletters
        // come back as sent, and a second sign-up with the same email is refused.
        user.register(EmailCredentials("ann@example.org", "ann-pass", true), form)
        assertEquals("Ann Lee", user.profile!!.contact.fullName)
        assertEquals("59800", user.profile!!.addresses.single().postalCode)
        assertEquals(listOf("sports"), user.loadNewsletters(user.login!!).filter { it.active }.map { it.newsletter })
        assertThrows(AccountAlreadyInsertedException::class.java) { runBlocking { user.register(EmailCredentials("ann@example.org", "x", true), form) } }

        // A wrong password surfaces as ktor's ClientRequestException with status 401, not as a
        // library exception.
        val wrong = assertThrows(ClientRequestException::class.java) { runBlocking { user.login(EmailCredentials("ann@example.org", "nope", true)) } }
        assertEquals(HttpStatusCode.Unauthorized, status(wrong))
        // a request signed with another secret is refused
        val forged = assertThrows(ClientRequestException::class.java) {
            // A container whose secret differs from the server's; the correct credentials are
            // still refused with 401.
            runBlocking { app(apiSecret = "not-the-secret").instance<UserManager>().login(EmailCredentials("ann@example.org", "ann-pass", true)) }
        }
        assertEquals(HttpStatusCode.Unauthorized, status(forged))

        // a plain account reads no subscriber article; buying an offer grants its services, once
        user.login(EmailCredentials("reader@example.org", "reader-pass", true))
        // The mediator follows the signed-in user. Article 1002 is not free, so an account signed
        // in without a subscription meets the paywall.
        val mediator = app.instance<AccessMediator>()
        val editorial = app.instance<EditorialManager>()
        val paid = editorial.loadArticleDetail("1002")
        assertEquals(AccessStatus.LOGGED, mediator.accessStatus)
        assertEquals(AccessType.PAY_WALL, mediator.accessType(paid))
        val premium = app.instance<PurchaseConfig>().products.getValue(PurchaseConfig.Product.PREMIUM_MONTH)
        // Inserting a premium monthly purchase raises the status to LOGGED_SUBSCRIBED and opens
        // the same article; inserting the same order again is refused.
        user.insertPurchase(Purchase("order-1", premium, 9.99, "token-1"))
        assertEquals(AccessStatus.LOGGED_SUBSCRIBED, mediator.accessStatus)
        assertEquals(AccessType.OPEN, mediator.accessType(paid))
        assertThrows(PurchaseAlreadyInsertedException::class.java) { runBlocking { user.insertPurchase(Purchase("order-1", premium, 9.99, "token-1")) } }

        // the subscriber's seeded accesses, then a fourth device over the limit of three
        val first = user.login(EmailCredentials("subscriber@example.org", "subscriber-pass", true))
        // first keeps this login so it can be checked after another device takes over.
        assertEquals(AccessStatus.LOGGED_SUBSCRIBED, mediator.accessStatus)
        assertTrue(user.accesses!!.accessList.map { it.name }.containsAll(listOf("news", "replica")))
        // Devices 2 and 3 sign in from their own containers; with device-1 that makes three, the
        // limit.
        listOf("device-2", "device-3").forEach { app(it).instance<UserManager>().login(EmailCredentials("subscriber@example.org", "subscriber-pass", true)) }
        val fourth = app("device-4").instance<UserManager>()
        // device-4 is refused as the fourth. After disconnectAll it signs in, and device-1's saved
        // login is then reported as disconnected remotely.
        assertThrows(MaxConnectionLimitException::class.java) { runBlocking { fourth.login(EmailCredentials("subscriber@example.org", "subscriber-pass", true)) } }
        fourth.disconnectAll()
        fourth.login(EmailCredentials("subscriber@example.org", "subscriber-pass", true))
        assertThrows(DeviceDisconnectedRemotelyException::class.java) { runBlocking { user.checkLogin(first) } }
    }

    @Test
    fun editorialSectionsArticlesSearchAndVideos() = runBlocking<Unit> {
        val app = app()
        val manager = app.instance<EditorialManager>()
        val regions = app.instance<RegionsManager>()

        // IGNORE_CACHE sends every load to the server. The default region's sections must come
        // back in the server's order.
        val sections = manager.loadSections(regions.getDefaultRegion(), CachePolicy.IGNORE_CACHE)
        assertEquals(listOf("À la une", "Centre", "Sports"), sections.map { it.name })
        val une = manager.loadSectionDetails(sections[0], CachePolicy.IGNORE_CACHE)
        // totalResults must match the four articles listed for the first section.
        assertEquals(listOf("1001", "1002", "1003", "2101"), une.articles.map { it.id })
        assertEquals(4, une.totalResults)

        val slideshow = manager.loadArticleDetail("1003")
        assertEquals(listOf("Les premiers étals dès 7 heures.", "Tulipes et jonquilles.", "La grand-place en fin de matinée."),
            slideshow.images.map { it.caption })
        val paid = manager.loadArticleDetail("1002")
        assertEquals(false, paid.freeAccess)
        // The paid article carries a non-empty restricted body that is the beginning of the full
        // body.
        assertTrue(paid.body.startsWith(paid.bodyRestricted) && paid.bodyRestricted.isNotEmpty())

        // Archive search must find one article for each of the first two queries and none for the
        // third.
        assertEquals(listOf("1001"), manager.loadArchiveResult("médiathèque").articles.map { it.id })
        assertEquals(listOf("1002"), manager.loadArchiveResult("budget ecoles").articles.map { it.id })
        assertTrue(manager.loadArchiveResult("piscine").articles.isEmpty())

        // The widgets come back in the server's order, and the first one's own URL is the weather
        // feed whose temperature is read.
        val widgets = manager.loadWidgets(regions.defaultWidgetsRegion!!, CachePolicy.IGNORE_CACHE)
        assertEquals(listOf("Météo", "Bourse"), widgets.map { it.name })
        assertEquals(14, manager.loadWeather(widgets[0].url, CachePolicy.IGNORE_CACHE).temperature)

        val videos = manager.loadVideos(regions.getSection("facet_videos"), CachePolicy.IGNORE_CACHE)
        assertEquals(listOf("x1a2b3", "y4c5d6"), videos.map { it.videoId })
    }

    @Test
    fun theNewspapersFeedListsAnIssueWhoseZipIsDownloadedAndParsed() = runBlocking<Unit> {
        val manager = app().instance<NewspapersManager>()
        val newspaper = manager.loadAllNewspapers(CachePolicy.IGNORE_CACHE).single()
        assertEquals("SG-20240501", newspaper.id)

        // loadNewspaper emits a flow of results, and last() waits for the final one. It must be
        // Success, or the cast throws ClassCastException.
        val details = (manager.loadNewspaper(newspaper).last() as NewspaperDownloadResult.Success).value
        assertEquals(listOf("page1.jpg", "page2.jpg"), details.pages.map { it.imageFileName })
        assertEquals(listOf("r1001", "r1002"), details.pages[0].article.map { it.id })
        assertEquals(2, details.pages[0].article[0].coordinates.size)
        // Once the download ends, the manager reports the issue as downloaded.
        assertTrue(manager.isDownloaded(newspaper))
    }
}
