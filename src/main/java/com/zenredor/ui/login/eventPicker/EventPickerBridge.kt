/*
 * Lets Java code in this package drive Compose by taking primitive arguments and turning them back
 * into Compose types before each real call. Two conventions run through the file. A packed colour
 * or text unit of 0 stands for unspecified or the default. A mask argument has one bit per
 * optional parameter, and a set bit means that parameter takes its default, while marker is
 * ignored. The file-wide Suppress lets the code reach Compose members that are not public. Besides
 * the modifier and text wrappers, the file has updater, set and skippableUpdater, which act on the
 * composer while a node is emitted; PullRefresh, which carries pull-to-refresh state from
 * rememberPullRefreshState to pullRefresh and pullRefreshIndicator; and
 * rememberConstraintLayoutMeasurePolicy, which builds the measure policy of an inline
 * ConstraintLayout.
 */
@file:JvmName("EventPickerBridge")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenredor.ui.login.eventPicker

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import ui.tint.ImageOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/*
 * The Java files of this package call Compose functions whose JVM names Java cannot write (value
 * class parameters such as Dp, Color and TextUnit give them mangled names). Each function here
 * takes the packed values the Java lines hold (Dp as float, Color and TextUnit as long, text
 * align and overflow as their int codes) and calls the real API.
 */

private fun color(packed: Long): Color = Color(packed.toULong())

/**
 * A value of 0 maps to TextUnit.Unspecified. Any other long is taken as the TextUnit's own packed
 * form, so callers pass a value read from a real TextUnit rather than a plain size.
 */
private fun textUnit(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else TextUnit(packed)

/** HorizontalAnchorable.linkTo(anchor, margin, goneMargin); margins in dp. */
fun linkTo(from: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    from.linkTo(anchor, margin.dp, goneMargin.dp)

/** VerticalAnchorable.linkTo(anchor, margin, goneMargin); margins in dp. */
fun linkTo(from: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    from.linkTo(anchor, margin.dp, goneMargin.dp)

/** The int code of TextOverflow.Ellipsis as [text] reads it. */
fun ellipsis(): Int = 2

/** The int code of TextAlign.Center as [textStyle] reads it. */
fun textAlignCenter(): Int = 3

/**
 * Decodes the int codes the Java callers use. Codes 1 to 6 map in order to Left, Right, Center,
 * Justify, Start and End, while 0 or any other value gives Unspecified. For example,
 * textAlignCenter returns 3, which lands on TextAlign.Center here.
 */
private fun textAlign(code: Int): TextAlign = when (code) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/**
 * TextStyle with the arguments in the constructor's order; only the ones the callers set are
 * read (color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign), a 0 code or null
 * meaning unspecified.
 */
fun textStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
    drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
    platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
    mask: Int, marker: Any?,
): TextStyle = TextStyle(
    color = if (color == 0L) Color.Unspecified else color(color),
    fontSize = textUnit(fontSize),
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = textUnit(letterSpacing),
    textAlign = textAlign(textAlign),
)

/** material3 Text(text, modifier, …, overflow, softWrap, maxLines, minLines, …, style). */
@Composable
fun text(
    text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
    textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: Any? = null, style: TextStyle = TextStyle.Default,
) {
    // Overflow code 2 (the value ellipsis returns) gives Ellipsis, 3 gives Visible, and anything
    // else gives Clip. maxLines of 0 or below becomes Int.MAX_VALUE and minLines of 0 or below
    // becomes 1, so a Java call that passes 0 for an unset count gets Text's own defaults. A null
    // modifier becomes the empty Modifier.
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
        softWrap = softWrap,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        style = style,
    )
}

/** material3 HorizontalDivider(modifier, thickness, color); thickness 0 means the default. */
@Composable
fun divider(modifier: Modifier? = null, thickness: Float = 0f, color: Long = 0L) {
    // A thickness of 0 or below draws at 1.dp, and a packed colour of 0 takes
    // DividerDefaults.color. Any other value is used as given.
    HorizontalDivider(
        modifier = modifier ?: Modifier,
        thickness = if (thickness > 0f) Dp(thickness) else 1.dp,
        color = if (color == 0L) DividerDefaults.color else color(color),
    )
}

/** Dp(value): a Dp is held as its float. */
fun dp(value: Float): Float = Dp(value).value

/**
 * Because the infix and binds tighter than !=, this tests (mask and bit) != 0. A set bit yields
 * default; otherwise value is wrapped as Dp. For example, mask 5 has bits 1 and 4 set, so the
 * padding wrapper sends 0.dp for start and end and keeps the given top and bottom.
 */
private fun dpOr(value: Float, mask: Int, bit: Int, default: Dp): Dp = if (mask and bit != 0) default else Dp(value)

/** Modifier.padding(start, top, end, bottom). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** Modifier.padding(start, top, end, bottom) with the sides whose [mask] bit (1 start … 8 bottom) is set left at 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(dpOr(start, mask, 1, 0.dp), dpOr(top, mask, 2, 0.dp), dpOr(end, mask, 4, 0.dp), dpOr(bottom, mask, 8, 0.dp))

/** Modifier.padding(all). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** PaddingValues(horizontal, vertical). */
fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

/** Modifier.fillMaxSize(fraction); fraction 1 when its [mask] bit is set. */
fun fillMaxSize(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

/** Modifier.fillMaxWidth(fraction); fraction 1 when its [mask] bit is set. */
fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

/** Modifier.width(width). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** Modifier.height(height). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Modifier.defaultMinSize(minWidth, minHeight). */
fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

/** Modifier.wrapContentWidth(align, unbounded); align CenterHorizontally when its [mask] bit (1) is set. */
fun wrapContentWidth(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align, if (mask and 2 != 0) false else unbounded)

/** Modifier.wrapContentSize(align, unbounded); align Center when its [mask] bit (1) is set. */
fun wrapContentSize(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, if (mask and 2 != 0) false else unbounded)

/** Modifier.background(color, shape); RectangleShape when the shape is not given. */
fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
    if (shape == null || mask and 2 != 0) modifier.background(color(color)) else modifier.background(color(color), shape)

/** Modifier.semantics(mergeDescendants, properties). */
fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>, mask: Int, marker: Any?): Modifier =
    modifier.semantics(if (mask and 1 != 0) false else mergeDescendants) { properties.invoke(this) }

/** Modifier.verticalScroll(state, enabled, flingBehavior, reverseScrolling); unset arguments at their defaults. */
fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.verticalScroll(
        state,
        enabled = if (mask and 2 != 0) true else enabled,
        flingBehavior = if (mask and 4 != 0) null else flingBehavior,
        reverseScrolling = if (mask and 8 != 0) false else reverseScrolling,
    )

/** Arrangement.spacedBy(space, alignment) of a row. */
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

/** Arrangement.spacedBy(space, alignment) of a column. */
fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), alignment)

