/*
 * Drives the settings screens end to end under Robolectric: the AppHost rule starts the app, and
 * screens are reached by tapping their shown labels or by opening deep links. Each test signs in
 * first, walks a page, and checks one of three things: what the page shows, the intent it starts
 * (read from Robolectric's queue of started activities), or the state it saves in the app's
 * dependency container. The profile test also calls the local server behind the web view with the
 * app's own cookie. The storage test seeds files and a database row before opening its page.
 * Labels are matched exactly as shown in French, so changing a string resource breaks these
 * checks.
 */
package com.telritec.mobile.clones.ui.parameter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebView
import be.misafen.library.core.dev.DevFlagsManager
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.facets.FacetsManager
import be.misafen.library.user.UserManager
import be.misafen.library.user.dev.DevFlag
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.extensions.decompress
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.host.AppHost.Companion.READER
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.webview.WebViewActivity
import com.telritec.mobile.news.entity.replica.REPNewspaper
import com.telritec.mobile.news.manager.replica.DBNewspapersManager
import com.telritec.mobile.news.parser.replica.REPNewspapersParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Settings, storage, support, information and account, dev mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ParametersTest {
    /**
     * As a JUnit rule, it is applied around every test and gives it the app (host.app) and the
     * screen helpers used below.
     */
    @get:Rule
    val host = AppHost()

    /**
     * Robolectric pops the next recorded activity start on each read, so each read returns a later
     * start, or null when none is queued.
     */
    private val started: Intent? get() = shadowOf(host.app).nextStartedActivity

    /**
     * Returns the page URL only for an intent that starts WebViewActivity. The URL travels as a
     * compressed byte array under EXTRA_URL and is unpacked by decompress. Any other intent, or
     * null, gives null, so a wrong target makes assertEquals fail instead of throwing.
     */
    private fun webPage(intent: Intent?): String? =
        intent?.takeIf { it.component?.className == WebViewActivity::class.java.name }?.getByteArrayExtra("EXTRA_URL")?.decompress()

    /**
     * After back, settle lets the screen finish its transition, so the next tap searches the page
     * that was returned to rather than the one leaving.
     */
    private fun back(activity: Activity) {
        activity.onBackPressed()
        host.settle(activity.window.decorView)
    }

    /**
     * Walks the drawer into the settings and through each group. The start-screen choice is
     * checked on screen and in the facets preferences. Each link page is checked by the URL that
     * its web view intent carries, and the remarks entry by its mail intent.
     */
    @Test
    fun theDrawerOpensTheSettingsWhoseEntriesOpenTheirPages() {
        host.signedIn()
        val facets = host.launch()
        host.tap(facets, "MENU")
        host.tap(facets, "Paramètres")
        // The settings screen that the drawer tap started; settling its window lets its opening
        // run before its texts are read.
        val settings = host.next<Activity>()!!
        host.settle(settings.window.decorView)
        assertTrue(host.texts(settings).containsAll(listOf("Personnalisation", "Informations", "Aide et contact")))

        host.tap(settings, "Personnalisation")
        assertTrue(host.texts(settings).containsAll(listOf("Articles sauvegardés", "Notifications", "Préférences", "Stockage")))
        host.tap(settings, "Préférences")
        assertTrue("Centre" in host.texts(settings)) // the default edition, until one is picked
        host.tap(settings, "Home") // the start screen, the first facet until one is picked
        // The start-screen entry opens an alert dialog; picking its item by label rather than by
        // index keeps the test independent of the facets' order.
        val picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        picker.clickOnItem(picker.items.indexOfFirst { it == "Sports" })
        assertTrue("Sports" in host.texts(settings))
        // Reads the "facets_pref" store that the app writes, through a new FacetsManager, so the
        // assertion checks the saved value and not just the shown label.
        val preferences = host.app.di.direct.instance<String, PreferencesInterface>(arg = "facets_pref")
        assertEquals("sports", FacetsManager(host.app.di.direct.instance(), preferences).preferredFacet.id) // what the next start reads
        // Two backs leave the two nested pages (Préférences, then Personnalisation) to reach the
        // level where Informations is listed.
        back(settings)
        back(settings)

        host.tap(settings, "Informations")
        host.tap(settings, "Mentions légales")
        assertEquals("http://localhost:8900/pages/legals", webPage(started))
        host.tap(settings, "Politique cookies")
        assertEquals("http://localhost:8900/pages/cookie-policy", webPage(started))
        back(settings)

        host.tap(settings, "Aide et contact")
        host.tap(settings, "FAQ")
        assertEquals("http://localhost:8900/pages/faq", webPage(started))
        host.tap(settings, "Vos remarques")
        // Kept in a local because each read of started pops the queue; reading started again would
        // give the next start or null.
        val remarks = started!!
        assertEquals(Intent.ACTION_SENDTO, remarks.action)
        assertEquals(host.app.getString(R.string.conf_user_emailRemarks), remarks.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue("u-subscriber" in remarks.getStringExtra(Intent.EXTRA_TEXT)!!) // the signed-in account, for the support
    }

    @Test
    fun theSupportDeepLinkOpensTheContactPageWhoseEntriesStartTheirIntents() {
        host.signedIn()
        val support = host.open("/support")
        host.tap(support, "000 000 000")
        // The shown number is spaced, but the dial URI must carry it without spaces.
        assertEquals("tel:000000000", started!!.apply { assertEquals(Intent.ACTION_DIAL, action) }.dataString)
        val address = host.app.getString(R.string.parametersSupportFragment_address)
        host.tap(support, address)
        assertEquals("geo:0,0?q=$address", started!!.apply { assertEquals(Intent.ACTION_VIEW, action) }.data.toString())
        host.tap(support, host.app.getString(R.string.parametersSupportFragment_email))
        val mail = started!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(host.app.getString(R.string.conf_user_emailContactUs), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    /**
     * Checks the web profile through the server it loads from, not through the web view. Reads and
     * edits go over HTTP with the app's cookie, and a request without a cookie is answered with
     * the sign-in page.
     */
    @Test
    fun theProfilePageShowsTheAccountItsEditsAreSavedAndSignOutSignsOut() {
        host.signedIn(READER)
        host.launch()
        val profile = host.open("/profile")
        // The URL the web view was last asked to load, as recorded by Robolectric's WebView
        // shadow; nothing is rendered, so the page is fetched directly below.
        val page = shadowOf(profile.findViewById<WebView>(R.id.webView_profile)).lastLoadedUrl
        assertEquals("http://localhost:8900/pages/profile", page)
        // What the web view sends and shows: the page of the account that the app's cookie names.
        val cookie = CookieManager.getInstance().getCookie(page)
        assertTrue(request(page, cookie).contains("value=\"Lucie\""))
        // A POST of the two form fields saves the edit; the GET that follows must show the new
        // first name.
        request(page, cookie, "firstName=Lucie-Anne&lastName=Martin")
        assertTrue(request(page, cookie).contains("value=\"Lucie-Anne\""))
        assertTrue(request(page, null).contains("Connectez-vous"))

        // The drawer shows the saved name at the next start; its sign-out ends the session.
        val facets = host.launch()
        host.tap(facets, "MENU")
        assertTrue("Lucie-Anne Martin" in host.texts(facets))
        host.tap(facets, "Se déconnecter")
        // Sign-out ends asynchronously, so the test waits on isLogged before asserting it and
        // reading the started launch screen.
        host.idleUntil { !host.app.di.direct.instance<UserManager>().isLogged() }
        assertFalse(host.app.di.direct.instance<UserManager>().isLogged())
        assertEquals(LaunchActivity::class.java.name, started?.component?.className)
    }

    /**
     * Sets the Cookie header only when a cookie is given. A form turns the call into a POST whose
     * body is written before the response is read. HttpURLConnection throws when reading the body
     * of an error status, so a refused request fails the test.
     */
    private fun request(url: String, cookie: String?, form: String? = null): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            cookie?.let { setRequestProperty("Cookie", it) }
            form?.let { doOutput = true; requestMethod = "POST"; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }
        }

    @Test
    fun theStoragePageShowsAndClearsTheDownloadedNewspapers() {
        host.signedIn()
        host.launch()
        // A newspaper that the kiosk downloaded: its row, its zip and its unzipped page.
        val zip = File(host.app.filesDir, "N1.zip").apply { writeBytes(ByteArray(2500)) }
        val folder = File(host.app.filesDir, "N1").apply { mkdirs(); resolve("page1.jpg").writeBytes(ByteArray(1000)) }
        // The database row is what the storage page looks for. The JSON path comes from the
        // parser, so it is where the parser itself would put that newspaper's file.
        DBNewspapersManager.add(REPNewspaper().apply {
            id = "N1"; editionId = "E"; editionName = "Lille"; date = java.util.Date(0)
            zipAbsolutePath = zip.path
            unzippedFilesFolderAbsolutePath = folder.path
            jsonObjectSerializedAbsolutePath = REPNewspapersParser(host.app).getJsonObjectSerializedAbsolutePath("N1")
        })
        val storage = host.open("/storage")
        // The newspapers row alone; its texts are read from this view, so other rows' sizes cannot
        // enter the compared list.
        val newspapers = storage.findViewById<View>(R.id.storageParametersFragmentNewspaperItem)!!
        assertEquals(listOf("Journaux téléchargés", "3.5 kB"), shown(newspapers))

        // Clearing must remove all three: the size drops to 0 B, both the zip and the folder are
        // deleted, and the table is left empty.
        host.tap(storage, "Supprimer les journaux")
        assertEquals(listOf("Journaux téléchargés", "0 B"), shown(newspapers))
        assertFalse(zip.exists() || folder.exists())
        assertTrue(DBNewspapersManager.listAll().isEmpty())
    }

    /**
     * Collects the non-blank texts of a view tree, depth first in child order. Blank texts are
     * dropped, so empty labels don't shift the compared list.
     */
    private fun shown(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Ten taps on the version label ask for a passphrase. A wrong one leaves the dev-mode entry
     * hidden; the right one shows it, and its pages then show the account id and toggle a dev
     * flag.
     */
    @Test
    fun tenTapsOnTheVersionAskForThePassphraseAndOnlyTheRightOneOpensTheDevMode() {
        host.signedIn()
        val settings = host.open("/settings")
        // Found by its prefix, so the test doesn't depend on the version number itself.
        val version = host.texts(settings).first { it.startsWith("Version ") }
        // Each call taps ten times, types the text into the dialog's input, confirms with the
        // positive button and settles. It is called twice, so every ten taps must open a new
        // dialog.
        fun passphrase(text: String) {
            repeat(10) { host.tap(settings, version) }
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.inputEditText!!.setText(text)
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            host.settle(settings.window.decorView)
        }
        passphrase("devmode")
        assertFalse("Mode développeur" in host.texts(settings))
        passphrase("audaxisdevmodeon")
        host.tap(settings, "Mode développeur")
        assertTrue(host.texts(settings).containsAll(listOf("Identifiants", "Environnements")))

        // The ids page shows Airship's channel: Airship starts once the consent allows it.
        host.app.di.direct.instance<DidomiManager>().giveMeFactories().first { it.vendor == Vendor.AIRSHIP }.make(host.app, true)
        host.tap(settings, "Identifiants")
        assertTrue("u-subscriber" in host.texts(settings))
        back(settings)
        host.tap(settings, "Environnements")
        // The SSO row's switch is reached through the row's id and then the switch's own id; one
        // click must enable DevFlag.STAGE_USER in the dev flags manager.
        settings.findViewById<View>(R.id.devModeSSO)!!.findViewById<View>(R.id.parameterSwitchableItemSwitch)!!.performClick()
        assertTrue(host.app.di.direct.instance<DevFlagsManager>().isEnabled(DevFlag.STAGE_USER))
    }
}
