/*
 * Runs a standby countdown that, once it reaches zero, stops the countdown and toggles whatever
 * the player is playing or buffering. All state lives in one BehaviorSubject. Callers push values
 * through updateStandby, and a one-second interval decrements the time and pushes the result back
 * into the same subject. Only changes of isRunning reach handleStandbyStateUpdate, which sets or
 * cancels the system alarm and the tick. The repository caches the running state, so a restart
 * resumes the countdown without setting a second alarm.
 */
package com.talviren.radio.francebleu.android.domain.standby

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.talviren.player.playback.isAod
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.standby.model.Standby
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.max

class StandbyDomain(
    private val context: Context,
    private val standbyRepository: StandbyRepository,
    private val playerDomain: PlayerDomain
) {
    /**
     * Starts as running when the repository holds a scheduled time, using that stored value as the
     * remaining milliseconds; otherwise it starts stopped with zero left.
     */
    val standby: BehaviorSubject<Standby> =
        BehaviorSubject.createDefault(Standby(standbyRepository.scheduledTime() != null, false, standbyRepository.scheduledTime() ?: 0L))

    private var tickDisposable: Disposable? = null
    private val actionStandbyStop = "ACTION_STANDBY_STOP"

    init {
        subscribeToStandbyStateUpdate()
    }

    /**
     * Returns the subject itself, so the caller keeps receiving each later tick.
     */
    fun updateStandby(standby: Standby): Observable<Standby> = this.standby.also {
        it.onNext(standby)
    }

    private fun subscribeToStandbyStateUpdate() {
        // Only a change of isRunning passes, so ticks that merely lower timeMillis never restart
        // the alarm or the tick; the subject's current value is handled at once on subscribe.
        standby.distinctUntilChanged {
            it.isRunning
        }.doAfterNext {
            // Runs after the handler, so the handler's scheduledTime checks still see the state
            // from before this change.
            updateCache(it)
        }.subscribe { standby ->
            handleStandbyStateUpdate(standby)
        }
    }

    private fun updateCache(standby: Standby) {
        if (standby.isRunning) standbyRepository.scheduleStandby(standby.timeMillis) else standbyRepository.stopStandby()
    }

    private fun handleStandbyStateUpdate(standby: Standby) {
        if (standby.isRunning) {
            // Skipped when a time is already cached, as when the countdown was restored at startup
            // and its alarm was already set.
            if (standbyRepository.scheduledTime() == null) {
                scheduleSystemStandby(System.currentTimeMillis() + standby.timeMillis)
            }
            scheduleApplicationStandby()
        } else {
            if (standbyRepository.scheduledTime() != null) {
                cancelSystemStandby()
            }
            cancelApplicationStandby()
        }

        // Reached only on the emission that stops the countdown by finishing, as produced by the
        // tick below.
        if (standby.isCompleted) {
            playerDomain.playerPlaybackStateObserver.value
                ?.takeIf { isPlayerRunning(it) }
                ?.let {
                    if (it.mediaType.isAod) {
                        it.mediaId?.let { mediaId -> playerDomain.togglePlayDiffusion(MediaIdHelper.getDiffusionIdFromMediaId(mediaId)) }
                    } else {
                        playerDomain.toggleLive()
                    }
                }
        }
    }

    private fun isPlayerRunning(state: Player.PlaybackState): Boolean {
        return state.state == PLAYING || state.state == BUFFERING
    }

    private fun scheduleApplicationStandby() {
        tickDisposable = subscribeToStandbyTick()
    }

    private fun cancelApplicationStandby() {
        tickDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    // Counts the remaining time down by one second on each tick
    private fun subscribeToStandbyTick(): Disposable = getStandbyUpdateInterval()
        .withLatestFrom(standby) { _, latest -> latest }
        .map {
            // Example: a latest value of 1000 ms while running gives (true, false, 0); the next
            // tick sees 0 and gives (false, true, 0), which stops and completes the countdown.
            val remaining = it.timeMillis - 1000L
            Standby(it.timeMillis > 0L, it.isRunning && it.timeMillis <= 0L, max(0L, remaining))
        }
        .subscribe { handleStandbyTick(it) }

    /**
     * The first tick comes one second after subscribing, then one every second.
     */
    private fun getStandbyUpdateInterval() =
        Observable.interval(1L, 1L, TimeUnit.SECONDS)

    private fun handleStandbyTick(standby: Standby) {
        this.standby.onNext(standby)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun scheduleSystemStandby(time: Long) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(actionStandbyStop)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the alarm is allowed to fire while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(
                0,
                time,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            alarmManager.setExact(
                0,
                time,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    alarmIntent,
                    0
                )
            )
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun cancelSystemStandby() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Uses the same action and request code as scheduleSystemStandby, so the PendingIntent
        // matches and cancel removes that alarm.
        val alarmIntent = Intent(actionStandbyStop)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context,
                0,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                0,
                alarmIntent,
                0
            )
        }
        alarmManager.cancel(pendingIntent)
    }

    companion object {
        // Playback state values for playing and buffering
        private const val PLAYING = 3
        private const val BUFFERING = 6
    }
}
