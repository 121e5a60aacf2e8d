/*
 * UI tests walking the authentication flow through the AppHost rule, which launches the app,
 * clicks and types by visible text and settles the looper. Each test reaches the connection choice
 * with connectionChoice, then signs in, signs up or asks for a password reset, and checks
 * UserManager's login state and the texts on screen. signIn and signUp wait on a predicate that
 * accepts either success or a known error text, so one helper serves both outcomes. The last test
 * fills the account's sessions from other device ids before its own sign-in.
 */
package com.telritec.mobile.clones

import android.content.Context
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.host.click
import com.telritec.mobile.clones.host.screenTexts
import com.telritec.mobile.clones.host.settle
import com.telritec.mobile.clones.host.startNext
import com.telritec.mobile.clones.host.toggle
import com.telritec.mobile.clones.host.type
import com.telritec.mobile.clones.logic.push.PrefPushTags
import com.telritec.mobile.clones.ui.LaunchActivity
import com.telritec.mobile.clones.ui.auth.AuthenticationActivity
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.clones.ui.parameter.favoriteedition.FavoriteEditionPickActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Authentication: AuthenticationActivity's graph from the onboarding, against the replacement SSO. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the pick lists sit between a title and a button
class AuthenticationJobsTest {
    @get:Rule
    val host = AppHost()

    /**
     * Formats with the same arguments the app passes, so lookups match the shown text exactly.
     */
    private fun text(id: Int, vararg args: Any) = host.app.getString(id, *args)
    /**
     * A getter, so each use reads the current DI graph of the running app.
     */
    private val userManager get() = host.app.di.direct.instance<UserManager>()

    /** From the start to the connection choice, as a new user gets there. */
    private fun connectionChoice(): AuthenticationActivity {
        host.launch()
        // A new user lands on the onboarding, whose next button starts AuthenticationActivity.
        host.click(text(R.string.onboardingActivity_buttonNext_label))
        return host.startNext(AuthenticationActivity::class.java).also { host.settle() }
    }

    private fun signIn(email: String, password: String) {
        // The first click opens the sign-in form from the connection choice, and the same label
        // later submits it.
        host.click(text(R.string.signInFragment_submitButton_label))
        host.type(text(R.string.signInFragment_email_hint), email)
        host.type(text(R.string.signInFragment_password_hint), password)
        host.click(text(R.string.signInFragment_submitButton_label))
        // until the answer shows (a snackbar's end would move the focus: the host can't lay out text fields then)
        val answers = listOf(R.string.connectionChoiceFragment_signInInvalid_message, R.string.maxConnection_header).map(::text)
        // Stops when the user is logged in, when one of the two error texts shows, or after 3 s.
        host.settle(3_000) { userManager.isLogged() || host.screenTexts().any { it in answers } }
    }

    @Test
    fun signInThenEditionAndNotificationPicksLeadBackToLaunch() {
        connectionChoice()
        signIn(AppHost.READER, "reader-pass")
        assertTrue(userManager.isLogged())
        host.click(text(R.string.authenticationSuccessFragment_next))
        host.startNext(FavoriteEditionPickActivity::class.java)
        host.settle()
        host.click("Littoral")
        host.click(text(R.string.favoriteEditionPickActivity_nextButton_label))
        // The "Littoral" label is stored as the region id "littoral".
        assertEquals("littoral", host.app.di.direct.instance<RegionsManager>().getPreferredRegion()?.id)
        host.startNext(NotificationPickActivity::class.java)
        host.settle()
        host.click("Sports")
        host.click(text(R.string.notificationPickActivity_finishButton_label_onboarding))
        host.settle()
        assertTrue(PrefPushTags.containsTag(host.app, "sports"))
        val launch = host.startNext(LaunchActivity::class.java)
        // LaunchActivity starts its next screen asynchronously, so this waits until a start is
        // recorded before reading it.
        host.idleUntil { shadowOf(host.app).peekNextStartedActivity() != null }
        // A signed-in user who finished the picks is routed to the facets.
        assertEquals(FacetsActivity::class.java.name, shadowOf(launch).nextStartedActivity.component?.className)
    }

