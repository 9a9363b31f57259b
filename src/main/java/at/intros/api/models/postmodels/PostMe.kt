package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/** The body of the profile patch; null fields are left out and stay unchanged. */
data class PostMe(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
)
