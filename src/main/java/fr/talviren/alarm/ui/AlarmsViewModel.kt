/*
 * Holds the fragment's station list and image flag so they outlive view recreation, and writes
 * alarm enable changes through RfAlarmManager off the main thread. Factory is how
 * ViewModelProvider builds an instance with the manager passed in.
 */
package fr.talviren.alarm.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.ui.model.StationItemDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AlarmsViewModel(private val rfAlarmManager: RfAlarmManager) : ViewModel() {

    val stations: MutableLiveData<List<StationItemDto>> = MutableLiveData()
    val selectedStationImageVisible: MutableLiveData<Boolean> = MutableLiveData()

    fun init(stations: List<StationItemDto>?, selectedStationImageVisible: Boolean?) {
        // Null inputs fall back to defaults: an empty station list, and true for the flag; setting
        // value directly requires the main thread.
        this.stations.value = stations ?: emptyList()
        this.selectedStationImageVisible.value = selectedStationImageVisible ?: true
    }

    fun updateAlarmEnable(alarmId: Long, isChecked: Boolean) {
        // The read and the write both run on IO; if the id matches no alarm, nothing is written.
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(context = Dispatchers.IO) {
            // Get alarm
            val alarm = rfAlarmManager.getAlarm(alarmId) ?: return@launch
            // Set new alarm enable state
            rfAlarmManager.createOrUpdate(alarm.copy(enable = isChecked))
        }
    }

    // region FACTORY

    class Factory(private val rfAlarmManager: RfAlarmManager) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds an AlarmsViewModel, through an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AlarmsViewModel(rfAlarmManager) as T
    }

    // endregion

}
