/*
 * Shows the onboarding list of departments, which is filled from the view model's LiveData, and
 * sends search text and selections back to the view model. A MotionLayout switches between a
 * reduced state at position 0 and an expanded state at position 1. Dragging the list, focusing the
 * search field or typing expands it, while the close button or back reduces it. View model events
 * open the station screen or the home screen, and announce the number of search results for
 * accessibility.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartmentUi
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityBoardingDepartmentsBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.BoardingActivity
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeEmptyEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.removeAllItemDecoration
import dagger.android.AndroidInjection
import javax.inject.Inject

@Suppress("MagicNumber")
class BoardingDepartmentsActivity : BoardingActivity() {

    private lateinit var binding: ActivityBoardingDepartmentsBinding

    @Inject
    lateinit var viewModelFactory: BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory

    /**
     * The delegate reads viewModelFactory on first access, so nothing may touch viewModel before
     * AndroidInjection.inject runs in onCreate.
     */
    private val viewModel by viewModels<BoardingDepartmentViewModel> { viewModelFactory }

    /**
     * The lambda resolves viewModel only when a department is clicked, so creating the adapter at
     * construction does not need the injected factory.
     */
    private val adapter = BoardingDepartmentAdapter { viewModel.onDepartmentSelected(it) }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the start of a user drag expands the panel; flings and settling after a drag do
            // not trigger it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) expand()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before observeData and initViewModel, because both read the lazily built
        // viewModel.
        AndroidInjection.inject(this)
        binding = ActivityBoardingDepartmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeData()
        // This runs last, so every observer is already attached when the view model starts
        // emitting.
        viewModel.initViewModel()
    }

    private fun initViews() {
        binding.departmentResult.accessibilityHeading()
        binding.departmentList.adapter = adapter
        binding.departmentList.setNestedScrollingEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenDisplayed()
        // The listener is added here and removed in onPause, so it is active only in the
        // foreground and is never registered twice.
        binding.departmentList.addOnScrollListener(onScrollListener)
    }

    override fun onPause() {
        super.onPause()
        binding.departmentList.removeOnScrollListener(onScrollListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.departmentList.removeAllItemDecoration()
    }

    private fun observeData() {
        with(viewModel) {
            observeLiveData(departmentsLiveData, ::updateDepartments)
            observeEvent(startStationScreenEvent, ::startBoardingStationScreen)
            observeEmptyEvent(startHomeScreenEvent, ::startHomeScreen)
            observeEvent(
                foundedResultEvent,
                { result ->
                    val msg = when (result) {
                        // Zero and one results get their own strings; any other count, for example
                        // 5, is formatted into the multiple-results string.
                        NO_RESULT -> getString(R.string.boarding_search_no_result_alert)
                        ONE_RESULT -> getString(R.string.boarding_search_one_result_alert)
                        else -> String.format(getString(R.string.boarding_search_more_result_alert), result)
                    }
                    announceForAccessibility(msg)
                }
            )
        }
        binding.departmentSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) expand()
        }
        binding.departmentSearch.setOnTextChanged {
            expand()
            viewModel.onSearchTextChanged(it)
        }
        binding.departmentSearch.setOnCloseButtonClick {
            reduce()
            binding.departmentSearch.hideKeyboard()
            binding.departmentSearch.clearFocus()
        }
    }

    fun updateDepartments(departments: List<FilteredDepartmentUi>) {
        // The empty placeholder appears only when the filtered list has no items.
        binding.departmentEmpty.visibility = if (departments.isEmpty()) View.VISIBLE else View.GONE
        adapter.updateDepartments(departments)
    }

    override fun onBackPressed() {
        // Back leaves the screen only when the panel is reduced; otherwise the first press just
        // collapses it.
        if (binding.boardingMotion.targetPosition == 0f) {
            super.onBackPressed()
        } else {
            reduce()
        }
    }

    private fun expand() {
        // The guard makes expand a no-op when already expanded, so each keystroke does not restart
        // the transition or re-show the cross.
        if (binding.boardingMotion.targetPosition == 0f) {
            binding.boardingMotion.transitionToEnd()
            binding.departmentSearch.showCross(true)
        }
    }

    private fun reduce() {
        // The same guard applies here, so reduce does nothing unless the target is fully expanded.
        if (binding.boardingMotion.targetPosition == 1f) {
            binding.boardingMotion.transitionToStart()
            binding.departmentSearch.showCross(false)
        }
    }

    companion object {

        private const val NO_RESULT = 0

        private const val ONE_RESULT = 1

        /**
         * This only builds the Intent; the caller must start it.
         */
        fun navigate(context: Context) = Intent(context, BoardingDepartmentsActivity::class.java)
    }
}
