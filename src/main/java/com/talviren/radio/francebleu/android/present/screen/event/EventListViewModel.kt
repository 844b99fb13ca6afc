/*
 * Loads the events for the user's department region on an IO coroutine, turns them into UI models
 * and publishes them through LiveData, with a day header before each day's first event. init
 * drives the whole flow: it posts the loading and error states, builds the list of headers and
 * events, flags whether any future weekend event exists and, on the first load only, fires a
 * scroll to the first future event. showWeekendEvents reuses the posted list to fire a scroll to
 * the first future weekend event, so it does nothing until init has posted a list.
 */
package com.talviren.radio.francebleu.android.present.screen.event

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentRegionUseCase
import com.talviren.radio.francebleu.android.domain.event.GetEventByRegionUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase
import com.talviren.radio.francebleu.android.present.mapper.toEventUi
import com.talviren.radio.francebleu.android.present.modelui.ActualityUI
import com.talviren.radio.francebleu.android.present.modelui.DayUI
import com.talviren.radio.francebleu.android.present.modelui.EventUI
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.isSameDay
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by every instance and set to the application time zone, so header text does not depend on
 * the device's zone.
 */
private val DATE_FORMAT =
    SimpleDateFormat("EEEE d MMMM", Locale.FRANCE).apply {
        timeZone = DateTextUtils.getApplicationTimeZone()
    }

class EventListViewModel(
    private val context: Context,
    private val getDepartmentRegionUseCase: GetDepartmentRegionUseCase,
    private val getEventByRegionUseCase: GetEventByRegionUseCase,
    private val getTimeUseCase: GetTimeUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    val listLiveData: MutableLiveData<List<ActualityUI>> = MutableLiveData()
    val weekendIsVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Positions index into the posted list, which includes the DayUI header rows, so header rows
     * count towards the index.
     */
    val scrollPositionLiveEvent: MutableLiveEvent<Int> = MutableLiveEvent()

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    fun trackScreen(region: String) {
        screenDisplayBinding.bindForYouDisplayed(region)
    }

    fun showWeekendEvents() {
        // Returns without firing when no list has been posted yet.
        firePredicatedPositionEvent(listLiveData.value ?: return) {
            it is EventUI && it.isFutureWeekend()
        }
    }

    fun init() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Read before anything is posted, so a reload keeps the current list, shows no loading
            // indicator and skips the automatic scroll.
            val isFirstLoad = listLiveData.value == null
            loadingLiveData.postValue(isFirstLoad)

            // Read once, so every event is mapped against the same instant.
            val now = Date(getTimeUseCase.exec())

            val departmentRegion = getDepartmentRegionUseCase.exec()
            // Without a region the load stops with the error flag set and loading cleared.
            if (departmentRegion == null) {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(true)
                return@launch
            } else {
                errorLiveData.postValue(false)
            }

            val rawEventList = mutableListOf<EventUI>()
            try {
                // Events whose toEventUi returns null are dropped. Any exception aborts the whole
                // load, so no partial list is posted.
                getEventByRegionUseCase.exec(departmentRegion).forEach { eventDTO ->
                    eventDTO.toEventUi(now)?.let { rawEventList.add(it) }
                }
            } catch (ex: Exception) {
                Timber.tag(LOG_TAG).e(ex, "Cannot get region events")
                loadingLiveData.postValue(false)
                errorLiveData.postValue(true)
                return@launch
            }

            val eventList = mutableListOf<ActualityUI>()

            // Only the previous event is compared. For example, events at Mon 10:00, Mon 18:00 and
            // Tue 09:00 give [Day(Mon), e1, e2, Day(Tue), e3]. A day that reappears after a
            // different day gets a second header.
            var lastEventUI: EventUI? = null

            // A day header precedes the first event of each day
            rawEventList.forEach { currentEventUI ->
                if (lastEventUI == null || !isSameDay(lastEventUI!!.startDate, currentEventUI.startDate)) {
                    // A nearDay label is used when present. Otherwise the French weekday, day and
                    // month are used, with the first letter capitalised.
                    val dayString = currentEventUI.nearDay?.let { context.getString(it.labelResId) }
                        ?: DATE_FORMAT.format(currentEventUI.startDate.time).capitalize(Locale.FRANCE)
                    eventList += DayUI(dayString)
                }
                lastEventUI = currentEventUI
                eventList += currentEventUI
            }

            listLiveData.postValue(eventList)
            // The weekend shortcut is shown only if at least one event in the list is a future
            // weekend event.
            weekendIsVisibleLiveData.postValue(eventList.firstOrNull {
                it is EventUI && it.isFutureWeekend()
            } != null)
            if (isFirstLoad) {
                firePredicatedPositionEvent(eventList) {
                    it is EventUI && it.isFuture()
                }
            }
            loadingLiveData.postValue(false)
            errorLiveData.postValue(false)
        }
    }

    /**
     * indexOfFirst gives -1 when nothing matches, and then no event is fired.
     */
    private fun firePredicatedPositionEvent(eventList: List<ActualityUI>, predicate: (ActualityUI) -> Boolean) {
        val index = eventList.indexOfFirst(predicate)
        if (index == -1) return
        scrollPositionLiveEvent.postFire(index)
    }

    class EventListViewModelFactory @Inject constructor(
        private val context: Context,
        private val getDepartmentRegionUseCase: GetDepartmentRegionUseCase,
        private val getEventByRegionUseCase: GetEventByRegionUseCase,
        private val getTimeUseCase: GetTimeUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {

        /**
         * Builds a new EventListViewModel from the injected dependencies on each call.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (EventListViewModel(
                context,
                getDepartmentRegionUseCase,
                getEventByRegionUseCase,
                getTimeUseCase,
                screenDisplayBinding,
                dispatcherProvider
            ) as T)
        }
    }

    companion object {
        private const val LOG_TAG = "EventListViewModel"
    }

}
