package com.telritec.mobile.clones.ui.article

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The views under this one, itself first. */
fun View.tree(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).tree() } } ?: emptySequence())

private fun SemanticsNode.nodes(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.nodes() }

private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString()

private fun View.composeNodes() = tree().filter { it.isShown && it is ViewRootForTest }
    .flatMap { (it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.nodes() }

/** The texts that this view shows: text views and Compose texts. */
fun View.texts(): List<String> = tree().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.toList() +
    composeNodes().map { it.text() }.filter { it.isNotBlank() }.toList()

/**
 * Taps what shows [text] (or, with [description], the image so described), where the user sees it
 * first: the nearest clickable around it, a Compose click action or a view's click listener.
 */
fun View.tap(text: String, description: Boolean = false): Boolean =
    tap(text, description) { it.getGlobalVisibleRect(Rect()) } || tap(text, description) { true }

private fun View.tap(text: String, description: Boolean, seen: (View) -> Boolean): Boolean {
    for (view in tree().filter { it.isShown && seen(it) }) {
        if (view is ViewRootForTest) {
            val nodes = view.semanticsOwner.unmergedRootSemanticsNode.nodes()
                .filter { text in (if (description) it.description() else it.text()) }.sortedBy { it.text() != text }.toList()
            if (nodes.isEmpty()) continue
            nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }
                ?.action?.invoke()?.let { return it }
            if (clickUp(view)) return true
        }
        if (!description && view is TextView && text in view.text.toString() && clickUp(view)) return true
    }
    return false
}

fun Activity.tap(text: String, description: Boolean = false) = window.decorView.tap(text, description)

/** Swipes the first Compose pager under this view to its next page. */
fun View.pageRight(): Boolean = composeNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.PageRight) }?.action?.invoke() ?: false

/** Types [value] into the first Compose text field that the user sees. */
fun Activity.type(value: String) = window.decorView.tree().filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it is ViewRootForTest }
    .flatMap { (it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.nodes() }
    .first { it.config.getOrNull(SemanticsActions.SetText) != null }
    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

private fun clickUp(view: View): Boolean =
    generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() ?: false

/** The HTML that the web views under this view were given. */
fun View.webPages(): List<String> = tree().filterIsInstance<WebView>()
    .mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }.toList()

/** Lets the screen's animations run for [ms], as frames would (a drawer slides open as it is drawn). */
fun Activity.settle(ms: Long = 1_000) = repeat((ms / 50).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    window.decorView.tree().forEach(View::computeScroll)
}

/** The pager of the screen. */
val Activity.pager: ViewPager2 get() = window.decorView.tree().filterIsInstance<ViewPager2>().first()

/** The view of the pager's page that shows now (ViewPager2 tags its fragments "f" + position). */
fun FragmentActivity.page(): View? = supportFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
