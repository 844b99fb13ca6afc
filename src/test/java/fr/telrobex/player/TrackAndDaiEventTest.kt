/*
 * Checks three small player behaviours under Robolectric. A TrackFormat without a language falls
 * back to a French display name. An NpawPlugin built without a player takes DAI events without
 * throwing. Selecting an audio track through FtvPlayerController sends the player's id in a local
 * broadcast before the call returns.
 */
package fr.telrobex.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.npaw.youbora.lib6.plugin.Options
import fr.telrobex.player.core.control.FtvPlayerController
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackAndDaiEventTest {

    @Test
    fun trackWithoutLanguageIsNamedAsFrench() {
        // A null language still yields "français", whatever the second value is (720 here).
        assertEquals("français", TrackFormat(null, 720).getName())
    }

    @Test
    fun daiEventsBeforeAnyPlayerAreIgnored() {
        // The first argument is null, so no player exists; both dispatchers are Unconfined, so
        // work launched on them starts inline.
        val npaw = NpawPlugin(null, Dispatchers.Unconfined, Dispatchers.Unconfined, Options(), FtvConsent.ConsentState.ENABLED)
        // No assertion follows: the test passes as long as a start and a stop carrying 1000 raise
        // nothing.
        npaw(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_START))
        npaw(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_STOP(1000L)))
    }

    @Test
    fun audioTrackChosenThroughTheControllerReachesReceiversBeforeTheCallReturns() {
        val context = RuntimeEnvironment.getApplication()
        val players = mutableListOf<String?>()
        // The receiver is registered with LocalBroadcastManager only, and it collects the player
        // id extra of each audio-track-selected intent.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { players += intent.getStringExtra("fr.telrobex.player.EXTRA_PLAYER_UUID") }
        }, IntentFilter("fr.telrobex.player.ACTION_AUDIO_TRACK_SELECTED"))
        // a broadcast sent with synchronize (the default) is delivered within the call
        FtvPlayerController(context, "player-1").selectAudioTrack(TrackFormat("fr", 0))
        // A single entry with the controller's id shows the broadcast was sent once and delivered
        // before selectAudioTrack returned.
        assertEquals(listOf("player-1"), players)
    }
}
