/*
 * Checks the app's resources against the code that uses them: generated ids and values, theme
 * attribute resolution in a binding, the manifest's deep link filters, format string placeholders,
 * and that every generated view binding inflates. A plain Application is configured, so the app's
 * own startup code does not run and only the resource tables and manifest are used.
 */
package com.telritec.mobile.clones

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.telritec.mobile.clones.databinding.AboAdvantageItemBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource package answers the ids of the shipped R classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun shippedIdsResolveToTheAppResources() {
        // The generated id must equal the id the resource table holds, or lookups through the
        // shipped R class would miss.
        assertEquals(0x7f1400f5, R.string.app_name)
        assertEquals("Sample Gazette", context.getString(R.string.app_name))
        assertEquals(0xFF1D3A70.toInt(), context.getColor(R.color.colorPrimary))
        // the legacy code reads the same table through its own R class
        assertEquals(0xFF1D3A70.toInt(), context.getColor(com.telritec.mobile.news.R.color.primary_color))
    }

    @Test
    fun bindingInflatesItsLayoutUnderTheAppTheme() {
        // Wrapping the context in the theme lets ?attr references in the layout resolve.
        val themed = ContextThemeWrapper(context, R.style.Theme_Clone)
        val binding = AboAdvantageItemBinding.inflate(LayoutInflater.from(themed))
        assertEquals(R.id.tvAdvantage, binding.tvAdvantage.id)
        // ?attr/colorPrimary in the layout is resolved through Theme.Clone
        assertEquals(0xFF1D3A70.toInt(), binding.tvAdvantage.currentTextColor)
    }

    @Test
    fun everyDeeplinkPathAndSiteLinkOpensLaunchActivity() {
        // Every deep link path string, plus a section path with a number appended, as a section
        // link carries one.
        val paths = listOf(
            R.string.deeplink_facetHome, R.string.deeplink_facetRegions, R.string.deeplink_facetSport,
            R.string.deeplink_facetKiosk, R.string.deeplink_facetVideos, R.string.deeplink_facetGames,
            R.string.deeplink_facetServices, R.string.deeplink_savedArticles, R.string.deeplink_editionPref,
            R.string.deeplink_remarks, R.string.deeplink_settings, R.string.deeplink_subscription,
            R.string.deeplink_notifications, R.string.deeplink_storage, R.string.deeplink_profile,
            R.string.deeplink_support, R.string.deeplink_faq, R.string.deeplink_newsletters,
            R.string.deeplink_apprating, R.string.deeplink_leisure
        ).map { context.getString(it) } + (context.getString(R.string.deeplink_section) + "/42")
        val scheme = context.getString(R.string.conf_deeplinking_scheme_app)
        // Every path on both app hosts with the app scheme, plus one https article URL on the site
        // host.
        val urls = listOf(R.string.deeplink_host_app, R.string.deeplink_host2_app)
            .flatMap { host -> paths.map { "$scheme://${context.getString(host)}$it" } } +
            "https://${context.getString(R.string.conf_deeplinking_host_site)}/region/article.html"
        for (url in urls) {
            // The BROWSABLE category is added as a browser sends it, so only filters that declare
            // it match.
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            val found = context.packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
            // Exactly one match, LaunchActivity, is required, with the URL as the failure message.
            assertEquals(url, listOf("com.telritec.mobile.clones.ui.LaunchActivity"), found)
        }
    }

    @Test
    fun formatStringsPlaceEveryArgumentTheirCallersPass() {
        // argument counts of the callers: DeeplinkUtils.sendRemarks, SubscriptionsActivity,
        // AbstractArticleDetailFragment (share), LayoutHelper (String.format)
        val calls = mapOf(
            R.string.parameters_contact_support_content to 11,
            R.string.multiple_subscriptions_offer_activity_conditions to 3,
            com.telritec.mobile.news.R.string.articlesNewsActivity_share_content to 5,
            com.telritec.mobile.news.R.string.message__iap__success_newspaper to 2
        )
        for ((id, count) in calls) {
            // Distinct placeholders "<arg1>" to "<argN>". A string with fewer format slots than
            // its caller passes drops one, and the assertion names that entry.
            val args = Array(count) { "<arg${it + 1}>" }
            val text = context.getString(id, *args)
            args.forEach { assertTrue("${context.resources.getResourceEntryName(id)} lacks $it", text.contains(it)) }
        }
    }

    /** Theme of the activity that shows each binding's layout (the manifest's); the others use the app's. */
    private val themes: Map<String, Int> = mapOf(
        "LaunchActivityBinding" to R.style.Theme_Clone_Splashscreen,
        "AuthenticationActivityBinding" to R.style.Theme_Clone_Auth,
        "ParameterActivityBinding" to R.style.Theme_Clone_Parameters,
    )

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // Bindings are found by listing their package's class directory, which needs the compiled
        // classes on a directory classpath rather than in a jar.
        val pkg = AboAdvantageItemBinding::class.java.`package`!!.name
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // One activity per theme, reused across all bindings of that theme.
        val activities = HashMap<Int, AppCompatActivity>()
        val failures = names.sorted().mapNotNull { name ->
            val theme = themes[name] ?: R.style.Theme_Clone
            // an activity's inflater: FragmentContainerView with android:name needs a FragmentActivity
            val activity = activities.getOrPut(theme) {
                // The theme is set before create so the activity's inflater uses it.
                Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(theme) }.create().get()
            }
            // The static inflate(LayoutInflater, ViewGroup, boolean) every binding class has.
            val inflate = Class.forName("$pkg.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // A throwaway parent gives the root its layout params without attaching it. A failure
            // comes wrapped by the reflective call, so the cause chain is followed to its last
            // cause and reported as "Name: exception".
            runCatching { inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding }
                .exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last() }?.let { "$name: $it" }
        }
        // Comparing against an empty list shows every failing binding at once.
        assertEquals(listOf<String>(), failures)
        // Guards against an empty or wrong directory scan passing with no bindings checked.
        assertEquals(true, names.size > 100)
    }
}
