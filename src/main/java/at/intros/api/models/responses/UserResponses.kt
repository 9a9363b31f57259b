package at.intros.api.models.responses

import com.google.gson.annotations.SerializedName

/** {"url": ...}: an uploaded picture, or the user's calendar subscription. */
data class UrlResponse(
    @SerializedName("url") val url: String? = null,
)

/** {"scan_id": ...}: the id encoded in the user's QR code. */
data class ScanIdResponse(
    @SerializedName("scan_id") val scanId: String? = null,
)

/** {"otp_token": ...}: a one-time password token. */
data class OtpTokenResponse(
    @SerializedName("otp_token") val otpToken: String? = null,
)

/** users/me: the signed-in user's id and current container (null without one). */
data class SessionUser(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("current_container_id") val currentContainerId: Long? = null,
)
