/*
 * Contract for choosing the display time zone of each schedule model, returned as an ID string or
 * a TimeZone. The boolean passed with each item picks between the item's own zone and the device
 * default, and each implementation sets which value means which.
 */
package app.schedule.time;

import at.intros.api.models.EventProgramItem;
import at.intros.api.models.ScheduleItem;
import at.intros.api.models.SessionScanItem;
import at.intros.api.models.SessionSearchItem;
import at.intros.api.models.meeting.Meeting;

import java.util.TimeZone;

public interface TimeZoneProvider {
    String getEventTimeZoneId(EventProgramItem eventProgramItem, boolean z);

    String getMeetingTimeZoneId(Meeting meeting, boolean z);

    String getSessionSearchTimeZoneId(SessionSearchItem sessionSearchItem, boolean z);

    TimeZone getEventTimeZone(EventProgramItem eventProgramItem, boolean z);

    String getDefaultTimeZoneId();

    TimeZone getBlockTimeZone(app.block.BlockItemEntity blockItemEntity, boolean z);

    /**
     * This lookup takes the flag first and the item second.
     */
    String resolveSessionSearchTimeZoneId(boolean z, SessionSearchItem sessionSearchItem);

    String getScheduleTimeZoneId(ScheduleItem scheduleItem, boolean z);

    TimeZone getSessionScanTimeZone(SessionScanItem sessionScanItem, boolean z);
}
