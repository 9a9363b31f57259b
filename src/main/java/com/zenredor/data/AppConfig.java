/*
 * Holds the server-provided application configuration: SSO, login, style, locale, agreement,
 * registration and event settings, with defaults for anything the server omits. fromConfigResult()
 * maps a ConfigCallResultApplication into a fresh instance. It ignores most parse errors, so
 * malformed values keep their defaults. mergeFrom() then copies that instance's fields onto the
 * shared one from getInstance(). The primary colour default is read from App's resources at
 * construction, so no instance can be created before App.onCreate() has stored the application.
 */
package com.zenredor.data;

import android.content.Context;
import android.graphics.Color;

import at.intros.api.models.ConfigCallResultApplication;
import at.intros.api.models.containerConfig.ContainerConfigRegistration;
import at.intros.api.models.containerConfig.ContainerConfigUserAgreement;
import at.intros.api.models.containerConfig.GeneralConfigSettings;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenredor.App;
import com.zenredor.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import language.LanguageUtils;

public class AppConfig {

    /**
     * Created lazily by getInstance(); mergeFrom() updates this shared object in place rather than
     * replacing it.
     */
    private static AppConfig instance = null;

    // general data
    public String token;
    public String applicationId;
    public String applicationName;
    public String gripCdpToken;

    // login data
    private String defaultContainerId = null;
    /**
     * -1 means no guest registration was found in the config result.
     */
    private int guestRegistrationId = -1;

    // sso data
    public Boolean ssoEnabled = false;
    private String ssoIdpName;
    public String ssoIdpUrl;
    public String ssoIdpIssuer;
    private String ssoProtocol;
    public String ssoInitiator;
    public String ssoCallbackUrl;
    public String passwordRemindUrl;
    /**
     * -1 means the server sent no anonymous type; hasAnonymousType() tests exactly this value.
     */
    public int anonymousTypeId = -1;
    public int guestTypeId = -1;
    /**
     * -1 when the key is absent, otherwise the parsed number. isGuestLoginAllowed() treats only 0
     * as blocking guest login under SSO.
     */
    public int guestBypassSsoLogin = -1;
    /**
     * Starts as an empty EmailSettings and fromConfigResult() keeps it non-null, so
     * validEmailRequired reads false unless the server says otherwise.
     */
    public EmailSettings ssoMetadata = new EmailSettings();

    // style data
    private String bannerStyle;
    private String privacyUrl;
    private String agreementUrl;
    private String imprintUrl;
    private String translationLoginBadgeHeader;
    private String translationLoginBadgeDescription;

    // locale data
    private String timeFormat = "24 Hour";
    /**
     * Both locale defaults stay in place unless localeSettings carries a non-null value for the
     * matching key.
     */
    private String dateFormat = "DD/MM/YYYY";

    // primary color
    private int primaryColor = ((App.Companion.getInstance().getResources() == null) ? Color.parseColor("#4b1fcf") : App.Companion.getInstance().getResources().getColor(R.color.primary));

    /**
     * -1 until an agreement for the current language is found.
     */
    private int agreementId = -1;
    private boolean calendarSubscriptionAllowed = false;

    /**
     * Returns false whatever the SSO settings are; isSsoEnabled() is the method that reads them.
     */
    public boolean isSsoDisabled() {
        return false;
    }

    public String getBanner() {
        return bannerStyle;
    }

    public String getDateFormat() {
        return dateFormat;
    }


    public String getDefaultContainerId() {
        return defaultContainerId;
    }


    /**
     * Holds the server colour when it parsed, otherwise the value taken at construction:
     * R.color.primary from App's resources, or the literal fallback if those resources are null.
     */
    public int getPrimaryColor() {
        return primaryColor;
    }


    public String getImprintUrl() {
        return imprintUrl;
    }

    /**
     * Treats a null ssoEnabled as false, so unboxing the public field cannot throw here.
     */
    public Boolean isSsoEnabled() {
        return ssoEnabled != null && ssoEnabled;
    }


    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public int getGuestRegistrationId() {
        return guestRegistrationId;
    }

    // ----------------------------------------------------------------------------

    public String getSsoIdpName() {
        return ssoIdpName;
    }

