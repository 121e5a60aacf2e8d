package com.telritec.mobile.news

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import be.misafen.library.core.access.entity.Service
import be.misafen.library.editorial.ads.AdConfig
import be.misafen.library.newspapers.entity.NewspapersChildConfig
import be.misafen.library.urls.entity.UrlsConfig
import be.misafen.library.user.entity.PurchaseConfig
import be.misafen.library.user.entity.Social
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.app.AppManager
import com.telritec.mobile.news.app.KioskConfProxy
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.factory.builder.AccessManagerFactory
import com.telritec.mobile.news.factory.builder.AnalyticsFactory
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory
import com.telritec.mobile.news.factory.builder.NavigationFactory
import com.telritec.mobile.news.factory.builder.PaywallAdFactory
import com.telritec.mobile.news.factory.builder.StoreFactory
import com.telritec.mobile.news.interfaces.manager.IBridgeKiosk
import com.telritec.mobile.news.manager.FactoryManager
import com.telritec.mobile.news.parser.replica.REPNewspaperParser
import com.telritec.mobile.news.parser.replica.REPNewspapersParser
import com.telritec.mobile.news.manager.replica.ReplicaManager
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

class TestBridge : IBridgeKiosk {
    companion object { var token: String? = null; var newsAccess = false; var replica = false; var light = false; var shownLogin = 0 }
    override fun hasReplicaAccessV2(context: Context, service: Service) = replica
    override fun hasReplicaAccess(context: Context) = replica
    override fun hasLightAccess(context: Context) = light
    override fun hasNewsAccess(context: Context) = newsAccess
    override fun getSubscriptionActivityIntent(context: Context) = Intent("subscribe")
    override fun getLoginToken(context: Context) = token
    override fun trackView(context: Context, viewName: String, bundle: Bundle) {}
    override fun getCxenseSegments(context: Context) = emptyList<String>()
    override fun showLogin(context: Context) { shownLogin++ }
    override fun autoLogin(context: Context) {}
    override fun isGoogleInstantiated(context: Context) = false
    override fun hasGoogleConsent(context: Context) = false
    override fun trackKioskEvent() {}
    override fun trackPurchasesEvent() {}
    override fun trackReaderEvent(newspaper: REPNewspaper, page: Int) {}
    override fun trackReaderArticleEvent(newspaper: REPNewspaper, pmr: String, page: String) {}
    override fun trackReaderArticleSwipeEvent(newspaper: REPNewspaper, pmr: String, page: String) {}
    override fun trackNewspaperDownloadEvent(newspaper: REPNewspaper) {}
    override fun trackNewspaperDeleteEvent() {}
    override fun trackSupplementEvent(newspaper: REPNewspaper) {}
}

class TestProxy(private val url: String) : KioskConfProxy() {
    override val baseUrl = "http://127.0.0.1/"
    override val urlApi = ""; override val originSite = ""
    override fun getNewsPaperUrl() = url
    override val googleSSOApiKey = ""; override val googleSSOSecret = ""; override val loginUrl = ""; override val profileUrl = ""
    override val purchaseGroup = ""; override val purchasePaymentId = ""
    override val purchaseConfig: PurchaseConfig get() = error("unused")
    override val cookieNameLoginToken = "token"; override val profileUnitId = ""
    override var preferredRegionCode = "LILLE"
    override val newsletters = emptyList<String>()
    override val urlsConfig = UrlsConfig(); override val adConfig = AdConfig("site", "http://127.0.0.1")
    override fun isSSOSignInEnabled() = true
    override fun giveMeNewspapersChildConfig() = emptyList<NewspapersChildConfig>()
    override fun giveMeReplicaEnum() = ReplicaEnums.STANDARD
    override fun updateNewsPaperUrl(theNewsPaper: ReplicaEnums) {}
    override fun isSocialSignInEnabled(social: Social) = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyKioskTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test fun factoryDefaults() {
        FactoryManager.init()
        assertEquals("DefaultNavigationFactoryImpl", NavigationFactory.getInstance().javaClass.simpleName)
        assertEquals("DefaultLookAndFeelImpl", LookAndFeelFactory.getInstance().javaClass.simpleName)
        assertEquals("DefaultAccessManagerImpl", AccessManagerFactory.getInstance().javaClass.simpleName)
        assertEquals("BEStoreFactoryImpl", StoreFactory.getInstance().javaClass.simpleName)
        assertEquals("DefaultAnalyticsFactoryImpl", AnalyticsFactory.getInstance().javaClass.simpleName)
        assertEquals("DefaultPaywallAdFactoryImpl", PaywallAdFactory.getInstance().javaClass.simpleName)
    }

