/*
 * Drives a folder screen. It builds a paged list of folder items from the data source factory,
 * starting at the folder id, and routes article and diffusion taps to the navigator with the
 * folder as provenance. playerPlaybackStateEvent exposes the playback flow, and
 * onPlayerPlaybackStateUpdated turns one state into statePlayer. Nothing here links the two, so a
 * caller must pass each state in. Toggling a diffusion sends the ids of every loaded diffusion
 * item as the playlist. The nested factory needs folderId and folderTitle set before create runs.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.folders.inner.ItemInFolderPageUi
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import javax.inject.Inject

class FolderViewModel(
    folderId: String,
    private val folderTitle: String,
    folderDataSourceFactory: FolderDataSourceFactory,
    private val mainNavigator: MainNavigator,
    private val screenDisplayBinding: ScreenDisplayBinding,
    val folderDescription: String,
    getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
    private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
) : BaseViewModel() {

    /**
     * Holds an initial AOD state until onPlayerPlaybackStateUpdated posts one. It is a var, so
     * reassigning it would leave existing observers on the old object.
     */
    var statePlayer = MutableLiveData<PlayerState.AOD>(PlayerState.AOD(1, ""))
    /**
     * Fired with LOADING once, at the end of init.
     */
    var stateShimmer = MutableLiveEvent<RequestState>()

    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val playerPlaybackStateEvent: LiveData<Player.PlaybackState> =
        getPlayerPlaybackStateUseCase.execFlow().asLiveData()

    /**
     * Assigned once in init; togglePlayDiffusion reads its current value.
     */
    var pagedListLiveData: LiveData<PagedList<ItemInFolderPageUi>>

    init {
        // Pages of 20 with a prefetch distance of 20: when the bound position comes within 20
        // items of the loaded end, the next 20 load. Placeholders are off, so the list holds only
        // loaded items and no null entries, which lets togglePlayDiffusion read the type of every
        // element.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPrefetchDistance(20)
            .setPageSize(20)
            .build()
        // The folder id is the initial load key handed to the data source that the factory
        // creates.
        pagedListLiveData = LivePagedListBuilder(folderDataSourceFactory, config)
            .setInitialLoadKey(folderId)
            .build()
        stateShimmer.fire(RequestState.LOADING)
    }

    /**
     * Screen tracking is keyed by the folder title given at construction.
     */
    override fun trackScreen(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindFolderScreenDisplayed(appZoneProvenance, folderTitle)
    }

    fun openArticle(articleClickEvent: ArticleClickEvent) {
        // The folder title is the provenance and no list position is reported. Whether the
        // diffusion plays on open follows the event's isEvent result.
        mainNavigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.FolderPage(folderTitle),
            id = articleClickEvent.articleId,
            atPosition = AtPosition.NonApplicable,
            withPreset = articleClickEvent.preset,
            shouldPlayDiffusionOnOpen = articleClickEvent.isEvent(),
            sharedElements = articleClickEvent.sharedElements
        )
    }

    fun openDiffusion(diffusionId: String, title: String?) {
        // Unlike openArticle, the provenance here uses the passed title, and a null title becomes
        // an empty string.
        mainNavigator.navigateToDiffusion(
            appZoneProvenance = AppZoneProvenance.FolderPage(title ?: ""),
            id = diffusionId
        )
    }

    fun onDiffusionPlayerButtonClick(item: ItemInFolderPageUi) {
        togglePlayDiffusion(item.id)
    }

    fun onPlayerPlaybackStateUpdated(playbackState: Player.PlaybackState) {
        // States without a media id are dropped, so statePlayer keeps its last value. postValue
        // lets this run off the main thread; the value is applied later on the main thread, and
        // quick successive posts may deliver only the last one.
        playbackState.mediaId?.let { mediaId ->
            val diffusionId = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
            val stateAOD = PlayerState.AOD(playbackState.state, diffusionId)
            statePlayer.postValue(stateAOD)
        }
    }

    private fun togglePlayDiffusion(diffusionId: String) {
        // The playlist holds only the loaded Diffusion items, in list order. For example, loaded
        // items [diffusion a, article b, diffusion c] give [a, c]. Before the first page arrives
        // the value is null, and null is passed on as mediaIds.
        val mediaIds = pagedListLiveData.value?.filter {
            it.type == ActualityType.Diffusion
        }?.map { it.id }
        togglePlaylistUseCase.exec(diffusionId, mediaIds)
    }

    class FolderViewModelFactory @Inject constructor(
        private val folderDataSourceFactory: FolderDataSourceFactory,
        private val mainNavigator: MainNavigator,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val playerUseCase: GetPlayerPlaybackStateUseCase,
        private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
    ) :
        ViewModelProvider.Factory {
        var folderDescription: String? = null
        lateinit var folderId: String
        lateinit var folderTitle: String

        /**
         * folderId and folderTitle are lateinit, so create throws
         * UninitializedPropertyAccessException unless both are set first. A null description
         * becomes an empty string. The cast is unchecked: any requested class gets a
         * FolderViewModel.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FolderViewModel(
                folderId,
                folderTitle,
                folderDataSourceFactory,
                mainNavigator,
                screenDisplayBinding,
                folderDescription.orEmpty(),
                playerUseCase,
                togglePlaylistUseCase
            ) as T
        }
    }
}
