/*
 * Copies a programme item's fields one for one into a SessionSearchItem; the JvmName lets Java
 * call it as IncludedPanelBinding.toSessionSearchItem.
 */
@file:JvmName("IncludedPanelBinding")

package mapping

import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem

/** A programme session as the session card of a search list shows it (thing.EventProgramAdapter); null without an id. */
fun toSessionSearchItem(item: EventProgramItem): SessionSearchItem? = item.id?.let {
    // Runs only when id is non-null; an item without an id yields null instead.
    SessionSearchItem(
        id = it,
        name = item.name,
        dateStart = item.dateStart,
        dateEnd = item.dateEnd,
        timezone = item.timezone,
        sessionLocation = item.sessionLocation,
        sessionTrackName = item.sessionTrackName,
        sessionTrackColor = item.sessionTrackColor,
        sessionSpecialSponsor = item.sessionSpecialSponsor,
    )
}
