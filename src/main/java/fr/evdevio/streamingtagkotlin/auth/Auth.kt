package fr.evdevio.streamingtagkotlin.auth

import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse

/**
 * AuthImpl always calls onComplete, and falls back to a generated response when a call fails.
 */
interface Auth {

    /**
     * Request Auth response.
     *
     * @param serial the serial
     * @param onComplete the callback to be called once the response is retrieved
     */
    fun requestSession(serial: String, onComplete: (AuthResponse) -> Unit)
}
