package com.bellafen.app

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Drives the app's windows (the activity's and its dialogs') through their semantics. */
object Ui {
    private fun owners(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { owners(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roots(): List<RootForTest> {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.flatMap { owners(windows.getRootView(it)) }
    }

    fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Lets the main looper run what is due, frames included, and lays the windows out (nothing draws them here). */
    fun settle() = repeat(10) { step(50) }

    fun step(millis: Long) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /** Taps the first node (or the index-th; -1 the last: the topmost window's) showing text, through itself or the nearest clickable parent. */
    fun click(text: String, index: Int = 0) {
        val showing = nodes().filter { text in it.texts() }
        var node: SemanticsNode? = showing.getOrNull(if (index < 0) showing.size + index else index) ?: error("no \"$text\" among ${texts()}")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the index-th tappable node beside the node showing text (the icon buttons of a header row). */
    fun clickBeside(text: String, index: Int) {
        val row = nodes().first { text in it.texts() }.parent!!
        row.children.filter { SemanticsActions.OnClick in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Long-presses the first node showing text (starts selecting a row). */
    fun longClick(text: String) {
        var node: SemanticsNode? = nodes().first { text in it.texts() }
        while (node != null && SemanticsActions.OnLongClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle()
    }

    /** Presses a hardware key (with Ctrl when ctrl) in the activity's window. */
    fun key(activity: android.app.Activity, keyCode: Int, ctrl: Boolean = false) {
        val meta = if (ctrl) KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON else 0
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta))
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, meta))
        settle()
    }

    /** Types text into the field labelled label (replacing what it holds). */
    fun type(label: String, text: String) {
        var node: SemanticsNode? = nodes().firstOrNull { label in it.texts() } ?: error("no \"$label\" among ${texts()}")
        while (node != null && SemanticsActions.SetText !in node.config) node = node.parent
        checkNotNull(node) { "\"$label\" is no text field" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** What the text field labelled label holds. */
    fun field(label: String): String {
        var node: SemanticsNode? = nodes().firstOrNull { label in it.texts() } ?: error("no \"$label\" among ${texts()}")
        while (node != null && SemanticsProperties.EditableText !in node.config) node = node.parent
        return checkNotNull(node) { "\"$label\" is no text field" }.config[SemanticsProperties.EditableText].text
    }

    fun nodesDescribed(description: String) = nodes().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Taps the node described as description (an icon button). */
    fun clickDescribed(description: String) {
        var node: SemanticsNode? = nodes().first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Drags the node showing text across the activity's window with touch events (right: start to end), a move a frame. */
    fun swipe(activity: android.app.Activity, text: String, right: Boolean = true) {
        val y = nodes().first { text in it.texts() }.boundsInWindow.center.y
        val width = activity.window.decorView.width.toFloat()
        val (from, to) = if (right) 20f to width - 20f else width - 20f to 20f
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            .also { activity.window.decorView.dispatchTouchEvent(it) }.recycle()
        send(android.view.MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) {
            step(16)
            send(android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10)
        }
        send(android.view.MotionEvent.ACTION_UP, to)
        settle()
    }

    /** Scrolls the list to the item of that key. */
    fun scrollListTo(key: Any) {
        val list = nodes().first { SemanticsActions.ScrollToIndex in it.config }
        val index = list.config[SemanticsProperties.IndexForKey](key)
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle()
    }
}
