package app.eventprogram

import app.container.ContainerRepository
import app.filter.EventProgramFilterUseCase
import app.schedule.time.TimeZoneProvider
import locale.LocaleProvider

class EventProgramUseCaseImpl(
    private val containerRepository: ContainerRepository,
    private val eventProgramRepository: EventProgramRepository,
    private val filterUseCase: EventProgramFilterUseCase,
    private val timeZoneUseCase: TimeZoneProvider,
    private val languageRepository: LocaleProvider,
) : EventProgramUseCase {
    /** Set while one session is selected. */
    private var sessionSelected = false

    override fun setSessionSelected(selected: Boolean) {
        sessionSelected = selected
    }

    override fun hasActiveFilters(): Boolean = filterUseCase.hasFilters()

    override fun clearFilters() = filterUseCase.resetFilters()
}
