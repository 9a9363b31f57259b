package ads

import app.ad.AdState

/** What the current container's (event's) plan lets an attendee do with other attendees. */
object AdsPolicy {
    /**
     * Whether attendees may reach out to others in the container (ask for a meeting, send an
     * introduction): while meetings are unlimited (no count) or some are left to book.
     */
    @JvmStatic
    fun isEnabled(adState: AdState): Boolean = adState.meetingsAvailable.let { it == null || it > 0 }
}
