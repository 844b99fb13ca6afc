/*
 * Reacts to alarm events by driving the radio player. When an alarm rings, it sets the music
 * stream volume from the alarm's level and initializes the player. Once the player state flow
 * reports READY, it starts the live. Once the playback flow reports PLAYING, it tells the alarm
 * library the ring succeeded. Both waits are coroutines launched on the IO dispatcher within the
 * receiver's MainScope, and each ends itself at its first match. Snooze and stop share one path
 * that stops the live only while something is playing.
 */
package com.talviren.radio.francebleu.android.common.receiver

import android.content.Context
import android.media.AudioManager

import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.models.PlayerState
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider

import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.model.Alarm

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class AppAlarmCallbackReceiver : AlarmCallbackReceiver(), CoroutineScope by MainScope(), KoinComponent {

    private val playerInitializeUseCase: PlayerInitializeUseCase by inject()
    private val playerLiveUseCase: PlayerLiveUseCase by inject()
    private val playerIsPlayingUseCase: PlayerIsPlayingUseCase by inject()

    private val playerStateProvider: PlayerStateProvider by inject()

    private val dispatcherProvider: CoroutineDispatcherProvider by inject()

    override fun onRang(
        context: Context,
        alarm: Alarm,
        callback: OnRangCustomCallback
    ) {
        Timber.tag(LOG_TAG).d("onRang")

        context.getSystemService(Context.AUDIO_SERVICE)?.also { service ->
            (service as? AudioManager)?.also {
                // Scales the stream maximum by the alarm level in tenths: a maximum of 15 and a
                // level of 7 give 15 * 7 / 10.0 = 10.5, which ceil turns into 11.
                val volume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * alarm.volume / VOLUME_DIVIDER
                // A flags value of 0 sets the volume without showing the system volume UI.
                it.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    ceil(volume).toInt(),
                    0
                )
            }
        }

        // The connection is made first: the READY it leads to, not one of a connection it
        // replaces, starts the live.
        playerInitializeUseCase.exec()
        listenPlayerStateChange {
            // Checking first keeps a stream that is already playing from being restarted.
            if (!playerIsPlayingUseCase.exec()) {
                Timber.tag(LOG_TAG).d("Start live")
                try {
                    // "MUSIQUE" selects one fixed station, and any other custom value plays the
                    // default live.
                    when (alarm.customValue) {
                        "MUSIQUE" -> {
                            playerLiveUseCase.play(RadioStation.CHANSON_FRANCAISE)
                        }
                        else -> {
                            playerLiveUseCase.play()
                        }
                    }
                } catch (error: ConnectionException) {
                    Timber.e("Connection missing when try to play live", error)
                } catch (error: DataException) {
                    Timber.e("Expectation failed when try to play live", error)
                }
            }
        }
        // Success is reported from the playback state, not from the play call, so the callback
        // waits until audio is actually PLAYING.
        listenPlayerPlaybackStateChange(callback)
    }

    private fun listenPlayerPlaybackStateChange(callback: OnRangCustomCallback) {
        launch(context = dispatcherProvider.io) {
            playerStateProvider.playerPlaybackStateFlow.collectLatest {
                Timber.tag(LOG_TAG).d("Playback state changed ${it.state}")

                if (it.state == IciPlaybackStateCompat.PLAYING) {
                    Timber.tag(LOG_TAG).d("Rang succeed")
                    callback.onRangCustomSucceed()
                    // This cancels only the coroutine started by launch, which ends collection,
                    // while MainScope stays active.
                    cancel()
                }
            }
        }
    }

    /**
     * onConnected runs at most once, on the IO dispatcher, because the collector cancels itself
     * right after calling it.
     */
    private fun listenPlayerStateChange(onConnected: () -> Unit) {
        launch(context = dispatcherProvider.io) {
            playerStateProvider.playerStateFlow.collectLatest {
                Timber.tag(LOG_TAG).d("Player state changed ${it.name}")

                if (it == PlayerState.READY) {
                    onConnected()
                    cancel()
                }
            }
        }
    }

    override fun onSnooze(context: Context) {
        Timber.tag(LOG_TAG).d("onSnooze")
        stopLive()
    }

    override fun onStop(context: Context) {
        Timber.tag(LOG_TAG).d("onStop")
        stopLive()
    }

    /**
     * Does nothing when no playback is running, so snoozing or stopping a silent alarm has no
     * effect on the player.
     */
    private fun stopLive() {
        if (playerIsPlayingUseCase.exec()) {
            Timber.tag(LOG_TAG).d("Stop live")
            playerLiveUseCase.stop()
        }
    }

    companion object {
        private const val LOG_TAG = "AppAlarmCR"
        /**
         * With the level divided by 10.0, a level of 10 maps to the stream maximum, and the double
         * keeps the fractional step for ceil.
         */
        private const val VOLUME_DIVIDER = 10.0
    }

}
