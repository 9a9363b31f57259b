package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A session whose attendance can be scanned. Dates are epoch seconds. */
data class SessionScanItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("date_start") val dateStart: Long = 0,
    @SerializedName("date_end") val dateEnd: Long = 0,
    @SerializedName("timezone") val timezone: String? = null,
)
