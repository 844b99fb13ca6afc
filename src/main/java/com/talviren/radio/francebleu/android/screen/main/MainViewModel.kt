/*
 * MainViewModel drives the main screen: it watches the player's playback state to offer a
 * live-video toast, sends one-off UI events such as the optional update message and the on-air
 * video, picks the start route, routes deep links, and sends analytics and Batch messaging calls.
 * The UI reads two pieces of shared state: hasDirectLiveData for the toast and events for one-shot
 * actions. init() must be called before the toast or the update message can appear. Most work is
 * launched in viewModelScope on the io dispatcher, and emissions to events switch to the main
 * dispatcher.
 */
package com.talviren.radio.francebleu.android.screen.main

import android.app.Application
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.facebook.applinks.AppLinkData
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.live.mapper.getFranceBleuLive
import com.talviren.radio.francebleu.android.domain.live.model.LiveStream
import com.talviren.radio.francebleu.android.domain.live.usecase.HasVideoLiveUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage
import com.talviren.radio.francebleu.android.domain.update.usecase.ApplicationUpdateUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import timber.log.Timber

@Suppress("LongParameterList")
class MainViewModel(
    private val application: Application,
    private val mainUseCases: UseCases,
    private val navigator: MainNavigator,
    private val playerStrings: StringResources.PlayerStrings,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Groups the use cases into one holder so the constructor takes a single parameter for all of
     * them.
     */
    class UseCases(
        val handleDeepLinkUseCase: DeepLinkUseCase,
        val needDisplayOnboardingUseCase: NeedDisplayOnboardingUseCase,
        val crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase,
        val trackPushNotificationOptInUseCase: TrackPushNotificationOptInUseCase,
        val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val homeLiveUseCase: HomeLiveUseCase,
        val hasVideoLiveUseCase: HasVideoLiveUseCase,
        val applicationUpdateUseCase: ApplicationUpdateUseCase,
        val trackEventUseCase: TrackEventUseCase
    )

    /**
     * Holds a toast only while playback is PLAYING and a video live exists; null tells the UI to
     * hide it. It is set with postValue because writers run on background dispatchers.
     */
    val hasDirectLiveData = MutableLiveData<ToastPlayerProperty?>()

    /**
     * With no replay, an event emitted while nobody collects is lost. With one extra slot and
     * DROP_OLDEST, emit never suspends, and a slow collector sees only the newest pending event.
     */
    private val actionEvents = MutableSharedFlow<MainActionEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = actionEvents.asSharedFlow()

    /**
     * Each call starts another playback collector and another update check, so call it once per
     * ViewModel.
     */
    fun init() {
        listenPlayerPlaybackStateChange()
        viewModelScope.launch(dispatcherProvider.io) {
            checkApplicationUpdate()
        }
    }

    private fun listenPlayerPlaybackStateChange() {
        viewModelScope.launch(dispatcherProvider.io) {
            // The collection lasts as long as viewModelScope. Every state change re-asks
            // hasVideoLiveUseCase, so the toast follows whether a live video exists right now.
            playerStateProvider.playerPlaybackStateFlow.collect { state ->
                if (state.state == IciPlaybackStateCompat.PLAYING) {
                    val hasLiveVideo = mainUseCases.hasVideoLiveUseCase()
                    val toastPlayer = if (hasLiveVideo) {
                        ToastPlayerProperty(
                            title = TextProperty(playerStrings.playerAccessDirect),
                            button = TextProperty(playerStrings.playerDismiss),
                            onClick = ::onDirectLiveStartButtonClicked,
                            onDismiss = ::onDirectLiveStartButtonDismiss
                        )
                    } else {
                        null
                    }
                    hasDirectLiveData.postValue(toastPlayer)
                } else {
                    hasDirectLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * Emits the optional update message if there is one; returns whether it was emitted.
     */
    private suspend fun checkApplicationUpdate(): Boolean {
        // No optional update means nothing is emitted and false is returned. init ignores the
        // result.
        val updateMessage = mainUseCases.applicationUpdateUseCase.optionalUpdate() ?: return false
        // The emission runs on the main dispatcher, so collectors get the event on the UI thread.
        withContext(dispatcherProvider.main) {
            actionEvents.emit(MainActionEvent.DisplayUpdateMessage(updateMessage))
        }
        return true
    }

    /** The dialog's update button: stored and tracked, then the store opens, as the update screen does. */
    fun onOptionalUpdateRequested() {
        // The update request is recorded and tracked before the Play Store opens for this app's
        // own package name.
        viewModelScope.launch(dispatcherProvider.io) {
            mainUseCases.applicationUpdateUseCase.notifyOptionalUpdateRequested()
            mainUseCases.trackScreenUseCase.exec(TrackingScreen.OptionalUpdateScreen)
            navigator.navigateToPlayStore(application.packageName)
        }
    }

    fun onEnterInBackground() {
        viewModelScope.launch(dispatcherProvider.io) {
            // While the app is in the background, Batch holds in-app messages instead of showing
            // them.
            Batch.Messaging.setDoNotDisturbEnabled(true)
        }
    }

    fun onEnterInForeground() {
        viewModelScope.launch(dispatcherProvider.io) {
            mainUseCases.trackScreenUseCase.exec(TrackingScreen.Live)
            Batch.Messaging.setDoNotDisturbEnabled(false)
            // On return to the foreground, a message Batch held during do-not-disturb is shown
            // right away with the application context.
            Batch.Messaging.popPendingMessage()?.let {
                Batch.Messaging.show(application, it)
            }
        }
    }

    @Suppress("ComplexCondition")
    fun getStartDestination(): String {
        // Precedence is mandatory update, then onboarding, then home. When an update is mandatory
        // and onboarding is also pending, "update" is returned and Crashlytics is not told how the
        // app started.
        return if (mainUseCases.applicationUpdateUseCase.hasMandatoryUpdate()) {
            "update"
        } else if (mainUseCases.needDisplayOnboardingUseCase()) {
            mainUseCases.crashlyticsAppStartChangeUseCase.startWithWelcome()
            "welcomeBoarding"
        } else {
            mainUseCases.crashlyticsAppStartChangeUseCase.startNormally()
            "home/{homeAppZoneProvenance}"
        }
    }

    fun handleDeeplink(intent: Intent?) {
        viewModelScope.launch(dispatcherProvider.main) {
            // While onboarding still has to be shown, deep links are dropped rather than queued.
            if (mainUseCases.needDisplayOnboardingUseCase()) {
                return@launch
            }

            val appLinkData = AppLinkData.createFromAlApplinkData(intent)

            // A Facebook App Links target URI wins over the intent's own data URI. A null intent,
            // or one with neither URI, does nothing.
            val deeplink = appLinkData?.targetUri ?: intent?.data ?: return@launch

            try {
                // The deep link is resolved on io, and navigation then happens on the main context
                // this coroutine was launched in.
                withContext(dispatcherProvider.io) {
                    mainUseCases.handleDeepLinkUseCase.startWithDeeplink(deeplink.toString())
                }.let { navigationDeepLink -> navigator.navigateWithDeeplink(navigationDeepLink) }
            } catch (e: UnsupportedOperationException) {
                Timber.tag(TAG).w(e, "Cannot open deeplink $deeplink")
            } catch (e: ConnectionException) {
                Timber.e("Connection missing when try to start deeplink", e)
            }
        }
    }

    fun trackOnAppLaunch() {
        viewModelScope.launch(dispatcherProvider.io) {
            // The notification permission state is read at the moment of the call, so each launch
            // reports the current opt-in.
            mainUseCases.trackPushNotificationOptInUseCase.exec(
                NotificationManagerCompat.from(application)
                    .areNotificationsEnabled()
            )
        }

        // This runs as a separate coroutine, so a slow or failing favorites call does not hold up
        // the opt-in tracking. viewModelScope's supervisor job keeps one failure from cancelling
        // the other.
        viewModelScope.launch(dispatcherProvider.io) {
            mainUseCases.trackFavoriteShowsUseCase.exec()
        }
    }

    internal fun onDirectLiveStartButtonClicked() {
        viewModelScope.launch(dispatcherProvider.io) {
            // The toast is hidden before the metadata fetch, so a second tap cannot start a second
            // request from it.
            hasDirectLiveData.postValue(null)
            // A failed fetch, missing stations or no matching live all end quietly with no event.
            mainUseCases.homeLiveUseCase.getHomeLiveMetadata(false).getOrNull()
                ?.stations
                ?.getFranceBleuLive()
                ?.let { stationMetadata ->
                    when (val videoLink = stationMetadata.videoLink) {
                        is LiveStream.DailymotionLink -> {
                            withContext(dispatcherProvider.main) {
                                actionEvents.emit(
                                    MainActionEvent.OnAirVideo(
                                        url = videoLink.url,
                                        description = stationMetadata.title
                                    )
                                )
                            }
                        }
                        else -> {
                            return@launch
                        }
                    }
                }
        }
    }

    internal fun onDirectLiveStartButtonDismiss() {
        // Dismissing only hides the toast. Playback keeps going, and the next playback state
        // change can show it again.
        hasDirectLiveData.postValue(null)
    }

    fun trackEngageParticipation(trackingEvent: RFEngageTrackingEvent) {
        viewModelScope.launch(dispatcherProvider.io) {
            // Only the vocal-send and poll-result screens map to engage events. Every other engage
            // event maps to null and is not tracked.
            val event = when (trackingEvent) {
                RFEngageTrackingEvent.EngageTrackingScreen.OnVocalSendScreen -> TrackingEvent.Engage.ParticipateVocal
                RFEngageTrackingEvent.EngageTrackingScreen.OnPollResultScreen -> TrackingEvent.Engage.ParticipatePoll
                else -> null
            }
            event?.let { mainUseCases.trackEventUseCase.invoke(it) }
        }
    }

    /**
     * These are the one-shot actions sent through events: show the optional update message, or
     * open the on-air video with its URL and the station title.
     */
    sealed interface MainActionEvent {
        data class DisplayUpdateMessage(val updateMessage: UpdateMessage) : MainActionEvent
        data class OnAirVideo(val url: String, val description: String?) : MainActionEvent
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
