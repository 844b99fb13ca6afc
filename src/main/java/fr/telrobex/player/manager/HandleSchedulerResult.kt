package fr.telrobex.player.manager

import fr.telrobex.player.core.scheduler.Scheduler
import fr.telrobex.player.core.state.FtvPlayerState

/**
 * Applies the scheduler result: on success the video is loaded and played,
 * on error the player goes to its error state.
 */
internal fun FtvPlayerManager.handleSchedulerResult(
    result: Scheduler.Result,
) {
    // Reported for both outcomes, before any state change.
    eventsManager.onSchedulerDone(result.video)
    when (result) {
        is Scheduler.Result.Success -> {
            ftvVideo = result.video
            goToState(FtvPlayerState.LOADED)
            playPrerollOrVideo()
            // The token is considered almost expired 5h50 after loading
            tokenAlmostExpiredTimestamp = System.currentTimeMillis() + 21_000_000
            // Launched only on success; an error leaves the previous expiry timestamp as it was.
            launchTokenAlmostExpiredJob()
        }
        is Scheduler.Result.Error -> {
            goToStateError(result.exception)
        }
    }
}
