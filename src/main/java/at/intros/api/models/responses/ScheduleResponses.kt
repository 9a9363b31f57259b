package at.intros.api.models.responses

import at.intros.api.models.ScheduleItem
import com.google.gson.annotations.SerializedName

/** {"items", "meeting_limit"}: the user's schedule and how many meeting requests they may still send. */
data class ScheduleResponse(
    @SerializedName("items") val items: List<ScheduleItem>? = null,
    @SerializedName("meeting_limit") val meetingLimit: Int = 0,
)
