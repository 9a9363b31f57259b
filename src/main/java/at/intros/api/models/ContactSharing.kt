/*
 * Gson maps the backend strings onto the constants, reading "connection" as CONNECTIONS_ONLY; a
 * string not listed here becomes null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * Who sees the user's contact details. The names are the keys of the theme's sharing options
 * ("private", "public", "connection").
 */
enum class ContactSharing {
    @SerializedName("private") PRIVATE,
    @SerializedName("public") PUBLIC,
    @SerializedName("connection") CONNECTIONS_ONLY,
    @SerializedName("disabled") DISABLED,
}
