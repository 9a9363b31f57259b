package at.intros.api.models.responses

import com.google.gson.annotations.SerializedName

/** {"token", "user_id"}: the access token of a login and the user it signs in. */
data class AuthTokenResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("user_id") val userId: Long? = null,
)

/** auth/email-check: the name of the e-mail's user and whether the account has a password yet. */
data class EmailCheckResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("activated") val activated: Boolean = false,
)

/** auth/sso/saml: the SAML IdP's login page and the headers to open it with. */
data class SamlLoginInfoResponse(
    @SerializedName("url") val url: String? = null,
    @SerializedName("headers") val headers: Map<String, String>? = null,
)