    public String getSsoProtocol() {
        return ssoProtocol;
    }

    public String getTimeFormat() {
        return timeFormat;
    }


    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getTranslationLoginBadgeDescription() {
        return translationLoginBadgeDescription;
    }

    public String getTranslationLoginBadgeHeader() {
        return translationLoginBadgeHeader;
    }

    public int getAgreementId() {
        return this.agreementId;
    }

    public boolean isCalendarSubscriptionAllowed() {
        return calendarSubscriptionAllowed;
    }

    /**
     * Builds a new AppConfig from one config call result without touching the shared instance.
     * Sections are read in order; a missing map (null from a getter such as getSsoSettings())
     * throws, while missing keys only leave defaults.
     */
    public static AppConfig fromConfigResult(ConfigCallResultApplication result) {

        final AppConfig config = new AppConfig();
        final Gson gson = new Gson();

        // sso settings
        final Map<String, ?> ssoSettings = result.getSsoSettings();
        // Only an exact String "1" enables SSO. An Integer 1 or the string "true" leaves it false,
        // because String.equals compares type and content.
        config.ssoEnabled = "1".equals(ssoSettings.get("sso"));
        // These values are cast to String, so a non-string value under any of these keys throws
        // ClassCastException, which nothing here catches.
        config.ssoIdpName = (String) ssoSettings.get("sso_idp_name");
        config.ssoIdpUrl = (String) ssoSettings.get("sso_idp_url");
        config.ssoIdpIssuer = (String) ssoSettings.get("sso_idp_issuer");
        config.ssoProtocol = (String) ssoSettings.get("sso_protocol");
        config.ssoInitiator = (String) ssoSettings.get("sso_initiator");
        config.ssoCallbackUrl = (String) ssoSettings.get("sso_callback_url");
        config.passwordRemindUrl = (String) ssoSettings.get("password_remind_url");

        // The JSON string is parsed into EmailSettings; malformed JSON or a non-string value is
        // swallowed and the earlier default stays.
        if (ssoSettings.get("sso_metadata") != null) {
            try {
                config.ssoMetadata = gson.fromJson(ssoSettings.get("sso_metadata") == null ? "{}" : (String) ssoSettings.get("sso_metadata"), EmailSettings.class);
            } catch (Exception e) {
                // ignore
            }
        }
        // Gson returns null for empty input such as "", so this restores a default and keeps
        // ssoMetadata non-null.
        if (config.ssoMetadata == null) {
            config.ssoMetadata = new EmailSettings();
        }

        // login settings
        final Map<String, String> loginSettings = result.getLoginSettings();
        config.defaultContainerId = loginSettings.get("default_container_id");
        config.translationLoginBadgeHeader = loginSettings.get("translation_login_badge_header");
        config.translationLoginBadgeDescription = loginSettings.get("translation_login_badge_description");

        // One try covers all three ids, so the first bad value stops the rest. For example,
        // anonymous_type_id "abc" leaves anonymousTypeId, guestTypeId and guestBypassSsoLogin all
        // at -1 even when the later two are valid numbers.
        try {
            if (loginSettings.get("anonymous_type_id") != null) {
                final String anonymousIdString = loginSettings.get("anonymous_type_id");
                config.anonymousTypeId = Integer.parseInt(Objects.requireNonNull(anonymousIdString));
            }
            if (loginSettings.get("guest_type_id") != null) {
                final String guestTypeId = loginSettings.get("guest_type_id");
                config.guestTypeId = Integer.parseInt(Objects.requireNonNull(guestTypeId));
            }
            if (loginSettings.get("is_guest_bypass_sso_login") != null) {
                // its 0 => isGuestBypassSSOLogin is false
                // its 1 => isGuestBypassSSOLogin is true
                final String isGuestBypassSSOLogin = loginSettings.get("is_guest_bypass_sso_login");
                // Any integer is stored as given; only 0 has a special meaning in
                // isGuestLoginAllowed().
                config.guestBypassSsoLogin = Integer.parseInt(Objects.requireNonNull(isGuestBypassSSOLogin));
            }
        } catch (Exception e) {
            // ignore for now
        }

        // style settings
        final Map<String, String> styleSettings = result.getStyleSettings();
        config.bannerStyle = styleSettings.get("banner");
        try {
            // A missing or malformed colour, such as "#12", makes parseColor throw; the catch
            // keeps the colour set at construction.
            config.primaryColor = Color.parseColor(styleSettings.get("color"));
        } catch (Exception e) {
            // ignore, use default
        }

        // Picks the agreement matching the current language. With none, the three URLs stay null
        // and agreementId stays -1.
        if (!result.getUserAgreements().isEmpty()) {

            final ContainerConfigUserAgreement agreement = result.getAgreementForLanguage(LanguageUtils.getCurrentLanguage());
            if (agreement != null) {
                config.privacyUrl = agreement.getPrivacyUrl();
                config.agreementUrl = agreement.getAgreementUrl();
                config.imprintUrl = agreement.getImprintUrl();
                config.agreementId = agreement.getId();
            }
        }

        // general settings
        final GeneralConfigSettings generalSettings = result.getGeneralSettings();
        if (generalSettings != null) {
            config.applicationName = generalSettings.getApplicationName();
            // A null id becomes "0"; an id of 42 becomes "42".
            config.applicationId = String.valueOf(generalSettings.getApplicationId() != null ? generalSettings.getApplicationId().intValue() : 0);
            config.token = generalSettings.getToken();
            config.gripCdpToken = generalSettings.getGripCdpToken();
        }

        // locale settings
        final Map<String, String> localeSettings = result.getLocaleSettings();
        if (localeSettings.get("date_format") != null) {
            config.dateFormat = localeSettings.get("date_format");
        }

        if (localeSettings.get("time_format") != null) {
            config.timeFormat = localeSettings.get("time_format");
        }


        // registration
        List<ContainerConfigRegistration> registrationList = result.getRegistration();
        // Every guest registration overwrites the previous one, so the last one in list order
        // wins; with none, the id stays -1.
        for (int i = 0; i < registrationList.size(); i++) {
            ContainerConfigRegistration registration = registrationList.get(i);
            if (registration.isGuestRegistration()) {
                config.guestRegistrationId = registration.getId();
            }
        }

        if (result.getEventConfig() != null) {
            config.calendarSubscriptionAllowed = result.getEventConfig().isCalendarSubscriptionAllowed();
        }

        return config;
    }


