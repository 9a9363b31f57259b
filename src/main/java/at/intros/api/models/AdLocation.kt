/*
 * Gson maps the backend's display_location strings onto these constants.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** Where in the app a banner ad is shown. */
enum class AdLocation {
    @SerializedName("event_agenda") EVENT_AGENDA,
    @SerializedName("lists") LISTS,
}
