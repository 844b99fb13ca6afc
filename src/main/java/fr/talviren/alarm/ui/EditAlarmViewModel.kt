/*
 * Holds an alarm being edited, together with its station list and display options, in four
 * nullable state flows, and combines them into one view state only once all four have a value.
 * Either initAlarm, for a new alarm with defaults, or loadAlarm, for an alarm fetched by id from
 * rfAlarmManager, must run first to fill those flows; until then viewState emits nothing. The
 * update methods copy the current alarm with one field changed. Save, delete and time-picker
 * requests are sent as one-off actions through a shared flow. All work runs in viewModelScope on
 * the IO dispatcher.
 */
package fr.talviren.alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.model.editalarm.viewaction.ViewAction
import fr.talviren.alarm.ui.model.editalarm.viewstate.EditAlarmViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationListViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationSelectedContainerViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/** View Model for editing an alarm */
@Suppress("TooManyFunctions", "LongParameterList")
class EditAlarmViewModel(private val rfAlarmManager: RfAlarmManager) : ViewModel() {

    private val _alarm = MutableStateFlow<Alarm?>(null)
    private val _stations = MutableStateFlow<List<StationItemDto>?>(null)
    private val _selectedStationImageVisible = MutableStateFlow<Boolean?>(null)
    private val _selectStationType = MutableStateFlow<SelectStationType?>(null)

    /**
     * With no replay, an action emitted while nothing collects is lost, so the screen must be
     * collecting before it triggers save, delete or the time picker.
     */
    private val _viewActions = MutableSharedFlow<ViewAction>(replay = 0)
    val viewAction: MutableSharedFlow<ViewAction> = _viewActions

    /**
     * Both branches use the position that indexOfFirstCustomValue gives for the alarm's
     * customValue. An empty station list hides both the selected-station container and the list.
     * The station image shows only when the list is non-empty and selectedStationImageVisible is
     * true.
     */
    val viewState: Flow<EditAlarmViewState> = combine(
        _alarm.filterNotNull(),
        _stations.filterNotNull(),
        _selectedStationImageVisible.filterNotNull(),
        _selectStationType.filterNotNull(),
    ) { alarm, stations, selectedStationImageVisible, selectStationType ->
        EditAlarmViewState(
            alarm,
            stations,
            if (stations.isNotEmpty() && selectedStationImageVisible) StationSelectedContainerViewState.ShowStation(
                stations[stations.indexOfFirstCustomValue(alarm.customValue, 0)]
            ) else StationSelectedContainerViewState.NotVisible,
            if (stations.isNotEmpty()) StationListViewState.StationList(
                stations,
                stations.indexOfFirstCustomValue(alarm.customValue, 0),
                selectStationType
            ) else StationListViewState.NotVisible
        )
    }

    fun initAlarm(
        theme: Int?,
        hour: Int?,
        minute: Int?,
        days: ArrayList<Int>?,
        stations: List<StationItemDto>?,
        selectedStationImageVisible: Boolean?,
        selectStationType: Int
    ) = viewModelScope.launch(Dispatchers.IO) {
        // A null or unparsed theme falls back to Theme.DEFAULT; only its alarmTheme is kept on the
        // alarm.
        val alarmTheme = (theme?.let { Theme.parseFromAttrsEnumValue(it) }
            ?: Theme.DEFAULT).alarmTheme
        // A new alarm starts on the first station's customValue, or on an empty value when there
        // are no stations.
        val customValue = stations?.firstOrNull()?.customValue ?: ""
        // Passing null for every time field gives an enabled alarm at 8:00 with no days selected.
        _alarm.emit(
            Alarm(
                days = days ?: emptyList(),
                hour = hour ?: 8,
                minute = minute ?: 0,
                enable = true,
                customValue = customValue,
                theme = alarmTheme,
            )
        )
        // A null station list is dropped by filterNotNull, so viewState stays silent.
        _stations.emit(stations)
        _selectedStationImageVisible.emit(selectedStationImageVisible ?: true)
        _selectStationType.emit(SelectStationType.parseFromAttrsEnumValue(selectStationType))
    }

    fun loadAlarm(
        alarmId: Long,
        stations: List<StationItemDto>?,
        selectedStationImageVisible: Boolean?,
        selectStationType: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // When no alarm exists for the id, nothing is emitted and the view state never
            // appears.
            val alarm = rfAlarmManager.getAlarm(alarmId) ?: return@launch
            _alarm.emit(alarm)
            _stations.emit(stations)
            _selectedStationImageVisible.emit(selectedStationImageVisible ?: true)
            _selectStationType.emit(SelectStationType.parseFromAttrsEnumValue(selectStationType))
        }
    }

    fun updateAlarmEnable(enable: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Before an alarm is set, copy is skipped and null is emitted, which filterNotNull
        // discards, so the update does nothing.
        _alarm.emit(
            _alarm.value?.copy(
                enable = enable
            )
        )
    }

    fun updateAlarmDays(days: List<Int>) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(_alarm.value?.copy(days = days))
    }

    fun updateAlarmTime(hourOfDay: Int, minute: Int) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(_alarm.value?.copy(hour = hourOfDay, minute = minute))
    }

    fun updateAlarmVolume(volume: Int) = viewModelScope.launch(Dispatchers.IO) {
        _alarm.emit(_alarm.value?.copy(volume = volume))
    }

    fun updateAlarmCustomValueAndTheme(
        stationItemDto: StationItemDto
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Only customValue changes; the theme stays as it was.
        _alarm.emit(_alarm.value?.copy(customValue = stationItemDto.customValue))
    }

    fun saveAlarm() {
        // The alarm is read before launching, so edits made while saving do not change what is
        // stored. The action is emitted only after createOrUpdate returns.
        _alarm.value?.let {
            viewModelScope.launch(Dispatchers.IO) {
                rfAlarmManager.createOrUpdate(it)
                _viewActions.emit(ViewAction.OnAlarmCreated(it.customValue, it.hour, it.minute))
            }
        }
    }

    fun deleteAlarm() {
        // Nothing happens when the current alarm or its id is null.
        _alarm.value?.id?.let {
            viewModelScope.launch(Dispatchers.IO) {
                rfAlarmManager.delete(it)
                _viewActions.emit(ViewAction.OnAlarmDeleted)
            }
        }
    }

    fun onDisplayChooseTime() {
        _alarm.value?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // Sends the current hour and minute so the time picker opens on the alarm's time.
                _viewActions.emit(ViewAction.OnDisplayChooseTime(it.hour, it.minute))
            }
        }
    }

    class Factory(private val rfAlarmManager: RfAlarmManager) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds an EditAlarmViewModel whatever modelClass is asked for, casting it to T
            // unchecked.
            return EditAlarmViewModel(rfAlarmManager) as T
        }
    }
}
