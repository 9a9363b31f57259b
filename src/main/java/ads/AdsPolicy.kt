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

    /**
     * Whether attendees may chat in the container, so the main screen has a chat tab: only when
     * the event turned chat on (a missing setting counts as off).
     */
    @JvmStatic
    fun isAdFree(adState: AdState): Boolean = adState.chatSettings?.isEnabled == true

    /** Whether the container advertises an item (its [AdState.adId]) first in the home feed. */
    @JvmStatic
    fun showsAds(adState: AdState): Boolean = !adState.adId.isNullOrBlank()

    /** Whether the attendee may answer, message or ask other profiles for a meeting: as [isEnabled]. */
    @JvmStatic
    fun canInteract(adState: AdState): Boolean = isEnabled(adState)

    /**
     * Whether the attendee may swipe (show interest in or skip) other profiles: an interest is a way
     * of reaching out, so the same plan limit as [isEnabled] applies.
     */
    @JvmStatic
    fun canSwipe(adState: AdState): Boolean = isEnabled(adState)

    /** Whether attendees can meet virtually: a virtual or hybrid event. */
    @JvmStatic
    fun isVirtualAvailable(adState: AdState): Boolean =
        adState.isVirtual || adState.eventType == "virtual" || adState.eventType == "hybrid"
}
