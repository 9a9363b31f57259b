package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A profile in the global search results (`search_class` "thing"). The search maps each result
 * through a Map, so the id must come as a JSON string; callers parse it as a Long.
 */
data class UserSearchItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("location") val location: String? = null,
) {
    /** The headline, or the job title when the headline is blank. */
    val headlineOrJobTitle: String? get() = headline?.takeIf { it.isNotBlank() } ?: jobTitle
}
