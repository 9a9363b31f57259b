/*
 * Answers a chat screen's meeting question by passing the chat id straight to
 * MeetingRepository.fetchChatMeeting.
 */
package app.chat

import app.meeting.MeetingRepository

/** A meeting's chat together with the meeting's status. */
interface ChatUseCase {
    /** The open meeting with the person of the chat [meetingId] (a chat's id is the other person's); null when none. */
    suspend fun fetchMeetingStatus(meetingId: Long): at.intros.api.models.meeting.Meeting?
}

class ChatUseCaseImpl(
    private val chatRepository: ChatRepository,
    private val meetingRepository: MeetingRepository,
) : ChatUseCase {
    /**
     * The repository's result, null included, is returned unchanged.
     */
    override suspend fun fetchMeetingStatus(meetingId: Long) = meetingRepository.fetchChatMeeting(meetingId)
}
