/*
 * Meeting compares its status with these values ignoring case, so these lowercase spellings match
 * any casing the JSON uses.
 */
package at.intros.api.models.meeting

/** Meeting states as the backend spells them; AWAITING_RESPONSE is a pending request the user sent. */
enum class MeetingStatus(val value: String) {
    MEETING_ACCEPTED("accepted"),
    MEETING_CONFIRMED("confirmed"),
    MEETING_DECLINED("declined"),
    MEETING_PENDING("pending"),
    MEETING_SCHEDULED("scheduled"),
    AWAITING_RESPONSE("awaiting response"),
}
