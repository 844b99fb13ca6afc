/*
 * Drives the main screen by combining app-wide background streams with actions the screen
 * triggers. On construction it subscribes to share intents, network connectivity, ad status and
 * two player-tracking use cases, and holds every resulting Disposable in one CompositeDisposable
 * that onCleared releases. Stream results are moved to the main thread and exposed as one-shot
 * events (share intent, error state, in-app message) for the screen to observe. The screen calls
 * the rest: onVisible on display, bindLink for incoming URIs and trackOnAppLaunch for analytics.
 * Ad status and onVisible both set Batch messaging's do-not-disturb flag, so pending in-app
 * messages are held while an ad is displaying and popped afterwards.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.batch.android.BatchMessage
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.talviren.radio.francebleu.android.domain.ads.AdDomain
import com.talviren.radio.francebleu.android.domain.ads.usecase.GetAdStatusUsecase
import com.talviren.radio.francebleu.android.domain.ads.usecase.PauseAdUsecase
import com.talviren.radio.francebleu.android.domain.ads.usecase.StartAdUsecase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.StartPlayerStateTracking
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase
import com.talviren.radio.francebleu.android.domain.applink.usecase.HandleAppLinkUseCase
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.HandleDeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.kirby.StartKirbyPlayerTracking
import com.talviren.radio.francebleu.android.domain.regions.usecase.IsRegionSelectedUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.GetShareIntentUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.util.LinkUtils
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    private val applicationContext: Context,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val handleAppLinkUseCase: HandleAppLinkUseCase,
    private val handleDeepLinkUseCase: HandleDeepLinkUseCase,
    private val startAdUseCase: StartAdUsecase,
    private val isRegionSelected: IsRegionSelectedUseCase,
    private val pauseAdUseCase: PauseAdUsecase,
    private val getShareIntentUseCase: GetShareIntentUseCase,
    private val getConnectivityUseCase: GetConnectivityUseCase,
    private val getAdStatusUseCase: GetAdStatusUsecase,
    private val startPlayerStateTracking: StartPlayerStateTracking,
    private val startKirbyPlayerTracking: StartKirbyPlayerTracking,
    private val trackPushNotificationOptInUseCase: TrackPushNotificationOptInUseCase,
    private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
    private val trackRegionsUseCase: TrackRegionsUseCase,
) : ViewModel() {

    /**
     * Owns the five subscriptions started in init, so one clear call in onCleared stops them all
     * together.
     */
    private val disposeBag = CompositeDisposable()
    /**
     * Carries a pending Batch in-app message popped after an ad stops displaying, so the screen
     * can show it itself.
     */
    val showInAppPushState = MutableLiveEvent<BatchMessage>()
    var shareIntentEvent = MutableLiveEvent<Intent>()
    /**
     * Receives NoError or a snackbar message each time the connectivity stream emits.
     */
    var errorState = MutableLiveEvent<ResponseState>()

    /**
     * The subscriptions start as soon as the view model exists, before the screen calls onVisible.
     */
    init {
        disposeBag.addAll(
            subscribeToShareIntent(),
            subscribeToNetworkConnectivity(),
            subscribeToPlayerTracking(),
            subscribeToAdStatus(),
            subscribeToKirbyTracking()
        )
    }

    /**
     * clear disposes every held subscription when the owning screen's view model scope ends.
     */
    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    /**
     * Runs three steps in order: mark the live display as bound, start an ad unless skipAd is
     * true, then release any pending in-app message.
     */
    fun onVisible(activity: Activity, skipAd: Boolean) {
        screenDisplayBinding.bindLiveDisplayed()
        if (!skipAd) {
            showAd(activity)
        }
        manageDisplayInAppPush()
    }

    /**
     * Turns do-not-disturb off and shows a pending message at once through Batch with the
     * application context, instead of firing showInAppPushState.
     */
    private fun manageDisplayInAppPush() {
        Batch.Messaging.setDoNotDisturbEnabled(false)
        Batch.Messaging.popPendingMessage()?.let { message ->
            Batch.Messaging.show(applicationContext, message)
        }
    }

    private fun showAd(activity: Activity) {
        startAdUseCase.exec(activity)
    }

    /**
     * A null URI is ignored; any other URI goes to exactly one handler, chosen by
     * LinkUtils.isAppLink.
     */
    fun bindLink(uri: Uri?) {
        uri ?: return
        val appLink = LinkUtils.isAppLink(applicationContext, uri)
        if (appLink) {
            handleAppLinkUseCase.exec(uri)
        } else if (!appLink) {
            handleDeepLinkUseCase.exec(uri)
        }
    }

    fun pauseAd() {
        pauseAdUseCase.exec()
    }

    /**
     * Starts three independent IO coroutines, so the analytics calls may finish in any order and
     * are cancelled with viewModelScope when the view model is cleared.
     */
    fun trackOnAppLaunch() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reports whether notifications are currently enabled for this app, as read from the
            // system.
            trackPushNotificationOptInUseCase.exec(NotificationManagerCompat.from(applicationContext).areNotificationsEnabled())
        }
        viewModelScope.launch(Dispatchers.IO) {
            trackFavoriteShowsUseCase.exec()
        }
        viewModelScope.launch(Dispatchers.IO) {
            trackRegionsUseCase.exec()
        }
    }

    /**
     * Each emitted share intent is fired on the main thread for the screen to start.
     */
    private fun subscribeToShareIntent(): Disposable =
        getShareIntentUseCase.exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shareIntent -> shareIntentEvent.fire(shareIntent) }

    private fun subscribeToNetworkConnectivity(): Disposable =
        getConnectivityUseCase.exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleNetworkConnectivityChanged(it) }

    /**
     * Only CONNECTED counts as online; for example, a CONNECTING or DISCONNECTED state fires a
     * SnackBarMessageResponse holding the error_sticky_network text.
     */
    private fun handleNetworkConnectivityChanged(connectivity: Connectivity) {
        if (connectivity.state == NetworkInfo.State.CONNECTED) {
            errorState.fire(ResponseState.NoError)
        } else {
            errorState.fire(ResponseState.SnackBarMessageResponse(applicationContext.getString(R.string.error_sticky_network)))
        }
    }

    /**
     * These tracking use cases set up their own subscriptions and return the Disposable, so this
     * class only manages their lifetime.
     */
    private fun subscribeToPlayerTracking(): Disposable = startPlayerStateTracking.exec()

    private fun subscribeToKirbyTracking(): Disposable = startKirbyPlayerTracking.exec()

    /**
     * Keeps Batch do-not-disturb in step with the ad: enabled while an ad is Displaying, disabled
     * for any other status.
     */
    private fun subscribeToAdStatus(): Disposable =
            getAdStatusUseCase.exec()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status ->
                    if (status == AdDomain.DisplayStatus.Displaying) {
                        Batch.Messaging.setDoNotDisturbEnabled(true)
                    } else {
                        // Once the ad is no longer displaying, a message held back meanwhile is
                        // popped and handed to the screen as an event instead of being shown
                        // directly.
                        Batch.Messaging.setDoNotDisturbEnabled(false)
                        Batch.Messaging.popPendingMessage()?.let { message ->
                            showInAppPushState.fire(message)
                        }
                    }
                }

    /**
     * True when a region has already been selected, meaning the onboarding flow can be bypassed.
     */
    fun mustSkipOnBoarding(): Boolean {
        return isRegionSelected.exec()
    }

    /**
     * Receives the same dependencies by injection as the view model constructor takes and passes
     * them through unchanged in create.
     */
    class MainViewModelFactory @Inject constructor(
        private val applicationContext: Context,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val handleAppLinkUseCase: HandleAppLinkUseCase,
        private val handleDeepLinkUseCase: HandleDeepLinkUseCase,
        private val startAdUseCase: StartAdUsecase,
        private val isRegionSelected: IsRegionSelectedUseCase,
        private val pauseAdUseCase: PauseAdUsecase,
        private val getShareIntentUseCase: GetShareIntentUseCase,
        private val getConnectivityUseCase: GetConnectivityUseCase,
        private val getAdStatusUseCase: GetAdStatusUsecase,
        private val startPlayerStateTracking: StartPlayerStateTracking,
        private val startKirbyPlayerTracking: StartKirbyPlayerTracking,
        private val trackPushNotificationOptInUseCase: TrackPushNotificationOptInUseCase,
        private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        private val trackRegionsUseCase: TrackRegionsUseCase,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and builds a MainViewModel for every request, casting it to the
         * requested type T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainViewModel(
                applicationContext,
                screenDisplayBinding,
                handleAppLinkUseCase,
                handleDeepLinkUseCase,
                startAdUseCase,
                isRegionSelected,
                pauseAdUseCase,
                getShareIntentUseCase,
                getConnectivityUseCase,
                getAdStatusUseCase,
                startPlayerStateTracking,
                startKirbyPlayerTracking,
                trackPushNotificationOptInUseCase,
                trackFavoriteShowsUseCase,
                trackRegionsUseCase
            ) as T
        }
    }
}
