/*
 * Filters the camera's repeated code reports so each badge or session code reaches
 * BarcodeRepository once, then passes it on. Both scan methods go through take, which marks a code
 * as being checked and as the last one handled. The scan methods clear the checking flag when the
 * repository call ends, and stop clears the last code. submit is different: it starts the upload
 * in its own scope and returns without waiting.
 */
package app.barcode

import at.intros.api.models.responses.ScannedThing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import status.BadgeReminderStatus

/**
 * Scanning badges and session codes. The camera reports the codes in view on every frame, so a
 * code is handled once: while one is being checked, and while the last one handled stays in view,
 * further reports are ignored until [stop].
 */
interface BarcodeUseCase {
    /** Lets the next report of any code through again, the last one handled included. */
    fun stop()

    /** Records the scan of the badge [scanId] (the user confirmed it), in the background. */
    fun submit(scanId: String)

    /**
     * Checks the attendee of [text] in at the session [sessionId] (scanned at [scannedAt], epoch
     * seconds): [onSuccess] gets the attendee's name, [onError] the backend's message. Ignored
     * codes call neither.
     */
    suspend fun scanSession(text: String?, sessionId: Long?, scannedAt: Long, onSuccess: (String) -> Unit, onError: (String) -> Unit)

    /**
     * Looks up who the badge [text] stands for: its scan id and profiles, or null (ignored code,
     * or an error reported to [onStatus]).
     */
    suspend fun scanBadge(text: String?, onStatus: (BadgeReminderStatus) -> Unit): Pair<String, List<ScannedThing>>?
}

class BarcodeUseCaseImpl(private val barcodeRepository: BarcodeRepository) : BarcodeUseCase {
    /** Runs the uploads that outlive the scan screen. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The last code let through. It stays set after its check ends, so the same code still in view
     * is ignored until stop sets it back to null.
     */
    private var lastCode: String? = null
    /**
     * True from take until the repository call ends, so a code reported in the meantime is
     * dropped, not queued.
     */
    private var checking = false

    /** Whether [code] is to be handled now; marks it as the one being handled. */
    private fun take(code: String?): Boolean {
        // Example: with lastCode "A" and checking false, "A" gives false and "B" gives true, and
        // "B" is then the code remembered.
        if (code.isNullOrBlank() || checking || code == lastCode) return false
        checking = true
        lastCode = code
        return true
    }

    override fun stop() {
        lastCode = null
    }

    override fun submit(scanId: String) {
        // The upload's result is not awaited. Because the scope has a SupervisorJob, one failed
        // upload does not cancel the uploads started after it.
        scope.launch { barcodeRepository.uploadScanId(scanId, {}, false) }
    }

    override suspend fun scanSession(text: String?, sessionId: Long?, scannedAt: Long, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // The session is checked before take, so a code read while no session is chosen is not
        // marked and can still be handled once a session is set.
        if (sessionId == null || !take(text)) return
        try {
            // text is non-null here, because take only returns true for a non-blank code.
            barcodeRepository.scanSession(text!!, sessionId, scannedAt, onSuccess, onError)
        } finally {
            // Runs in finally, so a call that throws still frees the gate for the next code;
            // lastCode is kept either way.
            checking = false
        }
    }

    override suspend fun scanBadge(text: String?, onStatus: (BadgeReminderStatus) -> Unit): Pair<String, List<ScannedThing>>? {
        if (!take(text)) return null
        try {
            // Uses the same gate as scanSession. The repository's answer, null included, is
            // returned after checking has been cleared.
            return barcodeRepository.getScan(text!!, onStatus)
        } finally {
            checking = false
        }
    }
}
