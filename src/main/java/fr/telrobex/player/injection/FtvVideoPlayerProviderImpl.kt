/*
 * Builds the video player for a playback by turning the caller's context, attributes, video and
 * playback helpers into an FtvExoPlayer, returned behind the IFtvVideoPlayer interface. Every
 * argument is passed through unchanged except three: the optional builder and the preferences
 * repository get defaults, and the listener must be present.
 */
package fr.telrobex.player.injection

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.manager.UserPreferencesRepository
import android.content.Context

import com.google.android.exoplayer2.upstream.cache.Cache

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.player.IFtvVideoPlayer
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.core.video.player.p2p.P2pManager

class FtvVideoPlayerProviderImpl : FtvVideoPlayerProvider {

    /**
     * A null listener makes requireNotNull throw IllegalArgumentException before any player is
     * built, rather than the declared FtvPlayerException. The cache may stay null and is handed to
     * the player as it is.
     */
    @Throws(FtvPlayerException::class)
    override fun createPlayer(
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
    ): IFtvVideoPlayer {
        // The track keys come from the video itself; a missing builder or repository falls back
        // to a plain builder and the player's default repository.
        return FtvExoPlayer(
            context, playerAttrs, video, customExoPlayerBuilder ?: ExoPlayer.Builder(context),
            video.trackKeys, simpleCache, requireNotNull(listener), trackSelector, eventLogger,
            userPreferencesRepository ?: FtvPlayer.defaultUserPreferencesRepository, mediaSessionManager
        )
    }

}
