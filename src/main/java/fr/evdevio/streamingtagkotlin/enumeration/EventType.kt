package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of types of event
 */
enum class EventType(val value: String) {
    /**
     * Periodic listening of content.
     */
    POLLING("polling"),
    /**
     * Listening triggered by a play/pause/stop event on the content.
     */
    STATE("state");
}
