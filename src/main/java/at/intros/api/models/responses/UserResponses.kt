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
