package app.connection

import app.network.RestApi
import status.BadgeReminderStatus
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implements ThingRepository on top of RestApi: most calls first read the session from
 * userRepository, take its current container id (and its user id where needed), run the request on
 * ioCoroutineContext and turn NetworkResponse into a nullable result plus optional error
 * callbacks. A missing session or id ends the call with null (or Unit) and never invokes an error
 * callback.
 */
class RemoteUserRepository @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
    /** The device's store of things (table `Thing`), read by [getStoredThings]; none when null. */
    private val database: GripDatabase? = null,
) : ThingRepository {
    /**
     * Returns the thing body on success and null on any failure. An ApiError with code 402 returns
     * null silently, while other ApiErrors report ERROR. Network failures report ERROR_NETWORK. A
     * missing message becomes "", so onError always gets a string here, for example (ERROR, "")
     * for a 500 with no message.
     */
    override suspend fun getThing(thingId: Long, onError: (BadgeReminderStatus, String?) -> Unit) =
        withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid =  ud.currentContainerId?: return@withContext null
            return@withContext when (val resp = restApi.getThing(thingId, cid)) {
                is NetworkResponse.Success -> resp.body
                is NetworkResponse.Error.ApiError -> {
                    if(resp.code != HTTP_PAYMENT_REQUIRED) {
                        onError(BadgeReminderStatus.ERROR, resp.message ?: "")
                    }
                    return@withContext null
                }
                is NetworkResponse.Error.NetworkError -> {
                    onError(BadgeReminderStatus.ERROR_NETWORK, resp.message ?: "")
                    return@withContext null
                }
            }
        }

    /**
     * A success with a null body yields an empty list, so null means no session or a failed
     * request rather than no results. On error, onError runs only when the response carries a
     * message. A null fields argument is sent as "".
     */
    override suspend fun search(query:String, fields:String?, page:Int, onError: (String?) -> Unit)  = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val cid =  ud.currentContainerId?: return@withContext null
        return@withContext when (val resp = restApi.getInterestedSearchList(query, cid, fields ?: "", page)) {
            is NetworkResponse.Success -> resp.body ?: ArrayList()
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
        }
    }

    /**
     * Uses the given container id instead of the session's. Only a Success response triggers the
     * success callback, and errors are dropped without notice.
     */
    override suspend fun sendPing(cid:Long, success:() -> Unit) = withContext(ioCoroutineContext) {
        when (val resp = restApi.ping(cid)) {
            is NetworkResponse.Success -> { success() }
            else -> {}
        }
    }

    /**
     * Needs both the session's userId and its container id, and a null in either returns null.
     * removeSwipe and removeSkippedSwipe reuse this call to reload the connection after a change.
     */
    override suspend fun loadConnection(uid:Long, onError:(String?)->Unit) =
        withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val u_id = ud.userId ?: return@withContext null
            val cid =  ud.currentContainerId?: return@withContext null
            return@withContext when (val resp = restApi.getConnectionToUser(u_id, uid, cid)) {
                is NetworkResponse.Success -> resp.body
                is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
                else -> null
            }
        }

    /**
     * Errors give null with no callback, so callers cannot tell a failed request from a missing
     * session.
     */
    override suspend fun loadNativeList(companyId: Long, fields:List<String>, sort:String?, order: String?, filter: String?, limit:Int?) =
        withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid =  ud.currentContainerId?: return@withContext null
            return@withContext when (val resp = restApi.getNativeList(cid, companyId, fields, sort, order, filter, limit)) {
                is NetworkResponse.Success -> resp.body
                is NetworkResponse.Error -> null
            }
        }

    /**
     * On success, isApproved receives whether the requested approval was exactly "yes", not a
     * value read from the response. For example, "Yes" gives false. Errors are reported unless
     * they are an ApiError with code 402, and only when a message exists.
     */
    override suspend fun checkApproval(otherUid: Long, approval: String, reason:String, isApproved:(Boolean) -> Unit, onError:(String?)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext
        val cid =  ud.currentContainerId?: return@withContext
        when (val resp = restApi.checkApproval(cid, approval, otherUid, reason)) {
            is NetworkResponse.Success -> { isApproved(approval == "yes") }
            is NetworkResponse.Error -> { if(resp !is NetworkResponse.Error.ApiError || resp.code != HTTP_PAYMENT_REQUIRED) resp.message?.let { onError(it) } }
            else -> {}
        }
    }

    /**
     * Sends the user id as text in the position where fetchMeetingCount sends its meetingEvent.
     * For example, user 42 becomes "42", so both methods share the same endpoint.
     */
    override suspend fun loadPendingMeetings(onError:(String?)->Unit)  =  withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val cid =  ud.currentContainerId?: return@withContext null
        val uid = ud.userId ?: return@withContext null
        return@withContext when (val resp = restApi.getPendingMeetingCount(cid, uid.toString())) {
            is NetworkResponse.Success -> resp.body
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
            else -> null
        }
    }

    /**
     * On success the result is whatever loadConnection(oid) returns, so the caller gets the
     * refreshed connection. That nested call re-reads the session and shares the same onError. On
     * error the result is null.
     */
    override suspend fun removeSwipe(oid: Long, onError:(String?)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val uid = ud.userId ?: return@withContext null
        val cid =  ud.currentContainerId?: return@withContext null
        when (val resp = restApi.removeInterestedSwipe(uid, oid, cid)) {
            is NetworkResponse.Success -> loadConnection(oid, onError)
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
        }
    }

    /**
     * Same endpoint as loadPendingMeetings, but the second argument is the caller's meetingEvent.
     */
    override suspend fun fetchMeetingCount(meetingEvent: String, onError:(String?)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val cid =  ud.currentContainerId?: return@withContext null
        return@withContext when (val resp = restApi.getPendingMeetingCount(cid, meetingEvent)) {
            is NetworkResponse.Success -> resp.body
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
        }
    }

    /**
     * Needs only the session's user id, not a container id. On success, onDeleted receives the uid
     * and callbackFlag unchanged and the call yields Unit. On error it yields null.
     */
    override suspend fun deleteConnection(uid:Long, callbackFlag:Boolean, onDeleted:(Long,Boolean)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val suid = ud.userId ?: return@withContext null
        when (val resp = restApi.deleteConnection(suid, uid)) {
            is NetworkResponse.Success -> { onDeleted(uid, callbackFlag) }
            is NetworkResponse.Error -> null
        }
    }

    /**
     * Reorders the arguments for the API as container, page, limit and then query. Errors yield
     * null with no callback.
     */
    override suspend fun fetchFilteredList(query: String, page:Int, limit: Int, qualities: String, filterBy: List<Int>, presetEventId: String?, presetPurposeId: String?): Any? =  withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val cid = ud.currentContainerId ?: return@withContext null
        return@withContext when (val resp = restApi.getFilteredList(cid,page,limit,query,qualities, filterBy, presetEventId, presetPurposeId)) {
            is NetworkResponse.Success -> resp.body
            is NetworkResponse.Error -> null
        }
    }


    /**
     * Mirrors checkApproval against the subscription endpoint: isSubscribed gets approval ==
     * "yes", and errors other than ApiError 402 reach onError when they carry a message.
     */
    override suspend fun checkSubscription(otherUid: Long, approval: String, reason: String, isSubscribed:(Boolean)->Unit, onError:(String?)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext
        val cid =  ud.currentContainerId?: return@withContext
        when (val resp = restApi.getSubscriptionStatus(otherUid, cid, approval, reason)) {
            is NetworkResponse.Success -> { isSubscribed(approval == "yes") }
            is NetworkResponse.Error -> { if(resp !is NetworkResponse.Error.ApiError || resp.code != HTTP_PAYMENT_REQUIRED) resp.message?.let { onError(it) } }
            else -> {}
        }
    }

    /**
     * Uses the same delete endpoint as deleteConnection, but returns the response body instead of
     * calling back.
     */
    override suspend fun removeConnection(thingId:Long) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val uid = ud.userId ?: return@withContext null
        when (val resp = restApi.deleteConnection(uid, thingId)) {
            is NetworkResponse.Success -> resp.body
            is NetworkResponse.Error ->  null
        }
    }

    /**
     * Returns the contact body, or null after reporting any error message.
     */
    override suspend fun getContactInfo(
        otherUid: Long,
        onError: (String?) -> Unit
    ) = withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid =  ud.currentContainerId?: return@withContext null
            return@withContext when (val resp = restApi.getContactInfo(otherUid, cid)) {
                is NetworkResponse.Success -> resp.body
                is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
            }
        }

    /**
     * Every occurrence of each pattern is replaced. For example, "api/registered/list?page=1"
     * becomes "api/promoted/list?page=1&promotion_level=premium". A null URL returns null without
     * calling onError, and this method does not read the session.
     */
    override suspend fun getDynamicList(this_url: String?, onError: (String?) -> Unit) =
        withContext(ioCoroutineContext)  {
        // point the list URL at its promoted variant
        val promotedUrl = this_url
            ?.replace("registered/", "promoted/")
            ?.replace("thing/detail", "thing/promoted/detail")
            ?: return@withContext null
        // The query suffix starts with "&", so it only forms a valid parameter when the URL
        // already has a query string; otherwise it starts the query with "?".
        val nativeParam = if ('?' in promotedUrl) NATIVE_PARAM else NATIVE_PARAM.replaceFirst('&', '?')
        // A success with no body becomes an empty list, matching search.
        return@withContext when (val resp = restApi.getDynamicList("$promotedUrl$nativeParam")) {
            is NetworkResponse.Success -> resp.body ?: ArrayList()
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
        }
    }

    /**
     * Same flow as removeSwipe but against the skipped-swipe endpoint, and it also reloads the
     * connection on success.
     */
    override suspend fun removeSkippedSwipe(oid: Long, onError:(String?)->Unit) = withContext(ioCoroutineContext) {
        val ud = userRepository.getSession() ?: return@withContext null
        val uid = ud.userId ?: return@withContext null
        val cid =  ud.currentContainerId?: return@withContext null
        when (val resp = restApi.removeSkippedSwipe(uid, oid, cid)) {
            is NetworkResponse.Success -> loadConnection(oid, onError)
            is NetworkResponse.Error -> {  resp.message?.let { onError(it) }; null }
        }
    }

    /**
     * Returns Unit on success and null on failure or missing session. onError takes a non-null
     * String, so a missing message is passed as "".
     */
    override suspend fun answerSwipe(thingId: Long, answer: String, swipeToken: String?, onError: (String) -> Unit): Unit? =
        withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid = ud.currentContainerId ?: return@withContext null
            when (val resp = restApi.answerSwipe(cid, thingId, answer, swipeToken)) {
                is NetworkResponse.Success -> Unit
                is NetworkResponse.Error -> { onError(resp.message ?: ""); null }
            }
        }

    /**
     * Errors yield null with no callback.
     */
    override suspend fun getThings(categoryId: Long, filters: List<RootFilterValue>?, searchQuery: String?, groupKey: String?, sortKey: String?, page: Int): List<ListExpandedModel>? =
        withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid = ud.currentContainerId ?: return@withContext null
            // each filter sends the values it holds under its key
            val values = LinkedHashMap<String, MutableList<String>>()
            // A filter with a null key is skipped and null values are dropped. A filter left with
            // no values adds no key. Filters sharing a key merge in order. For example, [city: a,
            // null] and [city: b] give {city=[a, b]}, and LinkedHashMap keeps the order in which
            // keys first appear.
            filters?.forEach { filter ->
                val key = filter.key ?: return@forEach
                filter.values?.mapNotNull { it.value }?.takeIf { it.isNotEmpty() }
                    ?.let { values.getOrPut(key) { mutableListOf() }.addAll(it) }
            }
            // A blank search such as "  " is sent as null, so it does not narrow the list.
            val query = searchQuery?.takeIf { it.isNotBlank() }
            return@withContext when (val resp = restApi.getListThings(cid, categoryId, page, query, sortKey, groupKey, values)) {
                is NetworkResponse.Success -> resp.body
                is NetworkResponse.Error -> null
            }
        }

    /**
     * The result's column indices 0 to 5 follow the SELECT order in STORED_THINGS_QUERY, so
     * changing one means changing the other. The arguments bind to ?1 to ?4 in order, and use
     * closes the cursor even if building a row throws.
     */
    override suspend fun getStoredThings(typeId: String?, searchQuery: String?, limit: Int, offset: Int): List<ListExpandedModel>? =
        withContext(ioCoroutineContext) {
            val db = database ?: return@withContext null
            // type_id is an INTEGER column, so a numeric type id given as text still matches it
            db.query(STORED_THINGS_QUERY, arrayOf(typeId, searchQuery, limit, offset)).use { cursor ->
                val rows = ArrayList<ListExpandedModel>(cursor.count)
                // The cursor starts before the first row, so moveToNext both advances it and ends
                // the loop after the last row.
                while (cursor.moveToNext()) {
                    // A null promoted value or 0 gives false, and any other integer gives true.
                    rows.add(
                        ListExpandedModel.ListExpandedUser(
                            id = cursor.getLong(0),
                            name = if (cursor.isNull(1)) null else cursor.getString(1),
                            headline = if (cursor.isNull(2)) null else cursor.getString(2),
                            pictureUrl = if (cursor.isNull(3)) null else cursor.getString(3),
                            defaultMeetingLocation = if (cursor.isNull(4)) null else cursor.getString(4),
                            isPromoted = !cursor.isNull(5) && cursor.getInt(5) != 0,
                        )
                    )
                }
                rows
            }
        }

    /**
     * onFlagged runs after the IO block returns, on the caller's context, and only for a Success
     * response. A missing session or container counts as not flagged.
     */
    override suspend fun flagUser(thingId: Long, onFlagged: () -> Unit) {
        val flagged = withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext false
            val cid = ud.currentContainerId ?: return@withContext false
            restApi.flagThing(cid, thingId) is NetworkResponse.Success
        }
        if (flagged) onFlagged()
    }

    /**
     * The error message is captured inside the IO block and onError runs afterwards on the
     * caller's context, with "" when the message is missing. The method returns Unit on success
     * and null otherwise.
     */
    override suspend fun sendIntroMessage(thingId: Long, message: String, onError: (String) -> Unit): Unit? {
        var error: String? = null
        val sent = withContext(ioCoroutineContext) {
            val ud = userRepository.getSession() ?: return@withContext null
            val cid = ud.currentContainerId ?: return@withContext null
            when (val resp = restApi.sendIntroMessage(cid, thingId, message)) {
                is NetworkResponse.Success -> Unit
                is NetworkResponse.Error -> { error = resp.message ?: ""; null }
            }
        }
        error?.let(onError)
        return sent
    }

    companion object {
        /** The stored things of a type (?1, all when null) whose name contains ?2 (all when null), by name, ?3 rows after ?4. */
        private const val STORED_THINGS_QUERY =
            "SELECT id, name, headline, picture_url, default_meeting_location_name, promoted FROM Thing " +
                "WHERE (?1 IS NULL OR type_id = ?1) AND (?2 IS NULL OR name LIKE '%' || ?2 || '%') " +
                "ORDER BY name COLLATE NOCASE LIMIT ?3 OFFSET ?4"

        /**
         * A 402 ApiError is kept out of error callbacks only in getThing, checkApproval and
         * checkSubscription. Other methods still report it.
         */
        private const val HTTP_PAYMENT_REQUIRED = 402
        /**
         * Appended by getDynamicList, which turns the leading "&" into "?" when the URL has no
         * query string.
         */
        private const val NATIVE_PARAM = "&promotion_level=premium"
    }
}