    /**
     * Creates the shared instance on first call. Because of the primary colour initializer, this
     * first call needs App.onCreate() to have run.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Copies, through reflection, each declared field of otherConfig that is non-null onto this
     * object. Field.get boxes primitives, so int and boolean fields such as primaryColor,
     * agreementId or guestTypeId are always taken from otherConfig, even when they hold -1 or
     * false. Null object fields, such as a null privacyUrl, keep this instance's value. The static
     * instance field is visited too, but static access ignores the target object, so it ends up
     * unchanged.
     */
    public void mergeFrom(AppConfig otherConfig) throws IllegalAccessException {
        for (final Field field : AppConfig.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object myValue = field.get(this);
            Object otherValue = field.get(otherConfig);
            if (otherValue != null) {
                myValue = otherValue;
            }
            field.set(this, myValue);
        }
    }

    public void loadAppName(Context context) {
        // Replaces applicationName with the bundled string. A later mergeFrom() whose source has a
        // non-null applicationName overwrites it again.
        applicationName = context.getString(R.string.app_name);
    }

    public boolean hasAnonymousType() {
        return anonymousTypeId != -1;
    }

    public boolean isGuestLoginAllowed() {
        // Guest login needs a guest type id, and SSO blocks it only when the bypass value is
        // exactly 0. Example: SSO on, bypass -1 (key absent), guestTypeId 5 gives true; SSO on,
        // bypass 0 gives false whatever guestTypeId is.
        final boolean ssoBlocksGuestLogin = isSsoEnabled() && guestBypassSsoLogin == 0;

        return !ssoBlocksGuestLogin && guestTypeId != -1;
    }

    /**
     * Target type for Gson parsing of sso_metadata; a missing valid_email_required key leaves the
     * field false.
     */
    public static class EmailSettings {

        @SerializedName("valid_email_required")
        private boolean validEmailRequired;

        public boolean getValidEmailRequired() {
            return validEmailRequired;
        }
    }
}
