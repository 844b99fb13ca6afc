/*
 * Factory contract for the ad feature: it decides whether a video may show a preroll, and it
 * builds the DAI retriever, the DAI manager that receives that retriever, and the ad player.
 */
package fr.telrobex.player.ads

import android.content.Context
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.UiManager
import kotlin.coroutines.CoroutineContext

interface AdsModule {
    fun canShowPreroll(video: FtvVideo, isPrewarming: Boolean): CanShowPreroll
    fun createDaiManager(
        context: Context,
        uiManager: UiManager,
        retriever: DaiRetriever,
        backgroundDispatcher: CoroutineContext,
        eventsManager: EventsManager
    ): DaiManager

    fun createDaiRetriever(context: Context): DaiRetriever
    fun createPlayer(): AdsPlayer
}
