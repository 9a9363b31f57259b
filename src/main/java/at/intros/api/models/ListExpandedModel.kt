/*
 * A closed set of row types for an expanded list, so code that renders them can switch over all
 * three with an exhaustive when. Only the profile row carries Gson field names.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** The rows of an expanded native list: profiles, section headers and the add row. */
sealed class ListExpandedModel {

    /**
     * A profile row. [fields] holds the profile's field values by key, [groups] its group values by
     * group id; [isFeaturedThing] is set by the list, not by the server.
     */
    data class ListExpandedUser(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("picture_url") val pictureUrl: String? = null,
        @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
        @SerializedName("is_promoted") val isPromoted: Boolean = false,
        @SerializedName("fields") val fields: Map<String, String?>? = null,
        @SerializedName("groups") val groups: Map<Long, String?>? = null,
        @SerializedName("is_featured_thing") var isFeaturedThing: Boolean = false,
    ) : ListExpandedModel() {
        /**
         * Null when there is no fields map, when the key is absent, or when its value is null.
         */
        fun getFieldValue(key: String): String? = fields?.get(key)

        /**
         * Same rules as getFieldValue, keyed by group id.
         */
        fun getGroupValue(groupId: Long): String? = groups?.get(groupId)
    }

    data class ListExpandedHeader(val title: String? = null) : ListExpandedModel()

    /**
     * A single object, since the add row carries no data.
     */
    object ListExpandedAdd : ListExpandedModel()
}
