package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** The texts shown after a session scan. */
data class SessionScanResponseStrings(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
)
