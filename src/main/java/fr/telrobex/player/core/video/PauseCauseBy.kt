package fr.telrobex.player.core.video

/**
 * Cause of the pause
 */
enum class PauseCauseBy {
    /**
     * ActivityIsPaused and PlayerControlTaken also appear in StopCauseBy.
     */
    UserActionPause,
    ActivityIsPaused,
    PlayerControlTaken
}
