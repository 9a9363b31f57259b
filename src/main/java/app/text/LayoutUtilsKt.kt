package app.text

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.style.LinePaddingSpan
import kotlin.math.abs
import kotlin.math.max

internal val defaultSpanHolder = SpanHolder()
private val emptyPadding = packPadding(0, 0)



/**
 * Top goes in the high 32 bits and bottom in the low 32. Masking first stops a negative bottom
 * from filling the high bits. Example: top 3 and bottom 5 give (3 shl 32) or 5 before
 * LongPacker.pack.
 */
fun packPadding(top: Int, bottom: Int) =
    LongPacker.pack(top.toLong() and 0xffff_ffffL shl 32 or (bottom.toLong() and 0xffff_ffffL))


/**
 * Not cached: each read scans the text's spans again.
 */
internal val TextLayoutInfo.spans2: Array<LinePaddingSpan>
    get() = computeSpans(this)

internal fun TextLayoutInfo.spanPadding(spans: Array<LinePaddingSpan>): Long =
    computeSpanPadding(this, spans)

internal val TextLayoutInfo.textPadding: Long
    get() = computeTextPadding(this)

/**
 * No extra padding is added when the layout already includes font padding or is ellipsized. Ascent
 * is negative, so glyphs rising above it need top padding. Example: ascent -20 and bounds.top -24
 * give 4. When the glyphs fit, the layout's own topPadding is used; the bottom works the same way.
 */
private fun computeTextPadding(info: TextLayoutInfo) =
    if (info.includePad || info.isEllipsized) emptyPadding
    else {
        val paint = info.layout.paint
        val text = info.layout.text

        // Use the first line's top bounds to figure out if the top padding is needed
        var bounds = TextBounds.measure(
            paint, text,
            info.layout.getLineStart(0), info.layout.getLineEnd(0))

        val ascent = info.layout.getLineAscent(0)
        val topPadding =
            if (bounds.top < ascent) ascent - bounds.top
            else info.layout.topPadding

        // Use the last line's bottom bounds to figure out if the bottom padding is needed
        if (info.lineCount != 1) {
            bounds = TextBounds.measure(
                paint, text,
                info.layout.getLineStart(info.lineCount - 1), info.layout.getLineEnd(info.lineCount - 1))
        }

        val descent = info.layout.getLineDescent(info.lineCount - 1)
        val bottomPadding =
            if (bounds.bottom > descent) bounds.bottom - descent
            else info.layout.bottomPadding

        if (topPadding == 0 && bottomPadding == 0) emptyPadding
        else packPadding(topPadding, bottomPadding)
    }

/**
 * Only negative diffs count, and each side keeps the largest magnitude. Example: top diffs of -2
 * and -5 give top 5. A positive diff adds nothing.
 */
private fun computeSpanPadding(info: TextLayoutInfo, spans: Array<LinePaddingSpan>): Long {
    var top = 0
    var bottom = 0

    for (span in spans) {
        if (span.topDiff() < 0) top = max(top, abs(span.topDiff()))
        if (span.bottomDiff() < 0) bottom = max(bottom, abs(span.bottomDiff()))
    }

    if (top == 0 && bottom == 0) {
        return emptyPadding
    }

    return packPadding(top, bottom)
}


/**
 * Empty for plain text, or when no LinePaddingSpan is attached to the text.
 */
private fun computeSpans(info: TextLayoutInfo): Array<LinePaddingSpan> {
    return if (info.text is Spanned) {
        val spans = (info.text as Spanned).getSpans(
            0, info.text.length, LinePaddingSpan::class.java
        )
        if (spans.isEmpty()) arrayOf()
        else spans
    } else {
        arrayOf()
    }
}

internal fun TextLayoutInfo.emptyLineMetrics(
    paint: TextPaint,
    direction: TextDirectionHeuristic,
    spans: Array<LinePaddingSpan>
): Paint.FontMetricsInt? = computeEmptyLineMetrics(this, paint, direction, spans)

/**
 * Codes 0 to 5 map in order to LTR, RTL, first-strong LTR, first-strong RTL, any-RTL LTR and
 * locale. Any other value falls back to first-strong LTR, the same as 2.
 */
fun toTextDirection(direction: Int): TextDirectionHeuristic =
    when (direction) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }


/**
 * True when at least one character of the line is replaced by the ellipsis.
 */
fun Layout.hasEllipsis(line: Int) = getEllipsisCount(line) > 0



// An empty last line has no glyphs, so its metrics are taken from a zero-width line carrying the last span
private fun computeEmptyLineMetrics(
    info: TextLayoutInfo,
    paint: TextPaint,
    direction: TextDirectionHeuristic,
    spans: Array<LinePaddingSpan>
): Paint.FontMetricsInt? {
    val lineIndex = info.lineCount - 1
    val lineStart = info.layout.getLineStart(lineIndex)
    val lineEnd = info.layout.getLineEnd(lineIndex)

    // Only an empty last line that has at least one span is measured; otherwise the result is
    // null.
    if (lineStart == lineEnd && spans.isNotEmpty()) {
        // A zero-width space gives the layout one character to carry the span without adding
        // visible width.
        val emptyLine = SpannableString("\u200B")
        val span = spans.last()

        emptyLine.setSpan(
            span.copy(
                0, emptyLine.length,
                if (lineIndex != 0 && span.trimsTop()) false else span.trimsTop()
            ),
            0, emptyLine.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Width Int.MAX_VALUE keeps the character on one line. Padding and fallback spacing match
        // the source layout, so the measured metrics agree with it.
        val layout = StaticLayoutBuilder.build(
            emptyLine, paint, Int.MAX_VALUE,
            0, emptyLine.length,
            direction,
            includePadding = info.includePad,
            useFallbackLineSpacing = info.fallbackLineSpacing
        )

        return Paint.FontMetricsInt().apply {
            ascent = layout.getLineAscent(0)
            descent = layout.getLineDescent(0)
            top = layout.getLineTop(0)
            bottom = layout.getLineBottom(0)
        }
    } else {
        return null
    }
}
