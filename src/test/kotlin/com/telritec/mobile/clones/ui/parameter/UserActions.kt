/*
 * Extension helpers on AppHost that act as a user does: they open a deep link through
 * LaunchActivity, tap a label in classic views or in Compose, and let animations run out. A tap
 * looks for the exact text, depth first, in shown views only. It clicks the nearest clickable
 * holder and then settles the whole window. When nothing matches, it fails with the missing text.
 */
package com.telritec.mobile.clones.ui.parameter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telritec.mobile.clones.host.AppHost
import com.telritec.mobile.clones.ui.LaunchActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What a user does on screen in the settings, pickers and subscription tests. */

/** The app's own deep link [path] (scheme and host of the manifest), as a link click sends it. */
fun AppHost.deepLink(path: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("samplegazette://app$path")).setClass(app, LaunchActivity::class.java)

/** Opens the deep link from the start and returns the screen it leads to. */
fun AppHost.open(path: String): Activity = launch(deepLink(path)).also { idleUntil(1_000) }

/** Taps the shown text view or Compose text [text] (through its nearest clickable holder). */
fun AppHost.tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

/**
 * check throws IllegalStateException naming the text when no shown view holds it. Settling from
 * rootView covers the whole window, not just the searched subtree.
 */
fun AppHost.tap(root: View, text: String) {
    check(tapIn(root, text)) { "no \"$text\" on screen" }
    settle(root.rootView)
}

/** Lets the screen's animations (drawer, transitions) run to their end, frame by frame. */
fun AppHost.settle(root: View) {
    // The 1-pixel minimum keeps createBitmap from throwing on a view not yet laid out. Twenty
    // steps of 100 ms advance the main looper by two seconds, and each step draws a frame so that
    // animations progress.
    val frame = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.draw(frame)
    }
    idleUntil(500)
}

/**
 * Skips views that aren't shown and searches a Compose root through its semantics. A TextView with
 * exactly this text is clicked through itself or its first clickable ancestor, and first throws if
 * there is none. Groups are searched child by child and stop at the first successful tap.
 */
private fun tapIn(view: View, text: String): Boolean = when {
    !view.isShown -> false
    view is ViewRootForTest -> tapIn(view.semanticsOwner.unmergedRootSemanticsNode, text)
    view is TextView && view.text?.toString() == text ->
        generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.performClick()
    view is ViewGroup -> (0 until view.childCount).any { tapIn(view.getChildAt(it), text) }
    else -> false
}

/**
 * Matches a node whose text list holds this exact text, then runs the OnClick of that node or of
 * its nearest ancestor that has one; firstNotNullOf throws if none does.
 */
private fun tapIn(node: SemanticsNode, text: String): Boolean {
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        return true
    }
    return node.children.any { tapIn(it, text) }
}
