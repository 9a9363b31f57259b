package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A profile linked to a user through a [Relationship]. */
data class Relation(
    @SerializedName("to_thing_id") val toThingId: Long? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("headline") val headline: String? = null,
) : Serializable
