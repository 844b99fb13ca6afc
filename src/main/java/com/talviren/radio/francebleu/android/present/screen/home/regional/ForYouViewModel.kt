/*
 * Loads the user's selected regions and exposes them to a screen through regions.
 * refreshListOfRegionKeys runs the use case and the mapping on the IO dispatcher, then posts the
 * result. The nested factory passes the same use case to each new instance.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase
import com.talviren.radio.francebleu.android.present.modelui.RegionUi
import com.talviren.radio.francebleu.android.present.screen.home.regional.mapper.toRegionUiList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ForYouViewModel(private val getListOfSelectedRegionsUseCase: GetListOfSelectedRegionsUseCase) :
    ViewModel() {

    companion object {
        private const val LOG_TAG = "ForYouViewModel"
    }

    /**
     * Has no value until the first successful refresh, and keeps its last posted list when a later
     * refresh fails.
     */
    var regions: MutableLiveData<List<RegionUi>> = MutableLiveData()

    fun refreshListOfRegionKeys() {
        // Launched on viewModelScope, so a refresh still running is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    getListOfSelectedRegionsUseCase.exec().toRegionUiList()
                }
                regions.postValue(result)
            } catch (e: Exception) {
                // A failure is only logged under LOG_TAG, and no error state reaches observers.
                Timber.tag(LOG_TAG).e(e, "Cannot refresh list of region")
            }
        }
    }

    class ForYouViewModelFactory(
        private val getListOfSelectedRegionsUseCase: GetListOfSelectedRegionsUseCase,
    ) :
        ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always returns a ForYouViewModel, so the cast holds
         * only when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForYouViewModel(getListOfSelectedRegionsUseCase) as T
        }
    }
}
