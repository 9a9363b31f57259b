/*
 * Extension functions that recolour Android views and drawables, most often with the app's
 * configured primary colour, plus small helpers for compound drawables, text visibility, keyboard
 * actions, popups, navigation and scrolling. Most colour paths end in applyTintSrcAtop or
 * applyTintSrcIn, which use a BlendModeColorFilter on API 29 and above and the deprecated
 * PorterDuff overload below it. The Blended helpers first mix two colours with
 * ColorUtils.blendARGB, and some of them mix towards black instead of white when isTooLight holds
 * for the colour. Below API 29 the cursor and scrollbar tinting have no public setter, so they
 * write private framework fields by reflection and print any failure instead of throwing. The
 * functions keep no shared state; default colours are read from AppConfig anew at each call.
 */
@file:JvmName("ViewTintKt")

package ui.tint

import app.connectivity.ImageLoader
import app.connectivity.ImageShape

import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.AppConfig

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import java.lang.reflect.Field

/**
 * Converts dp to pixels with the context's display density. Without a context it falls back to the
 * system resources. At a density of 2.75, 2 dp gives 5.5 px.
 */
fun Number.dpToPx(context: Context?): Float {
    val resources = context?.resources ?: Resources.getSystem()
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        resources.displayMetrics
    )
}

/**
 * Безопасно находит поле по списку возможных имён (учитывая отличия в API).
 */
fun Class<*>.findDeclaredField(vararg names: String): Field? {
    // Names are tried in the order given and the first field that exists wins. getDeclaredField
    // only sees fields declared on this exact class, not those inherited from superclasses.
    for (name in names) {
        try {
            val field = this.getDeclaredField(name)
            // Private fields must be made accessible before any get or set, so the field is
            // returned already opened.
            field.isAccessible = true
            return field
        } catch (_: Throwable) { /* пробуем следующее имя */ }
    }
    // Reached when no name matched. Callers treat null as a missing field rather than as an error.
    return null
}

/**
 * Recolours the text cursor. On API 29 and above it sets a public drawable. Below that it replaces
 * the editor's private cursor drawable by reflection, and any failure leaves the cursor unchanged.
 */
@SuppressLint("DiscouragedPrivateApi")
@JvmOverloads
fun TextView.tintCursorDrawable(color: Int = AppConfig.getInstance().primaryColor) {
    // === API 29+ (Android 10+): нативная поддержка курсора ===
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        // Both gradient stops are the same colour, so the result is a solid bar.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            // Ширина курсора + высота текста
            val widthPx = 2.dpToPx(context).toInt()
            // The bar is 2 dp wide and as tall as the text size in pixels. For example, 2 dp at
            // density 3 and 16 sp text at scaled density 3 give a 6 by 48 px cursor.
            setSize(widthPx, this@tintCursorDrawable.textSize.toInt())
        }
        // Returning here keeps the reflection path below from running on newer APIs.
        this.textCursorDrawable = gd
        return
    }

    // === API < 29: через рефлексию ===
    // 1) достаём mCursorDrawableRes -> берём drawable курсора и красим его
    // 2) записываем его в mDrawableForCursor (Editor или TextView)
    // 3) если такого поля нет, пробуем массив mCursorDrawable
    try {
        // The cursor fields live on the Editor object when there is one. Otherwise the TextView
        // itself and its class are used as the target.
        val editorField = TextView::class.java.findDeclaredField("mEditor")
        val editor = editorField?.get(this) ?: this  // без mEditor работаем с самим TextView
        val editorClass = if (editorField != null) editor.javaClass else TextView::class.java

        // Читаем текущий id курсорного drawable'а
        val cursorResField = TextView::class.java.findDeclaredField("mCursorDrawableRes")
        // With no readable cursor resource id there is nothing to tint, so the method stops
        // quietly.
        val resId = (cursorResField?.get(this) as? Int) ?: return

        // Приводим ресурс к Drawable и красим
        val base = ContextCompat.getDrawable(context, resId) ?: return
        // Vector drawables are tinted in place; other drawables go through DrawableCompat.
        val tinted = base.tintDrawableCompat(color)

        // Пытаемся заменить mDrawableForCursor
        val drawableForCursorField =
            editorClass.findDeclaredField("mDrawableForCursor")

        // A single drawable field is preferred. Once it is written, the array variant is not
        // touched.
        if (drawableForCursorField != null) {
            drawableForCursorField.set(editor, tinted)
            return
        }

        // Если поле недоступно, пробуем записать массив mCursorDrawable (array[2])
        val cursorArrayField =
            editorClass.findDeclaredField("mCursorDrawable", "mDrawableForCursor")

        // The fallback stores two copies of the tinted drawable as an array.
        if (cursorArrayField != null) {
            cursorArrayField.set(editor, arrayOf(tinted, tinted))
        }
    } catch (e: Throwable) {
        // Any reflection or access error is only printed, leaving the default cursor.
        e.printStackTrace()
    }
}

