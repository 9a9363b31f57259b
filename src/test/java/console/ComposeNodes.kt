/*
 * Finds Compose semantics nodes inside Android views in Robolectric tests, and lists, clicks,
 * types into, locates and drags on them. Every call reads the semantics tree afresh through nodes,
 * which measures and lays out first, so each action sees the content as it stands after the last
 * one. The methods ending in In walk the whole view tree depth-first and stop at the first view
 * where the action succeeds. Nodes are matched by a key equal to either their test tag or their
 * label, and the first match in semantics order wins.
 */
package console

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The Compose content of a view, read and driven through its semantics (as the start command prints and taps it). */
object ComposeNodes {
    // Measured first: Compose lays out in its draw, which Robolectric does not run (a lazy list's
    // rows would be missing after a recomposition).
    private fun nodes(view: View): List<SemanticsNode> =
        (view as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } ?: emptyList()

    /**
     * Text takes precedence, then EditableText, then ContentDescription, and an empty value falls
     * through to the next; a Text of "Save" and "all" gives "Save all".
     */
    private fun label(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotEmpty() }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotEmpty() }

    /**
     * Null when the node has no test tag, which lines prints as "-".
     */
    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /** One line per node with a tag or a text: tag (or -), "compose", and the text. */
    @JvmStatic
    fun lines(view: View): List<String> = nodes(view).mapNotNull { node ->
        val text = label(node)
        val tag = tag(node)
        // A tag "row" with text "Hi" gives row compose "Hi", text alone gives - compose "Ok", and
        // a tag alone gives row compose.
        if (text == null && tag == null) null else "${tag ?: "-"} compose" + (text?.let { " \"$it\"" } ?: "")
    }

    /**
     * The tag and the label are tried on each node before moving on, so a key that is one node's
     * tag and another's text picks whichever node comes first.
     */
    private fun find(view: View, key: String): SemanticsNode? = nodes(view).firstOrNull { tag(it) == key || label(it) == key }

    /** Clicks the node with this tag or text, or its nearest clickable ancestor; false if there is none. */
    @JvmStatic
    fun click(view: View, key: String): Boolean {
        var node = find(view, key)
        while (node != null) {
            // The click action's own Boolean is returned; a node without OnClick hands over to its
            // parent, so a key naming the text inside a button clicks the button.
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            node = node.parent
        }
        // Reached when no node matches or no ancestor up to the root has a click action.
        return false
    }

    /** This view and every view below it. */
    private fun tree(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { tree(group.getChildAt(it)) } } ?: emptySequence())

    /** [click] on the first Compose view under [root] that has the node. */
    @JvmStatic
    fun clickIn(root: View, key: String): Boolean = tree(root).any { click(it, key) }

    /** [type] into the first Compose view under [root] that has the node, else into its focused field (a tapped field's label may have gone). */
    @JvmStatic
    fun typeIn(root: View, key: String, text: String): Boolean = tree(root).any { type(it, key, text) } ||
        tree(root).any { view -> nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.contains(SemanticsActions.SetText) }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } == true }

    /** The part of the screen (the display's pixels) that the node with this tag or text under [root] covers; null when none shows. */
    @JvmStatic
    fun boundsIn(root: View, key: String): android.graphics.Rect? = tree(root).firstNotNullOfOrNull { view ->
        val bounds = find(view, key)?.boundsInWindow ?: return@firstNotNullOfOrNull null
        // Bounds are window-relative, so the root view's on-screen position is added afterwards.
        val window = IntArray(2).also { root.getLocationOnScreen(it) }
        // Float edges are truncated; a node of zero width or height yields null, so the search
        // goes on to later views.
        android.graphics.Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            .takeIf { it.width() > 0 && it.height() > 0 }?.apply { offset(window[0], window[1]) }
    }

    /**
     * Drags down from the middle of the node with this tag or text by [distance] pixels (as a pull to
     * refresh), letting the main looper run between moves; false if there is none.
     */
    @JvmStatic
    fun pullDownIn(root: View, key: String, distance: Float): Boolean = tree(root).any { view ->
        val node = find(view, key) ?: return@any false
        // The centre in root coordinates is used directly as the touch position for this view.
        val x = node.boundsInRoot.center.x
        val y = node.boundsInRoot.center.y
        // All events share this down time, so they form one gesture.
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // Advancing the main looper by 16 ms after each event lets the UI respond to the drag
            // as it happens.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0f)
        // With a distance of 200, the moves go to 10, 20 and so on up to 200 pixels below the
        // start.
        for (step in 1..20) send(android.view.MotionEvent.ACTION_MOVE, distance * step / 20)
        send(android.view.MotionEvent.ACTION_UP, distance)
        // True once the gesture has been sent, whether or not anything responded to it.
        true
    }

    /** Types into the editable node with this tag or text; false if there is none. */
    @JvmStatic
    fun type(view: View, key: String, text: String): Boolean {
        var node = find(view, key)
        while (node != null) {
            // As in click, a node without SetText hands over to its parent, and the action's own
            // Boolean is returned.
            node.config.getOrNull(SemanticsActions.SetText)?.action?.let { return it(AnnotatedString(text)) }
            node = node.parent
        }
        return false
    }
}
