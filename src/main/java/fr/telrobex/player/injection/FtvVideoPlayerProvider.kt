/*
 * Declares one factory that builds the video player from a context, player attributes, the video
 * and ExoPlayer components.
 */
package fr.telrobex.player.injection

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.EventLogger

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.player.IFtvVideoPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.manager.UserPreferencesRepository

interface FtvVideoPlayerProvider {
    /**
     * The builder, listener, cache and preferences repository are nullable, so implementations
     * must handle their absence; the track selector, event logger and media session manager are
     * always supplied.
     */
    fun createPlayer(
        context: Context,
        playerAttrs: FtvPlayerAttrs,
        video: FtvVideo,
        customExoPlayerBuilder: ExoPlayer.Builder?,
        listener: IFtvVideoPlayer.Listener?,
        simpleCache: Cache?,
        trackSelector: DefaultTrackSelector,
        eventLogger: EventLogger,
        userPreferencesRepository: UserPreferencesRepository?,
        mediaSessionManager: MediaSessionManager,
    ): IFtvVideoPlayer
}
