package com.telritec.mobile.clones

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.telritec.mobile.clones.databinding.AboAdvantageItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource package answers the ids of the shipped R classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun shippedIdsResolveToTheAppResources() {
        assertEquals(0x7f1400f5, R.string.app_name)
        assertEquals("Sample Gazette", context.getString(R.string.app_name))
        assertEquals(0xFF1D3A70.toInt(), context.getColor(R.color.colorPrimary))
        // the legacy code reads the same table through its own R class
        assertEquals(0xFF1D3A70.toInt(), context.getColor(com.telritec.mobile.news.R.color.primary_color))
    }

    @Test
    fun bindingInflatesItsLayoutUnderTheAppTheme() {
        val themed = ContextThemeWrapper(context, R.style.Theme_Clone)
        val binding = AboAdvantageItemBinding.inflate(LayoutInflater.from(themed))
        assertEquals(R.id.tvAdvantage, binding.tvAdvantage.id)
        // ?attr/colorPrimary in the layout is resolved through Theme.Clone
        assertEquals(0xFF1D3A70.toInt(), binding.tvAdvantage.currentTextColor)
    }
}
