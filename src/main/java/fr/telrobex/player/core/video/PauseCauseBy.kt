package fr.telrobex.player.core.video

/**
 * Cause of the pause
 */
internal enum class PauseCauseBy {
    /**
     * ActivityIsPaused and PlayerControlTaken also appear in StopCauseBy.
     */
    UserActionPause,
    ActivityIsPaused,
    PlayerControlTaken
}
