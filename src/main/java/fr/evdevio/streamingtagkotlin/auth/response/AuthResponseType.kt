/*
 * Marks whether an AuthResponse was server-provided or locally generated.
 */
package fr.evdevio.streamingtagkotlin.auth.response

enum class AuthResponseType {
    GENERATED,
    PROVIDED,
}
