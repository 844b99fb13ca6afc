/*
 * Factory contract that builds the main UiManager and the ads UiManager from a Context and a
 * shared EventsManager; the offline provider is optional.
 */
package fr.telrobex.player.ui

import android.content.Context

import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider

interface UiModule {
    fun createUiManager(
        context: Context,
        eventsManager: EventsManager,
        offlineProvider: FtvOfflineProvider?
    ): UiManager

    fun createAdsUiManager(context: Context, eventsManager: EventsManager): AdsUiManager
}
