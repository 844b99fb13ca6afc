// Stand-in for the NPAW Youbora ExoPlayer 2 adapter (not served here): listens to the player and
// starts/stops the view with its playback.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/**
 * This stub reports only a stop, on ended playback or an error; the real Youbora adapter also
 * reports start, pauses, buffering and errors.
 */
public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> implements Player.Listener {
    private BandwidthMeter bandwidthMeter;

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
        player.addListener(this);
    }

    public BandwidthMeter getBandwidthMeter() { return bandwidthMeter; }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) { this.bandwidthMeter = bandwidthMeter; }

    @Override
    public void onPlayerError(PlaybackException error) {
        fireStop();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.getPlaybackState() == Player.STATE_ENDED) {
            fireStop();
        }
    }
}
