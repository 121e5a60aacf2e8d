/*
 * A JUnit rule that gives each test a fresh replacement server and a reset process, then offers
 * the steps a test drives the app with. before() installs a crash collector, points the app's
 * singletons at this test's DI, clears Material's snackbar queue and then starts the server.
 * after() stops the server and turns the first collected crash into a test failure. launch()
 * chains start, idleUntil and next so a test gets the activity the app settles on, and texts() and
 * screenshot() read what that activity shows.
 */
package com.telritec.mobile.clones.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import be.misafen.library.user.UserManager
import be.misafen.library.user.entity.EmailCredentials
import com.telritec.mobile.clones.VdnApplication
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkManager
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.LaunchActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import replacement.Server

/**
 * What a device and its user do around the app in the job tests: the replacement server runs on the
 * configs' port for the test, the app is VdnApplication from the manifest, activities are started as
 * Android starts them (the ones the app asks for, in turn).
 */
class AppHost : ExternalResource() {
    /**
     * lateinit: it is set only in before(), so reading it outside a running test throws.
     */
    lateinit var server: Server
    /**
     * A getter rather than a stored value: each test gets a new application, so this always reads
     * the current one.
     */
    val app: VdnApplication get() = ApplicationProvider.getApplicationContext()
    /** What the app let escape on a thread: Android's default handler ends the app with it. */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    override fun before() {
        // Collects the throwable instead of ending the process, so a crash on any thread reaches
        // after() and fails the test there.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The app's Kotlin objects keep the first application's DI; each test has a new application.
        rebind(DeeplinkManager, DeeplinkUtils)
        // Material's snackbar queue is one per process: a snackbar an earlier test left showing would be dismissed
        // (on that test's screen) when this test shows its first.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Started last, after the process state is reset. The port has to be the one the app's
        // configs call.
        server = Server(8900, File("stubs/server/data"), "local-api-key", "local-api-secret").apply { start() }
    }

    override fun after() {
        // The server stops before the handler is reset and a crash is reported, so a failing test
        // still frees the port for the next test.
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Only the first crash is rethrown, as the cause; any later ones are dropped.
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** A user who signed in earlier on this device (the app keeps the session). */
    fun signedIn(email: String = SUBSCRIBER, password: String = PASSWORDS.getValue(email)) = runBlocking {
        // runBlocking makes the login finish before launch(), so the app finds the session already
        // stored. The UserManager comes from the current test's application DI.
        app.di.direct.instance<UserManager>().login(EmailCredentials(email, password, true))
    }

    /** Runs the main looper until [done] holds, while the app's network and disk work goes on. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }) {
        // The deadline is wall time. idle() runs what is due now on the main looper, and the 20 ms
        // sleep gives background threads time to post their results. done is checked after each
        // idle, so a true condition returns without sleeping; with the default done the loop
        // always runs to the deadline.
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Starts an activity as the system does, and returns it once created, started and resumed. */
    fun <A : Activity> start(intent: Intent): A {
        // Needs an explicit component: component!! throws for an intent without one. The cast is
        // unchecked, so a wrong A only shows up where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        // setup() takes the activity through create, start, postCreate, resume and visible, in
        // that order.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next activity the app asked for, started; null when it asked for none. */
    fun <A : Activity> next(): A? = shadowOf(app).nextStartedActivity?.let { start(it) }

    /** Launches the app as the launcher does and follows the activities it starts until one stays. */
    fun launch(intent: Intent = Intent(app, LaunchActivity::class.java)): Activity {
        var activity: Activity = start(intent)
        // Follows at most ten hops, for example LaunchActivity to a sign-in screen to the feed.
        // Each hop waits up to three seconds for the app to ask for another activity; when none is
        // asked for, next() is null and the current activity is returned.
        repeat(10) {
            idleUntil(3_000) { shadowOf(app).peekNextStartedActivity() != null }
            activity = next() ?: return activity
        }
        return activity
    }

    /** The texts on screen: text views and Compose texts. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Depth-first. A hidden view is skipped together with its children, a Compose root is read
     * through its semantics tree instead of its child views, and blank TextViews are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node's own Text values come before those of its children, and a node without a
     * Text property adds nothing itself.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Saves what [activity] shows as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view that is not yet laid out has zero size; the 1x1 floor keeps createBitmap from
        // throwing.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the output folder on first use, so the PNG can be written.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * The accounts the replacement server knows. signedIn defaults to the subscriber and looks
         * the password up with getValue, so an email missing from PASSWORDS throws.
         */
        const val READER = "reader@example.org"
        const val SUBSCRIBER = "subscriber@example.org"
        val PASSWORDS = mapOf(READER to "reader-pass", SUBSCRIBER to "subscriber-pass")
    }
}
