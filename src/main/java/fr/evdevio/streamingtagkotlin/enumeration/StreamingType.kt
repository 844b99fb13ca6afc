package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of streaming types.
 */
enum class StreamingType {
    /**
     * Replay content playback.
     */
    REPLAY,
    /**
     * Live playback, without time shifting.
     */
    LIVE,
    /**
     * Live playback with possible time shift.
     */
    LIVE_TIMESHIFTING,
}
