/*
 * Builds the player's UI managers, passing the context and EventsManager straight to each
 * constructor; only the main UI manager also receives the optional offline provider, which may be
 * null.
 */
package fr.telrobex.player

import android.content.Context

import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.AdsUiManagerImpl
import fr.telrobex.player.ui.FtvUiManager
import fr.telrobex.player.ui.UiModule

/**
 * Creates [FtvUiManager] and [AdsUiManagerImpl].
 */
class FtvUiModule : UiModule {
    /**
     * Returns a new instance on every call; nothing is cached here.
     */
    override fun createUiManager(
        context: Context,
        eventsManager: EventsManager,
        offlineProvider: FtvOfflineProvider?
    ): FtvUiManager {
        return FtvUiManager(
            context,
            eventsManager,
            offlineProvider
        )
    }

    override fun createAdsUiManager(
        context: Context,
        eventsManager: EventsManager
    ): AdsUiManagerImpl {
        return AdsUiManagerImpl(
            context,
            eventsManager
        )
    }
}
