/*
 * Runs the app from its launcher entry twice, once signed out and once with a stored session. Each
 * time AppHost follows the activities the app starts until one stays, and the test records that
 * screen. The signed-out case only records it, while the signed-in case also checks which activity
 * class the app landed on.
 */
package com.telritec.mobile.clones

import android.app.Activity
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (the README's start command runs this class): VdnApplication from the manifest, then
 * LaunchActivity as the launcher starts it, against the replacement server. Prints the screen the app
 * lands on (its activity and the texts it shows) and saves its picture in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val host = AppHost()

    /**
     * Loops the main thread for a fixed three seconds, then writes the picture and prints one line
     * naming the activity and its visible texts joined by bars. The name is also the PNG's file
     * name.
     */
    private fun show(name: String, activity: Activity) {
        host.idleUntil(3_000) // what the screen loads once shown
        host.screenshot(activity, File("target/start/$name.png"))
        println("[$name] ${activity.javaClass.name}: ${host.texts(activity).joinToString(" | ")}")
    }

    @Test
    fun aNewUserLandsWhereTheCodeSendsASignedOutUser() {
        val landing = host.launch()
        show("signed-out", landing)
    }

    @Test
    fun aSignedInUserLandsOnTheFacetsScreen() {
        // Must come before launch: the session has to exist already when LaunchActivity decides
        // where to send the user.
        host.signedIn()
        val landing = host.launch()
        show("signed-in", landing)
        assertEquals(FacetsActivity::class.java, landing.javaClass)
    }
}
