/*
 * Checks the edition, town and notification pickers through their screens, then reads the result
 * from the app's managers (RegionsManager, PrefPushTags, PushManager) rather than from the screen.
 * Screens are reached by deep links, or by starting an activity with its own intent. Each
 * asynchronous save is awaited with idleUntil before it is asserted. The notification test also
 * walks the Compose semantics tree, because its all-notifications switch has no label to tap and
 * is found by its toggleable state.
 */
package com.telritec.mobile.clones.ui.parameter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import be.misafen.library.editorial.RegionsManager
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.telritec.mobile.clones.logic.didomi.Vendor
import com.telritec.mobile.clones.logic.push.PrefPushTags
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.ui.parameter.favoriteedition.FavoriteEditionPickActivity
import com.telritec.mobile.clones.ui.parameter.notifications.NotificationPickActivity
import com.telritec.mobile.clones.ui.parameter.town.EditionPickerActivity
import com.telritec.mobile.clones.ui.parameter.town.TownPickerActivity
import com.urbanairship.UAirship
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

/** Edition and town pickers, notification preferences. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class PickersTest {
    @get:Rule
    val host = AppHost()

    /**
     * A getter, so every use asks the container again instead of holding one manager for the test.
     */
    private val regions get() = host.app.di.direct.instance<RegionsManager>()

    /**
     * Picking an edition saves nothing until Valider. Afterwards the preferred region is littoral
     * and the picker finishes, and the town picker lists that edition's sections rather than
     * Centre's.
     */
    @Test
    fun thePreferencesEditionPickerSavesTheRegionWhoseSectionsTheTownPickerLists() {
        host.signedIn()
        val settings = host.open("/settings")
        host.tap(settings, "Personnalisation")
        host.tap(settings, "Préférences")
        host.tap(settings, "Centre")
        // idleUntil(1_000) gives the picker time to load its editions before its texts are read.
        val picker = host.next<EditionPickerActivity>()!!.also { host.idleUntil(1_000) }
        assertTrue(host.texts(picker).containsAll(listOf("Centre", "Littoral")))
        host.tap(picker, "Littoral")
        assertEquals(null, regions.getPreferredRegion()) // nothing saved before the submit
        host.tap(picker, "Valider")
        // The save happens after the tap returns, so the test waits for the region id before
        // checking it.
        host.idleUntil { regions.getPreferredRegion()?.id == "littoral" }
        assertEquals("littoral", regions.getPreferredRegion()?.id)
        assertTrue(picker.isFinishing)

        // The town header of the regions facet opens the town picker: the sections of that edition.
        DeeplinkUtils.displayTownPicker(settings, updateNavState = true)
        val towns = host.next<TownPickerActivity>()!!
        host.idleUntil { "Sports" in host.texts(towns) }
        host.settle(towns.window.decorView)
        // Keeps only the three labels of interest, deduplicated in order: Littoral and Sports must
        // show, and Centre must not.
        assertEquals(listOf("Littoral", "Sports"), host.texts(towns).filter { it == "Littoral" || it == "Sports" || it == "Centre" }.distinct())
        host.tap(towns, "Sports")
        // A section tap saves it as the preferred section of that region, here the section with id
        // 2001 for littoral.
        assertEquals("2001", regions.getPreferredSection("littoral")?.id)
    }

    @Test
    fun theSignUpEditionStepSavesThePickedEditionThenAsksForTheNotifications() {
        host.signedIn()
        // The step that the sign-up success screen starts while the onboarding isn't done.
        val step = host.start<FavoriteEditionPickActivity>(
            FavoriteEditionPickActivity.intent(host.app, FavoriteEditionPickActivity.NextStep.ONBOARDING_NOTIFICATIONS))
        // The step's intent named the notifications step as the next one; the wait lets the step
        // load its editions before its labels are checked.
        host.idleUntil { "Littoral" in host.texts(step) }
        assertTrue(host.texts(step).containsAll(listOf("Centre", "Littoral", "Plus tard", "Suivant")))
        host.tap(step, "Littoral")
        // Suivant both saves the picked region and starts NotificationPickActivity, which is read
        // from Robolectric's queue of started activities.
        host.tap(step, "Suivant")
        assertEquals("littoral", regions.getPreferredRegion()?.id)
        assertEquals(NotificationPickActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theNotificationsPageListsThePushListsAndSavesTheChoice() {
        host.signedIn()
        host.launch()
        // Airship starts once the consent notice allows it (the consent's own start).
        host.app.di.direct.instance<DidomiManager>().giveMeFactories().first { it.vendor == Vendor.AIRSHIP }.make(host.app, true)
        val page = host.open("/notifications")
        host.idleUntil { "Sports" in host.texts(page) }
        host.settle(page.window.decorView)
        assertTrue(host.texts(page).containsAll(listOf("Toutes les notifications", "Alertes Centre", "Alertes Littoral", "Sports", "Enregistrer")))
        // The switch of all notifications turns them off (the saved setting and Airship's).
        host.app.di.direct.instance<PushManager>().run {
            // The switch has no text to tap, so its semantics node is found by its toggleable
            // state and its OnClick action is run directly. Turning it off must clear both the
            // app's push setting and Airship's user notifications flag.
            allSwitch(page.window.decorView)!!.config[SemanticsActions.OnClick].action!!()
            assertFalse(isPushEnabled(host.app))
            assertFalse(UAirship.shared().pushManager.userNotificationsEnabled)
        }
        // Choosing Littoral alerts and saving must store the region_littoral tag and not
        // region_centre; the page finishes once it has saved.
        host.tap(page, "Alertes Littoral")
        host.tap(page, "Enregistrer")
        host.idleUntil { PrefPushTags.containsTag(host.app, "region_littoral") }
        assertTrue(PrefPushTags.containsTag(host.app, "region_littoral"))
        assertFalse(PrefPushTags.containsTag(host.app, "region_centre"))
        assertTrue(page.isFinishing)
    }

    /**
     * Finds the first Compose root in the view tree, depth first, and searches its unmerged
     * semantics tree for a toggleable node; it returns null when there is none. The first toggle
     * in tree order is taken as the all-notifications switch, so that switch must stay first on
     * the page.
     */
    private fun allSwitch(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> switchIn(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { allSwitch(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the node itself when its config holds a toggleable state, otherwise the first match
     * among its children, depth first.
     */
    private fun switchIn(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { switchIn(it) }
}
