package at.intros.api.models.meeting

import at.intros.api.models.Timeslot
import com.google.gson.annotations.SerializedName

/** A day on which a meeting can be booked, with its free slots. */
data class MeetingDate(
    /** The day as "yyyy-MM-dd". */
    @SerializedName("date") val date: String? = null,
    /** The start of the day, epoch seconds. */
    @SerializedName("date_long") val dateLong: Long = 0,
    @SerializedName("timeslots") val timeslots: List<Timeslot>? = null,
)
