package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A participant of a meeting, with the answer it gave ("accepted", "declined", else pending).
 * Serializable because ScheduleItem, which holds it, is.
 */
data class Attendee(
    @SerializedName("thing_id") val thingId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("status") val status: String? = null,
) : Serializable
