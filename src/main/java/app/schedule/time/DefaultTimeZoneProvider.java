/*
 * Decides which time zone each kind of schedule entry is shown in, choosing between the entry's
 * own zone string and the device default zone. The lookups that return strings hand back an ID and
 * fall back to the default ID when the entry has no zone. The lookups that return TimeZone
 * (events, blocks, session scans) read the entry's zone inside a try and fall back to the default
 * zone when it is null or when reading it throws. The boolean flag does not mean the same thing
 * everywhere: in some lookups true picks the device zone, in others it picks the entry's zone. No
 * state is kept, and the default comes from TimeZone.getDefault() at call time, so a changed
 * device zone shows on the next call.
 */
package app.schedule.time;

import at.intros.api.models.EventProgramItem;
import at.intros.api.models.ScheduleItem;
import at.intros.api.models.SessionScanItem;
import at.intros.api.models.SessionSearchItem;
import at.intros.api.models.meeting.Meeting;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTimeZoneProvider implements TimeZoneProvider {
    /**
     * With the flag false, the item's zone string is returned as given, without checking that it
     * is a known ID, and null falls back to the default ID. With true, the item is ignored and the
     * device default ID is returned.
     */
    @Override // app.schedule.time.TimeZoneProvider
    public String getEventTimeZoneId(EventProgramItem item, boolean useLocalZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!useLocalZone) {
            String timezone = item.getTimezone();
            if (timezone == null) {
                timezone = TimeZone.getDefault().getID();
            }
            Intrinsics.checkNotNull(timezone);
            return timezone;
        }
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        return id;
    }

    @Override // app.schedule.time.TimeZoneProvider
    public String getMeetingTimeZoneId(Meeting meeting, boolean useLocalZone) {
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        // Same rule as the event ID lookup: true means the device zone, false means the meeting's
        // own zone, or the default when the meeting has none.
        if (useLocalZone) {
            String id = TimeZone.getDefault().getID();
            Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
            return id;
        }
        String timezone = meeting.getTimezone();
        if (timezone == null) {
            timezone = TimeZone.getDefault().getID();
        }
        Intrinsics.checkNotNull(timezone);
        return timezone;
    }

    @Override // app.schedule.time.TimeZoneProvider
    public String getSessionSearchTimeZoneId(SessionSearchItem item, boolean useLocalZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unlike resolveSessionSearchTimeZoneId, this passes the item's string through without
        // parsing it via TimeZone, so an unknown ID is returned unchanged.
        if (!useLocalZone) {
            String timezone = item.getTimezone();
            if (timezone == null) {
                timezone = TimeZone.getDefault().getID();
            }
            Intrinsics.checkNotNull(timezone);
            return timezone;
        }
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        return id;
    }

    /**
     * Here the flag works the other way from getEventTimeZoneId: true parses the item's zone
     * string, and false returns the device zone even when the item has one. TimeZone.getTimeZone
     * turns an unrecognized ID into GMT instead of failing.
     */
    @Override // app.schedule.time.TimeZoneProvider
    public TimeZone getEventTimeZone(EventProgramItem item, boolean useLocalZone) {
        String timezone;
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the read of the item's zone is guarded. If that getter throws, the device default
        // is returned whatever the flag.
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            timezone = item.getTimezone();
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
            TimeZone defaultTimeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
            return defaultTimeZone;
        }
        if (timezone != null) {
            TimeZone it = useLocalZone ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
            Intrinsics.checkNotNull(it);
            return it;
        }
        TimeZone defaultTimeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
        return defaultTimeZone;
    }

    @Override // app.schedule.time.TimeZoneProvider
    public String getDefaultTimeZoneId() {
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        return id;
    }

    /**
     * Same selection as getEventTimeZone: true parses the block's own zone, while false or a null
     * zone gives the device default.
     */
    @Override // app.schedule.time.TimeZoneProvider
    public TimeZone getBlockTimeZone(app.block.BlockItemEntity item, boolean convertToLocal) {
        String timezone;
        Intrinsics.checkNotNullParameter(item, "item");
        // A throwing zone getter is caught here rather than propagated, and the catch block falls
        // back to the device default zone.
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            timezone = item.getTimezone();
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            Object result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
            TimeZone defaultTimeZone = TimeZone.getDefault();
            if (ResultBridge.isFailure(result)) {
                result = defaultTimeZone;
            }
            Intrinsics.checkNotNullExpressionValue(result, "getOrDefault(...)");
            return (TimeZone) result;
        }
        if (timezone != null) {
            TimeZone it = convertToLocal ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
            Intrinsics.checkNotNull(it);
            return it;
        }
        TimeZone defaultTimeZone2 = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultTimeZone2, "getDefault(...)");
        return defaultTimeZone2;
    }

    /**
     * Parses the item's zone through TimeZone, so the result is a normalized ID. An unrecognized
     * string comes back as "GMT", and if the lookup throws, the device default ID is used.
     */
    @Override // app.schedule.time.TimeZoneProvider
    public String resolveSessionSearchTimeZoneId(boolean useLocalZone, SessionSearchItem item) {
        Object result;
        Intrinsics.checkNotNullParameter(item, "item");
        // True skips the item entirely.
        if (useLocalZone) {
            String id = TimeZone.getDefault().getID();
            Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
            return id;
        }
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(TimeZone.getTimeZone(item.getTimezone()).getID());
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(e));
        }
        Throwable failure = ResultBridge.exceptionOrNull(result);
        if (failure != null) {
            result = TimeZone.getDefault().getID();
        }
        Intrinsics.checkNotNullExpressionValue(result, "getOrElse(...)");
        return (String) result;
    }

    @Override // app.schedule.time.TimeZoneProvider
    public String getScheduleTimeZoneId(ScheduleItem item, boolean useItemZone) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unlike the other lookups, the flag selects the item's own zone here
        if (useItemZone) {
            // A null item zone falls back to the device default ID. A non-null one is returned as
            // given, without parsing.
            String timezone = item.getTimezone();
            if (timezone == null) {
                timezone = TimeZone.getDefault().getID();
            }
            Intrinsics.checkNotNull(timezone);
            return timezone;
        }
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getID(...)");
        return id;
    }

    /**
     * Same rule as getEventTimeZone: true parses the scanned session's zone, false or a missing
     * zone returns the device default, and a throwing getter also yields the default.
     */
    @Override // app.schedule.time.TimeZoneProvider
    public TimeZone getSessionScanTimeZone(SessionScanItem item, boolean useLocalZone) {
        String timezone;
        Intrinsics.checkNotNullParameter(item, "item");
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            timezone = item.getTimezone();
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            ResultBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
            TimeZone defaultTimeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
            return defaultTimeZone;
        }
        if (timezone != null) {
            TimeZone it = useLocalZone ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
            Intrinsics.checkNotNull(it);
            return it;
        }
        TimeZone defaultTimeZone2 = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultTimeZone2, "getDefault(...)");
        return defaultTimeZone2;
    }
}
