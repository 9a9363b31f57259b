package app.chat

/** The messages of a meeting's chat. */
interface ChatRepository
