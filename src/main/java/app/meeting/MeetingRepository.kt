package app.meeting

/** The user's meetings: requests, answers and the meeting room. */
interface MeetingRepository