    /** Fills the sign-up form (the date of birth keeps its default) and sends it, as [signIn] does. */
    private fun signUp(email: String) {
        // The sign-up form reuses the sign-in form's email and password hints.
        host.click(text(R.string.connectionChoiceFragment_signUpButton_label))
        host.type(text(R.string.signInFragment_email_hint), email)
        host.type(text(R.string.signInFragment_password_hint), "Jardin2026x")
        host.type(text(R.string.signUpFragment_lastName), "Lambert")
        host.type(text(R.string.signUpFragment_firstName), "Claire")
        host.type(text(R.string.signUpFragment_zipCode), "59000")
        host.toggle(text(R.string.signUpFragment_newsletter, text(R.string.app_name))) // the conditions
        host.click(text(R.string.signUpFragment_submit))
        val answers = listOf(R.string.authenticationSuccessFragment_title, R.string.forgottenPasswordFragment_accountAlreadyExist_error).map(::text)
        // Waits for either the success title or the account-exists error.
        host.settle(3_000) { host.screenTexts().any { it in answers } }
    }

    @Test
    fun signUpCreatesTheAccountAndSignsIn() {
        connectionChoice()
        signUp("new.reader@example.org")
        assertTrue(userManager.isLogged())
        assertTrue(text(R.string.authenticationSuccessFragment_title) in host.screenTexts())
    }

    @Test
    fun signUpWithAnEmailInUseShowsTheErrorOnTheFilledForm() {
        connectionChoice()
        signUp(AppHost.READER)
        // The refused sign-up must leave no session behind.
        assertFalse(userManager.isLogged())
        assertTrue(text(R.string.forgottenPasswordFragment_accountAlreadyExist_error) in host.screenTexts())
        assertFalse(text(R.string.authenticationSuccessFragment_title) in host.screenTexts())
        assertTrue("Lambert" in host.screenTexts()) // still on the filled form
    }

    @Test
    fun aWrongPasswordShowsTheCodesErrorAndKeepsTheUserSignedOut() {
        connectionChoice()
        signIn(AppHost.READER, "not-the-password")
        assertFalse(userManager.isLogged())
        assertTrue(text(R.string.connectionChoiceFragment_signInInvalid_message) in host.screenTexts())
    }

    @Test
    fun theForgottenPasswordSendsTheResetRequest() {
        connectionChoice()
        // Opens the sign-in form first, since the forgotten-password link lives there, and the
        // reset form's send button carries the sign-up submit label.
        host.click(text(R.string.signInFragment_submitButton_label))
        host.click(text(R.string.signInFragment_forgottenPassword_label))
        host.type(text(R.string.signInFragment_email_hint), AppHost.READER)
        host.click(text(R.string.signUpFragment_submit))
        host.settle(2_000) { text(R.string.emailSentSuccessFragment_subtitle) in host.screenTexts() }
        assertTrue(text(R.string.emailSentSuccessFragment_subtitle) in host.screenTexts())
    }

    @Test
    fun aFourthDeviceGetsTheMaxConnectionsDialog() {
        // three other devices (each its own device id) hold the account's sessions
        val device = host.app.getSharedPreferences("prefs_sso", Context.MODE_PRIVATE)
        // Each pass clears the prefs so signedIn registers a session under a fresh id, three in
        // all.
        repeat(3) {
            device.edit().clear().commit()
            host.signedIn(AppHost.READER)
        }
        // A fourth fresh id, with the in-memory login and profile dropped so the app starts signed
        // out.
        device.edit().clear().commit()
        userManager.login = null
        userManager.profile = null
        connectionChoice()
        signIn(AppHost.READER, "reader-pass")
        // The fourth sign-in is refused and the max-connections header is shown instead.
        assertFalse(userManager.isLogged())
        assertTrue(text(R.string.maxConnection_header) in host.screenTexts())
    }
}
