package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A bookable meeting slot and the locations free in it. Times are epoch seconds. */
data class Timeslot(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("time_start") val timeStart: Long? = null,
    @SerializedName("time_end") val timeEnd: Long? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("display_string") val displayString: String? = null,
    @SerializedName("locations") val locations: List<Location>? = null,
)
