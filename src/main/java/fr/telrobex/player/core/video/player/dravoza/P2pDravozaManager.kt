/*
 * Implements the P2P manager on top of the Dravoza DNA client. initP2pClient builds and starts the
 * client for one video, giving it a player interactor with the shared load control, a QoS module
 * on the player and the bandwidth meter. The started client then supplies the manifest URL and
 * backs the NPAW adapter. The load control and the meter are each created lazily and reused, so
 * the getters return the same objects before and after init.
 */
package fr.telrobex.player.core.video.player.dravoza

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2StreamrootAdapter

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.video.player.p2p.P2pManager

import io.dravoza.dna.core.DnaClient
import io.dravoza.dna.core.log.LogLevel

internal class P2pDravozaManager(private val context: Context) : P2pManager {


    private var dnaClient: DnaClient? = null

    /**
     * Built on first use. The same instance goes to the ExoPlayerInteractor and is returned by
     * getCustomLoadControl, so the client and the caller share one buffer policy.
     */
    private val dravozaLoadControl: LoadControl by lazy { provideDravozaLoadControl() }
    /**
     * The same meter is registered as the client's bandwidth listener and returned by
     * getCustomBandwidthMeter, so estimates pushed by the client reach whoever reads that meter.
     */
    private val dravozaBandwidthMeter: DravozaBandwidthMeter by lazy {
        DravozaBandwidthMeter(
            context
        )
    }

    /**
     * A missing Dravoza property falls back to "default"; a missing contentId is simply not
     * set.
     */
    override fun initP2pClient(ftvVideo: FtvVideo, exoPlayer: ExoPlayer) {
        val contentId = ftvVideo.infoOeuvre?.dravoza?.contentId
        val property = ftvVideo.infoOeuvre?.dravoza?.property
        val dnaOptionalConfig = DnaClient.newBuilder()
            .context(context)
            .playerInteractor(
                ExoPlayerInteractor(
                    exoPlayer,
                    dravozaLoadControl
                )
            )
            .latency(30)
            .qosModule(ExoPlayerQosModule(exoPlayer))
            .bandwidthListener(dravozaBandwidthMeter)
            .logLevel(LogLevel.DEBUG)
            .property(property ?: DravozaProperty.DEFAULT.propertyName)
            .apply {
                if (contentId != null) {
                    contentId(contentId)
                }
            }

        // start returns the running client. Its manifestUrl is what getNewManifestUrl returns from
        // then on.
        dnaClient = dnaOptionalConfig.start(Uri.parse(ftvVideo.media?.url))

    }

    override fun closeP2pClient() {
        // The reference is not cleared, so after closing, getNewManifestUrl and getNpawP2pAdapter
        // still use the closed client.
        dnaClient?.close()
    }

    override fun getCustomLoadControl() = dravozaLoadControl

    override fun getCustomBandwidthMeter() = dravozaBandwidthMeter

    override fun getNewManifestUrl() = dnaClient?.manifestUrl.toString()

    override fun isP2pAvailableForVideo(attrs: FtvPlayerAttrs, ftvVideo: FtvVideo): Boolean {
        // isP2pServiceAvailable returns true, so the result rests on the player attribute and the
        // video's own flag, and both must be set.
        return isP2pServiceAvailable() && attrs.p2pActivated && ftvVideo.isP2pEnabled
    }

    override fun getNpawP2pAdapter(exoPlayer: ExoPlayer): Exoplayer2Adapter? {
        // Null until initP2pClient has stored a client. After that, each call builds a new
        // adapter.
        return dnaClient?.let {
            NoErrorHandlingDravozaAdapter(it, exoPlayer)
        }
    }

    /**
     * Keeps between 10 s and 50 s of media buffered. Playback starts once 2.5 s is buffered and
     * resumes after a rebuffer once 5 s is buffered.
     */
    private fun provideDravozaLoadControl(): DefaultLoadControl {
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(10000, 50000, 2500, 5000)
            .build()
    }

    internal fun isP2pServiceAvailable() = true


    /**
     * The overrides below do not call super, so the base adapter's own reactions to errors, events
     * and metadata never run.
     */
    private class NoErrorHandlingDravozaAdapter(
        dnaClient: DnaClient,
        player: ExoPlayer
    ) : Exoplayer2StreamrootAdapter(dnaClient, player) {
        // Only logs the error instead of letting the adapter handle it
        override fun onPlayerError(error: PlaybackException) {
            YouboraLog.debug("error : ${error.message} -- not handled by the adapter")
        }


        // Player events are ignored
        override fun onEvents(player: Player, events: Player.Events) {
            //nothing
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            //nothing
        }
    }

}
