package app.session

/** The state of a session's video stream, as the session screen shows its join button. */
enum class VideoType {
    /** The session has no video. */
    NONE,

    /** The session has not started; its stream opens later. */
    UPCOMING,

    /** The session is on now: the stream can be joined. */
    LIVE,

    /** The session is over; its recording can be watched. */
    RECORDING,
}
