/*
 * Exposes one folder's horoscope list page to the screen as LiveData and starts its loading. The
 * page comes from an observed stream, and each DtoResult in it is converted. A Success payload
 * becomes HoroscopeListPageUi, while Error and NoConnection pass their error through. Loading is
 * separate: construction runs fetchPage once on the IO dispatcher, and later calls run it again.
 * fetchPage discards the fetch call's return value, so the screen sees data only through page. The
 * nested factory builds the view model from a folderId that must be set before create.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeListPage
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeListPageUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeListPageUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.params.FetchHoroscopeListPageParams
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HoroscopeListViewModel @Inject constructor(
    private val folderId: String,
    private val fetchHoroscopeListPageUseCase: FetchHoroscopeListPageUseCase,
    observeHoroscopeListPageUseCase: ObserveHoroscopeListPageUseCase,
    private val itemUiMapper: ItemUiMapper,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {
    /**
     * Initialized before the init block, since property initializers run in declaration order;
     * asLiveData collects the stream only while the LiveData has active observers.
     */
    val page: LiveData<DtoResult<HoroscopeListPageUi>> =
        observeHoroscopeListPageUseCase.execute().mapItems().asLiveData()

    init {
        fetchPage()
    }

    fun fetchPage() {
        // Runs in viewModelScope, so clearing the view model cancels the fetch; repeated calls
        // launch independent jobs that can overlap.
        viewModelScope.launch(context = dispatcherProvider.io) {
            fetchHoroscopeListPageUseCase.execute(FetchHoroscopeListPageParams(folderId))
        }
    }

    /**
     * Adds this view model's folderId, so callers pass only the provenance.
     */
    fun bindDisplayedView(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindHoroscopeListScreenDisplayed(appZoneProvenance, folderId)
    }

    private fun Flow<DtoResult<HoroscopeListPage>>.mapItems(): Flow<DtoResult<HoroscopeListPageUi>> =
        map {
            // Error and NoConnection keep their error unchanged and only change result type; on
            // Success, every article is mapped with false and the folder with true as
            // itemUiMapper's second argument.
            when (it) {
                is DtoResult.Error -> DtoResult.Error(it.error)
                is DtoResult.NoConnection -> DtoResult.NoConnection(it.error)
                is DtoResult.Success -> DtoResult.Success(
                    HoroscopeListPageUi(
                        articles = it.value.articles.map { itemUiMapper(it, false) },
                        folder = itemUiMapper(it.value.folder, true),
                    )
                )
            }
        }

    class HoroscopeListViewModelFactory @Inject constructor(
        private val fetchHoroscopeListPageUseCase: FetchHoroscopeListPageUseCase,
        private val observeHoroscopeListPageUseCase: ObserveHoroscopeListPageUseCase,
        private val itemUiMapper: ItemUiMapper,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored; each call builds a new view model with folderId as it stands at
         * that moment.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HoroscopeListViewModel(
                folderId = folderId,
                fetchHoroscopeListPageUseCase = fetchHoroscopeListPageUseCase,
                observeHoroscopeListPageUseCase = observeHoroscopeListPageUseCase,
                itemUiMapper = itemUiMapper,
                screenDisplayBinding = screenDisplayBinding,
                dispatcherProvider = dispatcherProvider
            ) as T

        /**
         * Must be assigned before create is called; reading it uninitialized throws
         * UninitializedPropertyAccessException.
         */
        lateinit var folderId: String
    }
}
