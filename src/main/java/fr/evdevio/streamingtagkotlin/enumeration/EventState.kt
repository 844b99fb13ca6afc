package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the state event
 */
enum class EventState(val value: Int) {
    /**
     * The content is playing
     */
    PLAY(5),
    /**
     * The content has been paused
     */
    PAUSE(7),
    /**
     * The content has been stopped
     */
    STOP(12),
}
