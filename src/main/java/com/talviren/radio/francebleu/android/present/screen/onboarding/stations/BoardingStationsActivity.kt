/*
 * Onboarding screen listing the stations of one department. It reads the department code from
 * saved state or the launch intent and hands it to the injected factory before the view model is
 * created. It then subscribes to the department name, the station list and the home-screen event,
 * and only then asks the view model to load. Station taps travel back to the view model through
 * the adapter, and each new station list replaces the adapter's contents.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityBoardingStationsBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.BoardingActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.model.DepartmentUi
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData

import dagger.android.AndroidInjection

import javax.inject.Inject

class BoardingStationsActivity : BoardingActivity() {

    @Inject
    lateinit var viewModelFactory: BoardingStationsViewModel.BoardingStationsViewModelFactory

    /**
     * The adapter is built before viewModel is assigned; the lambda only reads viewModel on a tap,
     * after onCreate has set it.
     */
    private val adapter: BoardingStationsAdapter =
        BoardingStationsAdapter(onStationSelected = { viewModel.onStationSelected(it) })

    private lateinit var binding: ActivityBoardingStationsBinding
    private lateinit var viewModel: BoardingStationsViewModel
    private lateinit var extraDepartmentCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initViewModel, which uses the injected factory.
        AndroidInjection.inject(this)

        // Saved state is checked first so a recreated activity keeps its department; if neither
        // source holds the code, creation throws.
        extraDepartmentCode = (savedInstanceState ?: intent.extras)
            ?.getString(EXTRA_DEPARTMENT_CODE)
            ?: throw IllegalArgumentException("Required value was null.")

        binding = ActivityBoardingStationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewModel()
        observeData()
        initViews()

        // Loading is started last, once the view model exists and all observers are registered.
        viewModel.initViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenDisplayed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the code under the same key onCreate reads, so recreation finds it in
        // savedInstanceState.
        super.onSaveInstanceState(outState.apply {
            putString(EXTRA_DEPARTMENT_CODE, extraDepartmentCode)
        })
    }

    private fun initViewModel() {
        // The factory must hold the code before the provider call; on recreation the provider
        // returns the existing view model without using the factory.
        viewModelFactory.departmentCode = extraDepartmentCode
        viewModel = ViewModelProvider(this, viewModelFactory)[BoardingStationsViewModel::class.java]
    }

    private fun observeData() {
        observeLiveData(viewModel.departmentNameLiveData, ::bindDepartmentName)
        observeLiveData(viewModel.stationsLiveData, adapter::update)
        observeEmptyEvent(viewModel.startHomeScreenEvent, ::startHomeScreen)
    }

    private fun initViews() {
        binding.apply {
            stationsList.adapter = adapter
            setSupportActionBar(stationsToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            stationsToolbar.setNavigationOnClickListener {
                finish()
                // Plays the reversed slide so leaving through the toolbar looks the same as
                // pressing back.
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    private fun bindDepartmentName(ui: DepartmentUi) {
        binding.stationsDepartment.text =
            getString(R.string.boarding_station_department).format(ui.code, ui.name)
    }

    companion object {
        private const val EXTRA_DEPARTMENT_CODE = "EXTRA_DEPARTMENT_CODE"

        /**
         * Only builds the Intent carrying the department code; the caller must start it.
         */
        fun navigate(context: Context, departmentCode: String): Intent {
            return Intent(context, BoardingStationsActivity::class.java).apply {
                putExtra(EXTRA_DEPARTMENT_CODE, departmentCode)
            }
        }
    }
}