/** ColorFilter.tint(color, blendMode); SrcIn when the blend mode is not given. */
fun tint(companion: Any?, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
    ColorFilter.tint(color(color), BlendMode.SrcIn)

/** The opacity of a faded text colour when the caller leaves it out. */
const val FADED_ALPHA = 0.6f

/** ImageOptions.withAlpha(color, alpha), alpha [FADED_ALPHA] when its [mask] bit is set. */
fun withAlpha(color: Int, alpha: Float, mask: Int, marker: Any?): Int =
    ImageOptions.withAlpha(color, if (mask and 1 != 0) FADED_ALPHA else alpha)

/** ButtonDefaults.buttonColors(containerColor, …); unset colours at the theme's defaults. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long = 0L, disabledContainerColor: Long = 0L, disabledContentColor: Long = 0L): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = color(containerColor))

/** Updater(composer): the node updater is the composer itself. */
fun updater(composer: Composer): Composer = composer

/** Updater.set(value, block) on the node being emitted. */
@Suppress("UNCHECKED_CAST")
fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
    // The cast is unchecked because generic types are erased. The block must really take a
    // ComposeUiNode, or a ClassCastException appears only when the block runs.
    val nodeBlock = block as Function2<ComposeUiNode, V, Unit>
    // Updater.set runs the block on the node being emitted only when that node is being inserted
    // or when value differs from the last one remembered. Calling it again with the same value
    // does nothing.
    Updater<ComposeUiNode>(composer).set(value) { nodeBlock.invoke(this, it) }
}

