/*
 * Builds a real PlayerProviderImpl whose PlayerConnector nothing in the test connects, and checks
 * what a live play request does in that state. The media and analytics collaborators come from
 * Recorder objects, whose recorded calls the test reads. The player state goes to a real
 * PlayerStateProviderImpl, whose flow the test reads back.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import com.talviren.player.PlayerConnector
import com.talviren.player.PlayerService
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.analytic.tracker.TrackPlayerMediaUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPlayerErrorUseCase
import com.talviren.radio.francebleu.android.domain.player.mapper.MediaTrackerStateMapper
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.player.mapper.BundleMapper
import com.talviren.radio.francebleu.android.player.mapper.IciMediaTypeMapper
import com.talviren.radio.francebleu.android.player.mapper.IciPlaybackStateCompatMapper
import com.talviren.radio.francebleu.android.player.mapper.PlayableItemMapper
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Before the player service is connected, a play request reaches neither the media provider nor
 * the player: the screens get the "player not ready" state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerProviderImplTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Records the calls made on the media collaborator; the test looks for ones whose name starts
     * with addOrUpdate.
     */
    private val media = Recorder()
    private val analytics = Recorder()
    private val state = PlayerStateProviderImpl()
    /**
     * The same PlayerStateProviderImpl is handed in and read by the test, so what the provider
     * reports is what the assertion sees.
     */
    private val provider = PlayerProviderImpl(
        state,
        PlayerConnector(app, PlayerService::class.java),
        media.of(),
        TimberProviderImpl(),
        TrackPlayerMediaUseCase(analytics.of(), TimberProviderImpl(), MediaTrackerStateMapper()),
        TrackPlayerErrorUseCase(analytics.of()),
        IciPlaybackStateCompatMapper(),
        IciMediaTypeMapper(),
        PlayableItemMapper(app, BundleMapper()),
    )
    private val station = StationDetails("1", RadioStation.ALSACE, "67", "Alsace", "Strasbourg", "ats")

    @Test
    fun playBeforeTheServiceIsConnected_reportsPlayerNotReady() {
        // Nothing has connected the player service when this runs, which is the state under test.
        provider.playLive(station, "http://127.0.0.1/audio/live.mp3")

        // runBlocking waits for the flow's first value, which must already be the not-ready state.
        assertEquals(PlayerPlaybackState.ERROR_PLAYER_NOT_READY, runBlocking { state.playerPlaybackStateFlow.first() })
        // An empty list means the request never reached the media collaborator.
        assertEquals(emptyList<String>(), media.calls.filter { it.startsWith("addOrUpdate") })
        assertFalse(provider.isPlaying())
        // With no connected session, currentMediaId gives the empty string rather than null.
        assertEquals("", provider.currentMediaId())
    }
}
