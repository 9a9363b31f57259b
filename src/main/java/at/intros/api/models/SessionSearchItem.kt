package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A session in the global search results (`search_class` "session"). Dates are epoch seconds. The
 * search maps each result through a Map, so the id must come as a JSON string.
 */
data class SessionSearchItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("date_start") val dateStart: Long = 0,
    @SerializedName("date_end") val dateEnd: Long = 0,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("session_location") val sessionLocation: String? = null,
    @SerializedName("session_track_name") val sessionTrackName: String? = null,
    @SerializedName("session_track_color") val sessionTrackColor: String? = null,
    @SerializedName("roles") val roles: List<SessionSearchRole>? = null,
    @SerializedName("session_special_sponsor") val sessionSpecialSponsor: SessionSpecialSponsor? = null,
)
