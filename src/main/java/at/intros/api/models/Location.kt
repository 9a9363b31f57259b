package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A place offered for a meeting. */
data class Location(
    @SerializedName("location_name") val locationName: String? = null,
)
