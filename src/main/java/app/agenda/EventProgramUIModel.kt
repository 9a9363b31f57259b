/*
 * Holds one agenda list with its filter and banner-ad flags.
 */
package app.agenda

import at.intros.api.models.EventProgramItem

data class EventProgramUIModel(
    val eventPrograms: List<EventProgramItem>,
    val areFiltersApplied: Boolean,
    val shouldShowAds: Boolean
)
