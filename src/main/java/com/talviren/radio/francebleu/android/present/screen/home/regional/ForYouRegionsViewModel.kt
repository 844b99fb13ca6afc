/*
 * Drives a region-picking screen. It loads every region into listOfRegions as a loading state
 * followed by a success or error resource, and the error button retries through the same loader.
 * It saves the list once at least one region is checked. saveRegions reads whatever listOfRegions
 * holds at that moment, so loading must succeed first, and the nested factory builds the view
 * model from injected use cases.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfRegionsUseCase
import com.talviren.radio.francebleu.android.domain.regions.usecase.SetListOfRegionsUseCase
import com.talviren.radio.francebleu.android.present.mapper.toRegion
import com.talviren.radio.francebleu.android.present.modelui.RegionUi
import com.talviren.radio.francebleu.android.present.screen.home.regional.mapper.toRegionUiList
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.Resource

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

class ForYouRegionsViewModel(
    private val regionsUseCase: GetListOfRegionsUseCase,
    private val setListOfRegionsUseCase: SetListOfRegionsUseCase,
    private val trackRegionsUseCase: TrackRegionsUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the whole region list with each entry's checked flag; the flags held here are exactly
     * what saveRegions checks and stores.
     */
    val listOfRegions = MutableLiveData<Resource<List<RegionUi>>>()
    /**
     * Posted false when a save is launched and true when no region is checked, and it is set
     * before the save coroutine finishes.
     */
    val isSavedRegion = MutableLiveData<Boolean>()

    fun initViewModel() {
        loadListOfRegions()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    private fun loadListOfRegions() {
        // The body runs on the IO dispatcher, which is why both updates go through postValue.
        viewModelScope.launch(dispatcherProvider.io) {
            listOfRegions.postValue(Resource.loading())
            val resource = try {
                Resource.success(regionsUseCase.exec().toRegionUiList())
            } catch (e: Exception) {
                Resource.error(e.message)
            }
            listOfRegions.postValue(resource)
        }
    }

    /**
     * Retrying reruns the full load, so observers see loading again before the new result.
     */
    fun bindErrorActionButtonClick() {
        loadListOfRegions()
    }

    fun saveRegions() {
        if (checkIfExistRegionsSelected()) {
            // The whole list is saved, unchecked entries included, each one mapped back with
            // toRegion.
            listOfRegions.value?.data?.let { listToSave ->
                viewModelScope.launch(dispatcherProvider.io) {
                    setListOfRegionsUseCase.exec(listToSave.map { it.toRegion() })
                    // Tracking runs only after the save call returns, and neither call is wrapped
                    // in a try here.
                    trackRegionsUseCase.exec()
                }
            }
            isSavedRegion.postValue(false)
        } else {
            isSavedRegion.postValue(true)
        }
    }

    /**
     * Yields false while the value or its data is null, so saving before a successful load posts
     * true.
     */
    private fun checkIfExistRegionsSelected(): Boolean =
        listOfRegions.value?.data?.any { it.checked }
            ?: false

    class ForYouRegionsViewModelFactory @Inject constructor(
        private val regionsUseCase: GetListOfRegionsUseCase,
        private val setListOfRegionsUseCase: SetListOfRegionsUseCase,
        private val trackRegionsUseCase: TrackRegionsUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a ForYouRegionsViewModel, so the cast is
         * right only when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ForYouRegionsViewModel(
                regionsUseCase = regionsUseCase,
                setListOfRegionsUseCase = setListOfRegionsUseCase,
                trackRegionsUseCase = trackRegionsUseCase,
                dispatcherProvider = dispatcherProvider,
            ) as T
    }

}
