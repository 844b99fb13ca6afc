/*
 * Drives the onboarding screen where the user picks a radio station within one department. The
 * factory gets its use cases by injection, and the caller must assign the department code before
 * the view model is created. initViewModel loads the department and its stations on the IO
 * dispatcher and publishes them through the two LiveData fields. onStationSelected saves the
 * department and the chosen station, then fires the event that opens the home screen.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.mapper.toDepartmentUi
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.model.DepartmentUi
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.mapper.toDepartmentStation
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.model.DepartmentStationUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

class BoardingStationsViewModel constructor(
    private val departmentCode: String,
    private val getStationUseCase: GetStationUseCase,
    private val getDepartmentUseCase: GetDepartmentUseCase,
    private val departmentStationsUseCase: GetDepartmentStationsUseCase,
    private val departmentSelectionUseCase: DepartmentSelectionUseCase,
    private val setStationUseCase: SetStationUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Builds the view model from the injected dependencies plus the mutable departmentCode, so one
     * injected factory can serve whatever department code the caller sets at runtime.
     */
    class BoardingStationsViewModelFactory @Inject constructor(
        private val getDepartmentUseCase: GetDepartmentUseCase,
        private val getStationUseCase: GetStationUseCase,
        private val departmentStationsUseCase: GetDepartmentStationsUseCase,
        private val departmentSelectionUseCase: DepartmentSelectionUseCase,
        private val setStationUseCase: SetStationUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {

        /**
         * Must be assigned before create is called, because reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var departmentCode: String

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BoardingStationsViewModel(
                departmentCode,
                getStationUseCase,
                getDepartmentUseCase,
                departmentStationsUseCase,
                departmentSelectionUseCase,
                setStationUseCase,
                screenDisplayBinding,
                dispatcherProvider
            ) as T
        }
    }

    val stationsLiveData = MutableLiveData<List<DepartmentStationUi>>()
    val departmentNameLiveData = MutableLiveData<DepartmentUi>()
    val startHomeScreenEvent = MutableLiveEmptyEvent()

    fun initViewModel() {
        // The work runs on the IO dispatcher, so results are published with postValue, since
        // setValue may only be called on the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            // The current station may be null; the safe calls then pass a null id, and no item in
            // the list is marked selected.
            val currentStation = getStationUseCase.exec()
            val department = getDepartmentUseCase.exec(departmentCode).toDepartmentUi()
            // The department is posted before its station list is fetched, so the title can show
            // while the stations are still loading.
            departmentNameLiveData.postValue(department)
            stationsLiveData.postValue(
                departmentStationsUseCase
                    .exec(department.code)
                    .toDepartmentStation(currentStation?.reqStation?.id)
            )
        }
    }

    fun trackScreenDisplayed() {
        screenDisplayBinding.bindChangeStationDisplayed()
    }

    fun onStationSelected(stationId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The department is saved before the station, and the home screen event fires only
            // after both calls have returned.
            departmentSelectionUseCase.exec(departmentCode)
            setStationUseCase.exec(stationId)
            startHomeScreenEvent.postFire()
        }
    }
}
