/*
 * Extension functions on AppHost that act on the screen as a user would. They gather every visible
 * window of the current test, walk the Compose semantics trees and views in them, and find a node
 * by its text to click, toggle or type into. Each action fires the node's semantics action
 * directly, then calls settle, which advances the main looper in 16 ms steps so frames and delayed
 * posts run. rebind points the app's Kotlin objects, which hold their DI lazily, at this test's
 * application.
 */
package com.telritec.mobile.clones.host

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.type.erased
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sun.misc.Unsafe

/** What a user does on screen in the job tests: every window (activities and dialogs) is looked at. */

/** Lets frames, posted work and the app's background calls run for [ms] of looper time and wall time, or until [done]. */
fun AppHost.settle(ms: Long = 1_500, done: () -> Boolean = { false }) =
    idleUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

/** The activity that a window belongs to: its content is inflated in the activity's context (dialogs wrap it). */
private fun activityOf(window: View): Activity? = generateSequence((window.findViewById<View>(android.R.id.content) ?: window).context) {
    (it as? ContextWrapper)?.baseContext
}.firstOrNull { it is Activity } as Activity?

/** The windows of this test's activities still on screen (Robolectric keeps those of earlier tests). */
private fun AppHost.windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter {
    // A window counts only when it is attached and visible, belongs to an activity of this test's
    // application, and that activity is not finishing. A dialog counts through the activity it
    // wraps.
    val activity = activityOf(it)
    it.isAttachedToWindow && it.visibility == View.VISIBLE && activity?.application === app && !activity.isFinishing
}

/**
 * Collects the Compose roots under a view without looking inside a root once found; a hidden
 * subtree gives none.
 */
private fun composeRoots(view: View): List<ViewRootForTest> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A node followed by all its descendants, in pre-order.
 */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/**
 * What a node shows as text: its Text values plus an editable field's current text. Content
 * descriptions are left out here.
 */
private fun SemanticsNode.shownTexts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/**
 * Adds content descriptions, so icons that carry only a description can be found too.
 */
private fun SemanticsNode.texts() = shownTexts() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Newest window first: it is the one on top. */
private fun AppHost.nodes() = windows().asReversed().flatMap(::composeRoots).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

/**
 * Unlike AppHost's own texts, this keeps blank TextViews and does not read into Compose roots,
 * whose texts nodes() already gives.
 */
private fun viewTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of every window on screen, Compose and views. */
fun AppHost.screenTexts(): List<String> = nodes().flatMap { it.texts() } + windows().flatMap(::viewTexts)

private fun AppHost.node(text: String, action: (SemanticsNode) -> Boolean): SemanticsNode {
    // a shown text before an icon's description
    val labelled = nodes().filter { text in it.shownTexts() } + nodes().filter { text in it.texts() }
    // For each candidate it climbs through the parents and returns the first node that satisfies
    // action; for example, a label inside a clickable row gives the row. Candidates matching by
    // shown text come first, and the newest window is searched first.
    labelled.forEach { start -> generateSequence(start) { it.parent }.firstOrNull(action)?.let { return it } }
    // When nothing matches, the message lists every text on screen so the failure shows what was
    // there.
    throw AssertionError("nothing to act on labelled \"$text\" among ${nodes().flatMap { it.texts() }}")
}

/** The texts of the dialog shown last (also one on an activity that is finishing). */
fun AppHost.dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { decor ->
    composeRoots(decor).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.flatMap { it.texts() } + viewTexts(decor)
}.orEmpty()

/** Starts the [type] activity that the app asked for (other starts meanwhile are dropped); fails when none comes. */
fun <A : Activity> AppHost.startNext(type: Class<A>): A {
    var intent: Intent? = null
    // Each idle round drains the queue of started intents until one names type; intents for other
    // classes taken before it are lost. idleUntil's default ten seconds bound the wait.
    idleUntil { intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }; intent != null }
    return start(intent ?: throw AssertionError("${type.simpleName} was not started"))
}

/** Clicks what shows [text] (the button, switch or row that holds it). */
fun AppHost.click(text: String) {
    // Fires OnClick on the nearest clickable node holding the text, without a touch event, then
    // settles for the default 1.5 s.
    node(text) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Clicks the switch just before [label] (the text is beside the switch, not in it). */
fun AppHost.toggle(label: String) {
    // First finds the row, which is the nearest ancestor with a toggleable child. Among the row's
    // children before the one showing the label, it takes the last toggleable one. For example,
    // with children [switch A, "Alerts", switch B, "News"], toggle("News") keeps the first three
    // and clicks switch B.
    node(label) { row -> row.children.any { SemanticsProperties.ToggleableState in it.config } }.children
        .takeWhile { label !in it.shownTexts() }.last { SemanticsProperties.ToggleableState in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Types [value] into the field labelled [label]. */
fun AppHost.type(label: String, value: String) {
    // SetText replaces the field's whole content; a shorter 300 ms settle follows.
    node(label) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    settle(300)
}

/**
 * The app's Kotlin objects take the application's DI once per process; Robolectric makes a new
 * application for each test in the same process, so the test points their lazy members at it again.
 */
@Suppress("UNCHECKED_CAST")
fun AppHost.rebind(vararg objects: Any) {
    // Writing through Unsafe's static field base and offset sets the delegate field even though it
    // is a static final field.
    val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
    objects.forEach { target ->
        target.javaClass.declaredFields.filter { it.name.endsWith("\$delegate") && it.type == Lazy::class.java }.forEach { field ->
            val di = app.di
            // Finds the property's getter by name: for a field storage$delegate it looks up
            // getStorage, whose return type decides what the lazy yields.
            val getter = target.javaClass.getDeclaredMethod("get" + field.name.removeSuffix("\$delegate").replaceFirstChar(Char::uppercase))
            // A DI-typed property gets the DI itself. Any other property gets a lazy that asks
            // this DI for the getter's erased return type on first read, so nothing is resolved
            // until the object uses it.
            val value: Lazy<Any> = if (getter.returnType == DI::class.java) lazyOf(di) else lazy { di.direct.Instance(erased(getter.returnType as Class<Any>)) }
            // Replaces the whole lazy, so a value already resolved from an earlier application is
            // not used again.
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
        }
    }
}