    @Test fun loadManagersAndKioskList() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/replica") { ex ->
            val body = """<?xml version="1.0"?><editions><date value="20240105"/>
              <edition lRegroup="E1" lName="Lille" zone="z1" extRef="N1" lExtRef="a,b,c" urlThumb="http://x/1_lis.jpg" urlZip="http://x/1.zip" sizeZip="10" access="true">
                 <supplement zone="s1" product="p" name="Sport" extRef="S1" urlZip="http://x/s.zip"/>
              </edition></editions>""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        server.start()
        try {
            AppConfigurator.setProxy(TestProxy("http://127.0.0.1:${server.address.port}/replica"))
            FactoryManager.setUserManager(TestBridge::class.java)
            AppManager.loadManagers(app)
            var got: Map<String, List<REPNewspaper>>? = null
            val activity = Robolectric.buildActivity(Activity::class.java).create().get()
            ReplicaManager.getNewspapers(activity, { _, data, _ -> got = data }, Bundle(), false)
            val end = System.currentTimeMillis() + 10000
            while (got == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val list = got!!["E1"]!!
            assertEquals("N1", list[0].id)
            assertEquals("Sport", list[0].supplements[0].supplementName)
            assertEquals("http://x/1_app.jpg", list[0].thumbnailFullUrl)
            assertTrue(list[0].zipAbsolutePath.endsWith("/N1.zip"))
            assertEquals("Lille", com.telritec.mobile.news.helper.replica.ReplicaEditionsHelper.getEditions()[0].label)
        } finally { server.stop(0) }
    }

    @Test fun downloadRules() {
        AppConfigurator.setProxy(TestProxy("http://127.0.0.1/replica"))
        FactoryManager.init()
        FactoryManager.setUserManager(TestBridge::class.java)
        val access = AccessManagerFactory.getInstance()
        val paper = REPNewspaper().apply { id = "N1"; setHasAccess(false) }
        TestBridge.token = null
        assertFalse(access.canDownloadNewspaper(app, paper)); assertEquals(1, TestBridge.shownLogin)
        TestBridge.token = "t"
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertFalse(access.canDownloadNewspaper(activity, paper))
        assertEquals("subscribe", shadowOf(activity).nextStartedActivity.action)
        TestBridge.replica = true
        assertTrue(access.canDownloadNewspaper(activity, paper))
        TestBridge.replica = false
        paper.setHasAccess(true)
        assertTrue(access.canDownloadNewspaper(activity, paper))
    }

    @Test fun journalIndex() {
        AppConfigurator.setProxy(TestProxy("http://127.0.0.1/replica"))
        val dir = File(app.filesDir, "N1").apply { mkdirs() }
        File(dir, "a1.json").writeText("""{"packages":[{"nid":"77","title":"Hello","body":"<p>Body</p>"}]}""")
        File(dir, "journal_1.xml").writeText("""<journal><page id="p1" page="1" page_absolute_index="1" theme="Une" edition_name="Lille">
            <pdf url="embed:/p1.pdf"/><app url="embed:/p1.jpg"/>
            <article id="a1" titre="T" urlDPIJson="embed:/a1.json"><summary>S</summary><coord x1="0.1" y1="0.1" x2="0.5" y2="0.5"/></article>
            </page></journal>""")
        val paper = REPNewspaper().apply { id = "N1" }
        val parser = REPNewspaperParser(app, paper, dir)
        com.telritec.mobile.common.util.ParsingUtils.parse(File(dir, "journal_1.xml").inputStream(), parser)
        val page = paper.pages[0]
        assertEquals("p1.pdf", page.pdfFileName); assertEquals("Une", page.folderName)
        assertEquals("Hello", page.getArticleForPosition(0.2f, 0.3f).article.title)
        assertEquals("77", page.articles[0].article.articleId)
        assertNull(page.getArticleForPosition(0.7f, 0.7f))
    }
}
