/*
 * Gson model of a meeting with status helpers and per-user lookups. The status checks compare
 * status with MeetingStatus values ignoring case. The feedback getters read maps keyed by the user
 * id as a String, so callers must pass ids in that form. myUserMeetingStatus is the only var, so
 * it can be changed in place after parsing.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName

/**
 * A meeting between a requestor and a recipient. Dates are epoch milliseconds. Feedback is kept
 * per user id.
 */
data class Meeting(
    @SerializedName("meeting_id") val meetingId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("my_user_meeting_status") var myUserMeetingStatus: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("date_start_millis") val dateStartMillis: Long = 0,
    @SerializedName("date_end_millis") val dateEndMillis: Long = 0,
    @SerializedName("timezone") val timezone: String? = null,
    /** The requestor's name. */
    @SerializedName("requestor") val requestor: String? = null,
    @SerializedName("requestor_id") val requestorId: Int? = null,
    @SerializedName("requestor_type_ids") val requestorTypeIds: List<Int>? = null,
    /** The recipient's name. */
    @SerializedName("recipient") val recipient: String? = null,
    @SerializedName("recipient_id") val recipientId: Int? = null,
    @SerializedName("recipient_type_ids") val recipientTypeIds: List<Int>? = null,
    @SerializedName("feedback") val feedbackByUser: Map<String, Int>? = null,
    @SerializedName("extended_feedback_ids") val extendedFeedbackIdsByUser: Map<String, List<Int>>? = null,
    @SerializedName("extended_feedback_strings") val extendedFeedbackStringsByUser: Map<String, List<String>>? = null,
) {
    /** Accepted or confirmed, in any letter case. */
    val isAccepted: Boolean
        get() = status.equals(MeetingStatus.MEETING_ACCEPTED.value, ignoreCase = true) ||
            status.equals(MeetingStatus.MEETING_CONFIRMED.value, ignoreCase = true)

    /**
     * A null status gives false here, in the check below and in isAccepted.
     */
    val isDeclined: Boolean get() = status.equals(MeetingStatus.MEETING_DECLINED.value, ignoreCase = true)

    val isPending: Boolean get() = status.equals(MeetingStatus.MEETING_PENDING.value, ignoreCase = true)

    /**
     * True only once the end lies in the past, since the range is 1 up to but not including now. A
     * missing end (0) never counts as ended. For example, dateEndMillis 1000 with a current time
     * of 5000 gives true.
     */
    fun hasEnded(): Boolean = dateEndMillis in 1 until System.currentTimeMillis()

    /** The user's rating, or -1 when the user has not rated. */
    fun getFeedback(userId: String?): Int = feedbackByUser?.get(userId) ?: -1

    /**
     * Gives an empty list, never null, when there is no map or no entry for the user.
     */
    fun getExtendedFeedbackIds(userId: String?): List<Int> = extendedFeedbackIdsByUser?.get(userId).orEmpty()

    /**
     * Same lookup as above, for the typed feedback texts.
     */
    fun getExtendedFeedbackStrings(userId: String?): List<String> = extendedFeedbackStringsByUser?.get(userId).orEmpty()

    /** The type ids of the other party, seen from [userId]. */
    fun getOtherPartyTypeIds(userId: String?): List<Int> =
        (if (requestorId?.toString() == userId) recipientTypeIds else requestorTypeIds).orEmpty()
}
