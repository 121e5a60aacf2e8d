/*
 * Unit checks of two Compose helpers under Robolectric. One builds an annotated title from tag
 * entries and checks the tag placeholders' order and their string annotations. The other composes
 * `isLargeScreen` under two overridden configurations in a single activity and records each answer
 * by width.
 */
package com.telritec.mobile.clones.ui.compose.utils

import android.app.Application
import android.content.res.Configuration
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.sp
import com.telritec.mobile.clones.domain.interfaces.viewitem.IdAndContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeUtilsTest {

    @Test
    fun tagsComeBeforeTheTitleInTheirOrder() {
        val tags = listOf("SUBSCRIPTION", "PACKAGE").map { IdAndContent(it, {}, 40.sp) }
        // With two tags and the placeholder "tag", the expected text is "tag tag Title": each tag
        // gives its placeholder and a space, ahead of the title.
        val text = giveMeAnnotatedString(tags.giveMeIdAndContentCollection(), "Title", "tag")

        assertEquals("tag tag Title", text.text)
        // Read over the whole text, the annotations keep the tags' order and carry the tag ids as
        // items.
        assertEquals(listOf("SUBSCRIPTION", "PACKAGE"), text.getStringAnnotations(0, text.length).map { it.item })
    }

    @Test
    fun largeScreensStartAtSmallestWidth600() {
        val answers = mutableMapOf<Int, Boolean>()
        // Both widths are composed in one content block; each provider overrides only the
        // configuration its lambda sees.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            listOf(599, 600).forEach { width ->
                val configuration = Configuration(LocalConfiguration.current).apply { smallestScreenWidthDp = width }
                CompositionLocalProvider(LocalConfiguration provides configuration) { answers[width] = isLargeScreen() }
            }
        }
        // Composition runs on the main looper; until it is idled, `answers` stays empty.
        shadowOf(Looper.getMainLooper()).idle()
        // 599 and 600 straddle the threshold, so both sides of the boundary are pinned.
        assertEquals(mapOf(599 to false, 600 to true), answers)
    }
}
