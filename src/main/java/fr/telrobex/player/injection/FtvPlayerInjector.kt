/*
 * Declares factories for the player's events manager and tracking components, each built from an
 * Android context and, for the trackers, a coroutine context plus the current video session.
 */
package fr.telrobex.player.injection

import android.content.Context

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoTracker
import fr.telrobex.player.util.InternalApi

import kotlin.coroutines.CoroutineContext

@InternalApi
interface FtvPlayerInjector {
    /**
     * This is the only factory that may return null, so callers must cope with no NPAW plugin
     * being created.
     */
    fun getNpawPlugin(
        context: Context,
        dispatcher: CoroutineContext,
        videoSession: FtvVideoSession
    ): NpawPlugin?

    fun getEventsManager(context: Context): EventsManager

    fun getPianoTracker(
        context: Context,
        dispatcher: CoroutineContext,
        videoSession: FtvVideoSession,
        playerAttrs: FtvPlayerAttrs,
    ): PianoTracker

    fun getEstatManager(
        context: Context,
        dispatcher: CoroutineContext,
        videoSession: FtvVideoSession,
        playerAttrs: FtvPlayerAttrs,
        listener: EStatManager.Listener
    ): EStatManager
}
