/*
 * Adapters that let the Java composables reach Compose, Material 3, ConstraintLayout and Glide:
 * each helper takes its arguments in the forms Java holds them, rebuilds the value types, fills in
 * defaults and calls the real API. Many helpers take an int mask whose set bits replace an
 * argument with its default. In textStyle the bit for the parameter at index k is 1 shl k, so
 * textAlign at index 15 is bit 32768. A packed colour or text unit of 0 means unspecified in text,
 * icon and textStyle, while the colour helpers built on packedColor pass every value through.
 */
@file:JvmName("AppUiBridge")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import ui.tint.ImageOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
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
    // A packed tint of 0 falls back to LocalContentColor, the colour Icon takes by default. Any
    // other Long is read bit for bit as the Color's packed ULong, and a null modifier becomes the
    // empty Modifier.
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier ?: Modifier, tint = if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
}

/** material3 Text(text, modifier, …, overflow, softWrap, maxLines, minLines, …, style). */
@Composable
fun text(
    text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
    fontWeight: Any? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: Any? = null,
    textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: Any? = null, style: TextStyle = TextStyle.Default,
) {
    // Each packed argument is decoded before the call. A colour or font size of 0 is Unspecified,
    // so the style's value is used. Overflow codes 2 and 3 pick Ellipsis and Visible, and any
    // other code picks Clip. A textAlign that is not an Int, or an unknown code, gives null
    // through alignOf. Non-positive line limits are lifted back to the defaults, so maxLines 0
    // shows every line and minLines 0 reserves one line. A fontFamily of another type becomes null
    // instead of failing.
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else TextUnit(fontSize),
        fontFamily = fontFamily as? FontFamily,
        textAlign = alignOf(textAlign as? Int ?: 0),
        overflow = if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
        softWrap = softWrap,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        style = style,
    )
}

/**
 * GlideImage(model, contentDescription, modifier, …): the image that Glide loads from [model] (a
 * URL or a drawable id), shown in an ImageView that fills [modifier]'s bounds, centre-cropped, on
 * the plain picture placeholder (seen while it loads, or where it does not).
 */
@Composable
fun glideImage(
    model: Any?, contentDescription: String? = null, modifier: Modifier = Modifier, alignment: Any? = null,
    contentScale: Any? = null, alpha: Float = 1f, colorFilter: Any? = null, loading: Any? = null, failure: Any? = null,
    requestBuilderTransform: Any? = null, transition: Any? = null,
) {
    // The factory runs once per view, so the centre-crop scale and the placeholder background are
    // set only when the ImageView is created. Update runs after creation and again whenever a
    // recomposition hands it a new model or description, each time starting a Glide load into the
    // view. Glide.with(view) ties the request to the view's host lifecycle, and a new into on the
    // same view replaces its earlier request. The placeholder is the background, so it stays
    // visible behind any transparent part of the loaded image.
    AndroidView(
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; setBackgroundResource(R.drawable.placeholder_picture) } },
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
    // measurerValue arrives as Any and must be a Measurer, or this cast fails.
    val measurer = measurerValue as Measurer
    // The constraint set is remembered with no key. It is built once from the first scope, and
    // when helpers change it is marked dirty rather than replaced.
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // The policy and its callback are rebuilt only when optimizationLevel changes; otherwise every
    // recomposition returns the same pair, so the layout keeps one measure policy.
    return remember(optimizationLevel) {
        // performMeasure solves the constraint set for these children and the incoming
        // constraints, and returns the layout's size, which the layout call below takes as is.
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
            // Reading the state subscribes this measure to the helper-change requests.
            remeasureRequesterState.value
            // Placing hands every child the position that the same solve produced, so measure and
            // layout never use different solutions.
            layout(layoutSize.width, layoutSize.height) {
                // The placement scope is captured under its own name because inside with(measurer)
                // this refers to the measurer, and performLayout is declared in Measurer as an
                // extension on the placement scope.
                val placementScope = this
                with(measurer) { placementScope.performLayout(measurables) }
            }
        }
        // The callback flips the boolean, so the new value always differs from the last one read
        // (true, then false, then true). That change invalidates the measure that read it.
        measurePolicy to {
            remeasureRequesterState.value = !remeasureRequesterState.value
            // Marking the set dirty makes the next measure apply the constraints again instead of
            // reusing the ones already applied.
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
    // iconColor.value is the Color's packed ULong, and toLong keeps all 64 bits. The Java side
    // therefore gets the same packed form that packedColor turns back into a Color. The current
    // composer is handed over because the Java function takes its composition context as
    // arguments.
    CompoundDrawableTextKt.CompoundDrawableText(modifier, icon, iconColor.value.toLong(), text, style, null, null, currentComposer, 0, 0)
}

/** Modifier.width(width). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.then(Modifier.width(Dp(width)))

/** Modifier.height(height). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.then(Modifier.height(Dp(height)))

/**
 * toULong keeps the bits of the Long, so a colour whose packed value has its top bit set travels
 * through Java as a negative Long and comes back unchanged. Unlike text, icon and textStyle, this
 * function makes no 0 check.
 */
private fun packedColor(packed: Long): Color = Color(packed.toULong())

/**
 * 0 is taken as unspecified, so a fontSize, letterSpacing or lineHeight given as 0 keeps the
 * style's value. Any other Long is passed to TextUnit as the unit's packed form, type bits
 * included.
 */
