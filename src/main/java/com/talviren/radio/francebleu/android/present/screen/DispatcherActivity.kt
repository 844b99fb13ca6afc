/*
 * Startup routing screen that decides whether the app opens on the main screen, onboarding or
 * alarms. Didomi consent callbacks are forwarded to the view model, which answers with view
 * actions: Rgpd shows the consent UI, and Dispatcher checks on the IO dispatcher whether a
 * department is selected, then asks the navigator for a destination. The navigator's activity
 * stream, subscribed only on Dispatcher, turns each emitted element into an activity start. The
 * Didomi listener and that subscription are released in onDestroy.
 */
package com.talviren.radio.francebleu.android.present.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.present.navigator.ActivityNavigationElement
import com.talviren.radio.francebleu.android.present.navigator.BleuActivity
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.DispatcherViewModel.ViewAction
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.LinkUtils
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import dagger.android.AndroidInjection
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DispatcherActivity : BaseActivity() {

    @Inject
    lateinit var isStationSelectedUseCase: IsDepartmentSelectedUseCase

    @Inject
    lateinit var dispatcherViewModelFactory: DispatcherViewModel.DispatcherViewModelFactory

    @Inject
    lateinit var crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase

    @Inject
    lateinit var dispatcherProvider: CoroutineDispatcherProvider

    @Inject
    lateinit var didomi: Didomi

    @Inject
    lateinit var navigator: MainNavigator

    private lateinit var viewModel: DispatcherViewModel

    /**
     * Each Didomi event is forwarded to the view model. The listener is registered only in
     * setUpDidomi, after viewModel is assigned, so the lateinit field is set whenever a callback
     * fires.
     */
    private val rgpdEventListener: DidomiEventListener = object : BleuDidomiEventListener() {
        override fun showNotice(event: ShowNoticeEvent) = viewModel.rgpdShowNotice()
        override fun hideNotice(event: HideNoticeEvent) = viewModel.rgpdHideNotice()
        override fun consentChanged(event: ConsentChangedEvent) = viewModel.updateConsents()
    }

    private val disposeBag = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because the factory is an
        // injected lateinit field and reading it earlier would throw.
        AndroidInjection.inject(this)
        viewModel = ViewModelProvider(this, dispatcherViewModelFactory)
            .get(DispatcherViewModel::class.java)
        observeEvent(viewModel.viewActionEvent, ::viewAction)
        setUpDidomi()
    }

    override fun onDestroy() {
        // Disposing the navigation subscription stops later navigator emissions from starting
        // activities from a destroyed screen.
        disposeBag.clear()
        didomi.removeEventListener(rgpdEventListener)
        super.onDestroy()
    }

    private fun viewAction(action: ViewAction) {
        when (action) {
            ViewAction.Rgpd -> didomi.setupUI(this)
            ViewAction.Dispatcher -> {
                // The subscription is created before the department check runs, so the navigation
                // requested by handleStationAvailability has a subscriber to reach.
                setDisposeBag()
                // The use case runs off the main thread, and the result is switched back to main
                // for navigation and finish. Because lifecycleScope is used, the work is cancelled
                // if the activity is destroyed first.
                lifecycleScope.launch(dispatcherProvider.io) {
                    val isStationSelected = isStationSelectedUseCase.exec()
                    withContext(dispatcherProvider.main) {
                        handleStationAvailability(isStationSelected)
                    }
                }
            }
        }
    }

    private fun setUpDidomi() {
        didomi.addEventListener(rgpdEventListener)
        didomi.onReady { viewModel.rgpdReady(didomi.shouldConsentBeCollected()) }
        didomi.onError { viewModel.rgpdError() }
    }

    private fun setDisposeBag() {
        disposeBag.add(
            subscribeToActivityNavigation()
        )
    }

    private fun handleStationAvailability(isStationSelected: Boolean) {
        // Whichever branch is taken, finish() then ends this dispatcher, so it does not stay
        // behind the next screen.
        navigator.navigateToSplashScreen()
        if (isStationSelected) {
            crashlyticsAppStartChangeUseCase.startNormally()
            navigator.navigateToMainActivity()
        } else {
            navigator.navigateToBoardingActivity()
        }
        finish()
    }

    private fun subscribeToActivityNavigation(): Disposable {
        return navigator.activityNavigationObservable
            .subscribe { handleActivityNavigation(it) }
    }

    /**
     * Only BOARDING, MAIN and ALARMS start an activity from here. Any other destination emitted by
     * the navigator is dropped.
     */
    private fun handleActivityNavigation(activityNavigationElement: ActivityNavigationElement) {
        when (activityNavigationElement.bleuActivity) {
            BleuActivity.BOARDING -> startBoardingActivity()
            BleuActivity.MAIN -> startMainActivity()
            BleuActivity.ALARMS -> startAlarmsActivity()

            else -> { // other destinations are ignored here
            }
        }
    }

    private fun startBoardingActivity() {
        crashlyticsAppStartChangeUseCase.startWithWelcome()
        // The launching intent is reused with a new target class, so its data and extras carry
        // over to onboarding.
        intent.setClass(this, WelcomeBoardingActivity::class.java)
        startActivity(intent)
    }

    private fun startMainActivity() {
        crashlyticsAppStartChangeUseCase.startNormally()
        intent.setClass(this, MainActivity::class.java)
        // Together with NEW_TASK, CLEAR_TOP removes the activities above an existing MainActivity
        // in the task instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This step runs only when the launch intent carries a URI. If LinkUtils recognises that
        // URI as an app link, EXTRA_DISABLE_ADS is set to false on the forwarded intent.
        intent.data?.also {
            if (LinkUtils.isAppLink(this, it ?: Uri.parse(""))) {
                intent.putExtra("EXTRA_DISABLE_ADS", false)
            }
        }
        startActivity(intent)
    }

    private fun startAlarmsActivity() {
        crashlyticsAppStartChangeUseCase.startWithAlarm()
        // Unlike the other two destinations, alarms gets a fresh intent from
        // AlarmsActivity.newIntent, so the launch intent's data and extras are not passed on.
        startActivity(AlarmsActivity.newIntent(this))
    }
}
