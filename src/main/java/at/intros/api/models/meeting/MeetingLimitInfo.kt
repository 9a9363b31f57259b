package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName

/** How many pending meeting requests the user may still send. */
data class MeetingLimitInfo(
    @SerializedName("pending_meetings_left") val pendingMeetingsLeft: Int = 0,
    @SerializedName("pending_meetings_limit") val pendingMeetingsLimit: Int = 0,
) {
    /** True while the user may send another request. */
    fun hasGotPendingMeetings(): Boolean = pendingMeetingsLeft > 0
}
