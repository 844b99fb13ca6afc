/*
 * Decides where the launch screen goes next by racing the consent SDK against a six-second timer.
 * Construction starts the timer, increments the launch count on the IO dispatcher and initializes
 * Didomi. The consent callbacks then either send a Rgpd or Dispatcher event or just cancel the
 * timer. The nullable timeout job is the shared state: while it is set, whichever of the timer or
 * rgpdReady comes first picks the route, and clearing it stops the other from sending a second
 * one. The nested factory builds the view model from injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DispatcherViewModel(
    private val application: Application,
    private val didomi: Didomi,
    private val rgpdManager: RgpdManager,
    private val increaseAppLaunchCountUseCase: IncreaseAppLaunchCountUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Set in the init block and nulled by whichever of the timer or the invalidate helper runs
     * first.
     */
    private var jobRgpdReadyTimeOut: Job? = null

    private fun increaseApplicationCount() {
        viewModelScope.launch(dispatcherProvider.io) {
            increaseAppLaunchCountUseCase.exec()
        }
    }

    private fun initDidomi() {
        didomi.initialize(
            application,
            DidomiInitializeParameters("YOUR_DIDOMI_API_KEY", null, null, null, false)
        )
    }

    /**
     * modelClass is never read: every request yields a DispatcherViewModel, cast unchecked to T.
     */
    class DispatcherViewModelFactory @Inject constructor(
        private val application: Application,
        private val didomi: Didomi,
        private val rgpdManager: RgpdManager,
        private val increaseAppLaunchCountUseCase: IncreaseAppLaunchCountUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DispatcherViewModel(
                application = application,
                didomi = didomi,
                rgpdManager = rgpdManager,
                increaseAppLaunchCountUseCase = increaseAppLaunchCountUseCase,
                dispatcherProvider = dispatcherProvider
            ) as T
        }
    }

    val viewActionEvent = MutableLiveEvent<ViewAction>()

    /**
     * Runs once per instance, and the timer is started before the launch count and Didomi calls.
     */
    init {
        rgpdDelayTimeout()
        increaseApplicationCount()
        initDidomi()
    }

    /**
     * Navigates only while the timeout job is still set, so calls after the timeout,
     * rgpdShowNotice, rgpdHideNotice or rgpdError have cleared it fire no second event. With no
     * consent to collect, the external SDKs are still set up when the ready call comes late.
     */
    fun rgpdReady(value: Boolean) {
        if (jobRgpdReadyTimeOut != null) {
            rgpdInvalidateDelayTimeout()
            if (value) {
                viewActionEvent.fire(ViewAction.Rgpd)
            } else if (!value) {
                viewActionEvent.fire(ViewAction.Dispatcher)
            }
        }
        // Not tied to the guard above, so a false ready that arrives after the 6000 ms fallback
        // still sets up the SDKs and consents.
        if (!value) {
            rgpdManager.initExternalSdk()
            updateConsents()
        }
    }

    fun updateConsents() {
        rgpdManager.updateConsents()
    }

    fun rgpdHideNotice() {
        rgdpFinish()
    }

    /**
     * Only cancels the timer, so neither the fallback nor a later rgpdReady navigates; hide or
     * error later sends Dispatcher.
     */
    fun rgpdShowNotice() {
        rgpdInvalidateDelayTimeout()
    }

    fun rgpdError() {
        rgdpFinish()
    }

    /**
     * Fires Dispatcher without checking the job, so it navigates whether or not the timer already
     * has.
     */
    private fun rgdpFinish() {
        viewActionEvent.fire(ViewAction.Dispatcher)
        rgpdInvalidateDelayTimeout()
    }

    // Falls back to the dispatcher if the consent SDK is not ready in time
    private fun rgpdDelayTimeout() {
        jobRgpdReadyTimeOut = viewModelScope.launch(Dispatchers.IO) {
            delay(SKIP_RGPD_DELAY)
            // Clears the job and fires on the main thread; with no callback within 6000 ms the
            // screen gets Dispatcher.
            withContext(Dispatchers.Main) {
                jobRgpdReadyTimeOut = null
                viewActionEvent.fire(ViewAction.Dispatcher)
            }
        }
    }

    private fun rgpdInvalidateDelayTimeout() {
        jobRgpdReadyTimeOut?.cancel()
        jobRgpdReadyTimeOut = null
    }

    sealed class ViewAction {
        object Rgpd : ViewAction()
        object Dispatcher : ViewAction()
    }

    companion object {
        /**
         * Milliseconds the timer waits for the consent SDK, six seconds.
         */
        private const val SKIP_RGPD_DELAY = 6000L
    }
}
