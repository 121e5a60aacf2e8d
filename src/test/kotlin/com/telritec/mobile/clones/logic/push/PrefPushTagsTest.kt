/*
 * Checks the tags kept in preferences: after adding two tags and removing one, only the other
 * remains. It runs with the plain Application, so the app's own startup and DI are never created.
 */
package com.telritec.mobile.clones.logic.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefPushTagsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun subscriptionsAreKeptPerListUntilRemoved() {
        PrefPushTags.addTag(context, "sports")
        PrefPushTags.addTag(context, "lille")
        PrefPushTags.removeTag(context, "sports")

        assertFalse(PrefPushTags.containsTag(context, "sports"))
        assertTrue(PrefPushTags.containsTag(context, "lille"))
    }
}
