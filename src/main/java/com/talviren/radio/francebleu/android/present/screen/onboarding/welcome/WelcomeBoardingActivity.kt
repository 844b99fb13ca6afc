/*
 * Shows the welcome onboarding screen and passes its single button tap to the view model. The view
 * model decides where to go next and answers through one of two events. The activity observes both
 * events and either opens the department step or the home screen. The screen-display tracking call
 * is made on every resume.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.welcome

import android.os.Bundle
import androidx.activity.viewModels
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityBoardingWelcomeBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.BoardingActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import dagger.android.AndroidInjection
import javax.inject.Inject

class WelcomeBoardingActivity : BoardingActivity() {

    private lateinit var binding: ActivityBoardingWelcomeBinding

    @Inject
    lateinit var crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase

    @Inject
    lateinit var viewModelFactory: WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory

    private val viewModel: WelcomeBoardingViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before observeData, because the lazy viewModel reads
        // viewModelFactory the first time it is accessed.
        AndroidInjection.inject(this)
        binding = ActivityBoardingWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from later screens, so the display is tracked
        // each time.
        viewModel.trackScreenDisplayed()
    }

    private fun observeData() {
        observeEmptyEvent(viewModel.startDepartmentScreenEvent, ::startDepartmentScreen)
        observeEmptyEvent(viewModel.startHomeScreenEvent, ::startHomeScreen)
        binding.boardingDiscoveryButton.setOnClickListener {
            viewModel.onNextScreenButtonClicked()
        }
    }

    private fun startDepartmentScreen() {
        // Records that this app start went through onboarding before leaving for the department
        // step.
        crashlyticsAppStartChangeUseCase.startWithBoarding()
        startActivity(BoardingDepartmentsActivity.navigate(this))
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }
}
