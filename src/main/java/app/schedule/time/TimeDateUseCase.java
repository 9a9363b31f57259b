/*
 * Turns the timestamps of events, schedule entries, session search and scan results, meetings,
 * timeslots and content blocks into display strings. Most methods ask the TimeZoneProvider for a
 * zone and then have the TimeDateRepository do the formatting, so zone choice and text layout live
 * in separate collaborators. Most timestamps arrive as epoch seconds. Meeting values are millis
 * and are divided by 1000 before they reach the repository, while java.util formatters are fed
 * seconds times 1000. Many methods catch any Throwable and return an empty string, so a failed
 * format yields blank text instead of an exception. Both collaborators are fixed at construction
 * and shared by all calls.
 */
package app.schedule.time;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import at.intros.api.models.EventProgramItem;
import at.intros.api.models.ScheduleItem;
import at.intros.api.models.SessionScanItem;
import at.intros.api.models.SessionSearchItem;
import at.intros.api.models.Timeslot;
import at.intros.api.models.meeting.Meeting;
import at.intros.api.models.meeting.MeetingDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.text.StringsKt;

public final class TimeDateUseCase {
    /**
     * Companion declares no fields or methods beyond its constructors.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Performs the actual text formatting for most methods; this class mostly picks the zone and
     * joins the pieces.
     */
    private final TimeDateRepository repository;
    /**
     * The flag's meaning differs per lookup, so the same useItemZone value can mean the device
     * zone in one method and the item's zone in another.
     */
    private final TimeZoneProvider timeZoneUtil;

    public TimeDateUseCase(TimeZoneProvider timeZoneUtil, TimeDateRepository repository) {
        Intrinsics.checkNotNullParameter(timeZoneUtil, "timeZoneUtil");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.timeZoneUtil = timeZoneUtil;
        this.repository = repository;
    }

    /**
     * Formats a block's start-to-end range in the zone from getBlockTimeZone, where true selects
     * the block's own zone.
     */
    private final Spannable formatDateRange(app.block.BlockItemEntity item, boolean useItemZone) {
        final class DateRangeFunction extends Lambda implements kotlin.jvm.functions.Function2 {
            DateRangeFunction() {
                super(2);
            }

            /**
             * Resolves the block zone on each invocation from the item and flag captured from the
             * enclosing call.
             */
            public final Spannable formatRange(Date dateStart, Date dateEnd) {
                Intrinsics.checkNotNullParameter(dateStart, "dateStart");
                Intrinsics.checkNotNullParameter(dateEnd, "dateEnd");
                return SpannableString.valueOf(TimeDateUseCase.this.repository.formatDateRange(dateStart, dateEnd, TimeDateUseCase.this.timeZoneUtil.getBlockTimeZone(item, useItemZone)));
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object first, Object second) {
                return formatRange((Date) first, (Date) second);
            }
        }

        // Only formats when both start and end dates are present
        Spannable result = (Spannable) util.ScopeFunctions.safeLet(item.getStartDate(), item.getEndDate(), new DateRangeFunction());
        // A missing start or end date yields an empty spannable, never null, so callers can
        // display the result directly.
        return result == null ? SpannableString.valueOf("") : result;
    }

    /**
     * Uses the meeting's raw zone string rather than the provider, so no flag applies. Integer
     * division drops sub-second millis, for example 1999 ms becomes 1 s.
     */
    private final String formatEndDate(Meeting meeting) {
        return repository.formatTime(meeting.getDateEndMillis() / 1000, meeting.getTimezone());
    }

    private final String formatStartDate(Meeting meeting) {
        return repository.formatTime(meeting.getDateStartMillis() / 1000, meeting.getTimezone());
    }

