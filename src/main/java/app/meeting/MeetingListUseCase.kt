/*
 * An empty interface and an implementation that takes a MeetingRepository and adds no members.
 */
package app.meeting

/** The list of the user's meetings. */
interface MeetingListUseCase

class MeetingListUseCaseImpl(
    private val meetingRepository: MeetingRepository,
) : MeetingListUseCase
