package at.intros.api.models.responses

import com.google.gson.annotations.SerializedName

/** {"scan_id", "things"}: what a scanned badge or QR code stands for. */
data class BadgeScanResponse(
    @SerializedName("scan_id") val scanId: String? = null,
    @SerializedName("things") val things: List<ScannedThing>? = null,
)

/** {"thing_id", "name"}: a profile behind a scanned code. */
data class ScannedThing(
    @SerializedName("thing_id") val thingId: Long? = null,
    @SerializedName("name") val name: String? = null,
)

/** {"name"}: the attendee checked in at a session by a scan. */
data class SessionScanResponse(
    @SerializedName("name") val name: String? = null,
)
