package app.chat

import app.meeting.MeetingRepository

/** A meeting's chat together with the meeting's status. */
interface ChatUseCase

class ChatUseCaseImpl(
    private val chatRepository: ChatRepository,
    private val meetingRepository: MeetingRepository,
) : ChatUseCase
