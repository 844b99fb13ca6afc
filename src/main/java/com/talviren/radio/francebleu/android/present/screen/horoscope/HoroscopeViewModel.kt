/*
 * Drives the horoscope screen. Creating the view model launches a page fetch on the IO dispatcher,
 * while a separately observed stream of page results is mapped into UI items and exposed as
 * LiveData. A successful fetch only stores its value in showIdHoroscope; the displayed page comes
 * from the observed stream. Toggling a diffusion reads the latest mapped page so the playlist use
 * case receives every diffusion id. The nested factory builds the view model from the same
 * injected dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopePageUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopePageUseCase
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HoroscopeViewModel @Inject constructor(
    private val fetchHoroscopePageUseCase: FetchHoroscopePageUseCase,
    observeHoroscopePageUseCase: ObserveHoroscopePageUseCase,
    getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
    private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
    internal val itemUiMapper: ItemUiMapper,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Stays null until a fetch succeeds, and keeps its old value when a later fetch fails.
     */
    var showIdHoroscope: String? = null

    /**
     * Error and NoConnection keep their error but are retyped for the UI. On Success, only index 0
     * of the diffusions gets true, so three diffusions map with true, false, false, while every
     * article and the folder map with true.
     */
    val horoscopePage: LiveData<DtoResult<HoroscopePageUi>> = observeHoroscopePageUseCase.execute()
        .map { dtoResult ->
            when (dtoResult) {
                is DtoResult.Error -> DtoResult.Error<HoroscopePageUi>(dtoResult.error)
                is DtoResult.NoConnection -> DtoResult.NoConnection<HoroscopePageUi>(dtoResult.error)
                is DtoResult.Success -> DtoResult.Success(
                    HoroscopePageUi(
                        // only the first diffusion is flagged
                        dtoResult.value.diffusions.mapIndexed { i, diffusion -> itemUiMapper(diffusion, i == 0) },
                        dtoResult.value.articles.map { itemUiMapper(it, true) },
                        itemUiMapper(dtoResult.value.folder, true)
                    )
                )
            }
        }
        .asLiveData()

    /**
     * Mirrors the player's playback state flow, collected only while the LiveData has an active
     * observer.
     */
    val playerPlaybackStateEvent: LiveData<Player.PlaybackState> =
        getPlayerPlaybackStateUseCase.execFlow().asLiveData()

    /**
     * The first load starts on construction, so the screen need not request it; fetchPage can be
     * called again to retry.
     */
    init {
        fetchPage()
    }

    fun fetchPage() {
        viewModelScope.launch(dispatcherProvider.io) {
            val result = fetchHoroscopePageUseCase.execute()
            if (result is DtoResult.Success) {
                // This write happens on the IO dispatcher, so a main-thread reader may still see
                // null or an older value.
                showIdHoroscope = result.value
            }
        }
    }

    fun bindDisplayedView() {
        screenDisplayBinding.bindHoroscopeScreenDisplayed()
    }

    fun togglePlayDiffusion(idDiffusion: String) {
        // Null when the LiveData has not yet emitted or the latest result is not Success, in which
        // case diffusionIds is passed as null.
        val startPlayDiffusionList = (horoscopePage.value as? DtoResult.Success)?.value?.diffusions
            ?.map { it.id }

        togglePlaylistUseCase.exec(
            idDiffusion = idDiffusion,
            diffusionIds = startPlayDiffusionList
        )
    }

    class HoroscopeViewModelFactory @Inject constructor(
        private val fetchHoroscopePageUseCase: FetchHoroscopePageUseCase,
        private val observeHoroscopePageUseCase: ObserveHoroscopePageUseCase,
        private val getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
        private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
        private val itemUiMapper: ItemUiMapper,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not checked, and the unchecked cast assumes the requested type is
         * HoroscopeViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HoroscopeViewModel(
                fetchHoroscopePageUseCase,
                observeHoroscopePageUseCase,
                getPlayerPlaybackStateUseCase,
                togglePlaylistUseCase,
                itemUiMapper,
                screenDisplayBinding,
                dispatcherProvider,
            ) as T

    }
}
