/*
 * Thrown when resuming the current video fails. It carries the reason and start position, and its
 * message includes both.
 */
package fr.telrobex.player.core.exception

class FtvPlayerResumeException (
        val error : PlayerResumeError,
        val startPosition : Int
) : Exception("Error when FtvPlayerCore trying to resume current video. ${error.message} + $startPosition: $startPosition") {

    enum class PlayerResumeError(val message: String) {
        LiveCannotBeResumed("Live video content cannot be resumed."),
        UnidentifiedError("Unidentified error.")
    }
}
