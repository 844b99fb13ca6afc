package fr.evdevio.streamingtagkotlin.exception

/**
 * Thrown on a bad authentication response from the server
 */
class BadAuthResponseFromServer(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