/** SkippableUpdater(composer), boxed for the modifier materializer. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)

/**
 * The pull-to-refresh state of the screen: the material3 state with the refreshing flag and the
 * refresh callback that the modifier and the indicator need.
 */
class PullRefresh(val state: PullToRefreshState, val refreshing: Boolean, val onRefresh: () -> Unit)

/** rememberPullRefreshState(refreshing, onRefresh, refreshThreshold, refreshingOffset). */
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit, refreshThreshold: Float = 0f, refreshingOffset: Float = 0f): Any {
    // The material3 state is remembered across recompositions. The PullRefresh wrapper is built
    // anew on every call, so it always carries the latest refreshing flag and onRefresh callback.
    val state = rememberPullToRefreshState()
    return PullRefresh(state, refreshing, onRefresh)
}

/** Modifier.pullRefresh(state, enabled). */
@OptIn(ExperimentalMaterial3Api::class)
fun pullRefresh(modifier: Modifier, state: Any, enabled: Boolean, mask: Int, marker: Any?): Modifier {
    // state must be the object returned by rememberPullRefreshState; anything else throws
    // ClassCastException here.
    val pull = state as PullRefresh
    // Mask bit 2 forces enabled to true. The refreshing flag and the callback come from the
    // wrapper, so they are the values of the composition that built it.
    return modifier.pullToRefresh(pull.refreshing, pull.state, if (mask and 2 != 0) true else enabled, onRefresh = pull.onRefresh)
}

/** PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pullRefreshIndicator(refreshing: Boolean, state: Any, modifier: Modifier? = null, backgroundColor: Long = 0L, contentColor: Long = 0L, scale: Boolean = false) {
    // The spinner's refreshing flag comes from this function's own refreshing argument, not from
    // the flag stored in the wrapper; only the material3 state is taken from the wrapper.
    PullToRefreshDefaults.Indicator(state = (state as PullRefresh).state, isRefreshing = refreshing, modifier = modifier ?: Modifier)
}

/**
 * The measure policy of an inline ConstraintLayout and the callback that asks for a new measure
 * when the helpers of [scope] change.
 */
@Composable
fun rememberConstraintLayoutMeasurePolicy(
    optimizationLevel: Int,
    scope: ConstraintLayoutScope,
    remeasureRequesterState: MutableState<Boolean>,
    measurerValue: Any,
): Pair<MeasurePolicy, () -> Unit> {
    // measurerValue must be a Measurer; the caller passes it as Any, and any other type throws
    // ClassCastException here.
    val measurer = measurerValue as Measurer
    // Remembered without keys, so the constraint set is created once for this call site and keeps
    // the scope it was first given.
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // Keyed on optimizationLevel, so the policy and its callback are rebuilt only when the level
    // changes. Other arguments are captured from that first build.
    return remember(optimizationLevel) {
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
            // Reading the state subscribes this measure to the helper-change requests.
            remeasureRequesterState.value
            // The layout takes the size computed by performMeasure. Placement then runs on the
            // same measurer, which relies on that measure having run earlier in the same pass.
            layout(layoutSize.width, layoutSize.height) {
                val placementScope = this
                // performLayout is an extension on the placement scope declared inside Measurer,
                // so it can only be called within with(measurer).
                with(measurer) { placementScope.performLayout(measurables) }
            }
        }
        measurePolicy to {
            // Flipping the boolean always changes the state, for example false to true and back on
            // the next call. That change re-runs the measure that reads it. knownDirty marks the
            // constraint set to be rebuilt from the scope on that measure.
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.knownDirty = true
        }
    }
}

/** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content); unset arguments at their defaults. */
@Composable
fun lazyColumn(
    modifier: Modifier? = null, state: LazyListState? = null, contentPadding: PaddingValues? = null, reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical? = null, horizontalAlignment: Alignment.Horizontal? = null, flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true, content: (LazyListScope) -> Unit,
) {
    // Null arguments fall back to their usual values: a remembered LazyListState, zero content
    // padding, Start alignment and the default fling behaviour. The vertical arrangement defaults
    // to Top, or to Bottom when reverseLayout is true, so items gather at the end the list starts
    // from.
    LazyColumn(
        modifier = modifier ?: Modifier,
        state = state ?: rememberLazyListState(),
        contentPadding = contentPadding ?: PaddingValues(0.dp),
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start,
        flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}