/**
 * Перекрашивает drawable: вектора через tint list, остальные через DrawableCompat.
 */
fun Drawable.tintDrawableCompat(color: Int): Drawable {
    // Both vector branches tint the receiver itself and return that same instance.
    return when (this) {
        is VectorDrawableCompat -> {
            setTintList(ColorStateList.valueOf(color)); this
        }
        is VectorDrawable -> {
            setTintList(ColorStateList.valueOf(color)); this
        }
        else -> {
            // Other drawables are wrapped so setTint works the same across API levels, and then
            // unwrapped back to the original type.
            val wrapped = DrawableCompat.wrap(this)
            DrawableCompat.setTint(wrapped, color)
            DrawableCompat.unwrap<Drawable>(wrapped)
        }
    }
}

// универсальные методы для заливки Drawable.

/**
 * Современная: цвет + режим смешивания.
 * SRC_ATOP красит только непрозрачные пиксели исходника (иконка/вектор).
 */
fun Drawable.applyTintSrcAtop(@ColorInt color: Int) {
    // With an opaque colour, SRC_ATOP and SRC_IN give the same pixels. With a translucent colour,
    // SRC_ATOP lets the original pixels show through where the colour is see-through.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/* Если нужно "полностью" перекрасить PNG-монокрасные иконки, можно вместо SRC_ATOP использовать SRC_IN */
fun Drawable.applyTintSrcIn(@ColorInt color: Int) {
    // SRC_IN keeps only the source alpha mask and fills it with the colour, multiplying the
    // colour's own alpha in.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN))
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Градиентный фон (вертикальный, белый → основной, 15% непрозрачности).
 */
@Suppress("unused")
@JvmOverloads
fun View.setGradientBackground(
    @ColorInt startColor: Int = ColorUtils.setAlphaComponent(Color.WHITE, 38),   // самый светлый оттенок
    @ColorInt endColor: Int   = ColorUtils.setAlphaComponent(AppConfig.getInstance().primaryColor, 38), // основной цвет темы
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
) {
    // The default alpha of 38 out of 255 is about 15% opacity for both stops. Each call replaces
    // the whole background, so any earlier background shape is lost.
    background = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
        cornerRadius = 0f
    }
}

/**
 * The drawable is filtered in place without mutate. A view with no image is left alone.
 */
@Suppress("unused")
fun ImageView.tintImageView(@ColorInt color: Int){
    val image = this.drawable
    image?.applyTintSrcIn(color)
}

/**
 * Перекрашивает фон (background) заданной вью.
 * Меняет только цвет (RGB). Прозрачность исходного фона сохраняется аппаратно.
 */
@Suppress("unused")
@JvmOverloads
fun View.tintBackgroundBlended(
    @ColorInt color: Int = AppConfig.getInstance().primaryColor,
    @ColorInt into: Int = Color.WHITE,
    @FloatRange(0.0, 1.0) ratio: Float = 0.7f
): Unit? = tintBackground(ColorUtils.blendARGB(color, into, ratio))

/**
 * blendARGB with ratio r gives (1 − r) of color plus r of into. For example, red blended into
 * white at 0.7 keeps red at 255 and raises green and blue to about 178.
 */
fun Drawable.tintDrawableBlended(
    @ColorInt color: Int,
    @ColorInt into: Int,
    @FloatRange(0.0, 1.0) ratio: Float
) {
    applyTintSrcAtop(ColorUtils.blendARGB(color, into, ratio))
}


/**
 * The default ratio of 0.15 keeps 85% of the colour, so the hint stays close to the primary
 * colour.
 */
@Suppress("unused")
@JvmOverloads
fun EditText.setHintTextColorBlended(
    @ColorInt color: Int = AppConfig.getInstance().primaryColor,
    @ColorInt into: Int = Color.WHITE,
    @FloatRange(0.0, 1.0) ratio: Float = 0.15f
) {
    // A light colour blended towards white would nearly vanish on a light field, so it is pulled
    // towards black instead. Any other into colour is used as given.
    if (color.isTooLight && into == Color.WHITE) {
        setHintTextColor(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    } else {
        setHintTextColor(ColorUtils.blendARGB(color, into, ratio))
    }
}

/**
 * A null into means white, except when the colour is too light, in which case black is used.
 * Passing Color.WHITE explicitly skips that check and always blends with white.
 */
@JvmOverloads
fun View.tintBackgroundBlendedNullable(
    @ColorInt color: Int = AppConfig.getInstance().primaryColor,
    @ColorInt into: Int? = null,
    @FloatRange(0.0, 1.0) ratio: Float = 0.15f
): Unit? {
    return if (color.isTooLight && into == null) {
        tintBackground(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    } else {
        tintBackground(ColorUtils.blendARGB(color, into ?: Color.WHITE, ratio))
    }
}

/**
 * With the default ratio of 0.7 the text is 70% white, or 70% black when isTooLight holds for the
 * colour.
 */
@JvmOverloads
fun TextView.setTextColorBlended(
    @ColorInt color: Int = AppConfig.getInstance().primaryColor,
    @ColorInt into: Int = Color.WHITE,
    @FloatRange(0.0, 1.0) ratio: Float = 0.7f
) {
    if (color.isTooLight && into == Color.WHITE) {
        this.setTextColor(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    } else {
        this.setTextColor(ColorUtils.blendARGB(color, into, ratio))
    }
}

/**
 * Relative slot 0 is the start drawable, which is the left one in left-to-right layouts. Returns
 * null when there is none.
 */
fun TextView.tintStartDrawable(color: Int): Unit? {
    val start = this.compoundDrawablesRelative[0]
    return start?.applyTintSrcAtop(color)
}

fun TextView.tintEndDrawable(color: Int): Unit? {
    val start = this.compoundDrawablesRelative[2]
    return start?.applyTintSrcAtop(color)
}

/**
 * Covers all four relative slots (start, top, end, bottom), skipping empty ones.
 */
fun TextView.tintRelativeDrawables(@ColorInt color: Int) {
    this.compoundDrawablesRelative.forEach { it?.applyTintSrcAtop(color) }
}

fun TextView.tintRelativeDrawablesSrcIn(@ColorInt color: Int) {
    this.compoundDrawablesRelative.forEach { it?.applyTintSrcIn(color) }
}

/**
 * Replaces the vertical scrollbar thumb with the app's scroll drawable tinted by color, or on API
 * 29 and above with a plain colour.
 */
fun ScrollView.tintScrollViewThumb(@ColorInt color: Int) {
    // Below API 29 the thumb can only be reached through View's private scroll cache and its
    // scrollBar object. A missing field or method throws and is printed.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
        try {
            // Получаем поле mScrollCache из View
            val scrollCacheField = View::class.java.getDeclaredField("mScrollCache")
            scrollCacheField.isAccessible = true
            val scrollCache = scrollCacheField.get(this)

            // Получаем поле scrollBar из ScrollabilityCache
            val scrollCacheClass = scrollCache.javaClass
            val scrollBarField = scrollCacheClass.getDeclaredField("scrollBar")
            scrollBarField.isAccessible = true
            val scrollBar = scrollBarField.get(scrollCache)

            // Получаем метод setVerticalThumbDrawable
            val scrollBarClass = scrollBar.javaClass
            val setVerticalThumbDrawableMethod = scrollBarClass
                .getDeclaredMethod("setVerticalThumbDrawable", Drawable::class.java)
            setVerticalThumbDrawableMethod.isAccessible = true

            // Создаем новый Drawable для вертикального скроллбара
            val newVerticalDrawable = ResourcesCompat
                .getDrawable(App.instance.resources, R.drawable.contact_list_scroll, null)
                .apply {
                    // The result of tintDrawableCompat is discarded. Only drawables tinted in
                    // place carry the colour to the thumb.
                    this?.tintDrawableCompat(color)
                }

            // Устанавливаем новый вертикальный ползунок
            setVerticalThumbDrawableMethod.invoke(scrollBar, newVerticalDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // A ColorDrawable fills the thumb's whole bounds with a flat colour.
        this.verticalScrollbarThumbDrawable = ColorDrawable(color)
    }
}

/**
 * Цвет индикатора трекинга (например, спиннера или градиента)
 */
fun ProgressBar.tintProgressBar(@ColorInt color: Int) {
    // Цвет индикатора для "бесконечной" анимации
    indeterminateTintList = ColorStateList.valueOf(color)
    // Цвет фона и прогресса (если используется горизонтальный ProgressBar)
    (progressDrawable as? LayerDrawable)?.also { layered ->
        if (layered.numberOfLayers < 3) return@also
        // Layer 0 and layer 2 get the same colour. Layer 1 is left untouched, and progress
        // drawables with fewer than three layers are skipped.
        layered
            .getDrawable(0)?.applyTintSrcAtop(color) // фон
        layered
            .getDrawable(2)?.applyTintSrcAtop(color) // загрузка
    } ?: return
}

/**
 * Цвет EndIcon в TextInputLayout
 */
fun TextInputLayout.setEndIconTint(tint: Int?) {
    // A null tint passes a null list, which clears any end icon tint.
    setEndIconTintList(tint.takeIf { it != null }?.let { ColorStateList.valueOf(it) })
}

/**
 * The colour applies to every state of the checkbox, checked or not.
 */
fun CheckBox.setCheckBoxTint(color: Int){
    this.buttonTintList = ColorStateList.valueOf(color)
}

/**
 * Красит статус-бар и выбирает светлые/тёмные иконки под его цвет.
 */
fun Window.tintStatusBar(@ColorInt color: Int?) {
    // A missing colour (an absent or unreadable theme colour) leaves the bar as it is.
    if (color == null) return
    // Setting isAppearanceLightStatusBars to true asks for dark icons, so a light bar colour gets
    // dark icons and any other colour gets light ones.
    statusBarColor = color
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = color.isTooLight
}

/**
 * Подкрашивает все drawable компаунда в TextView.
 */
@Suppress("unused")
fun TextView.tintAllCompoundDrawables(color: Int) {
    // Uses the absolute slots (left, top, right, bottom), not the relative ones.
    compoundDrawables.forEach { it?.applyTintSrcAtop(color) }
}

/**
 * Заменяет текущий end drawable на новый
 */
@Suppress("unused")
fun TextView.setEndDrawable(drawable: Drawable?) {
    // The other three relative slots are passed back unchanged. The new drawable is not given
    // intrinsic bounds, so it must already have bounds set to be drawn.
    setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        drawable,
        compoundDrawablesRelative[3]
    )
}

/**
 * Убирает end drawable, остальные оставляет.
 */
fun TextView.removeEndDrawable() {
    setCompoundDrawablesRelative(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        null,
        compoundDrawablesRelative[3]
    )
}

/**
 * This absolute-slot setter clears the left, top and bottom drawables and sets only the right one,
 * sized to its intrinsic bounds.
 */
fun TextView.setEndDrawableWithBounds(endDrawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
}

/**
 * Only the start slot is replaced. The others are passed back as they are, and all four get their
 * intrinsic bounds applied.
 */
@Suppress("unused")
fun TextView.setStartDrawableWithBounds(startDrawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable,
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

/**
 * Returns null when the view has no background, which lets callers chain with the elvis operator.
 */
fun View.tintBackground(@ColorInt color: Int): Unit? {
    // A Material button draws its shape with its own tint and ignores a colour filter, so it takes
    // the colour as its background tint.
    if (this is MaterialButton) {
        backgroundTintList = ColorStateList.valueOf(color)
        return Unit
    }
    // mutate gives this view its own drawable state, so views that share the same background
    // resource are not recoloured too.
    return background?.mutate()?.let { it.applyTintSrcAtop(color); Unit }
}

/**
 * When the parent is a FrameLayout, the layout's own background is tinted directly. If there is no
 * parent, a parent of another type, or no background, the call falls through to tintBackground.
 */
@Suppress("unused")
fun ConstraintLayout.tintLayoutBackground(@ColorInt color: Int): Unit? {
    return (parent as? FrameLayout)?.let {
        background?.mutate()?.let { it.applyTintSrcAtop(color); Unit }
    } ?: tintBackground(color)
}

/**
 * Навигация по direction только если текущий граф содержит назначение действия.
 */
fun NavController.navigateIfDestinationExists(direction: NavDirections) {
    // Without a current destination, or when that destination has no action with this id, the call
    // does nothing instead of throwing.
    val des = currentDestination ?: return
    val action = des.getAction(direction.actionId) ?: return
    val destinationId = action.destinationId.orDefault()
    // A destination that is itself a graph is searched directly. Otherwise its parent graph is
    // searched.
    val graph = des as? NavGraph ?: des.parent

    // A destination id of 0 means the action has no target, so nothing is navigated.
    if (destinationId != 0 && graph?.findNode(destinationId) != null) {
        navigate(direction)
    }
}

/**
 * Shows a popup anchored to this view with one item per label, in the order given.
 */
fun View.showPopupMenu(vararg pairs: Pair<CharSequence, () -> Boolean>) {
    PopupMenu(context, this).apply {
        // Each item's id and order are its index, which is how the click handler finds its lambda
        // again.
        pairs.forEachIndexed { index, item ->
            menu.add(Menu.FIRST, index, index, item.first)
        }
        setOnMenuItemClickListener {
            // The lambda's Boolean is returned to PopupMenu as whether it consumed the click.
            pairs[it.itemId].second()
        }
    }.show()
}

/**
 * Removes the selection action mode (the copy and paste bar) from this field.
 */
fun EditText.disableSelectionActionMode() {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        // Returning false here cancels the action mode, so the selection toolbar never appears.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }
}

/**
 * For null or blank text the view is hidden and keeps its old text. Any other text is shown and
 * made visible.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrBlank()) visibility = View.GONE
    else {
        visibility = View.VISIBLE
        this.text = text
    }
}

@Suppress("unused")
fun TextView.setSpannedTextOrHide(spanned: Spanned?) {
    if (spanned.isNullOrBlank()) visibility = View.GONE
    else {
        visibility = View.VISIBLE
        text = spanned
    }
}

/**
 * Only GradientDrawable backgrounds get a stroke, in pixels, with a default of 4 px. Other
 * backgrounds return null.
 */
@JvmOverloads
fun View.setBackgroundStroke(color: Int, width: Int = 4): Unit? {
    return (background as? GradientDrawable)?.setStroke(width, color)
}

@JvmOverloads
fun Button.setButtonStroke(color: Int, width: Int = 4): Unit? {
    return (background as? GradientDrawable)?.setStroke(width, color)
}

/**
 * Picks black on backgrounds where isTooLight holds, and white on all others.
 */
fun TextView.setTextColorContrast(backgroundColor: Int) {
    val contrastColor = if (backgroundColor.isTooLight) Color.BLACK else Color.WHITE
    this.setTextColor(contrastColor)
}

/**
 * Вызывает callback с этим TextView, когда нажато IME-действие actionId.
 * @param actionId искомый IME opcode (вроде IME_ACTION_GO)
 */
@Suppress("unused")
fun TextView.action(callback: (View) -> Unit, actionId: Int) {
    // Replaces any earlier editor action listener. Only the matching action is consumed; other
    // actions return false so default handling still runs.
    setOnEditorActionListener { _, imeAction, _ ->
        if (imeAction == actionId) {
            callback(this)
            true
        } else {
            false
        }
    }
}

/**
 * Обработчик кнопки "перейти" (IME_ACTION_GO) на клавиатуре.
 */
fun TextView.setOnGoActionListener(callback: (View) -> Unit) {
    action(callback, EditorInfo.IME_ACTION_GO)
}

/**
 * Обработчик кнопки "далее" (IME_ACTION_NEXT) на клавиатуре.
 */
fun EditText.setOnNextActionListener(callback: (View) -> Unit) {
    action(callback, EditorInfo.IME_ACTION_NEXT)
}

/**
 * Вызывает callback с этим TextView после каждого изменения текста.
 */
fun <T : TextView> T.setAfterTextChangedListener(callback: (T) -> Unit) {
    // Adds a watcher rather than replacing one, so each call stacks another callback on the view.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            callback(this@setAfterTextChangedListener)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Uses this view's window token. The flags value of 0 hides the keyboard whether it was opened
 * explicitly or implicitly.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The underline flag is combined with OR so that other paint flags are kept.
 */
fun TextView.setUnderlined() = setPaintFlags(paintFlags or Paint.UNDERLINE_TEXT_FLAG)

/**
 * Прямоугольник вью в координатах экрана или null.
 */
fun View?.getScreenRect(): Rect? {
    // The array receives the x and y screen position of the view's top-left corner.
    val location = IntArray(2)
    if (this == null) return null
    // A NullPointerException from the location lookup is turned into a null result.
    try {
        getLocationOnScreen(location)
    } catch (e: NullPointerException) {
        return null
    }
    val rect = Rect()
    rect.left = location[0]
    rect.top = location[1]
    rect.right = rect.left + width
    rect.bottom = rect.top + height
    return rect
}

/**
 * Позиция для всплывающего окна шириной popupWidth под вью, не выходя за правый край экрана.
 */
fun View?.getPopupPosition(popupWidth: Int): android.util.Pair<Int, Int> {
    val rect = getScreenRect() ?: return android.util.Pair(0, 0)
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // A popup wider than the view is right-aligned with it. For a view from 100 to 300 and a popup
    // width of 250, x is 50. Otherwise the popup starts 12 px inside the left edge.
    val x = if (popupWidth > rect.right - rect.left) rect.right - popupWidth else rect.left + 12
    // The screen width comes from system display metrics. A popup that would cross it is moved to
    // end 15 px before the right edge; on a 1080 px screen a 250 px popup starts at 815.
    val fittedX = if (x + popupWidth > screenWidth) screenWidth - popupWidth - 15 else x
    val y = rect.bottom + 20
    return android.util.Pair(fittedX, y)
}

/**
 * Проверяет и присваивает imageUrl или ошибочное изображение errorUrl
 */
@JvmOverloads
fun ImageView.loadImage(
    imageUrl: String?,
    errorUrl: String?,
    @DimenRes widthHeight: Int,
    isClipCircle: Boolean = true,
    strokeColor: Int? = AppConfig.getInstance().primaryColor
) {
    // The dimension resource is converted to pixels and used as the size. The app's gray colour is
    // passed alongside it, and the shape is a circle or rounded top corners depending on
    // isClipCircle.
    ImageLoader.loadTransformedImage(
        this,
        imageUrl,
        errorUrl,
        resources.getDimensionPixelSize(widthHeight),
        resources.getColor(R.color.gray, null),
        strokeColor,
        if (isClipCircle) ImageShape.CIRCLE else ImageShape.TOP_ROUND_CORNERS,
        isClipCircle
    )
}

fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

/**
 * Multiplies an Int field of the pager's inner RecyclerView by scaler. Any failure is swallowed by
 * runCatching and leaves the pager unchanged.
 */
fun ViewPager2.scaleFlingVelocity(scaler: Int) {
    runCatching {
        // Получаем поле recyclerView через рефлексию
        val pagerRecyclerViewField = ViewPager2::class.java.getDeclaredField("D")
        pagerRecyclerViewField.isAccessible = true
        val recyclerView = pagerRecyclerViewField.get(this) as RecyclerView

        // Получаем поле minimumVelocity из RecyclerView
        val recyclerViewClass = RecyclerView::class.java
        // The field "s0" is read from RecyclerView itself, not from a subclass.
        val minimumVelocityField = recyclerViewClass.getDeclaredField("s0")
        minimumVelocityField.isAccessible = true

        // Увеличиваем значение minimumVelocity в scaler раз
        val minimumVelocity = minimumVelocityField.get(recyclerView) as Int
        // The current value is multiplied, so repeated calls compound. Two calls with 2 give four
        // times the original value.
        minimumVelocityField.set(recyclerView, minimumVelocity * scaler)
    }
}

/**
 * Плавная прокрутка к позиции с заданной привязкой (snap preference)
 *
 * @param targetPosition позиция таргета
 * @param offset привязка по горизонтали и вертикали
 */
@JvmOverloads
fun RecyclerView.smoothScrollToPosition(targetPosition: Int, offset: Int = -1) {
    // Returns one snap preference for both axes. The default of −1 is
    // LinearSmoothScroller.SNAP_TO_START, which aligns the target with the start edge.
    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return offset
        }

        override fun getHorizontalSnapPreference(): Int {
            return offset
        }
    }
    // Without a layout manager the scroller is never started, so nothing happens. A call with only
    // a position resolves to RecyclerView's own member method, not to this function.
    linearSmoothScroller.targetPosition = targetPosition
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}
