/*
 * Defines what the player needs from a peer-to-peer delivery layer. That is a client started per
 * video and later closed, an ExoPlayer load control and bandwidth meter, a manifest URL taken from
 * the client, a per-video availability check, and an optional NPAW adapter.
 */
package fr.telrobex.player.core.video.player.p2p

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo

interface P2pManager {

    fun initP2pClient(ftvVideo: FtvVideo, exoPlayer: ExoPlayer)

    fun closeP2pClient()

    fun getCustomLoadControl(): LoadControl

    fun getCustomBandwidthMeter(): BandwidthMeter

    /**
     * Read only after initP2pClient; the Dravoza version returns the text "null" before.
     */
    fun getNewManifestUrl(): String

    fun isP2pAvailableForVideo(attrs: FtvPlayerAttrs, ftvVideo: FtvVideo): Boolean

    fun getNpawP2pAdapter(exoPlayer: ExoPlayer): Exoplayer2Adapter?

}
