/*
 * Runs the startup flow of consent, then ads, then the dispatcher step, and exposes the current
 * step through a StateFlow for the screen to observe. On creation it counts the launch, starts
 * tracking and initialises the consent SDK, with a timer that moves on to ads if consent never
 * reports ready. Consent and ad callbacks cancel their matching timer and move the flow forward.
 * The ads step arms its own timer that falls through to the dispatcher step. Both timers run in
 * viewModelScope on the io dispatcher, so clearing the ViewModel cancels them.
 */
package com.talviren.radio.francebleu.android.screen.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.ads.usecase.AdsMustBeDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.InitTrackingUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.screen.base.model.ConsentAdsViewAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class ConsentAdsViewModel(
    private val rgpdConsentProvider: RgpdConsentProvider,
    private val mngConfig: AdConfig,
    private val dispatcherUseCases: UseCases,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Starts at Init and is only ever replaced with Consent or Ads; the dispatcher step emits
     * nothing here.
     */
    private val actionEvent: MutableStateFlow<ConsentAdsViewAction> =
        MutableStateFlow(ConsentAdsViewAction.Init)

    val viewActionEvent: StateFlow<ConsentAdsViewAction> = actionEvent.asStateFlow()

    /**
     * Null means no ads timer is pending; set by startAdsStep, cleared by
     * adsInvalidateDelayTimeout.
     */
    private var jobAdsLoadingTimeOut: Job? = null
    /**
     * Besides holding the timer, a null value makes onConsentReady ignore later calls.
     */
    private var jobConsentReadyTimeOut: Job? = null

    /**
     * The two use-case jobs run concurrently on io, while initDidomi is called synchronously on
     * the constructing thread.
     */
    init {
        increaseApplicationCount()
        initConsent()
        initTracking()
    }

    private fun initTracking() {
        viewModelScope.launch(dispatcherProvider.io) {
            dispatcherUseCases.initTrackingUseCase.exec()
        }
    }

    private fun increaseApplicationCount() {
        viewModelScope.launch(dispatcherProvider.io) {
            dispatcherUseCases.increaseAppLaunchCountUseCase.exec()
        }
    }

    private fun initConsent() {
        rgpdConsentProvider.initDidomi()

        // Falls back to the ads step if the consent SDK does not answer in time
        jobConsentReadyTimeOut = viewModelScope.launch(dispatcherProvider.io) {
            // SKIP_CONSENT_DELAY is 6L * 1000L = 6000 ms.
            delay(SKIP_CONSENT_DELAY)
            startAdsStep()
        }
    }

    fun onConsentReady(showConsent: Boolean) {
        // Returns once consentInvalidateDelayTimeout has cleared the job, for example on a second
        // ready call or after the notice was shown.
        if (jobConsentReadyTimeOut == null) return
        consentInvalidateDelayTimeout()
        if (showConsent) {
            startConsentStep()
        } else {
            // No notice is needed, so ads start immediately, external SDKs are initialised and
            // current consents are pushed.
            startAdsStep()
            rgpdConsentProvider.initExternalSdk()
            onConsentChanged()
        }
    }

    fun onConsentChanged() {
        rgpdConsentProvider.updateConsents()
    }

    fun onConsentHideNotice() {
        consentStepFinish()
    }

    fun onConsentShowNotice() {
        // Cancelling here removes the 6 s fallback, so the notice can stay up indefinitely until
        // hide or error calls consentStepFinish.
        consentInvalidateDelayTimeout()
    }

    fun onConsentErrorOccurred() {
        consentStepFinish()
    }

    private fun consentStepFinish() {
        consentInvalidateDelayTimeout()
        startAdsStep()
    }

    private fun startConsentStep() {
        Timber.tag(LOG_TAG).i("Start consent step")
        actionEvent.update {
            ConsentAdsViewAction.Consent
        }
    }

    private fun consentInvalidateDelayTimeout() {
        Timber.tag(LOG_TAG).v("consentInvalidateDelayTimeout")
        jobConsentReadyTimeOut?.cancel()
        jobConsentReadyTimeOut = null
    }

    /**
     * Both checks must pass; && short-circuits, so adsEnabled is not queried when the first
     * returns false.
     */
    private fun startAdsStep() {
        if (dispatcherUseCases.adsMustBeDisplayedUseCase.exec()
            && dispatcherUseCases.debugAppBuildConfigUseCase.adsEnabled()
        ) {
            // The 30 s timer is armed before the Ads state is emitted, so a display callback can
            // always find it to cancel.
            jobAdsLoadingTimeOut = viewModelScope.launch(dispatcherProvider.io) {
                delay(SKIP_ADS_DELAY)
                // delay already throws on cancellation; this check also skips the dispatcher step
                // if cancellation lands right after the delay resumes.
                if (
                    this.isActive == true
                ) {
                    Timber.tag(LOG_TAG).w("Ads loading timeout...")
                    startDispatcherStep()
                }
            }
            actionEvent.update {
                ConsentAdsViewAction.Ads(mngConfig)
            }
        } else {
            Timber.tag(LOG_TAG).i("Don't show ads")
            startDispatcherStep()
        }
    }

    /**
     * Only stops the timeout; the flow still waits for onAdsDisplayed or onAdsDisplayError to
     * advance.
     */
    fun onAdsDidShown() {
        Timber.tag(LOG_TAG).v("onAdsDidShown: Timer canceled")
        adsInvalidateDelayTimeout()
    }

    /**
     * Cancels the timer first so the timeout cannot trigger a second dispatcher step, then records
     * the display and advances.
     */
    fun onAdsDisplayed() {
        Timber.tag(LOG_TAG).v("onAdsDisplayed")
        adsInvalidateDelayTimeout()
        dispatcherUseCases.crashlyticsAdsDisplayedUseCase.exec()
        startDispatcherStep()
    }

    fun onAdsDisplayError() {
        Timber.tag(LOG_TAG).v("onAdsDisplayError")
        adsInvalidateDelayTimeout()
        startDispatcherStep()
    }

    private fun adsInvalidateDelayTimeout() {
        Timber.tag(LOG_TAG).v("adsInvalidateDelayTimeout")
        jobAdsLoadingTimeOut?.cancel()
        jobAdsLoadingTimeOut = null
    }

    private fun startDispatcherStep() {
        Timber.tag(LOG_TAG).i("Start dispatcher step")
    }

    /**
     * Groups the use cases so they are passed as one constructor argument.
     */
    class UseCases(
        val increaseAppLaunchCountUseCase: IncreaseAppLaunchCountUseCase,
        val adsMustBeDisplayedUseCase: AdsMustBeDisplayedUseCase,
        val crashlyticsAdsDisplayedUseCase: CrashlyticsAdsDisplayedUseCase,
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val initTrackingUseCase: InitTrackingUseCase,
        val trackScreenUseCase: TrackScreenUseCase
    )

    companion object {
        private const val LOG_TAG = "ConsentAdsViewModel"
        /**
         * Milliseconds, as expected by delay.
         */
        private const val SKIP_CONSENT_DELAY = 6L * 1000L

        /**
         * 30L * 1000L = 30000 ms before a pending ad is abandoned.
         */
        private const val SKIP_ADS_DELAY = 30L * 1000L
    }
}
