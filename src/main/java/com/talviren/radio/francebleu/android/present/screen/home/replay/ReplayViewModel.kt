/*
 * Backs the replay screen by building one flat list of display rows. On creation it posts a
 * loading list, then on the IO dispatcher it loads the station. It fetches highlights and recent
 * diffusions at the same time, maps the diffusions with the station's timeshift, and posts the
 * full list. Playback updates arrive as LiveData; the UI feeds them back through
 * updatePlayerPlaybackState, which posts the playing diffusion's id. Play clicks toggle a playlist
 * made from the diffusion rows currently shown, and retry reloads everything.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.highlight.usecase.GetHighlightUseCase
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.modelui.SectionUI
import com.talviren.radio.francebleu.android.present.modelui.Separator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.toHighlightElementUiList
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ShowHighlightList
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.YourBlueItem
import com.talviren.radio.francebleu.android.present.view.component.highlights.HighlightItem
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ReplayViewModel(
    private val getStationUseCase: GetStationUseCase,
    private val replayUseCases: ReplayUseCases,
    private val getHighlightUseCase: GetHighlightUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val replayActualityMapper: ReplayActualityMapper,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val context: Context
) : BaseViewModel() {
    /**
     * Rows shown by the screen: first the loading list, then the full list (or the retry
     * placeholder), always set with postValue so background coroutines can write it.
     */
    val replayElements: MutableLiveData<List<ReplayActualityDto>> = MutableLiveData()

    /**
     * Posted by loadAllData and later read for its station id when the timeshift is looked up.
     */
    val bleuStation: MutableLiveData<BleuStation> = MutableLiveData()

    /**
     * Starts with an empty diffusion id and is replaced only by playback updates that carry a
     * media id.
     */
    var statePlayer: MutableLiveData<PlayerState.AOD> = MutableLiveData(
        PlayerState.AOD(1, "")
    )

    /**
     * This is triggered when the playback state from the service is updated
     */
    val playerPlaybackStateEvent: LiveData<Player.PlaybackState> = replayUseCases.getGetPlayerPlaybackStateUseCase()
        .execFlow()
        .asLiveData()

    /**
     * The loading list is posted before the load starts, so the screen has rows while the network
     * calls run.
     */
    init {
        displayLoadingEmptyScreen()
        loadAllData()
    }

    override fun trackScreen(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindReplayDisplayed()
    }

    fun updatePlayerPlaybackState(playbackState: Player.PlaybackState) {
        // Updates without a media id are dropped and the previous player state is kept.
        val mediaId = playbackState.mediaId ?: return
        updatePlayerState(playbackState, mediaId)
    }

    private fun updatePlayerState(state: Player.PlaybackState, mediaId: String) {
        // The posted state holds the diffusion id derived from the media id, not the media id
        // itself.
        val diffId = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
        statePlayer.postValue(PlayerState.AOD(state.state, diffId))
    }

    fun bindDiffusionPlayerButtonClick(diffusionDto: ReplayDiffusionDto) {
        togglePlayDiffusion(diffusionDto.id)
    }

    private fun togglePlayDiffusion(
        diffusionId: String
    ) {
        // The playlist is the ids of diffusion rows in display order; for example [SectionUI,
        // Separator, diffusion "a", diffusion "b"] gives ["a", "b"]. It is null if no list was
        // posted yet and empty while the loading list is shown.
        val diffusionsId = replayElements.value
            ?.filterIsInstance<ReplayDiffusionDto>()
            ?.mapTo(ArrayList()) { it.id }

        replayUseCases.getPlayerTogglePlaylistUseCase()
            .exec(diffusionId, diffusionsId)
    }

    private fun loadAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a station the coroutine ends here and the loading list stays on screen.
            val bleuStation = getStationUseCase.exec() ?: return@launch
            this@ReplayViewModel.bleuStation.postValue(bleuStation)
            // Suspends until both the highlight and the diffusion fetch have finished.
            val pairShowsAndDiffusionDto = loadAsyncAllData(bleuStation)
            val listElementToDisplay = getElementsToDisplayFromShowsAndDiffusion(
                pairShowsAndDiffusionDto.first,
                pairShowsAndDiffusionDto.second,
            )
            replayElements.postValue(listElementToDisplay)
        }
    }

    fun getElementsToDisplayFromShowsAndDiffusion(
        shows: List<HighlightItem>,
        diffusionsDto: List<DiffusionDto>,
    ): List<ReplayActualityDto> {
        // A missing station or station id falls back to a timeshift of 0L.
        val timeshift = bleuStation.value?.reqStation?.id?.let {
            remoteConfigUseCase.getTimeshift(it)
        } ?: 0L

        val episodes: List<ReplayActualityDto> =
            replayActualityMapper.transform(
                diffusionsDto,
                timeshift,
            )

        val listToDisplay = mutableListOf<ReplayActualityDto>()
        // The fixed order is highlight header and carousel, your-blue header, separator and item,
        // then recents header and separator; episodes or the error row are appended after it.
        listToDisplay += arrayListOf(
            // HIGHLIGHT SECTION
            SectionUI(context.getString(R.string.replay_section_highlight)),
            ShowHighlightList(shows),
            // YOUR BLUE SECTION
            SectionUI(context.getString(R.string.replay_section_your_blue)),
            Separator(),
            YourBlueItem(),
            // RECENTS SECTION
            SectionUI(context.getString(R.string.replay_section_recents)),
            Separator(),
        )

        // Failed fetches return an empty list, so a network failure and an empty result both lead
        // to the same retryable error row.
        if (episodes.isEmpty()) {
            listToDisplay += RequestStateItem.Error(getErrorConfig())
        } else {
            listToDisplay += episodes
        }
        return listToDisplay
    }

    private fun displayLoadingEmptyScreen() {
        replayElements.postValue(getElementsToDisplayLoadingScreen())
    }

    /**
     * Uses the same section scaffold as the full list, with an empty highlight carousel and a
     * Loading row in place of the episodes.
     */
    fun getElementsToDisplayLoadingScreen(): List<ReplayActualityDto> {
        return listOf(
            SectionUI(context.getString(R.string.replay_section_highlight)),
            ShowHighlightList(emptyList()),

            SectionUI(context.getString(R.string.replay_section_your_blue)),
            Separator(),
            YourBlueItem(),

            SectionUI(context.getString(R.string.replay_section_recents)),
            Separator(),

            // Loading item
            RequestStateItem.Loading,
        )
    }

    /**
     * Both fetches run concurrently in this scope. Each catches its own exceptions, so a failure
     * in one does not cancel the other.
     */
    private suspend fun loadAsyncAllData(bleuStation: BleuStation): Pair<List<HighlightItem>, List<DiffusionDto>> =
        coroutineScope {
            val deferredShows = async { getHighlights(bleuStation) }
            val deferredDiffusions = async { fetchLastDiffusions(bleuStation) }

            Pair(deferredShows.await(), deferredDiffusions.await())
        }

    /**
     * Any exception is logged and turned into an empty list, which leaves the highlight carousel
     * empty.
     */
    internal fun getHighlights(bleuStation: BleuStation): List<HighlightItem> =
        try {
            getHighlightUseCase.exec(bleuStation).toHighlightElementUiList()
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "getHighlights exception")
            emptyList()
        }

    internal fun fetchLastDiffusions(bleuStation: BleuStation): List<DiffusionDto> =
        try {
            // The flag is read per station id and passed on to the replay request, which asks for
            // at most REQUEST_LIMIT items with a null first argument.
            val isReplayNatioEnabled =
                remoteConfigUseCase.isReplayNatioEnabled(bleuStation.reqStation.id)
            replayUseCases.getGetReplayActualitiesUseCase()
                .execNoRx(null, REQUEST_LIMIT, isReplayNatioEnabled)
        } catch (e: Exception) {
            // As with highlights, the failure is logged and replaced by an empty list, so
            // getElementsToDisplayFromShowsAndDiffusion shows the error row.
            Timber.tag(LOG_TAG).e(e, "fetchLastDiffusions exception")
            emptyList()
        }

    fun retry() {
        // The whole list is replaced by a single error-loading row until loadAllData posts its
        // result, without the loading list posted at creation.
        replayElements.postValue(mutableListOf(RequestStateItem.ErrorLoading(getErrorConfig())))
        loadAllData()
    }

    /**
     * Network title, message and retry label shared by the empty-episodes row and the retry
     * placeholder.
     */
    private fun getErrorConfig(): GenericErrorConfig {
        return GenericErrorConfig(
            context,
            R.string.error_network_title,
            R.string.error_network_message,
            R.string.error_action_retry,
        )
    }

    /**
     * Passes its injected dependencies straight into a new ReplayViewModel.
     */
    class ReplayViewModelFactory @Inject constructor(
        private val getStationUseCase: GetStationUseCase,
        private val replayUseCases: ReplayUseCases,
        private val getHighlightUseCase: GetHighlightUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val replayActualityMapper: ReplayActualityMapper,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val context: Context
    ) : ViewModelProvider.Factory {
        /**
         * The ViewModel is cast to T without checking modelClass, so the factory must only be
         * asked for ReplayViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReplayViewModel(
                getStationUseCase,
                replayUseCases,
                getHighlightUseCase,
                screenDisplayBinding,
                replayActualityMapper,
                remoteConfigUseCase,
                context
            ) as T
        }
    }

    companion object {
        private const val LOG_TAG = "ReplayViewModel"
        /**
         * Maximum number of recent diffusions requested per load.
         */
        private const val REQUEST_LIMIT = 30
    }
}
