/*
 * Turns epoch seconds into display text through one private format function, which builds a new
 * SimpleDateFormat in the default locale for each call and sets it to the given zone or the
 * device's. The time and date patterns are mutable state. updateTimeAndDateFormat rewrites them,
 * and every public method composes them at call time, so a format change takes effect on the next
 * call without rebuilding anything.
 */
package app.schedule.time

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats epoch seconds for display in the event's time and date formats. The locale settings name
 * them as "24 Hour" / "12 Hour" and "DD/MM/YYYY"; plain SimpleDateFormat patterns work as well.
 * A null zone id means the device zone; an unknown one gives GMT, as TimeZone.getTimeZone does.
 */
class TimeDateRepository {
    /**
     * These are the defaults until updateTimeAndDateFormat runs: 24-hour time and day/month/year.
     */
    private var timePattern = "HH:mm"
    private var datePattern = "dd/MM/yyyy"

    fun updateTimeAndDateFormat(timeFormat: String, dateFormat: String) {
        // Only the start of the setting is tested. "12 Hour" gives "h:mm a" (as in "2:30 PM"), "24
        // Hour" gives "HH:mm" (as in "14:30"), and anything else is used as a SimpleDateFormat
        // pattern just as given.
        timePattern = when {
            timeFormat.startsWith("12") -> "h:mm a"
            timeFormat.startsWith("24") -> "HH:mm"
            else -> timeFormat
        }
        // "DD/MM/YYYY" means day and year in SimpleDateFormat's letters: dd/MM/yyyy
        datePattern = dateFormat.replace('D', 'd').replace('Y', 'y')
    }

    /**
     * Reads timePattern at call time, so a format change applies to every later call.
     */
    fun formatTime(timeSeconds: Long, timeZoneId: String?): String = format(timeSeconds, timePattern, timeZoneId)

    /** [pattern] replaces the event's time format; left out, this equals [formatTime]. */
    @JvmOverloads
    fun formatTimeLabel(timeSeconds: Long, timeZoneId: String?, pattern: String? = null): String =
        format(timeSeconds, pattern ?: timePattern, timeZoneId)

    /** With [showZone] the zone's short name follows the time, as in "10:00 CET". */
    fun formatTimeOfDay(timeSeconds: Long, timeZoneId: String?, showZone: Boolean?): String =
        format(timeSeconds, if (showZone == true) "$timePattern z" else timePattern, timeZoneId)

    /**
     * JvmOverloads lets Java callers leave out the zone, which then means the device zone.
     */
    @JvmOverloads
    fun formatMeetingTime(timeSeconds: Long, timeZoneId: String? = null): String = formatTime(timeSeconds, timeZoneId)

    fun formatScheduleTime(timeSeconds: Long, timeZoneId: String?): String = formatTime(timeSeconds, timeZoneId)

    /** A timeslot bound in the device zone; a slot without that bound gives "". */
    fun formatTimeslotTime(timeSeconds: Long?): String = timeSeconds?.let { formatTime(it, null) } ?: ""

    /** "time label", the label naming the zone for the reader. */
    fun formatWithTimezone(timeSeconds: Long, timeZoneId: String?, timezoneLabel: String): String =
        "${formatTime(timeSeconds, timeZoneId)} $timezoneLabel"

    fun formatMeetingDate(timeSeconds: Long, timeZoneId: String?): String = format(timeSeconds, datePattern, timeZoneId)

    fun formatDay(timeSeconds: Long): String = formatDayInZone(timeSeconds, null)

    /** Weekday and date, as in "Monday 03/06/2024". */
    fun formatDayInZone(timeSeconds: Long, timeZoneId: String?): String =
        format(timeSeconds, "EEEE $datePattern", timeZoneId)

    /**
     * With the default patterns this gives, for example, "03/06/2024 14:30".
     */
    fun formatDateTimeInZone(timeSeconds: Long, timeZoneId: String?): String =
        format(timeSeconds, "$datePattern $timePattern", timeZoneId)

    /**
     * Despite its name, this gives date and time, both in the device zone.
     */
    fun formatDate(timeSeconds: Long): String = formatDateTimeInZone(timeSeconds, null)

    /** The time alone for today, otherwise the date. */
    fun formatRelativeDate(timeSeconds: Long, isToday: Boolean): String? =
        format(timeSeconds, if (isToday) timePattern else datePattern, null)

    /** Relative, as in "5 minutes ago", or else date and time. */
    fun format(timeSeconds: Long, relative: Boolean): String =
        if (relative) {
            // Seconds are turned into milliseconds and measured against the current clock, with
            // minutes as the finest unit.
            DateUtils.getRelativeTimeSpanString(
                timeSeconds * 1000, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } else {
            // Non-relative text is date and time in the device zone.
            formatDate(timeSeconds)
        }

    /** [pattern] replaces the event's time format; an invalid pattern gives null. */
    fun formatRange(timeSeconds: Long, pattern: String?): String? =
        runCatching { format(timeSeconds, pattern ?: timePattern, null) }.getOrNull()

    /** [pattern] replaces the event's time format; an invalid pattern gives "". */
    fun formatDuration(timeSeconds: Long, pattern: String?): String = formatRange(timeSeconds, pattern) ?: ""

    /** The same day gives "date, start - end"; otherwise both ends carry their date. */
    fun formatDateRange(dateStart: Date, dateEnd: Date, timeZone: TimeZone): String {
        // Both formatters share the given zone, so the same-day test below is made in that zone,
        // not the device's.
        val day = SimpleDateFormat(datePattern, Locale.getDefault()).apply { this.timeZone = timeZone }
        val time = SimpleDateFormat(timePattern, Locale.getDefault()).apply { this.timeZone = timeZone }
        val startDay = day.format(dateStart)
        val endDay = day.format(dateEnd)
        // The days are compared as formatted text. For example, 03/06 at 23:00 to 04/06 at 01:00
        // gives "03/06/2024 23:00 - 04/06/2024 01:00".
        return if (startDay == endDay) {
            "$startDay, ${time.format(dateStart)} - ${time.format(dateEnd)}"
        } else {
            "$startDay ${time.format(dateStart)} - $endDay ${time.format(dateEnd)}"
        }
    }

    private fun format(timeSeconds: Long, pattern: String, timeZoneId: String?): String {
        // A new formatter per call uses the pattern and default locale of that moment, and no
        // formatter is shared between calls.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        // Epoch seconds times 1000 give the milliseconds that Date expects.
        return formatter.format(Date(timeSeconds * 1000))
    }
}
