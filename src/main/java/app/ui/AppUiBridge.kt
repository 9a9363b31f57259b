@file:JvmName("AppUiBridge")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.widget.ImageView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import com.bumptech.glide.Glide

/*
 * The Java composables of this package call Compose functions whose JVM names Java cannot write
 * (value class parameters such as Dp and Color give them mangled names). Each function here takes
 * the packed values the Java lines hold (Dp as float, Color as long, text overflow as its int
 * code) and calls the real API.
 */

/** Dp(value): a Dp is held as its float. */
fun dp(value: Float): Float = Dp(value).value

/** The int code of TextOverflow.Ellipsis as [text] reads it. */
fun ellipsis(): Int = 2

/** HorizontalAnchorable.linkTo(anchor, margin, goneMargin); margins in dp. */
fun linkTo(from: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    from.linkTo(anchor, margin.dp, goneMargin.dp)

/** VerticalAnchorable.linkTo(anchor, margin, goneMargin); margins in dp. */
fun linkTo(from: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
    from.linkTo(anchor, margin.dp, goneMargin.dp)

/** Modifier.semantics(mergeDescendants, properties). */
fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>, mask: Int, marker: Any?): Modifier =
    modifier.semantics(if (mask and 1 != 0) false else mergeDescendants) { properties.invoke(this) }

/** Modifier.padding(start, top, end, bottom) with the sides whose [mask] bit (1 start … 8 bottom) is set left at 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else Dp(start), if (mask and 2 != 0) 0.dp else Dp(top),
        if (mask and 4 != 0) 0.dp else Dp(end), if (mask and 8 != 0) 0.dp else Dp(bottom),
    )

/** Modifier.wrapContentHeight(align, unbounded); align CenterVertically when its [mask] bit (1) is set. */
fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align, if (mask and 2 != 0) false else unbounded)

/** material3 Icon(painter, contentDescription, modifier, tint); the tint is a packed Color. */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = null, tint: Long = 0L) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier, tint = Color(tint.toULong()))
}

/** material3 Text(text, modifier, …, overflow, softWrap, maxLines, minLines, …, style). */
@Composable
fun text(
    text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
    textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: Any? = null, style: TextStyle = TextStyle.Default,
) {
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

/**
 * GlideImage(model, contentDescription, modifier, …): the image that Glide loads from [model] (a
 * URL or a drawable id), shown in an ImageView that fills [modifier]'s bounds, centre-cropped.
 */
@Composable
fun glideImage(
    model: Any?, contentDescription: String? = null, modifier: Modifier = Modifier, alignment: Any? = null,
    contentScale: Any? = null, alpha: Float = 1f, colorFilter: Any? = null, loading: Any? = null, failure: Any? = null,
    requestBuilderTransform: Any? = null, transition: Any? = null,
) {
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            Glide.with(view).load(model).into(view)
        },
    )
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
    val measurer = measurerValue as Measurer
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    return remember(optimizationLevel) {
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
            // Reading the state subscribes this measure to the helper-change requests.
            remeasureRequesterState.value
            layout(layoutSize.width, layoutSize.height) {
                with(measurer) { performLayout(measurables) }
            }
        }
        measurePolicy to {
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.knownDirty = true
        }
    }
}

/**
 * CompoundDrawableText as the Kotlin banners call it: the [icon] drawable tinted [iconColor] before
 * [text] in [style].
 */
@Composable
fun CompoundDrawableText(modifier: Modifier, icon: Int, iconColor: Color, text: String, style: TextStyle) {
    CompoundDrawableTextKt.CompoundDrawableText(modifier, icon, iconColor.value.toLong(), text, style, null, null, currentComposer, 0, 0)
}

/** Modifier.width(width). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.then(Modifier.width(Dp(width)))

/** Modifier.height(height). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.then(Modifier.height(Dp(height)))