    /**
     * Builds a formatter showing the full weekday, a two-digit day, the full month name and a
     * four-digit year in the default locale, fixed to the given zone. Any failure while building
     * it returns null, which formatLocalDate passes on as a null result.
     */
    private final DateFormat createDateFormat(TimeZone zone) {
        Object format;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            DateFormat formatter = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());
            formatter.setTimeZone(zone);
            format = ResultBridge.constructorImpl(formatter);
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            format = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (DateFormat) (ResultBridge.isFailure(format) ? null : format);
    }

    /**
     * Delegates to getEventTimeZone, where true selects the item's own zone and false the device
     * zone.
     */
    private final TimeZone resolveTimeZone(EventProgramItem item, boolean useItemZone) {
        return timeZoneUtil.getEventTimeZone(item, useItemZone);
    }

    /**
     * Joins start and end as "start - end" in the zone from getEventTimeZoneId, where true selects
     * the device zone. trimIndent then strips any leading indentation the one-line result carries.
     */
    public final String formatEventTimeRange(EventProgramItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        StringBuilder sb = new StringBuilder();
        sb.append(repository.formatTime(item.getDateStart(), timeZoneUtil.getEventTimeZoneId(item, useItemZone)));
        sb.append(" - ");
        sb.append(repository.formatTime(item.getDateEnd(), timeZoneUtil.getEventTimeZoneId(item, useItemZone)));
        return StringsKt.trimIndent(sb.toString());
    }

    /**
     * Start and end seconds are formatted in the zone from getScheduleTimeZoneId, where true
     * selects the item's zone, and joined as "%s - %s". Any Throwable on the way, including one
     * from the repository, gives an empty string.
     */
    public final String formatScheduleTimeRange(ScheduleItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            StringCompanionObject companionObj = StringCompanionObject.INSTANCE;
            Object[] args = {
                    repository.formatTime(item.getDateStartSec(), timeZoneUtil.getScheduleTimeZoneId(item, useItemZone)),
                    repository.formatTime(item.getDateEndSec(), timeZoneUtil.getScheduleTimeZoneId(item, useItemZone))
            };
            String formatted = String.format("%s - %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            result = ResultBridge.constructorImpl(formatted);
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (String) (ResultBridge.isFailure(result) ? "" : result);
    }

    /**
     * formatTimeLabel's pattern stays at its default (null), so the configured time pattern is used.
     */
    public final String formatSessionSearchRange(SessionSearchItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        StringBuilder sb = new StringBuilder();
        // getSessionSearchTimeZoneId returns the device zone when the flag is true and the item's
        // unparsed zone string otherwise.
        sb.append(repository.formatTimeLabel(item.getDateStart(), timeZoneUtil.getSessionSearchTimeZoneId(item, useItemZone), null));
        sb.append(" - ");
        sb.append(repository.formatTimeLabel(item.getDateEnd(), timeZoneUtil.getSessionSearchTimeZoneId(item, useItemZone), null));
        return StringsKt.trimIndent(sb.toString());
    }

    /**
     * Puts start and end on two lines. Since both lines are non-blank, trimIndent keeps them and
     * strips only their common leading indentation.
     */
    public final String formatEventTimesMultiline(EventProgramItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        String zoneId = timeZoneUtil.getEventTimeZoneId(item, useItemZone);
        StringBuilder sb = new StringBuilder();
        sb.append(repository.formatTimeOfDay(item.getDateStart(), zoneId, Boolean.TRUE));
        sb.append("\n");
        sb.append(repository.formatTimeOfDay(item.getDateEnd(), timeZoneUtil.getEventTimeZoneId(item, useItemZone), Boolean.TRUE));
        return StringsKt.trimIndent(sb.toString());
    }

    // First date that is today or later; otherwise the first date, otherwise today
    public final Date findNextDate(List eventProgramDates) {
        Intrinsics.checkNotNullParameter(eventProgramDates, "eventProgramDates");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // set(year, month, day) rewrites only the date fields (1, 2 and 5 are YEAR, MONTH and
        // DAY_OF_MONTH), so the current hour, minute, second and millis stay. The threshold is
        // therefore the current instant, not midnight.
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5));
        Iterator it = eventProgramDates.iterator();
        while (it.hasNext()) {
            Date d = (Date) it.next();
            // Dates earlier today still match through isToday, and later ones through the
            // comparison. The first match in list order wins, so the list must be ascending for
            // this to be the nearest upcoming date.
            if (DateUtils.isToday(d.getTime()) || d.getTime() > calendar.getTimeInMillis()) {
                return d;
            }
        }
        // With no current or future date, an empty list falls through to the current time, and a
        // non-empty one returns its first element.
        if (eventProgramDates.isEmpty()) {
            eventProgramDates = null;
        }
        Date first = eventProgramDates != null ? (Date) eventProgramDates.get(0) : null;
        if (first != null) {
            return first;
        }
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        return time;
    }

    /**
     * Both starts are seconds scaled to millis and compared by YEAR and DAY_OF_YEAR (fields 1 and
     * 6) in the device default zone, ignoring any item zone. A null on either side gives false.
     */
    public final boolean isSameDay(EventProgramItem item, EventProgramItem other) {
        boolean isSameDay = false;
        if (other != null && item != null) {
            Calendar lastDay = Calendar.getInstance();
            lastDay.setTime(new Date(other.getDateStart() * 1000));
            Calendar thisDay = Calendar.getInstance();
            thisDay.setTime(new Date(item.getDateStart() * 1000));
            if (thisDay.get(6) == lastDay.get(6) && thisDay.get(1) == lastDay.get(1)) {
                isSameDay = true;
            }
        }
        return isSameDay;
    }

    public final boolean isSameStartTime(ScheduleItem item, ScheduleItem other, boolean useItemZone) {
        boolean same = false;
        if (other != null && item != null) {
            // Both starts are formatted in the first item's zone, so equality depends only on what
            // formatScheduleTime prints for each instant in that one zone. A null on either side
            // gives false.
            String zoneId = timeZoneUtil.getScheduleTimeZoneId(item, useItemZone);
            String startTime = repository.formatScheduleTime(item.getDateStartSec(), zoneId);
            String otherTime = repository.formatScheduleTime(other.getDateStartSec(), zoneId);
            same = Intrinsics.areEqual(startTime, otherTime);
        }
        return same;
    }

    public final boolean isSameTimeRange(EventProgramItem item, EventProgramItem other, boolean useItemZone) {
        if (other == null || item == null) {
            return false;
        }
        String zoneId = timeZoneUtil.getEventTimeZoneId(item, useItemZone);
        // Each side becomes an indented three-line string. trimIndent drops the blank first and
        // last lines and the shared indent, leaving "start\nend", and the result is true only when
        // the two texts are identical. Both sides use the first item's zone.
        String thisTime1 = StringsKt.trimIndent("\n            " + repository.formatTimeLabel(item.getDateStart(), zoneId, null) + "\n            " + repository.formatTimeLabel(item.getDateEnd(), zoneId, null) + "\n            ");
        String thisTime2 = StringsKt.trimIndent("\n     " + repository.formatTime(other.getDateStart(), zoneId) + "\n     " + repository.formatTime(other.getDateEnd(), zoneId) + "\n     ");
        return Intrinsics.areEqual(thisTime1, thisTime2);
    }

    public final String formatRelativeDate(Integer dateSeconds) {
        if (dateSeconds != null) {
            // The value is widened to long before being multiplied by 1000. As an int, a value
            // such as 1,700,000,000 seconds would overflow when scaled to millis.
            long seconds = dateSeconds.intValue();
            String relative = repository.formatRelativeDate(seconds, DateUtils.isToday(seconds * 1000));
            // A null Integer and a null repository result both give an empty string.
            if (relative != null) {
                return relative;
            }
        }
        return "";
    }

    public final String formatWithTimezone(long timeSeconds, String timezoneId, String timezoneLabel) {
        return repository.formatWithTimezone(timeSeconds, timezoneId, timezoneLabel);
    }

    /**
     * A null timestamp becomes 0, the Unix epoch. The pattern is applied in UTC with
     * default-locale names, and an invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException out of this method.
     */
    public final String formatUtc(Long timeSeconds, String dateFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((timeSeconds != null ? timeSeconds.longValue() : 0L) * 1000);
        String formatted = formatter.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public final String formatMeetingDate(Meeting meeting, boolean useMeetingZone) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        // getMeetingTimeZoneId returns the device zone for true, and for false the meeting's zone
        // or the default.
        String zoneId = timeZoneUtil.getMeetingTimeZoneId(meeting, useMeetingZone);
        return repository.formatMeetingDate(meeting.getDateStartMillis() / 1000, zoneId);
    }

    public final String formatMeetingDay(MeetingDate meetingDate, boolean useMeetingZone) {
        Intrinsics.checkNotNullParameter(meetingDate, "meetingDate");
        // True formats the day without any zone argument.
        if (useMeetingZone) {
            return repository.formatDay(meetingDate.getDateLong());
        }
        // The zone branch runs when timeslots is null or non-empty. A null list passes a null
        // zone, and a non-empty list uses its first timeslot's zone. Only an empty list falls back
        // to formatDay.
        if (meetingDate.getTimeslots() == null || !meetingDate.getTimeslots().isEmpty()) {
            TimeDateRepository timeDateRepository = repository;
            long dateLong = meetingDate.getDateLong();
            List<Timeslot> timeslots = meetingDate.getTimeslots();
            Timeslot timeslot = timeslots != null ? timeslots.get(0) : null;
            return timeDateRepository.formatDayInZone(dateLong, timeslot != null ? timeslot.getTimezone() : null);
        }
        return repository.formatDay(meetingDate.getDateLong());
    }

    public final String formatScanRange(SessionScanItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        StringBuilder sb = new StringBuilder();
        // With true, getSessionScanTimeZone parses the item's zone, so an unknown zone string
        // formats as GMT. Unlike the other range methods, no trimIndent is applied here.
        sb.append(repository.formatTime(item.getDateStart(), timeZoneUtil.getSessionScanTimeZone(item, useItemZone).getID()));
        sb.append(" - ");
        sb.append(repository.formatTime(item.getDateEnd(), timeZoneUtil.getSessionScanTimeZone(item, useItemZone).getID()));
        return sb.toString();
    }

    public final String formatTimeslot(Timeslot timeslot) {
        Intrinsics.checkNotNullParameter(timeslot, "timeslot");
        StringBuilder sb = new StringBuilder();
        // Timeslot times are formatted without any zone argument.
        sb.append(repository.formatTimeslotTime(timeslot.getTimeStart()));
        sb.append(" - ");
        sb.append(repository.formatTimeslotTime(timeslot.getTimeEnd()));
        return sb.toString();
    }

    public final String formatDateStart(EventProgramItem eventProgramItem, SimpleDateFormat dateFormat) {
        Intrinsics.checkNotNullParameter(eventProgramItem, "eventProgramItem");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        try {
            // The seconds are scaled to millis and rendered with the caller's formatter, in
            // whatever zone it carries. Any Exception gives an empty string.
            String format = dateFormat.format(new Date(eventProgramItem.getDateStart() * 1000));
            Intrinsics.checkNotNull(format);
            return format;
        } catch (Exception exception) {
            return "";
        }
    }

    public final String formatSearchDateStart(SessionSearchItem eventProgramItem, SimpleDateFormat dateFormat) {
        Intrinsics.checkNotNullParameter(eventProgramItem, "eventProgramItem");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        try {
            // Same handling as formatDateStart, for a session search item.
            String format = dateFormat.format(new Date(eventProgramItem.getDateStart() * 1000));
            Intrinsics.checkNotNull(format);
            return format;
        } catch (Exception exception) {
            return "";
        }
    }

    public final String formatLocalDate(EventProgramItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        TimeZone timeZone = resolveTimeZone(item, useItemZone);
        DateFormat dateFormat = createDateFormat(timeZone);
        // DateFormat treats the Long as epoch millis. When createDateFormat failed, this returns
        // null rather than an empty string.
        return dateFormat != null ? dateFormat.format(Long.valueOf(item.getDateStart() * 1000)) : null;
    }

    public final Spannable styleLiveDate(app.block.BlockItemEntity item, boolean useItemZone) {
        Spannable styledSpannable;
        Intrinsics.checkNotNullParameter(item, "item");
        Date date = item.getStartDate();
        // A missing start is treated as Long.MAX_VALUE and a missing end as Long.MIN_VALUE, so
        // either one missing keeps the item from counting as live.
        long liveStart = date != null ? date.getTime() : Long.MAX_VALUE;
        Date date2 = item.getEndDate();
        long liveEnd = date2 != null ? date2.getTime() : Long.MIN_VALUE;
        long currentMillis = System.currentTimeMillis();
        // Live means start <= now <= end, with both bounds inclusive.
        if (liveStart > currentMillis || currentMillis > liveEnd) {
            styledSpannable = SpannableString.valueOf(formatDateRange(item, useItemZone));
        } else {
            String dateText = formatDateRange(item, useItemZone) + " Live";
            styledSpannable = new SpannableString(dateText);
            // The span covers the last four characters, which are "Live" from the appended suffix.
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
            // uncolored.
            styledSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), dateText.length() - 4, dateText.length(), 33);
        }
        return styledSpannable;
    }

    public final String getTimeZoneIdOrEmpty(boolean useDefaultTimeZone) {
        // False gives an empty string rather than any zone ID.
        return useDefaultTimeZone ? TimeZone.getDefault().getID() : "";
    }

    public final String getDefaultTimeZoneId() {
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        return id;
    }

    public final String formatStartInDefaultZone(Meeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        TimeDateRepository timeDateRepository = repository;
        long startMillis = meeting.getDateStartMillis();
        TimeZone defaultZone = TimeZone.getDefault();
        // Always formats in the device zone, ignoring the meeting's own zone.
        return timeDateRepository.formatDateTimeInZone(startMillis / 1000, defaultZone.getID());
    }

    /**
     * formatMeetingTime gets no zone (its default). Any failure yields "".
     */
    public final String formatMeetingRange(Meeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            StringCompanionObject companionObj = StringCompanionObject.INSTANCE;
            Object[] args = {
                    repository.formatMeetingTime(meeting.getDateStartMillis() / 1000, null),
                    repository.formatMeetingTime(meeting.getDateEndMillis() / 1000, null)
            };
            String formatted = String.format("%s - %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            result = ResultBridge.constructorImpl(formatted);
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (String) (ResultBridge.isFailure(result) ? "" : result);
    }

    public final String formatScheduleStart(ScheduleItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // The zone comes from getScheduleTimeZoneId, where true selects the item's zone. Any
            // failure yields an empty string.
            result = ResultBridge.constructorImpl(repository.formatScheduleTime(item.getDateStartSec(), timeZoneUtil.getScheduleTimeZoneId(item, useItemZone)));
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (String) (ResultBridge.isFailure(result) ? "" : result);
    }

    /**
     * Appends the caller's label after the range: start "A", end "B" and label "L" give "A - B L".
     * The times use the meeting's own zone string, and any failure yields an empty string.
     */
    public final String formatMeetingRangeWithZone(Meeting meeting, String eventTimezoneLabel) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        Intrinsics.checkNotNullParameter(eventTimezoneLabel, "eventTimezoneLabel");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            StringCompanionObject companionObj = StringCompanionObject.INSTANCE;
            Object[] args = {formatStartDate(meeting), formatEndDate(meeting), eventTimezoneLabel};
            String formatted = String.format("%s - %s %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            result = ResultBridge.constructorImpl(formatted);
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (String) (ResultBridge.isFailure(result) ? "" : result);
    }

    public final String formatMeetingStartInZone(Meeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        // Unlike formatStartInDefaultZone, this passes the meeting's own zone string, which may be
        // null.
        return repository.formatDateTimeInZone(meeting.getDateStartMillis() / 1000, meeting.getTimezone());
    }

    public final String formatMeetingRangeSimple(Meeting meeting) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            StringCompanionObject companionObj = StringCompanionObject.INSTANCE;
            // Same output as formatMeetingRangeWithZone, without the label.
            Object[] args = {formatStartDate(meeting), formatEndDate(meeting)};
            String formatted = String.format("%s - %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            result = ResultBridge.constructorImpl(formatted);
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        return (String) (ResultBridge.isFailure(result) ? "" : result);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
