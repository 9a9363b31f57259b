package app.meeting

import app.repository.UserRepository
import app.schedule.filter.ScheduleFilterManager

/** The meeting list on the schedule, with its filter and the meeting limit. */
interface MeetingUseCase

class MeetingUseCaseImpl(
    private val userRepository: UserRepository,
    private val meetingFilterUseCase: ScheduleFilterManager,
    private val meetingRepository: MeetingRepository,
) : MeetingUseCase