private fun textUnit(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else TextUnit(packed)

/** The TextAlign of an int code: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
private fun alignOf(code: Int): TextAlign? = when (code) {
    // Codes 1 to 6 follow the order of this when. Code 0, which text uses when no alignment is
    // given, falls to else and gives null, as does any other code.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    // textAlignCenter returns 3, which lands here.
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    // textAlignStart returns 5, which lands here. textStyle turns the null from else into
    // TextAlign.Unspecified.
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> null
}

/** The int code of TextAlign.Center as [text] and [textStyle] read it. */
fun textAlignCenter(): Int = 3

/** The int code of TextAlign.Start as [text] and [textStyle] read it. */
fun textAlignStart(): Int = 5

/**
 * TextStyle(color, fontSize, fontWeight, …, textAlign, …) with the packed values the Java lines hold
 * (a packed colour or text unit of 0 is unspecified); an argument whose [mask] bit is set keeps the
 * default. Of the arguments after fontFamily, only letterSpacing, textAlign and lineHeight are read.
 */
fun textStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
    drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?,
    platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
    mask: Int, marker: Any?,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0 || color == 0L) Color.Unspecified else packedColor(color),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight as FontWeight?,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
    textAlign = (if (mask and 32768 != 0) null else alignOf(textAlign)) ?: TextAlign.Unspecified,
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else textUnit(lineHeight),
)

/** SolidColor(color) of a packed Color. */
fun solidColor(color: Long, marker: Any?): SolidColor = SolidColor(packedColor(color))

/** TextSelectionColors(handleColor, backgroundColor) of packed Colors. */
fun textSelectionColors(handleColor: Long, backgroundColor: Long, marker: Any?): TextSelectionColors =
    TextSelectionColors(packedColor(handleColor), packedColor(backgroundColor))

/** RoundedCornerShape(size) in dp. */
fun roundedCorner(size: Float): Shape = RoundedCornerShape(Dp(size))

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(packedColor(color), shape)

/** Modifier.background(color); the shape is the rectangle when its [mask] bit (2) is set. */
fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
    if (shape == null || mask and 2 != 0) modifier.background(packedColor(color)) else modifier.background(packedColor(color), shape)

/** Modifier.border(width, color, shape); width in dp. */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), packedColor(color), shape)

/** Modifier.fillMaxWidth(fraction); the whole width when its [mask] bit (1) is set. */
fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

/** Modifier.wrapContentSize(align, unbounded); Center and bounded for the [mask] bits 1 and 2. */
fun wrapContentSize(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, if (mask and 2 != 0) false else unbounded)

/** Modifier.padding(horizontal, vertical) with the sides whose [mask] bit (1 horizontal, 2 vertical) is set left at 0. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else Dp(horizontal), if (mask and 2 != 0) 0.dp else Dp(vertical))

/** Modifier.padding(all). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** PaddingValues(all). */
fun paddingValues(all: Float): PaddingValues = PaddingValues(Dp(all))

/** Modifier.clickable(enabled, onClickLabel, role, onClick); enabled, no label and no role for the [mask] bits 1, 2 and 4. */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
    modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel, role = if (mask and 4 != 0) null else role as Role?, onClick = onClick)

/** ImageOptions.withAlpha(color, alpha), alpha 0.6 when its [mask] bit is set. */
fun withAlpha(color: Int, alpha: Float, mask: Int, marker: Any?): Int =
    ImageOptions.withAlpha(color, if (mask and 1 != 0) 0.6f else alpha)

/** SemanticsPropertyReceiver.editableText = text. */
fun setEditableText(receiver: SemanticsPropertyReceiver, text: String) {
    // AnnotatedString(text) wraps the plain text with no styles, the type that the editableText
    // property holds. An empty string gives an empty editable value.
    receiver.editableText = AnnotatedString(text)
}

/**
 * material3 TextFieldDefaults.DecorationBox(value, innerTextField, enabled, singleLine,
 * visualTransformation, interactionSource, isError, label, placeholder, leadingIcon, trailingIcon,
 * prefix, suffix, supportingText, shape, colors, contentPadding, container); shape and colours at
 * the theme's defaults when not given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun decorationBox(
    value: String, innerTextField: @Composable () -> Unit, enabled: Boolean, singleLine: Boolean,
    visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean = false,
    label: (@Composable () -> Unit)? = null, placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null, suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null, shape: Shape? = null, colors: TextFieldColors? = null,
    contentPadding: PaddingValues, container: @Composable () -> Unit,
) {
    // TextFieldDefaults.shape and colors() read the current Material theme, so a null shape or
    // null colours follow the theme in force where this runs. Every other argument, padding and
    // container included, passes through unchanged.
    TextFieldDefaults.DecorationBox(
        value = value, innerTextField = innerTextField, enabled = enabled, singleLine = singleLine,
        visualTransformation = visualTransformation, interactionSource = interactionSource, isError = isError,
        label = label, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
        prefix = prefix, suffix = suffix, supportingText = supportingText,
        shape = shape ?: TextFieldDefaults.shape, colors = colors ?: TextFieldDefaults.colors(),
        contentPadding = contentPadding, container = container,
    )
}

/** Updater(composer): the node updater is the composer itself. */
fun updater(composer: Composer): Composer = composer

/** Updater.set(value, block) on the node being emitted. */
@Suppress("UNCHECKED_CAST")
fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) {
    // The block arrives with its receiver type erased and is cast to take a ComposeUiNode. The
    // node being emitted must therefore be one, or the call fails when the block runs.
    val nodeBlock = block as Function2<ComposeUiNode, V, Unit>
    // Updater only wraps the composer, so building one here costs nothing. set applies the block
    // when the node is first created, and afterwards only when value differs from the remembered
    // one, so an unchanged value skips the node update.
    Updater<ComposeUiNode>(composer).set(value) { nodeBlock.invoke(this, it) }
}

/** SkippableUpdater(composer), boxed, as a layout's materializer takes it. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)
