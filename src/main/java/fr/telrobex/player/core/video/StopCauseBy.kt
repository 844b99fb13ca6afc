package fr.telrobex.player.core.video

/**
 * Cause of the stop
 */
enum class StopCauseBy {
    UserActionStop,
    ActivityIsPaused,
    PlayerControlTaken,
    /**
     * VideoEndReached and ReinitPlayer have no counterpart in PauseCauseBy.
     */
    VideoEndReached,
    ReinitPlayer
}
