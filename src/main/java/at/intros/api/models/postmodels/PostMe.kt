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
    /** Who sees the user's contact details. */
    @SerializedName("contact_sharing") val contactSharing: at.intros.api.models.ContactSharing? = null,
    /** The e-mail address the user shares as contact details. */
    @SerializedName("contact_details") val contactDetails: String? = null,
)
