package fr.telrobex.player.injection

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.Cache

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.player.IFtvVideoPlayer
import fr.telrobex.player.core.video.player.exo.FtvExoPlayer
import fr.telrobex.player.core.video.player.p2p.P2pManager

/**
 * Always builds an FtvExoPlayer, whatever player type the caller asks for.
 */
class FtvVideoPlayerProviderImpl : FtvVideoPlayerProvider {

    @Throws(FtvPlayerException::class)
    override fun createPlayer(
        context: Context,
        attrs: FtvPlayerAttrs,
        video: FtvVideo,
        listener: IFtvVideoPlayer.Listener,
        manager: P2pManager?,
        cache: Cache?
    ): FtvExoPlayer {
        // The track keys come from the video itself. The listener moves to the last argument, and
        // a null manager or cache is passed on as is.
        return FtvExoPlayer(context, attrs, video, video.trackKeys, manager, cache, listener)
    }

}
