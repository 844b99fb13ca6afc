package fr.evdevio.streamingtagkotlin.exception

/**
 * Thrown when a streaming tag cannot be created
 */
class TagCreationException(message: String, cause: Throwable?) : Exception("Streaming Tag creation failed : $message", cause) {
    /**
     * The message still gets the creation failure prefix, and the cause is null.
     */
    constructor(message: String) : this(message, null)
}
