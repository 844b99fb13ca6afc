/*
 * Sets up the app's media playback service on top of the player library's PlayerService, and
 * drives live metadata refreshing from playback state. onCreate builds a ServiceConfiguration and
 * passes it, with the injected media provider, to the base class. It then starts two coroutines in
 * a scope the service owns. The first watches playback state and either asks the live metadata use
 * case to refresh or resets its refresh delay. The second watches that delay and starts or stops a
 * background worker to match, and both run until onDestroy cancels the scope.
 */
package com.talviren.radio.francebleu.android.player

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.talviren.player.PlayerService
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.live.usecase.LiveMetadataPlayerUseCase
import com.talviren.radio.francebleu.android.domain.player.models.isPlaying
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.player.provider.BleuMediaProvider
import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.screen.main.MainActivity
import com.talviren.radio.francebleu.android.worker.metadata.LiveMetadataPlayerManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Implementation of the Radio France Player library's PlayerService.
 * It allows you to customize a variable number of options.
 *
 * @see [ServiceConfiguration]
 */
class BleuPlayerService : PlayerService(), KoinComponent {
    private val bleuMediaProvider: BleuMediaProvider by inject()
    private val dispatcherProvider: CoroutineDispatcherProvider by inject()
    private val playerStateProvider: PlayerStateProvider by inject()
    internal val liveMetadataLogProvider: LiveMetadataLogProvider by inject()
    internal val liveMetadataPlayerUseCase: LiveMetadataPlayerUseCase by inject()
    internal val liveMetadataPlayerManager: LiveMetadataPlayerManager by inject()

    /**
     * Parent job of every coroutine launched from this service, so cancelling serviceScope stops
     * both collectors together.
     */
    private val serviceJob = Job()
    /**
     * Main is only the default here, because both launches below override it with
     * dispatcherProvider.io.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    companion object {
        // Five minutes in milliseconds is 300000, well within Int range, so the toInt narrowing
        // loses nothing; the read timeout below uses the same value.
        private val TIMEOUT_PLAYER_CONNECT = TimeUnit.MINUTES.toMillis(5).toInt()
        private val TIMEOUT_PLAYER_READ = TimeUnit.MINUTES.toMillis(5).toInt()
        private const val USER_AGENT_APP_NAME = "ici"
        private const val DEFAULT_INTENT_REQUEST_CODE = 99
        // Passed as the start margin, in seconds, for resuming an AOD position; the next constant
        // is the matching end margin.
        private const val LISTENED_SECONDS_TO_BE_STARTED = 10L
        private const val REMAINING_SECONDS_TO_BE_LISTENED = 25L
        private const val TAG = "BleuPlayerService"
    }

    /**
     * @see [ServiceConfiguration.Builder] to see available options
     */
    override fun onCreate() {
        // Every option is set explicitly rather than left to the builder's defaults;
        // getNotificationColor reads applicationContext, which is available once the service is
        // created.
        val serviceConfiguration = ServiceConfiguration.Builder()
            .setDebugLoggerEnabled(false)
            .setNextPrevActionEnable(true)
            .setAodResumePositionEnable(true)
            .setAodResumePositionStartMarginInSec(LISTENED_SECONDS_TO_BE_STARTED)
            .setAodResumePositionEndMarginInSec(REMAINING_SECONDS_TO_BE_LISTENED)
            .setLoopEnable(false)
            .setCarAppAutoEnable(false)
            .setCarAutomotiveEnable(false)
            .setCastEnable(false)
            .setTlsEnable(true)
            .setInterruptPlayerWhenAppIsRemovedFromTaskEnable(true)
            .setQueueExposedToSessionEnable(true)
            .setPlayerConnectTimeout(TIMEOUT_PLAYER_CONNECT)
            .setPlayerReadTimeout(TIMEOUT_PLAYER_READ)
            .setAlbumArtDefaultResId(R.drawable.ic_rfplayer_album_art_default)
            .setNotificationIconResId(R.drawable.ic_notification)
            .setNotificationColor(getNotificationColor())
            .setUserAgentAppName(USER_AGENT_APP_NAME)
            .setAutoNextInPlaylistEnabled(true)
            .build()

        // The base class receives its configuration and media provider before the collectors
        // start, so playback state exists for them to observe.
        onCreate(
            configuration = serviceConfiguration,
            mediaProvider = bleuMediaProvider
        )
        listenPlayerPlaybackState()
        listenLiveMetadataDelayToRefreshChange()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope after super.onDestroy ends both flow collections; without it they
        // would keep running past the service's lifetime.
        serviceScope.cancel()
    }

    private fun listenPlayerPlaybackState() {
        serviceScope.launch(dispatcherProvider.io) {
            playerStateProvider.playerPlaybackStateFlow.collect {
                // Read on every emission, so the decision below reflects whether a refresh delay
                // is currently pending.
                val isDelayToRefreshUseful = liveMetadataPlayerUseCase.hasDelayToRefresh()
                val isPlaying = it.state.isPlaying

                // For example, a live stream that starts playing with no delay pending triggers a
                // refresh, while one still playing with a delay already set does nothing and
                // leaves the worker schedule alone.
                if (it.mediaType == IciMediaType.TYPE_LIVE && isPlaying && !isDelayToRefreshUseful) {
                    liveMetadataLogProvider.d(
                        "BleuPlayerService listenPlayerPlaybackState launch",
                        it
                    )
                    liveMetadataPlayerUseCase.refreshLiveMetaData()
                } else if (it.mediaType != IciMediaType.TYPE_LIVE || (!isPlaying && isDelayToRefreshUseful)) {
                    liveMetadataPlayerUseCase.resetDelayToRefresh()
                }
            }
        }
    }

    private fun listenLiveMetadataDelayToRefreshChange() {
        serviceScope.launch(dispatcherProvider.io) {
            liveMetadataPlayerUseCase.delayToRefreshFlow.collect {
                // A non-null value is a delay in milliseconds for the worker's next run, while
                // null means no refresh is scheduled, so the worker is stopped.
                if (it != null) {
                    Timber.tag(TAG).v("Metadata been updated, restart in $it ms")
                    liveMetadataPlayerManager.startWorker(it)
                } else {
                    liveMetadataPlayerManager.stopWorker()
                }
            }
        }
    }

    /**
     * Suppresses the lint warning on the pre-M branch, which cannot use FLAG_IMMUTABLE.
     */
    @get:SuppressLint("UnspecifiedImmutableFlag")
    override val sessionActivityPendingIntent: PendingIntent? get() {
        val sessionIntent = Intent(applicationContext, MainActivity::class.java)
        // FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                sessionIntent,
                PendingIntent.FLAG_IMMUTABLE
            )!!
        } else {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                sessionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }

    /**
     * Lets the base class build an intent that targets this service.
     */
    override val startServiceIntent: Intent
        get() = Intent(applicationContext, BleuPlayerService::class.java)

    /**
     * Uses the same request code and an equivalent MainActivity intent as
     * sessionActivityPendingIntent, so Android resolves both to matching PendingIntents that open
     * the main screen.
     */
    override fun getNotificationPendingIntent(action: String): PendingIntent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                Intent(applicationContext, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )!!
        } else {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                Intent(applicationContext, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }

    /**
     * Below API 24 (N) the color is 0, so no app color is passed to the notification.
     */
    private fun getNotificationColor(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextCompat.getColor(applicationContext, R.color.primary_ici)
        } else {
            0
        }
}
