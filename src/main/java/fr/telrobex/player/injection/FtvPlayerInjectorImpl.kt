/*
 * Builds each component directly from its constructor, passing the caller's coroutine context to
 * the NPAW, Piano and eStat trackers as their cancellable context and reading each tracker's
 * consent from the video session.
 */
package fr.telrobex.player.injection

import android.content.Context

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.manager.EventsManagerImpl
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.piano.PianoTracker
import fr.telrobex.player.util.ContextUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

internal class FtvPlayerInjectorImpl : FtvPlayerInjector {
    /**
     * Returns null when ContextUtil yields no activity for the context; otherwise the plugin gets
     * that activity, Dispatchers.Main, options built from the application context, the session and
     * its Piano zone, and the session's Youbora consent.
     */
    override fun getNpawPlugin(
        context: Context,
        cancellableCoroutineContext: CoroutineContext,
        videoSession: FtvVideoSession
    ): NpawPlugin? =
        ContextUtil.getActivity(context)?.let { activity ->
            NpawPlugin(
                activity,
                cancellableCoroutineContext,
                Dispatchers.Main,
                NpawPlugin.getOption(
                    activity.applicationContext,
                    videoSession,
                    videoSession.video.pianoTrackingData.zone
                ),
                videoSession.consent.youboraConsent
            )
        }

    /**
     * Declares the concrete EventsManagerImpl as its return type, which Kotlin allows as a
     * narrower override of the interface's EventsManager.
     */
    override fun getEventsManager(context: Context): EventsManagerImpl = EventsManagerImpl(context)

    override fun getPianoTracker(
        context: Context,
        cancellableCoroutineContext: CoroutineContext,
        videoSession: FtvVideoSession,
        attrs: FtvPlayerAttrs
    ): PianoTracker = PianoTracker(
        context,
        attrs,
        videoSession.consent.pianoConsent,
        videoSession.loginRequired,
        cancellableCoroutineContext
    )

    /**
     * The main dispatcher is fixed to Dispatchers.Main here rather than taken from a parameter.
     */
    override fun getEstatManager(
        context: Context,
        cancellableCoroutineContext: CoroutineContext,
        videoSession: FtvVideoSession,
        attrs: FtvPlayerAttrs,
        listener: EStatManager.Listener
    ): EStatManager = EStatManager(
        context,
        cancellableCoroutineContext,
        Dispatchers.Main,
        attrs,
        videoSession.consent.estatConsent,
        listener
    )
}
