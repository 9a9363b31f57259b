package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A reason the user can pick with a meeting rating; shown for ratings equal to [feedbackScore]. */
data class ExtendedFeedbackItem(
    @SerializedName("extended_feedback_id") val extendedFeedbackId: Int = 0,
    @SerializedName("label") val label: String? = null,
    @SerializedName("feedback_score") val feedbackScore: Int = 0,
    @SerializedName("is_active") val isActive: Boolean = false,
)
