/*
 * Holds a container's theme as Gson reads it from the backend: each property is filled from its
 * SerializedName key, and a key the JSON lacks keeps the null default. AdState stores it with
 * Embedded and the "theme_" prefix, so every property gets its own column in the container table.
 * Those columns are named by prefixing the property name, because no ColumnInfo is given.
 * sharingOptions is the one list; ContainerConverters stores it as JSON text. Colours stay strings
 * here, and parsing happens where they are used; AboutFragment, for example, parses each colour
 * and skips any that yields null.
 */
package app.ad

import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/**
 * The colours of a container (event), as colour strings such as "#4b1fcf" (null leaves a screen's own
 * colour), with the contact sharing options and the CrowdConnected indoor-location keys the event
 * sends along with them.
 */
data class ThemeColors(
    @SerializedName("status_bar_color")
    val statusBarColor: String? = null,
    @SerializedName("toolbar_color")
    val toolbarColor: String? = null,
    @SerializedName("toolbar_text_color")
    val toolbarTextColor: String? = null,
    /** Secondary toolbar content, such as the filter count. */
    @SerializedName("toolbar_secondary_color")
    val toolbarSecondaryColor: String? = null,
    /** Headers below the toolbar. */
    @SerializedName("header_color")
    val headerColor: String? = null,
    @SerializedName("header_text_color")
    val headerTextColor: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    /** Dividers, search fields and other areas set off from the background. */
    @SerializedName("secondary_background_color")
    val secondaryBackgroundColor: String? = null,
    @SerializedName("surface_color")
    val surfaceColor: String? = null,
    /** Text and icons on the surface colour. */
    @SerializedName("on_surface_color")
    val onSurfaceColor: String? = null,
    @SerializedName("list_background_color")
    val listBackgroundColor: String? = null,
    /** Text on the lists' section headers and on the swipe cards' answer buttons. */
    @SerializedName("card_background_color")
    val cardBackgroundColor: String? = null,
    @SerializedName("primary_color")
    val primaryColor: String? = null,
    /** Text and icons on the primary colour. */
    @SerializedName("on_primary_color")
    val onPrimaryColor: String? = null,
    @SerializedName("secondary_color")
    val secondaryColor: String? = null,
    @SerializedName("accent_color")
    val accentColor: String? = null,
    /** Text and icons on the accent colour. */
    @SerializedName("on_accent_color")
    val onAccentColor: String? = null,
    @SerializedName("highlight_color")
    val highlightColor: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("secondary_text_color")
    val secondaryTextColor: String? = null,
    @SerializedName("title_color")
    val titleColor: String? = null,
    @SerializedName("subtitle_color")
    val subtitleColor: String? = null,
    @SerializedName("list_text_color")
    val listTextColor: String? = null,
    @SerializedName("item_text_color")
    val itemTextColor: String? = null,
    @SerializedName("hint_color")
    val hintColor: String? = null,
    /** Labels of input fields. */
    @SerializedName("field_color")
    val fieldColor: String? = null,
    @SerializedName("icon_color")
    val iconColor: String? = null,
    @SerializedName("avatar_color")
    val avatarColor: String? = null,
    @SerializedName("badge_text_color")
    val badgeTextColor: String? = null,
    @SerializedName("border_color")
    val borderColor: String? = null,
    @SerializedName("separator_color")
    val separatorColor: String? = null,
    /** Explanation panels. */
    @SerializedName("panel_color")
    val panelColor: String? = null,
    @SerializedName("footer_color")
    val footerColor: String? = null,
    @SerializedName("input_background_color")
    val inputBackgroundColor: String? = null,
    @SerializedName("input_text_color")
    val inputTextColor: String? = null,
    @SerializedName("button_color")
    val buttonColor: String? = null,
    @SerializedName("button_text_color")
    val buttonTextColor: String? = null,
    @SerializedName("disabled_color")
    val disabledColor: String? = null,
    /** The contact sharing levels attendees may choose: "private", "connection", "public". */
    @SerializedName("sharing_options")
    @field:TypeConverters(ContainerConverters::class)
    val sharingOptions: List<String>? = null,
    /** CrowdConnected app id; with [apiKey] and [clientId] it turns on indoor location. */
    @SerializedName("crowd_connected_app_id")
    val appId: String? = null,
    @SerializedName("crowd_connected_api_key")
    val apiKey: String? = null,
    @SerializedName("crowd_connected_client_id")
    val clientId: String? = null,
) {
    /*
     * The six numbered container colours of the session screen (SessionDetailViewModel): one the
     * toolbar and titles, two the secondary texts, three the accent (buttons, links), four the
     * screen background, five the cards' surface, six the body text.
     */
    fun containerCodeOne(): String? = primaryColor

    // Returns secondary_color exactly as received; nothing is parsed or replaced here.
    fun containerCodeTwo(): String? = secondaryColor

    // Returns accent_color, the same value AboutFragment uses for its links, so the two screens
    // share one accent.
    fun containerCodeThree(): String? = accentColor

    // Returns background_color, the same string AboutFragment applies to its root view.
    fun containerCodeFour(): String? = backgroundColor

    // Returns surface_color unchanged; a null here means the event sent no surface colour.
    fun containerCodeFive(): String? = surfaceColor

    // Returns text_color, the value AboutFragment uses for its body and version text.
    fun containerCodeSix(): String? = textColor
}
