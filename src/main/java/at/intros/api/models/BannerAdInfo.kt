package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A banner ad of the container. linkType is "url", "thing" or "session" and says how [link] is
 * opened; [url] is the banner image.
 */
data class BannerAdInfo(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("link_type") val linkType: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("display_location") val displayLocation: AdLocation? = null,
)
