/*
 * Relays bandwidth estimates from the Dravoza DNA client to ExoPlayer. The client pushes new
 * values through onBandwidthChange, and getBitrateEstimate returns whichever was set last. Until
 * the first push, the value is the estimate of a freshly built DefaultBandwidthMeter. It is kept
 * in an AtomicLong, so a set and a get never see a torn value.
 */
package fr.telrobex.player.core.video.player.dravoza

import android.content.Context
import android.os.Handler

import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener

import io.dravoza.dna.core.BandwidthListener

import java.util.concurrent.atomic.AtomicLong

class DravozaBandwidthMeter(
    context: Context
) : BandwidthMeter, BandwidthListener {

    private val estimatedBandwidth =
        AtomicLong(DefaultBandwidthMeter.Builder(context).build().bitrateEstimate)

    override fun getBitrateEstimate() = estimatedBandwidth.get()

    override fun onBandwidthChange(bandwidth: Long) {
        estimatedBandwidth.set(bandwidth)
    }

    override fun getTransferListener(): TransferListener? = null

    /**
     * Registration is accepted but ignored, so listeners added here never receive bandwidth
     * samples.
     */
    override fun addEventListener(
        eventHandler: Handler,
        eventListener: BandwidthMeter.EventListener
    ) = Unit

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) = Unit
}
