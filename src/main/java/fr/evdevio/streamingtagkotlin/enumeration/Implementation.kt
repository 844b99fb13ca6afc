package fr.evdevio.streamingtagkotlin.enumeration

/**
 * Enumeration of the implementation mode of a tagger.
 */
enum class Implementation {
    /**
     * Mode manual.
     * In this mode the player must notify each event to the tagger by the notifyPlayer methods.
     */
    MANUAL,
    /**
     * Mode automatic.
     * In this mode the SDK probes the player state itself.
     */
    AUTOMATIC,
}
