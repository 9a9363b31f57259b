package app.connection

/** Other attendees (things) and the user's connections to them. */
interface ThingRepository {
    /** Pings the container [cid]; [success] runs when the backend answered. */
    suspend fun sendPing(cid: Long, success: () -> Unit)

    suspend fun checkApproval(otherUid: Long, approval: String, reason: String, isApproved: (Boolean) -> Unit, onError: (String?) -> Unit)

    suspend fun checkSubscription(otherUid: Long, approval: String, reason: String, isSubscribed: (Boolean) -> Unit, onError: (String?) -> Unit)

    suspend fun deleteConnection(uid: Long, callbackFlag: Boolean, onDeleted: (Long, Boolean) -> Unit): Unit?

    suspend fun fetchFilteredList(query: String, page: Int, limit: Int, qualities: String, filterBy: List<Int>, presetEventId: String?, presetPurposeId: String?): Any?
}
