package at.intros.api.models

import at.intros.api.models.containerConfig.ContainerConfigRegistration
import at.intros.api.models.containerConfig.ContainerConfigUserAgreement
import at.intros.api.models.containerConfig.EventConfig
import at.intros.api.models.containerConfig.GeneralConfigSettings
import com.google.gson.annotations.SerializedName

/** The application's configuration as the backend sends it. */
data class ConfigCallResultApplication(
    @SerializedName("sso_settings") val ssoSettings: Map<String, Any?> = emptyMap(),
    @SerializedName("login_settings") val loginSettings: Map<String, String> = emptyMap(),
    @SerializedName("style_settings") val styleSettings: Map<String, String> = emptyMap(),
    @SerializedName("locale_settings") val localeSettings: Map<String, String> = emptyMap(),
    @SerializedName("user_agreements") val userAgreements: List<ContainerConfigUserAgreement> = emptyList(),
    @SerializedName("general_settings") val generalSettings: GeneralConfigSettings? = null,
    @SerializedName("registration") val registration: List<ContainerConfigRegistration> = emptyList(),
    @SerializedName("event_config") val eventConfig: EventConfig? = null,
    @SerializedName("application_domains") val applicationDomains: List<String> = emptyList(),
) {
    /** The agreement for the language, else the first one. */
    fun getAgreementForLanguage(language: String?): ContainerConfigUserAgreement? =
        userAgreements.firstOrNull { it.language == language } ?: userAgreements.firstOrNull()
}
