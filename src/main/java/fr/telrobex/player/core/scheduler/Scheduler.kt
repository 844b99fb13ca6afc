/*
 * Contract for running a video through the scheduler given optional consent. The outcome is either
 * Success or Error, and both carry the video. An Error also carries the FtvPlayerException that
 * stopped it. A listener set on the scheduler is told when an ads plan arrives.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.util.InternalApi

@InternalApi
interface Scheduler {

    /**
     * You set this field with an implementation of [Scheduler.Listener]
     */
    var listener: Listener?

    sealed class Result(
        val video: FtvVideo
    ) {
        class Success(video: FtvVideo) : Result(video)
        // The exception explains the failure; the video is kept so the caller knows which item
        // failed.
        class Error(video: FtvVideo, val exception: FtvPlayerException) : Result(video)
    }

    suspend fun execute(video: FtvVideo, consent: FtvConsent?): Result

    interface Listener {
        /**
         * Called when an ads plan is received
         */
        fun onAdsPlanReceived(
            csid: String,
            caid: String,
            afid: String,
            sfid: String,
            duration: Int?,
            preview6h: Boolean
        )
    }
}
