/*
 * Wraps Compose calls whose parameters are value classes, default arguments or composable lambdas
 * in plain functions that take Long, Float, Int and Any, so callers that can't pass those types
 * can still make the calls. Colors travel as the raw bits of Color.value, and text units travel as
 * their packed Long. Choices such as overflow or stroke cap travel as small Ints. In the functions
 * with a mask, a set bit swaps that argument for its default, and the trailing marker is ignored.
 * For example, tween falls back to 300 ms, no delay and FastOutSlowInEasing. items without a
 * content type gets a lambda that returns null. The file-wide suppressions let it reach non-public
 * members and cast the untyped composable lambdas.
 */
@file:JvmName("FilterComposeBridge")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.filters.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Calls into Compose APIs that Java cannot name (default arguments, value-class parameters) for
// the decompiled composables of this package. Each takes the arguments of the call it stands for;
// a set bit of mask means "use the default" for that argument, as in the compiled $default forms.

fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
    tween(
        if (mask and 1 != 0) 300 else durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
    )

/**
 * These are the direction codes that slideIntoContainer takes.
 */
fun slideDirectionLeft(): Int = 0
fun slideDirectionRight(): Int = 1

/**
 * Only 0 is checked, so 1, 2 or -1 all slide Right.
 */
private fun slideDirection(direction: Int) =
    if (direction == 0) AnimatedContentTransitionScope.SlideDirection.Left else AnimatedContentTransitionScope.SlideDirection.Right

/**
 * Bit 1 of mask is never checked, so direction is always taken as given. Bits 2 and 4 stand for
 * animationSpec and initialOffset.
 */
@Suppress("UNCHECKED_CAST")
fun slideIntoContainer(
    scope: AnimatedContentTransitionScope<*>,
    direction: Int,
    animationSpec: FiniteAnimationSpec<IntOffset>?,
    initialOffset: ((Int) -> Int)?,
    mask: Int,
    marker: Any?
): EnterTransition {
    // The default spec is a spring with a visibility threshold of one pixel on each axis, so the
    // slide counts as finished once it is within 1 px. A null spec also falls back to it, even
    // with bit 2 clear.
    val spec = if (mask and 2 != 0 || animationSpec == null) androidx.compose.animation.core.spring(visibilityThreshold = IntOffset(1, 1)) else animationSpec
    // Without an initialOffset, the two-argument overload is called and Compose's own default
    // offset applies; otherwise the given offset is passed on.
    return if (mask and 4 != 0 || initialOffset == null) scope.slideIntoContainer(slideDirection(direction), spec)
    else scope.slideIntoContainer(slideDirection(direction), spec, initialOffset)
}

/**
 * Bit 1 picks a spring of stiffness 1500 and bit 2 a target alpha of 0, so mask 3 ignores both
 * arguments. With mask 0 and a null spec, the spring is still used but targetAlpha is kept.
 */
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition =
    fadeOut(
        if (mask and 1 != 0 || animationSpec == null) androidx.compose.animation.core.spring(stiffness = 1500f) else animationSpec,
        if (mask and 2 != 0) 0f else targetAlpha
    )

/** LazyListScope.items(count, key, contentType, itemContent); no key and no content type for the [mask] bits 2 and 4. */
fun items(
    scope: LazyListScope, count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?,
    itemContent: Any, mask: Int, marker: Any?,
) = scope.items(count, if (mask and 2 != 0) null else key, if (mask and 4 != 0 || contentType == null) { _ -> null } else contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** LazyListScope.item(key, contentType, content); no key and no content type for the [mask] bits 1 and 2. */
fun item(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
    scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType, content as @Composable LazyItemScope.() -> Unit)

/** Modifier.padding(horizontal, vertical) in dp. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

/** Arrangement.spacedBy(space, alignment) of a row. */
fun spacedBy(arrangement: Arrangement, space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
    arrangement.spacedBy(Dp(space), alignment)

/** Arrangement.spacedBy(space, alignment) of a column. */
fun spacedBy(arrangement: Arrangement, space: Float, alignment: Alignment.Vertical): Arrangement.Vertical =
    arrangement.spacedBy(Dp(space), alignment)

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier? = null, color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = Color.Transparent.value.toLong(), strokeCap: Int = 0,
) {
    // Colors arrive as raw Color bits, turned from Long back into ULong. strokeCap 1 means Round,
    // 2 means Square, and any other value means Butt. A null modifier becomes the empty Modifier.
    // By default the color and stroke width come from ProgressIndicatorDefaults, with a
    // transparent track.
    androidx.compose.material3.CircularProgressIndicator(
        modifier ?: Modifier, Color(color.toULong()), Dp(strokeWidth), Color(trackColor.toULong()),
        if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
    )
}

/**
 * material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
 * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
 * with packed Color and TextUnit values (0 = unspecified); overflow 2 ellipsis, 3 visible, else clip.
 */
@Composable
fun Text(
    text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = null,
) {
    // Zero means unspecified for color, fontSize, letterSpacing and lineHeight. overflow defaults
    // to 1, which lands on Clip. maxLines of 0 or below means no limit, and minLines of 0 or below
    // means 1. fontStyle and textAlign arrive untyped and are cast, so an object of another type
    // throws ClassCastException. A null style takes LocalTextStyle.current.
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else TextUnit(fontSize),
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (letterSpacing == 0L) TextUnit.Unspecified else TextUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = (textAlign as TextAlign?) ?: TextAlign.Unspecified,
        lineHeight = if (lineHeight == 0L) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
        softWrap = softWrap,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        onTextLayout = onTextLayout,
        style = style ?: LocalTextStyle.current,
    )
}

/** RowScope.weight(weight, fill); filling when its [mask] bit (2) is set. */
fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
    with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }

/** mutableStateOf(value, policy); structural equality when its [mask] bit (2) is set. */
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    androidx.compose.runtime.mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)

/** animateColorAsState(targetValue, animationSpec, label, finishedListener) of a packed Color. */
@Composable
fun animateColorAsState(targetValue: Long, animationSpec: AnimationSpec<Color>? = null, label: String? = null, finishedListener: ((Color) -> Unit)? = null): State<Color> =
    androidx.compose.animation.animateColorAsState(
        Color(targetValue.toULong()), animationSpec ?: spring(), label ?: "ColorAnimation", finishedListener,
    )

/** The packed value of a Color held in a State. */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()

/** Color.toArgb() of a packed Color. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** Color.Transparent, packed. */
fun transparent(): Long = Color.Transparent.value.toLong()
