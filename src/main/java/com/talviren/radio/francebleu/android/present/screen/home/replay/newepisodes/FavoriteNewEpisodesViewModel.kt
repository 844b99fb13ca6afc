/*
 * Backs a paged list of the latest diffusions for the user's favorite shows, mixing diffusion rows
 * with request-state rows for loading, error and no data. On creation it shows a loading row, then
 * loadAllData collects the favorite show ids and replaces the list with the first page. loadNext
 * appends later pages, and both paths share the ids and requestOffset fields, so ids must be set
 * by loadAllData before a page is fetched. retry picks between the two paths, and player clicks
 * and playback updates go through replayUseCases and statePlayer.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionsByShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All work runs on dispatcherProvider.io, so every list update goes through postValue rather than
 * setValue.
 */
class FavoriteNewEpisodesViewModel(
    private val getStationUseCase: GetStationUseCase,
    private val replayUseCases: ReplayUseCases,
    private val getDiffusionsByShowsUseCase: GetDiffusionsByShowsUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val replayActualityMapper: ReplayActualityMapper,
    private val getAllFavoritesUseCase: GetAllFavoritesUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    @SuppressLint("StaticFieldLeak") private val context: Context,
) : BaseViewModel() {

    companion object {
        private const val LOG_TAG = "FavNewEpViewModel"

        /**
         * Page size passed as the limit on every diffusion request, both the first load and later
         * pages.
         */
        private const val REQUEST_LIMIT = 30
    }

    /**
     * Holds diffusion rows, and at most one RequestStateItem, which is always at the end; loadNext
     * and retry rely on that when they inspect or replace the last item.
     */
    val replayElements = MutableLiveData<List<ReplayActualityDto>>()

    /**
     * Exposes the player's playback-state flow as LiveData, so it is collected only while
     * observed.
     */
    val playerPlaybackStateEvent = replayUseCases.getPlayerPlaybackStateUseCase
        .execFlow()
        .asLiveData()
    /**
     * Set by each emission of the favorites flow in loadAllData and reused by loadNext for later
     * pages.
     */
    lateinit var ids: List<String>
    /**
     * Counts pages fetched after the first: 0 for the first load, then 1, 2 and so on for each
     * loadNext.
     */
    private var requestOffset = 0

    /**
     * Starts with an empty diffusion id until the first playback state arrives through
     * updatePlayerPlaybackState.
     */
    var statePlayer: MutableLiveData<PlayerState.AOD> = MutableLiveData(
        PlayerState.AOD(
            1,
            ""
        )
    )

    /**
     * Loading is posted before the fetch starts, so the screen shows a spinner row while the
     * station and favorites are resolved.
     */
    init {
        displayLoadingEmptyScreen()
        loadAllData()
    }

    /**
     * The provenance argument is ignored; only the display binding is notified.
     */
    override fun trackScreen(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindFavoriteNewEpisodesDisplayed()
    }

    /**
     * For example, with [d1, d2, Error] and refresh false, the list becomes [d1, d2, ErrorLoading]
     * before the fetch. With [d1, NoData] and refresh true, nothing is loaded. With [d1, d2], it
     * becomes [d1, d2, Loading].
     */
    fun loadNext(refresh: Boolean) {
        // When the list has not been posted yet, the state row is skipped and the fetch still
        // runs.
        replayElements.value?.let { currentItems ->
            if (currentItems.isNotEmpty() && currentItems.last() is RequestStateItem.Error && !refresh) {
                replayElements.postValue(
                    currentItems.toMutableList().apply {
                        removeAll { it is RequestStateItem }
                        add(RequestStateItem.ErrorLoading(getErrorConfig()))
                    }
                )
            } else {
                // While refreshing, a state item already ends the list: nothing to load
                if (refresh && currentItems.isNotEmpty() && currentItems.last() is RequestStateItem) {
                    return
                }
                replayElements.postValue(
                    currentItems.toMutableList().apply {
                        add(RequestStateItem.Loading)
                    }
                )
            }
        }

        // The fetch runs in every case except the refresh early return above.
        viewModelScope.launch(dispatcherProvider.io) {

            // Without a station nothing is fetched, and any Loading or ErrorLoading row posted
            // above stays in place.
            val station = getStationUseCase.exec()
                ?: return@launch

            // Reading ids happens inside the try, so any failure while building the request
            // becomes an Error row instead of escaping the coroutine.
            val elementsToDisplay: List<ReplayActualityDto> = try {
                val diffusions =
                    loadAsyncNextData(
                        station,
                        showIds = ids
                    )
                // Passing true makes an empty page become NoData, which marks the end of the list.
                getElementsToDisplayFromDiffusions(diffusions, station, true)
            } catch (exception: Exception) {
                listOf(RequestStateItem.Error(getErrorConfig()))
            }

            // Any state row is dropped before the new page or state row is appended, so only one
            // state row ever ends the list. If there is no list yet, the result is posted alone.
            replayElements.value?.toMutableList()?.let { replayList ->
                replayList.removeAll { it is RequestStateItem }
                replayList.addAll(elementsToDisplay)
                replayElements.postValue(replayList)
            } ?: replayElements.postValue(elementsToDisplay)
        }
    }

    fun bindDiffusionPlayerButtonClick(diffusion: ReplayDiffusionDto) {
        togglePlayDiffusion(diffusion.id)
    }

    private fun togglePlayDiffusion(diffusionId: String) {
        // The whole set of currently shown diffusion ids is passed as the playlist, or null when
        // nothing has been posted yet.
        val allDiffusions = replayElements.value?.filterIsInstance<ReplayDiffusionDto>()?.map { it.id }
        replayUseCases.playerTogglePlaylistUseCase.exec(diffusionId, allDiffusions)
    }

    /**
     * The last item, normally the Error row, is swapped for ErrorLoading so the retry shows
     * progress. Because postValue applies later, the loadNext call below may still read the
     * previous list.
     */
    fun retry() {
        val currentData = replayElements.value?.toMutableList()
        if (currentData != null && currentData.isNotEmpty()) {
            currentData.removeLast()
            currentData.add(RequestStateItem.ErrorLoading(getErrorConfig()))
        }
        if (currentData != null) {
            replayElements.postValue(currentData)
        }

        // When some diffusions are already shown, only the next page is retried; otherwise the
        // first load is run again from offset 0.
        if (currentData?.any { it is ReplayDiffusionDto } == true) {
            loadNext(false)
        } else {
            loadAllData()
        }
    }

    fun updatePlayerPlaybackState(playbackState: Player.PlaybackState) {
        // Playback states without a media id are ignored and leave statePlayer unchanged.
        val mediaId = playbackState.mediaId ?: return
        updatePlayerState(playbackState, mediaId)
    }

    private fun updatePlayerState(
        playbackState: Player.PlaybackState,
        mediaId: String
    ) {
        // The diffusion id is taken from the media id so the list can match the state against its
        // rows.
        val mediaPosition = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
        statePlayer.postValue(
            PlayerState.AOD(
                playbackState.state,
                mediaPosition
            )
        )
    }

    /**
     * Collects the favorite show ids and displays their latest diffusions.
     */
    private fun loadAllData() {
        viewModelScope.launch(dispatcherProvider.io) {
            val station = getStationUseCase.exec()
                ?: return@launch

            // Each new emission of favorite ids restarts from the first page and replaces the
            // whole list, so any pages appended by loadNext are dropped.
            getAllFavoritesUseCase.exec().collect { showIds ->
                ids = showIds
                val diffusions = loadAsyncAllData(
                    station,
                    showIds
                )
                // Passing false makes an empty first page show the retry error rather than NoData.
                val elementsToDisplay = getElementsToDisplayFromDiffusions(diffusions, station, false)

                replayElements.postValue(elementsToDisplay)
            }
        }
    }

    internal fun getElementsToDisplayFromDiffusions(
        diffusions: List<DiffusionDto>,
        station: BleuStation,
        isLazyLoading: Boolean
    ): List<ReplayActualityDto> {
        // The timeshift setting is looked up per station id and given to the mapper along with the
        // raw diffusions.
        val timeshift = remoteConfigUseCase.getTimeshift(station.reqStation.id)
        val replayDiffusions = replayActualityMapper.transform(diffusions, timeshift)

        // First-load fetch failures are logged and turned into empty lists, so there an empty result
        // covers both "no data" and "request failed". On a later page it means the end of the list (NoData).
        // On the first load it shows the retry error.
        return if (replayDiffusions.isEmpty()) {
            if (isLazyLoading) {
                listOf(RequestStateItem.NoData)
            } else {
                listOf(RequestStateItem.Error(getErrorConfig()))
            }
        } else {
            replayDiffusions.toList()
        }
    }

    /**
     * Displays the loading item.
     */
    private fun displayLoadingEmptyScreen() {
        // A single Loading row fully replaces whatever was posted before.
        val data = listOf(RequestStateItem.Loading)

        replayElements.postValue(data)
    }


    /**
     * Suspends until the first-page fetch finishes; the fetch never throws, so failures arrive
     * here as an empty list.
     */
    internal suspend fun loadAsyncAllData(
        station: BleuStation,
        showIds: List<String>
    ): List<DiffusionDto> = coroutineScope {
        fetchLastDiffusions(station, showIds)
    }

    private suspend fun fetchLastDiffusions(
        station: BleuStation,
        showIds: List<String>
    ): List<DiffusionDto> {
        return try {
            // The offset is reset here so that the next loadNext asks for offset 1 after a fresh
            // first load.
            requestOffset = 0
            getDiffusionsByShowsUseCase.exec(
                station.reqStation,
                showIds,
                REQUEST_LIMIT,
                requestOffset
            )
        } catch (exception: Exception) {
            Timber.tag(LOG_TAG)
                .e(exception, "fetchLastDiffusions with showIds : $showIds exception : ")
            emptyList()
        }
    }

    private suspend fun loadAsyncNextData(
        station: BleuStation,
        showIds: List<String>
    ): List<DiffusionDto> = coroutineScope {
        fetchNextDiffusions(station, showIds)
    }

    /**
     * Unlike the first-page fetch, failures are rethrown so loadNext can show an Error row.
     */
    private suspend fun fetchNextDiffusions(
        station: BleuStation,
        showIds: List<String>
    ): List<DiffusionDto> {
        return try {
            // The offset advances before the call and is stepped back when the call throws.
            requestOffset += 1
            getDiffusionsByShowsUseCase.exec(
                station.reqStation,
                showIds,
                REQUEST_LIMIT,
                requestOffset
            )
        } catch (exception: Exception) {
            Timber.tag(LOG_TAG)
                .e(exception, "fetchNextDiffusions exception")
            // Undoing the increment means a retry requests the same page again. For example, a
            // failure at offset 2 leaves the offset at 1, so the retry requests 2 again.
            requestOffset -= 1
            throw exception
        }
    }

    /**
     * Builds the shared network error, with its retry action, that is used by both the Error and
     * ErrorLoading rows.
     */
    private fun getErrorConfig(): GenericErrorConfig = GenericErrorConfig(
        context,
        R.string.error_network_title,
        R.string.error_network_message,
        R.string.error_action_retry
    )

    /**
     * Receives its dependencies through injection and passes them to the view model.
     */
    class FavoriteNewEpisodesViewModelFactory @Inject constructor(
        private val getAllFavoritesUseCase: GetAllFavoritesUseCase,
        private val getStationUseCase: GetStationUseCase,
        private val replayUseCases: ReplayUseCases,
        private val getDiffusionsByShowsUseCase: GetDiffusionsByShowsUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val replayActualityMapper: ReplayActualityMapper,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider,
        private val context: Context,
    ) : ViewModelProvider.Factory {
        // The requested modelClass is ignored, so this factory always builds a
        // FavoriteNewEpisodesViewModel and casts it to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            FavoriteNewEpisodesViewModel(
                getStationUseCase,
                replayUseCases,
                getDiffusionsByShowsUseCase,
                screenDisplayBinding,
                replayActualityMapper,
                getAllFavoritesUseCase,
                remoteConfigUseCase,
                dispatcherProvider,
                context,
            ) as T
    }
}
