/*
 * Maps action JSON to fields through the names in @SerializedName. When a key is absent, text
 * fields default to null, thingId and meetingId default to 0, and fromThingId and connectedThingId
 * default to -1.
 */
package com.zenredor.external.onesignal

import com.google.gson.annotations.SerializedName

data class PushPayloadActionData(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("thing_id")
    val thingId: Long = 0,
    @SerializedName("meeting_id")
    val meetingId: Long = 0,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("from_thing_id")
    val fromThingId: Long = -1,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("connected_thing_id")
    val connectedThingId: Long = -1,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("container_id")
    val containerId: Long? = null
)
