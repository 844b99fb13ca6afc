/*
 * Shows one show and the list of its diffusions, and passes play, favorite and share actions on to
 * their use cases. On creation the player is set up, the show is loaded and mapped off the main
 * thread, and player playback states start streaming into three LiveData fields. Only after the
 * show loads are the data source factory and paged list built, so pagedListLiveData, networkState
 * and playerButtonClicked are only usable after showLiveData has emitted success. The nested
 * factory needs showId assigned before the ViewModelProvider asks it for an instance.
 */
package com.talviren.radio.francebleu.android.present.screen.show

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.favorites.model.FavoriteAction
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase
import com.talviren.radio.francebleu.android.domain.utils.TagUtils
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases
import com.talviren.radio.francebleu.android.present.screen.base.BaseViewModel
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.show.mappers.toShowUi
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.show.paging.ShowsDataSource
import com.talviren.radio.francebleu.android.present.screen.show.paging.ShowsDataSourceFactory
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The context is not kept as a field. It is only passed to fetchShow, which uses it to map the
 * show and to build the data source factory.
 */
class ShowViewModel(
    context: Context,
    private val showId: String,
    private val showUseCase: ShowUseCase,
    private val mainNavigator: MainNavigator,
    private val toggleFavoritesUseCase: ToggleFavoritesUseCase,
    private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val trackClickUseCase: TrackClickUseCase,
    private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
    private val articleUseCases: ArticleUseCases,
    private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
    private val playerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel() {

    /**
     * Holds either a success with the mapped show or an error carrying the exception message. Its
     * title feeds favorite tracking and its id feeds sharing.
     */
    val showLiveData = MutableLiveData<Resource<ShowUi>>()

    /**
     * Each of these three fields holds the diffusion id from the latest playback state of its
     * kind. None is ever cleared, so two of them can hold the same id at once.
     */
    val playingLiveData = MutableLiveData<String>()

    val bufferingLiveData = MutableLiveData<String>()

    val pausedLiveData = MutableLiveData<String>()

    /**
     * A one-shot event, so the snackbar shows once per toggle rather than again for every new
     * observer.
     */
    val showFavoritesSnackbarMessage = MutableLiveEvent<FavoriteAction>()

    val shareVisibility = MutableLiveData<ShareAvailable>()

    /**
     * fetchShow and the subscription each launch a coroutine, so their work goes on after init
     * returns.
     */
    init {
        initPlayer()
        fetchShow(context)
        subscribeToPlayerPlaybackStateChanges()
    }

    override fun trackScreen(appZoneProvenance: AppZoneProvenance) {
        screenDisplayBinding.bindShowsDisplayed(appZoneProvenance, showId)
    }

    /**
     * The show is fetched and mapped on the IO dispatcher, then the rest runs back on main. Any
     * exception from the fetch, the mapping or the builders ends in the catch, which leaves both
     * lateinit fields unset.
     */
    private fun fetchShow(context: Context) {
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                val show = withContext(dispatcherProvider.io) {
                    showUseCase.fetchShowById(showId).toShowUi(context)
                }
                // The factory gets the already mapped show, so every page of diffusions is built
                // for it.
                showsDataSourceFactory = ShowsDataSourceFactory(
                    checkIsFavoriteUseCase,
                    showUseCase,
                    show,
                    context,
                    dispatcherProvider
                )
                // The paged list can only be built once the show is known
                pagedListLiveData = LivePagedListBuilder(
                    showsDataSourceFactory,
                    PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPrefetchDistance(PREFETCH_DISTANCE)
                        .setPageSize(PAGE_SIZE)
                        .build()
                )
                    .setInitialLoadKey(showId)
                    .build()
                // Success is posted only after both lateinit fields are assigned, so observers
                // reacting to it can read pagedListLiveData.
                showLiveData.value = Resource.success(show)
                // The id comes from the fetched show rather than from the constructor argument.
                checkShareAvailability(show.id)
            } catch (exception: Exception) {
                Timber.tag(LOG_TAG).e(exception, "Cannot fetch Show")
                showLiveData.value = Resource.error(exception.message)
            }
        }
    }

    /**
     * The coroutine runs on viewModelScope's default main dispatcher, which the LiveData value
     * setter requires.
     */
    private fun checkShareAvailability(showId: String) =
        viewModelScope.launch {
            shareVisibility.value = articleUseCases.shareAvailabilityUseCase.execShow(showId)
        }

    /**
     * Once the toggle finishes, the callback reports whether the show was added or removed. The
     * click is tracked only if the show title has loaded, but the favorite tracking and the
     * snackbar event always run.
     */
    fun toggleFavourite() {
        toggleFavoritesUseCase.exec(showId) { action ->
            (showLiveData.value?.data?.title)?.let { title ->
                trackClickUseCase.exec(
                    createClickEvent(action, title)
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                trackFavoriteShowsUseCase.exec()
            }
            showFavoritesSnackbarMessage.fire(action)
        }
    }

    fun diffusionClicked(diffusionItemClickEvent: DiffusionClickEvent) {
        mainNavigator.navigateToDiffusion(
            provenance = AppZoneProvenance.ShowPage,
            diffusionId = diffusionItemClickEvent.diffusionId
        )
    }

    /**
     * The media id list holds only the items loaded so far, or null if the list has no value yet.
     * The lateinit pagedListLiveData must already be set.
     */
    fun playerButtonClicked(diffusionItemClickEvent: DiffusionItemClickEvent<DiffusionItemUi>) {
        val mediaId = diffusionItemClickEvent.data.id
        val mediaIdList = pagedListLiveData.value?.map { it.id }
        togglePlaylistUseCase.exec(mediaId, mediaIdList)
    }

    /**
     * Collection runs on main so the LiveData setters are allowed, and it lasts until
     * viewModelScope is cancelled.
     */
    private fun subscribeToPlayerPlaybackStateChanges() {
        viewModelScope.launch(dispatcherProvider.main) {
            playerPlaybackStateUseCase.execFlow().collect {
                onPlayerPlaybackStateChanges(it)
            }
        }
    }

    private fun initPlayer() {
        showUseCase.initPlayer()
    }

    /**
     * This and the other three share handlers use the loaded show id, or the constructor showId
     * before the show has loaded. The share call runs on the IO dispatcher.
     */
    fun onFacebookShareButtonClick() {
        val show = showLiveData.value?.data?.id ?: showId
        viewModelScope.launch(dispatcherProvider.io) {
            showUseCase.handleShareWithFacebook(
                show
            )
        }
    }

    fun onTwitterShareButtonClick() {
        val show = showLiveData.value?.data?.id ?: showId
        viewModelScope.launch(dispatcherProvider.io) {
            showUseCase.handleShareWithTwitter(
                show
            )
        }
    }

    fun onEmailShareButtonClick() {
        val show = showLiveData.value?.data?.id ?: showId
        viewModelScope.launch(dispatcherProvider.io) {
            showUseCase.handleShareWithEmail(
                show
            )
        }
    }

    fun onGenericShareButtonClick() {
        val show = showLiveData.value?.data?.id ?: showId
        viewModelScope.launch(dispatcherProvider.io) {
            showUseCase.handleShareWithGenerics(
                show
            )
        }
    }

    private fun onPlayerPlaybackStateChanges(playbackState: Player.PlaybackState) {
        Timber.tag(LOG_TAG).d("onPlayerPlaybackStateChanges $playbackState")
        // A null media id is turned into an empty string before the diffusion id is taken from it.
        val diffusionId = MediaIdHelper.getDiffusionIdFromMediaId(playbackState.mediaId ?: "")

        // States not listed here, such as STATE_NONE, fall through without updating any LiveData.
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING ->
                playingLiveData.value = diffusionId

            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING ->
                bufferingLiveData.value = diffusionId

            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_ERROR ->
                pausedLiveData.value = diffusionId
        }
    }

    /**
     * Builds the tracking name from a prefix chosen by the action plus the slugified show name.
     * For example, Removed gives "supprimer_favoris_" followed by the slug of the title.
     */
    private fun createClickEvent(action: FavoriteAction, name: String): ClickEvent {
        val prefix = when (action) {
            FavoriteAction.Added ->
                ADD_FAVORITE_TRACKING_NAME_PREFIX
            FavoriteAction.Removed ->
                REMOVE_FAVORITE_TRACKING_NAME_PREFIX
        }
        return ClickEvent(
            annotation = ClickEventAnnotation.TOUCH,
            name = prefix + TagUtils.slugify(name)
        )
    }

    /**
     * Injected with every dependency except showId, which the caller assigns on the factory before
     * the ViewModel is requested.
     */
    class ShowViewModelFactory @Inject constructor(
        private val context: Context,
        private val showUseCase: ShowUseCase,
        private val mainNavigator: MainNavigator,
        private val toggleFavoritesUseCase: ToggleFavoritesUseCase,
        private val checkIsFavoriteUseCase: CheckIsFavoriteUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val trackClickUseCase: TrackClickUseCase,
        private val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        private val articleUseCases: ArticleUseCases,
        private val togglePlaylistUseCase: PlayerTogglePlaylistUseCase,
        private val playerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException inside
         * create.
         */
        lateinit var showId: String

        /**
         * modelClass is ignored and a ShowViewModel is always returned, so the unchecked cast only
         * holds when ShowViewModel is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShowViewModel(
                context, showId, showUseCase, mainNavigator,
                toggleFavoritesUseCase, checkIsFavoriteUseCase, screenDisplayBinding,
                trackClickUseCase, trackFavoriteShowsUseCase, articleUseCases,
                togglePlaylistUseCase, playerPlaybackStateUseCase, dispatcherProvider
            ) as T
        }
    }

    /**
     * Assigned in fetchShow only once the show has loaded successfully.
     */
    lateinit var pagedListLiveData: LiveData<PagedList<DiffusionItemUi>>

    private lateinit var showsDataSourceFactory: ShowsDataSourceFactory

    /**
     * Each read builds a new switchMap over the factory's data source LiveData and follows that
     * source's initial load state. It should be observed once and only after the show has loaded,
     * since it reads showsDataSourceFactory.
     */
    val networkState: LiveData<RequestState>
        get() = Transformations.switchMap(
            showsDataSourceFactory.mutableLiveData,
            ShowsDataSource::networkLoadInitial
        )

    companion object {
        private const val LOG_TAG = "ShowViewModel"

        // Pages hold 20 diffusions, and the next page is requested when the list is 20 items from
        // the end of what has loaded.
        private const val PAGE_SIZE = 20
        private const val PREFETCH_DISTANCE = 20

        // The click event name is one of these two prefixes followed by the slugified show title.
        private const val ADD_FAVORITE_TRACKING_NAME_PREFIX = "favoris_"
        private const val REMOVE_FAVORITE_TRACKING_NAME_PREFIX = "supprimer_favoris_"
    }
}
