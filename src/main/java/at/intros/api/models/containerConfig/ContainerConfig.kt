/*
 * Gson models of parts of the container configuration: user agreement links per language, general
 * app settings with their tokens, the registration mode and event options.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as id and language, are read from JSON keys of the same
 * name.
 */
data class ContainerConfigUserAgreement(
    val id: Int = 0,
    val language: String? = null,
    @SerializedName("privacy_url") val privacyUrl: String? = null,
    @SerializedName("agreement_url") val agreementUrl: String? = null,
    @SerializedName("imprint_url") val imprintUrl: String? = null,
)

/**
 * applicationId is typed Number, so the JSON number is taken without fixing it to Int or Long.
 */
data class GeneralConfigSettings(
    @SerializedName("application_name") val applicationName: String? = null,
    @SerializedName("application_id") val applicationId: Number? = null,
    val token: String? = null,
    @SerializedName("grip_cdp_token") val gripCdpToken: String? = null,
)

data class ContainerConfigRegistration(
    val id: Int = 0,
    @SerializedName("is_guest_registration") val isGuestRegistration: Boolean = false,
)

data class EventConfig(
    @SerializedName("calendar_subscription_allowed") val isCalendarSubscriptionAllowed: Boolean = false,
)
