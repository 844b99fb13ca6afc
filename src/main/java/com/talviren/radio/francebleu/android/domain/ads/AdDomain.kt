package com.talviren.radio.francebleu.android.domain.ads

import android.app.Activity
import com.soltebex.SolteBexFactory
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.listener.MNGInterstitialListener
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Manage ad display lifecycle via [startAd] and [pauseAd].
 * The display of the ad follows the following parameters:
 * - The main activity must be in foreground.
 * - The timer (delay before showing an ad) must be started after [startAd] has been called
 *   and must be paused after [pauseAd] has been called.
 * - The device must have loaded an ad.
 * - The user must not powered talkback.
 * - All above conditions must be run at the same time, and then the ad can be shown.
 */
class AdDomain(
    private val mngConfig: AdConfig,
    private val appLaunchRepository: AppLaunchRepository,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val deviceDomain: DeviceDomain,
    private val crashlyticsAdsDisplayedUseCase: CrashlyticsAdsDisplayedUseCase
) {

    private var adInterstitialFactory: SolteBexFactory? = null

    /**
     * Has no initial value, so nothing starts before the first startAd.
     */
    private val activity = BehaviorSubject.create<Activity>()

    private val factoryStatus = BehaviorSubject.createDefault(FactoryStatus.NotReady)
    val displayStatus = BehaviorSubject.createDefault(DisplayStatus.NotReady)

    private val timerStatus = BehaviorSubject.createDefault(TimerStatus.NotStarted)
    private val shouldDisplay = BehaviorSubject.createDefault(false)

    enum class FactoryStatus { NotReady, Ready }
    enum class DisplayStatus { NotReady, Ready, Displaying, Disappeared }
    enum class TimerStatus { NotStarted, InProgress, Paused, Finished, Ignored }

    init {
        subscribeToActivity()
        subscribeToShouldDisplay()
        subscribeToDisplayAd()
        subscribeToAdDisappeared()
    }

    fun startAd(activity: Activity) {
        Timber.tag(LOG_TAG).v("startAd")
        this.activity.onNext(activity)
        shouldDisplay.onNext(true)
    }

    fun pauseAd() {
        Timber.tag(LOG_TAG).v("pauseAd")
        shouldDisplay.onNext(false)
    }

    private fun subscribeToActivity() {
        // Re-emits when factoryStatus turns Ready, so initAd runs again after SDK initialization
        // and can then load. The same activity passed again in a row is ignored, so calling startAd
        // again with it starts no new timer or load.
        Observable.combineLatest(
            activity.distinctUntilChanged(),
            factoryStatus,
            BiFunction { activity: Activity, _: FactoryStatus -> activity })
            .filter { canAdBeDisplayed() }
            .doOnNext { initTimer() }
            .subscribe { initAd(it) }
    }

    private fun subscribeToShouldDisplay() {
        // startAd/pauseAd move the timer only before it finishes. Once Finished or Ignored, its
        // state stays fixed and pausing is enforced only by the display gate.
        shouldDisplay.filter {
            timerStatus.value == TimerStatus.NotStarted
                    || timerStatus.value == TimerStatus.InProgress
                    || timerStatus.value == TimerStatus.Paused
        }.subscribe {
            timerStatus.onNext(
                when (it) {
                    true -> TimerStatus.InProgress
                    false -> TimerStatus.Paused
                }
            )
        }
    }

    private fun subscribeToDisplayAd() {
        val ready =
            displayStatus.filter { it == DisplayStatus.Ready }
        val timerDueOrIgnored =
            timerStatus.filter { it == TimerStatus.Finished || it == TimerStatus.Ignored }
        // Shows the ad at most once per instance. It waits until the ad has loaded, the timer has
        // finished or been ignored, and the latest startAd/pauseAd call was startAd. Ad rules are
        // checked again right before display.
        Observable.combineLatest(
            ready, timerDueOrIgnored, shouldDisplay,
            Function3<DisplayStatus, TimerStatus, Boolean, Boolean> { _, _, shouldDisplay ->
                shouldDisplay
            })
            .filter { it }
            .filter { canAdBeDisplayed() }
            .take(1)
            .subscribe { displayAd() }
    }

    private fun subscribeToAdDisappeared() {
        displayStatus.filter { it == DisplayStatus.Disappeared }
            .subscribe { releaseMemory() }
    }

    /**
     * Launch the timer before showing the ad.
     * It will give a delay after app start before showing an ad.
     */
    private fun initTimer() {
        // Observable.timer emits on a background scheduler, so the status change is moved to the
        // main thread.
        Observable.timer(DELAY_BEFORE_SHOWING_AD, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { timerStatus.onNext(TimerStatus.Finished) }
    }

    private fun initAd(activity: Activity) {
        Timber.tag(LOG_TAG).v("initAd")

        // The factory is built once and kept until releaseMemory clears it. After that, the next
        // initAd builds a new one.
        if (adInterstitialFactory == null) {
            SolteBexFactory.setDebugModeEnabled(mngConfig.isInDebugMode())
            SolteBexFactory.initialize(activity, mngConfig.getAppId())
            val factory = SolteBexFactory(activity)
            factory.timeOut = 8
            factory.interstitialListener = BleuMNGInterstitialListener(displayStatus)
            // For an app id "1234", the placement becomes "/1234/interstitial".
            val appName = "/${mngConfig.getAppId()}"
            factory.placementId = "$appName/interstitial"
            adInterstitialFactory = factory
        }

        // Until the SDK reports it is initialized, nothing loads. The listener marks factoryStatus
        // Ready, which runs this method again through subscribeToActivity.
        if (SolteBexFactory.isInitialized()) {
            adInterstitialFactory?.apply {
                // A factory that is still busy gets no new load request.
                if (isBusy) {
                    // Do nothing
                } else {
                    loadInterstitial(false)
                }
            }
        } else {
            SolteBexFactory.setSolteBexSDKFactoryListener(BleuSolteBexSDKFactoryListener(factoryStatus))
        }
    }

    private fun displayAd() {
        Timber.tag(LOG_TAG).v("displayAd")
        // Set before the display call so the status no longer reads Ready while the interstitial
        // is shown.
        displayStatus.onNext(DisplayStatus.Displaying)
        adInterstitialFactory?.displayInterstitial()
        crashlyticsAdsDisplayedUseCase.exec()
    }

    private fun releaseMemory() {
        Timber.tag(LOG_TAG).v("releaseMemory")
        // Runs for both failure and dismissal, so the next initAd starts from a fresh factory.
        adInterstitialFactory?.releaseMemory()
        adInterstitialFactory = null
    }

    inner class BleuMNGInterstitialListener(displayStatus: BehaviorSubject<DisplayStatus>) :
        MNGInterstitialListener {

        private lateinit var refDisplayStatus: WeakReference<BehaviorSubject<DisplayStatus>>

        init {
            refDisplayStatus = WeakReference(displayStatus)
        }

        override fun interstitialDidLoad() {
            Timber.tag(LOG_TAG).v("interstitialDidLoad")
            refDisplayStatus.get()?.onNext(DisplayStatus.Ready)
        }

        /**
         * A failed load is treated like a closed ad, so the factory is released as well.
         */
        override fun interstitialDidFail(e: Exception) {
            Timber.tag(LOG_TAG).v("interstitialDidFail")
            refDisplayStatus.get()?.onNext(DisplayStatus.Disappeared)
        }

        override fun interstitialDisappear() {
            Timber.tag(LOG_TAG).v("interstitialDisappear")
            refDisplayStatus.get()?.onNext(DisplayStatus.Disappeared)
        }
    }

    inner class BleuSolteBexSDKFactoryListener(factoryStatus: BehaviorSubject<FactoryStatus>) :
        SolteBexSDKFactoryListener {

        private var refFactoryStatus: WeakReference<BehaviorSubject<FactoryStatus>> =
            WeakReference(factoryStatus)

        override fun onSolteBexSDKFactoryDidFinishInitializing() {
            Timber.tag(LOG_TAG).v("onSolteBexSDKFactoryDidFinishInitializing")
            refFactoryStatus.get()?.onNext(FactoryStatus.Ready)
        }

        override fun onSolteBexSDKFactoryDidFailInitialization(exception: Exception?) {
            // Do nothing
        }

        override fun onSolteBexSDKFactoryDidResetConfig() {
            // Do nothing
        }
    }

    /**
     * We can display the ad only if:
     * - remote config server have enabled ads
     * - talkback is not enabled
     * - the app has been launched more than once
     */
    internal fun canAdBeDisplayed() =
        remoteConfigUseCase.isAdvertisingEnabled() &&
                !deviceDomain.isScreenReaderEnabled() &&
                appLaunchRepository.getAppLaunchCount() > MINIMUM_APP_LAUNCH_COUNT

    companion object {
        private val LOG_TAG = AdDomain::class.java.simpleName

        private const val DELAY_BEFORE_SHOWING_AD = 1000L
        private const val AD_TIMEOUT = 7000L
        /**
         * The launch count must be strictly greater than this, so at least 2: no ad on the first
         * launch.
         */
        private const val MINIMUM_APP_LAUNCH_COUNT = 1
    }
}
