/*
 * Gson reads the backend's status string into a constant; a string not listed here becomes null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** The current user's relation to another thing. */
enum class ConnectionStatus {
    @SerializedName("connected") CONNECTED,
    @SerializedName("interested") INTERESTED,
    @SerializedName("skipped") SKIPPED,
}
