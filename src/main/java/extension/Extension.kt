package extension

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tile of the event's More tab, as the backend sends it (GET containers/{cid}/extensions).
 * [iconType] names a built-in icon ("extension_schedule", "extension_website", ...; see
 * app.connectivity.ExtensionIcons) that is drawn when there is no [imageUrl]. [iconType] also says
 * what a tap opens: the event programme filtered to this extension, the floor plan or location
 * page at [url], or else the web page at [url].
 */
data class Extension(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon_type") val iconType: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("url") val url: String? = null,
) : Serializable
