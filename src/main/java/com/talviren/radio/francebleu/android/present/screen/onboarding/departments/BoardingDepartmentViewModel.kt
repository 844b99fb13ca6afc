/*
 * Backs the department step of onboarding. Each public call launches a coroutine on the IO
 * dispatcher and posts its results back through LiveData: the list of matching departments, the
 * match count, and one of two navigation events once a department is picked. initViewModel fills
 * the list with a search given no query, and later text changes replace it. trackScreenDisplayed
 * only reports the screen to the display binding.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartmentUi
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class BoardingDepartmentViewModel(
    private val departmentSearchUseCase: DepartmentSearchUseCase,
    private val departmentSelectionUseCase: DepartmentSelectionUseCase,
    private val departmentStationSelectionUseCase: DepartmentStationSelectionUseCase,
    private val setStationUseCase: SetStationUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    //Members -----------------------------------------------------------------------------------------------------------------------------------------------

    val departmentsLiveData = MutableLiveData<List<FilteredDepartmentUi>>()
    /**
     * Carries the chosen department code when the station screen must open.
     */
    val startStationScreenEvent = MutableLiveEvent<String>()
    val startHomeScreenEvent = MutableLiveEmptyEvent()
    /**
     * Carries the number of departments that match the latest search text.
     */
    val foundedResultEvent = MutableLiveEvent<Int>()

    //Actions -----------------------------------------------------------------------------------------------------------------------------------------------

    fun initViewModel() {
        viewModelScope.launch(dispatcherProvider.io) {
            // postValue, not setValue, because this runs off the main thread; LiveData keeps only
            // the last value posted before the main thread picks it up.
            departmentsLiveData.postValue(departmentSearchUseCase.exec())
        }
    }

    fun trackScreenDisplayed() {
        screenDisplayBinding.bindChangeDepartmentDisplayed()
    }

    fun onSearchTextChanged(text: CharSequence?) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The text may be null. The same list feeds both the rows and the count, so they
            // agree: three matches post three rows and a count of 3.
            departmentSearchUseCase.exec(text).also {
                departmentsLiveData.postValue(it)
                foundedResultEvent.postFire(it.size)
            }
        }
    }

    fun onDepartmentSelected(departmentCode: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The first callback receives a station to display, and the second runs without one.
            departmentStationSelectionUseCase.exec(
                departmentCode,
                { stationToDisplay ->
                    //Save user department choice and favorite station if station retrieved
                    departmentSelectionUseCase.exec(departmentCode)
                    // The department is saved before the station, and the home event fires only
                    // after both calls return.
                    setStationUseCase.exec(stationToDisplay)
                    //And finally display home
                    startHomeScreenEvent.postFire()
                },
                {
                    // Without a station, the department code is handed to the station screen and
                    // nothing is saved here.
                    startStationScreenEvent.postFire(departmentCode)
                }
            )
        }
    }

    //DEPARTMENT --------------------------------------------------------------------------------------------------------------------------------------------

    class BoardingDepartmentViewModelFactory @Inject constructor(
        private val departmentSearchUseCase: DepartmentSearchUseCase,
        private val departmentSelectionUseCase: DepartmentSelectionUseCase,
        private val departmentStationSelectionUseCase: DepartmentStationSelectionUseCase,
        private val setStationUseCase: SetStationUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds BoardingDepartmentViewModel, so the unchecked cast
         * holds only when that class is requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = BoardingDepartmentViewModel(
            departmentSearchUseCase,
            departmentSelectionUseCase,
            departmentStationSelectionUseCase,
            setStationUseCase,
            screenDisplayBinding,
            dispatcherProvider
        ) as T
    }
}
