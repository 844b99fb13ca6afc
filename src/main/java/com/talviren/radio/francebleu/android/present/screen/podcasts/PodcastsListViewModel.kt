/*
 * Loads the podcasts list and exposes it to the UI as a ScreenPodcasts state through LiveData.
 * loadData runs once from init and may be called again. It posts Loading first, then collects the
 * use case's flow on the IO dispatcher. Each success emission is mapped with toShowUi into a
 * Success list, and an error or no-connection emission becomes an Error built by getError. The
 * nested factory passes the injected Application, use case and screen binding into the
 * constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetPodcastsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.screen.show.mappers.toShowUi
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PodcastsListViewModel(
    private val application: Application,
    private val podcastsUseCase: GetPodcastsUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers get the read-only screenPodcasts view below.
     */
    private val _screenPodcasts = MutableLiveData<ScreenPodcasts>()
    val screenPodcasts: LiveData<ScreenPodcasts> = _screenPodcasts

    init {
        loadData()
    }

    /**
     * Each call restarts at Loading and starts a new collection, so repeated calls can leave
     * several collections posting to the same LiveData.
     */
    fun loadData() {
        _screenPodcasts.postValue(ScreenPodcasts.Loading)
        // Work runs off the main thread, so every state update uses postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            podcastsUseCase.exec().collect { dto ->
                when (dto) {
                    is DtoResult.Success -> {
                        _screenPodcasts.postValue(ScreenPodcasts.Success(dto.value.map { it.toShowUi(application) }))

                    }
                    is DtoResult.Error,
                    is DtoResult.NoConnection -> _screenPodcasts.postValue(ScreenPodcasts.Error(getError()))

                }
            }
        }
    }

    /**
     * The provenance argument is ignored, and every call binds the same podcast list screen.
     */
    override fun trackScreen(appZoneProvenance: AppZoneProvenance) =
        screenDisplayBinding.bindPodcastNativeList()

    /**
     * Builds a not-found error from string resources, with a return-home action.
     */
    internal fun getError(): RequestStateItem.Error {
        return RequestStateItem.Error(
            GenericErrorConfig(
                application,
                R.string.error_not_found_title,
                R.string.error_not_found_message,
                R.string.error_action_return_home
            )
        )
    }

    class PodcastsListViewModelFactory @Inject constructor(
        private val application: Application,
        private val podcastsUseCase: GetPodcastsUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding
    ) : ViewModelProvider.Factory {
        /**
         * Returns a PodcastsListViewModel through an unchecked cast, whatever modelClass asks for.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PodcastsListViewModel(
                application,
                podcastsUseCase,
                screenDisplayBinding
            ) as T
        }
    }
}
