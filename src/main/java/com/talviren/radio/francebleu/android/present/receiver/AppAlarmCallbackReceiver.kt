/*
 * Handles alarm callbacks by driving the radio player. On ring it sets the music stream volume
 * from the alarm, subscribes to player and playback state, and then initializes the player. When
 * the player reports CONNECTED, live playback starts unless something is already playing. The
 * first STATE_PLAYING reports success through the callback and drops both subscriptions. Snooze
 * and stop cancel any pending subscriptions and switch live off if it is playing.
 */
package com.talviren.radio.francebleu.android.present.receiver

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerStartLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase

import dagger.android.AndroidInjection

import fr.talviren.alarm.broadcast.AlarmCallbackReceiver
import fr.talviren.alarm.model.Alarm

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import timber.log.Timber

class AppAlarmCallbackReceiver : AlarmCallbackReceiver(), CoroutineScope by MainScope() {

    private var disposableBag: CompositeDisposable? = null

    @Inject
    lateinit var getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase
    @Inject
    lateinit var getPlayerStateUseCase: GetPlayerStateUseCase
    @Inject
    lateinit var playerInitializeUseCase: PlayerInitializeUseCase
    @Inject
    lateinit var playerIsPlayingUseCase: PlayerIsPlayingUseCase
    @Inject
    lateinit var playerStartLiveUseCase: PlayerStartLiveUseCase
    @Inject
    lateinit var playerToggleLiveUseCase: PlayerToggleLiveUseCase

    override fun onRang(context: Context, alarm: Alarm, callback: AlarmCallbackReceiver.OnRangCustomCallback) {
        Timber.tag(LOG_TAG).d("onRang")
        // Injection runs at the start of each callback because the use-case fields are filled by
        // AndroidInjection rather than a constructor.
        AndroidInjection.inject(this, context)
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let { audioManager ->
            val streamType = AudioManager.STREAM_MUSIC
            val maxVolumeNumber = audioManager.getStreamMaxVolume(streamType)
            // Scales the alarm volume against the stream maximum and rounds up, so an alarm volume
            // of 10 gives the maximum; for example, volume 7 with a maximum of 15 gives 10.5,
            // which becomes 11.
            val volumeNumber = ceil(alarm.volume.toDouble() * maxVolumeNumber / VOLUME_DIVIDER)
                .toInt()
            audioManager.setStreamVolume(streamType, volumeNumber, 0)
        }
        // Subscribes before initializing so that state changes caused by initialization reach the
        // listeners.
        startPlayerListener(callback)
        playerInitializeUseCase.exec()
    }

    private fun startPlayerListener(callback: AlarmCallbackReceiver.OnRangCustomCallback) {
        // Drops subscriptions left over from an earlier ring so that only one set of listeners is
        // ever active.
        dispose()
        disposableBag = CompositeDisposable().also {
            it.addAll(
                getPlayerStateUseCase.observe()
                    .subscribe { state ->
                        Timber.tag(LOG_TAG).d("Player state changed ${state.name}")
                        if (state == Player.State.CONNECTED) {
                            startLive()
                        }
                    },
                getPlayerPlaybackStateUseCase.observe()
                    .subscribe { state ->
                        Timber.tag(LOG_TAG).d("Playback state changed ${state.state}")
                        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                            Timber.tag(LOG_TAG).d("Rang succeed")
                            callback.onRangCustomSucceed()
                            // Disposing here stops further playback events from reaching this
                            // receiver, so success is reported once per ring.
                            dispose()
                        }
                    }
            )
        }
    }

    override fun onSnooze(context: Context) {
        Timber.tag(LOG_TAG).d("onSnooze")
        AndroidInjection.inject(this, context)
        dispose()
        stopLive()
    }

    override fun onStop(context: Context) {
        Timber.tag(LOG_TAG).d("onStop")
        AndroidInjection.inject(this, context)
        dispose()
        stopLive()
    }

    private fun dispose() {
        disposableBag?.let {
            Timber.tag(LOG_TAG).d("dispose")
            it.dispose()
            it.clear()
        }
        // Clearing the reference makes later dispose calls do nothing.
        disposableBag = null
    }

    private fun startLive() {
        if (!playerIsPlayingUseCase.exec()) {
            Timber.tag(LOG_TAG).d("Start live")
            playerStartLiveUseCase.exec()
        }
    }

    private fun stopLive() {
        if (playerIsPlayingUseCase.exec()) {
            Timber.tag(LOG_TAG).d("Stop live")
            // A toggle is used to stop playback, so it only runs after the check above confirms
            // the player is playing.
            playerToggleLiveUseCase.exec()
        }
    }

    companion object {
        private const val LOG_TAG = "AppAlarmCR"
        private const val VOLUME_DIVIDER = 10.0
    }
}
