/*
 * Lists the three access levels an auth outcome can take.
 */
package fr.evdevio.streamingtagkotlin.auth

enum class AuthAccessType {
    FULL,
    RESTRICTED,
    DENIED
}
