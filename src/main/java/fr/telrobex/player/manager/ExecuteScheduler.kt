package fr.telrobex.player.manager

import fr.telrobex.player.core.scheduler.Scheduler

/**
 * Runs the scheduler on the current video, or returns null when no video is set.
 */
internal suspend fun FtvPlayerManager.executeScheduler(): Scheduler.Result? {
    // With no video the scheduler is not run and callers get null, not an Error result.
    val video = ftvVideo?: return null
    return scheduler.execute(video, ftvConsent)
}
