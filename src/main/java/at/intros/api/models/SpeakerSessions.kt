package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The sessions a user speaks at. */
data class SpeakerSessions(
    @SerializedName("sessions") val sessions: List<EventProgramItem>? = null,
) : Serializable
