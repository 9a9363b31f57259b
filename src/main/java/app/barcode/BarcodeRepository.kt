/*
 * Declares the scan operations and implements them against RestApi. Each method reads the current
 * container id from the session inside the I/O context, calls the backend and maps the response.
 * It then reports the outcome through callbacks after returning to the caller's context. With no
 * session or no current container, the I/O block returns null early and no callback runs. statusOf
 * separates network failures from other errors for the BadgeReminderStatus callbacks.
 */
package app.barcode

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.responses.ScannedThing
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import status.BadgeReminderStatus

/** Scanned badges and sessions, and the scan ids kept for upload, on the backend. */
interface BarcodeRepository {
    /**
     * Who the scanned code [scanId] stands for in the current container: the scan id and its
     * profiles; null without a session or on error, with ERROR_NETWORK (no answer) or ERROR in
     * [onStatus].
     */
    suspend fun getScan(scanId: String, onStatus: (BadgeReminderStatus) -> Unit): Pair<String, List<ScannedThing>>?

    /**
     * Records that the user scanned [scanId] ([isOffline]: the code was stored while offline);
     * [onStatus] gets SUCCESS, ERROR or ERROR_NETWORK. Nothing happens without a session.
     */
    suspend fun uploadScanId(scanId: String, onStatus: (BadgeReminderStatus) -> Unit, isOffline: Boolean)

    /**
     * Checks the attendee of [code] in at the session [sessionId], scanned at [scannedAt] (epoch
     * seconds): the attendee's name in [onSuccess], or the backend's message in [onError].
     */
    suspend fun scanSession(code: String, sessionId: Long, scannedAt: Long, onSuccess: (String) -> Unit, onError: (String) -> Unit)
}

class BarcodeRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : BarcodeRepository {

    /**
     * A NetworkError, meaning no answer, maps to ERROR_NETWORK; every other error, such as an API
     * error, maps to ERROR.
     */
    private fun statusOf(error: NetworkResponse.Error) =
        if (error is NetworkResponse.Error.NetworkError) BadgeReminderStatus.ERROR_NETWORK else BadgeReminderStatus.ERROR

    override suspend fun getScan(scanId: String, onStatus: (BadgeReminderStatus) -> Unit): Pair<String, List<ScannedThing>>? {
        // Written inside the I/O block and read after it. It stays null on success and when there
        // is no session, so onStatus runs only for errors.
        var status: BadgeReminderStatus? = null
        val result = withContext(ioCoroutineContext) {
            // return@withContext leaves only the I/O block, so getScan returns null and sets no
            // status.
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            when (val resp = restApi.getScan(cid, scanId)) {
                is NetworkResponse.Success -> {
                    // only errors are reported: the scan view model takes any other status as a failed scan
                    val body = resp.body
                    // A success without a body still gives a result: scanning "A1" with no body
                    // returns Pair("A1", emptyList()).
                    Pair(body?.scanId ?: scanId, body?.things.orEmpty())
                }
                is NetworkResponse.Error -> { status = statusOf(resp); null }
            }
        }
        // The callback runs on the caller's thread, not the I/O one.
        status?.let(onStatus)
        return result
    }

    override suspend fun uploadScanId(scanId: String, onStatus: (BadgeReminderStatus) -> Unit, isOffline: Boolean) {
        // Null only when there is no session or container; onStatus is skipped in that case.
        val status = withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            when (val resp = restApi.uploadScan(cid, scanId, isOffline)) {
                is NetworkResponse.Success -> BadgeReminderStatus.SUCCESS
                is NetworkResponse.Error -> statusOf(resp)
            }
        }
        status?.let(onStatus)
    }

    override suspend fun scanSession(code: String, sessionId: Long, scannedAt: Long, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // An error without a message becomes an empty string, so onError still runs.
        var failure: String? = null
        val name = withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            when (val resp = restApi.scanSessionAttendee(cid, sessionId, code, scannedAt)) {
                is NetworkResponse.Success -> resp.body?.name.orEmpty()
                is NetworkResponse.Error -> { failure = resp.message.orEmpty(); null }
            }
        }
        // Exactly one callback runs, except when the session or container is missing: then name
        // and failure are both null and neither runs.
        if (name != null) onSuccess(name) else failure?.let(onError)
    }
}
