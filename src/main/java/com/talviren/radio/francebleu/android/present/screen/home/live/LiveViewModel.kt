/*
 * Drives the live home screen: it loads a feed of actuality items, keeps that feed in step with
 * the player, and turns UI clicks into player commands, tracking events and one-shot events.
 * requestNewHome first resolves the station on the IO dispatcher. It then loads articles,
 * localized articles, highlights, the engage poll, the TV station, the today item and live
 * metadata concurrently, passes them to LiveActualityItemBuilder, and appends the result to
 * actualityList on the main dispatcher. requestNextPage later appends further article pages for as
 * long as the previous batch was non-empty, and failures on either path reach exceptionHandler.
 * Two RxJava subscriptions made in init feed playback changes into statePlayer and into the
 * playing flag of the France Bleu direct item, while appZoneProvenance carries an engage deep link
 * into the next engage load, whose outcome is published through engageDeepLink.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.RfResult
import com.talviren.android.rfengage.app.Engage
import com.talviren.android.rfengage.app.RfEngageTrackingEvent
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.Segment
import com.talviren.player.playback.isLive
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.Click
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.FranceBleuLiveVideoUseCase
import com.talviren.radio.francebleu.android.domain.live.usecase.StationContactUseCase
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase
import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase
import com.talviren.radio.francebleu.android.present.modelui.OnAirVideoUi
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.builder.LiveActualityItemBuilder
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toArticleHighlightItem
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toOnAirVideoUi
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toStationUi
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DiffusionItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DirectLiveItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.EngageItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FirebaseInformation
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FranceBleuDirectItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerState
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TodayItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TvStationUi
import com.talviren.radio.francebleu.android.present.screen.weather.mapper.toWeatherTemperatureUi
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every dependency is passed in through the constructor; LiveViewModelFactory supplies them in the
 * same order.
 */
class LiveViewModel(
    private val application: Application,
    private val liveUseCases: LiveUseCases,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val engage: Engage,
    private val userUuidUseCase: GetUserUuidUseCase,
    private val departmentSelectedUseCase: DepartmentSelectedUseCase,
    private val getStationUseCase: GetStationUseCase,
    private val stationContactUseCase: StationContactUseCase,
    private val franceBleuLiveVideoUseCase: FranceBleuLiveVideoUseCase,
    private val getCurrentWeatherUseCase: GetCurrentWeatherUseCase,
    private val getTvStationSelectedUseCase: GetTvStationSelectedUseCase,
    private val playerIsPlayingLiveUseCase: PlayerIsPlayingLiveUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val articlesUseCase: ArticlesUseCase
) : ViewModel() {

    /**
     * Holds the player subscriptions and every feed-page subscription added by
     * bindFeedLoadingVisible; all of them are cleared together in onCleared.
     */
    private val disposeBag = CompositeDisposable()
    /**
     * Latest raw playback state received from the player, overwritten on each playback emission.
     */
    private var playbackState: Int = 1

    /**
     * Feed shown by the screen; updateList and updatePlayingState mutate the held list in place
     * when it is mutable, then publish it again.
     */
    val actualityList = MutableLiveData<List<ActualityItem>>()
    private val debugPlayerStatus = MutableLiveData<String>()
    val bleuStation = MutableLiveData<BleuStation>()
    val loadingState = MutableLiveData<Boolean>()
    val callEvent = MutableLiveEvent<String>()
    val telroBexLiveStart = MutableLiveEvent<TvStationUi>()
    val franceBleuLiveStart = MutableLiveEvent<OnAirVideoUi>()
    /**
     * Starts at DoNothing, is set by the engage load only when appZoneProvenance is an engage deep
     * link, and goes back to DoNothing through onEngageDeepLinkHandled.
     */
    private val _engageDeepLink = MutableStateFlow<EngageDeepLinkState>(EngageDeepLinkState.DoNothing)
    val engageDeepLink: StateFlow<EngageDeepLinkState> = _engageDeepLink
    var statePlayer = MutableLiveData<PlayerState>(PlayerState.Live(1))
    val errorState = MutableLiveEvent<ResponseState>()

    var engagePoll: EngagePoll? = null

    /**
     * Set by updateList from whether the last appended batch had items; while it is false,
     * requestNextPage does nothing.
     */
    private var hasMoreLiveActualities = false
    /**
     * True after a feed failure and false again after the next successful list update.
     */
    private var errorHappened = false

    /**
     * Only one feed load runs at a time: starting a new home load or a next-page load cancels the
     * previous job.
     */
    private var loadingJob: Job? = null

    /**
     * Read by loadEngageQuestion to decide whether to publish a deep link result, and reset to
     * Unused after each engage load and in handlePlayerLiveDeeplink, so that one deep link is
     * acted on by at most one load.
     */
    var appZoneProvenance: AppZoneProvenance = AppZoneProvenance.Unused

    /**
     * Installed on the root feed coroutines, so an exception from any async child or from the
     * station lookup ends up here. An IOException maps to a network error, and anything else,
     * including the requireNotNull failure, maps to a server error.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            handleFeedError(
                if (throwable is IOException) RequestState.ERROR_NETWORK else RequestState.ERROR_SERVER
            )
        }

    init {
        // The subscriptions are made before the player is initialized, so state emitted during
        // initialization is also observed.
        disposeBag.add(subscribeToPlayerState())
        disposeBag.add(subscribeToPlayerPlaybackState())

        // Live metadata work starts here and is stopped in onCleared, pairing its lifetime with
        // this ViewModel.
        liveUseCases.playerInitializeUseCase.exec()
        liveUseCases.initLiveMetadataUseCase.exec()
    }

    fun initHome() {
        // A feed that is already loaded is kept, so returning to the screen does not reload or
        // duplicate it.
        if (actualityList.value.isNullOrEmpty()) {
            requestNewHome()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
        liveUseCases.stopLiveMetadataWorkUseCase.exec()
    }

    fun bindDisplayedView() {
        screenDisplayBinding.bindLiveDisplayed()
    }

    fun trackEngageClick(segmentType: Segment.Type) {
        // Tracking runs on the IO dispatcher; the when is exhaustive over Segment.Type, so a new
        // segment type has to be mapped here before this compiles.
        viewModelScope.launch(dispatcherProvider.io) {
            liveUseCases.liveTrackClickUseCase.exec(
                when (segmentType) {
                    Segment.Type.Audio -> Click.EngageOpen.Vocal
                    Segment.Type.Combined -> Click.EngageOpen.Combined
                    Segment.Type.Poll -> Click.EngageOpen.Poll
                }
            )
        }
    }

    fun trackEngageParticipation(trackingEvent: RfEngageTrackingEvent) {
        viewModelScope.launch(dispatcherProvider.io) {
            liveUseCases.liveTrackClickUseCase.exec(
                when (trackingEvent) {
                    RfEngageTrackingEvent.PollParticipation -> Click.EngageParticipate.Poll
                    RfEngageTrackingEvent.VocalParticipation -> Click.EngageParticipate.Vocal
                }
            )
        }
    }

    fun handlePlayerLiveDeeplink() {
        // Resetting the provenance stops a later engage load from treating this visit as an engage
        // deep link.
        appZoneProvenance = AppZoneProvenance.Unused
        liveUseCases.deeplinkPlayerLiveUseCase.exec()
    }

    fun onRetryClick() {
        // With no items yet, the whole home is reloaded; otherwise the next page is retried, which
        // only happens while hasMoreLiveActualities is true.
        if (actualityList.value.isNullOrEmpty()) requestNewHome()
        else requestNextPage()
    }

    fun onFranceBleuLivePlayToggleButtonClick() {
        liveUseCases.playerToggleLiveUseCase.exec()
    }

    fun onFranceBleuCallButtonClick() {
        // When the station has no phone number, nothing is tracked and no call event fires.
        // postFire is used because this runs off the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            val phone = stationContactUseCase.phone(bleuStation.value)
            phone?.let {
                liveUseCases.liveTrackClickUseCase.exec(
                    Click.Feedback.Call
                )
                callEvent.postFire(it)
            }
        }
    }

    fun onFrance3LivePlayToggleButtonClick() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Prefers the station's own live video; when there is none, it falls back to the
            // selected TV station and fires the other event instead.
            val stationVideo = franceBleuLiveVideoUseCase.exec(bleuStation.value)
            if (stationVideo == null) {
                telroBexLiveStart.postFire(getTvStationSelectedUseCase.exec().toStationUi())
            } else {
                franceBleuLiveStart.postFire(stationVideo.toOnAirVideoUi())
            }
        }
    }

    fun onDiffusionPlayToggleButtonClick(diffusion: DiffusionItem) {
        // Passes the clicked diffusion id along with the ids of every DiffusionItem in the current
        // feed, in feed order, as the playlist; the list argument is null if no feed has been set.
        liveUseCases.playerTogglePlayListUseCases.exec(
            diffusion.id,
            actualityList.value?.filterIsInstance<DiffusionItem>()?.map { it.id })
    }

    fun bindFeedLoadingVisible(action: Observable<Any>) {
        // Each emission from the view's observable asks for the next page, so a view that emits
        // repeatedly while a page is loading cancels and restarts that load.
        disposeBag.add(subscribeToFeedPageRequest(action))
    }

    private fun subscribeToFeedPageRequest(observable: Observable<Any>): Disposable =
        observable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { requestNextPage() }
            .subscribe()

    private fun subscribeToPlayerState(): Disposable =
        liveUseCases.getPlayerStateUseCase
            .observe()
            .subscribe { updatePlayerState(it) }

    private fun subscribeToPlayerPlaybackState(): Disposable =
        liveUseCases.getPlayerPlaybackStateUseCase
            .observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Stores the raw state and maps it to statePlayer before the playing flag of the
                // feed item is refreshed.
                updatePlayerPlaybackState(it)
                // 3: playing
                updatePlayingState(isPlaying = it.state == 3)
            }

    private fun requestNewHome() {
        // These writes use value, so requestNewHome must be called on the main thread; the list is
        // emptied before the new load starts, so the later updateList call replaces rather than
        // appends.
        loadingState.value = true
        actualityList.value = ArrayList()
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            // Runs before the concurrent loads because both loadEngageQuestion and loadMetadata
            // need the station. A null station throws here and cancels the whole load.
            val station = loadBleuStation()

            // All seven loads start concurrently; if any of them throws, the others are cancelled
            // and the exception reaches exceptionHandler.
            val articles = async { loadFirstArticles() }
            val articlesLocalized = async { loadArticlesLocalized() }
            val highlightList = async { loadHighlightList() }
            val engage = async { loadEngageQuestion(station) }
            val tvStation = async { loadTvStation() }
            val today = async { loadTodayItem() }
            val metadata = async { loadMetadata(station) }

            val activitiesArticlesResult = articles.await()
            val activitiesLocalizedArticlesResult = articlesLocalized.await()
            val activitiesHighlightResult = highlightList.await()
            // Computed on the parent coroutine while the async loads are still running.
            val horoscopeInformation = extractHoroscopeInformation(station)
            val engageResult = engage.await()
            val todayResult = today.await()
            val tvStationResult = tvStation.await()
            val metadataResult = metadata.await()
            // Read after all loads have finished, so the builder sees the playing state as of
            // build time.
            val isPlayingLive = playerIsPlayingLiveUseCase.exec()

            val result: List<ActualityItem> =
                LiveActualityItemBuilder(
                    activitiesArticlesResult = activitiesArticlesResult,
                    activitiesLocalizedArticlesResult = activitiesLocalizedArticlesResult,
                    activitiesHighlightResult = activitiesHighlightResult,
                    bleuStation = station,
                    horoscopeInformation = horoscopeInformation,
                    engageResult = engageResult,
                    tvStation = tvStationResult,
                    metadata = metadataResult,
                    todayItem = todayResult,
                    isPlaying = isPlayingLive
                ).build(application)
            // The LiveData writes need the main thread; station and list are updated together, so
            // bleuStation is set only when a full home has been built.
            withContext(dispatcherProvider.main) {
                bleuStation.value = station
                updateList(result)
            }
        }
    }

    private fun requestNextPage() {
        // An empty last batch stops paging. For example, if a page returns 0 items, updateList
        // sets the flag to false and later scroll requests are ignored until a home load brings
        // back a non-empty list.
        if (hasMoreLiveActualities) {
            loadingJob?.cancel()
            loadingJob = viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
                val newPageResult: List<ActualityItem> = loadNextArticles()
                withContext(dispatcherProvider.main) { updateList(newPageResult) }
            }
        }
    }

    /**
     * Throws IllegalArgumentException when no station is available, which exceptionHandler reports
     * as a server error.
     */
    private fun loadBleuStation(): BleuStation =
        requireNotNull(getStationUseCase.exec())

    @VisibleForTesting
    internal suspend fun loadFirstArticles(): List<ActualityItem> {
        // A missing department aborts the load with a generic exception, which is reported as a
        // server error.
        val department = departmentSelectedUseCase.exec() ?: throw Exception("Error current department")
        return when (
            val result = articlesUseCase.getArticles(
                codeDepartment = department.code,
                forceFetch = false
            ).single()
        ) {
            is DtoResult.Error -> throw result.error
            is DtoResult.NoConnection -> throw result.error
            is DtoResult.Success -> result.value.map { it.toActualityItem() }
        }
    }

    @VisibleForTesting
    internal suspend fun loadArticlesLocalized(): List<ActualityItem> {
        val department = departmentSelectedUseCase.exec() ?: throw Exception("Error current department")
        return when (
            val result = articlesUseCase.getArticles(
                codeDepartment = department.code,
                forceFetch = true
            ).single()
        ) {
            is DtoResult.Error -> throw result.error
            is DtoResult.NoConnection -> throw result.error
            is DtoResult.Success -> result.value.map { it.toArticleHighlightItem() }
        }
    }

    @Suppress("ComplexMethod")
    private fun updatePlayingState(isPlaying: Boolean) {
        // Does nothing until a feed exists, or when the feed is not held as a MutableList.
        val list: MutableList<ActualityItem> = actualityList.value as? MutableList ?: return
        val directsIndex = list.indexOfFirst { it is DirectLiveItem }
        if (directsIndex == -1) return
        val directsItem = list[directsIndex] as DirectLiveItem
        val newList = directsItem.directs.map {
            if (it is FranceBleuDirectItem) {
                // This return exits updatePlayingState itself, not just the lambda. When a France
                // Bleu item already has the requested state, the list is left untouched and
                // nothing is posted.
                if (it.playing == isPlaying) return
                it.copy(playing = isPlaying)
            } else {
                it
            }
        }
        // Only the direct item is replaced, with the France Bleu entries copied with the new flag
        // and other entries kept as they are; postValue allows this to be called from any thread.
        list[directsIndex] = DirectLiveItem(newList)
        actualityList.postValue(list)
    }

    @VisibleForTesting
    internal fun loadTvStation() = liveUseCases.getTvStationSelectedUseCase.exec()

    @VisibleForTesting
    internal fun loadHighlightList() =
        liveUseCases.homeLiveNowUseCase.getHomeLiveNowHighlightList()

    @VisibleForTesting
    internal fun loadTodayItem(): TodayItem {
        val currentWeather = getCurrentWeatherUseCase.exec()
        // blockingGet blocks the calling thread until the date is available; in requestNewHome
        // this runs inside an async on the IO dispatcher.
        val date = liveUseCases.getCurrentDateUseCase.exec().blockingGet()
        val textDate = DateTextUtils.generateDateText(application, date)
        // Unlike the article loaders, a missing department does not fail here; it only leaves the
        // title null.
        val department = departmentSelectedUseCase.exec()
        return TodayItem(
            title = department?.name,
            date = textDate,
            ephemeris = liveUseCases.getEphemerisUseCase.exec(),
            weatherTemperatureUi = currentWeather.toWeatherTemperatureUi(application)
        )
    }

    @VisibleForTesting
    internal fun loadMetadata(bleuStation: BleuStation) =
        liveUseCases.getLiveMetadataUseCase.exec(bleuStation)

    @VisibleForTesting
    internal suspend fun loadEngageQuestion(bleuStation: BleuStation): EngageItem {
        val stationId = bleuStation.reqStation.id
        val config = remoteConfigUseCase.getEngageData(stationId)

        val result: EngageItem =
            if (config?.apiKey.isNullOrEmpty() || config?.diffusionStationId.isNullOrEmpty()) {
                handleEngageDeepLinkWhenError()
                EngageItem(showEngageButton = false, null)
            } else {
                // The engage manager is configured with the user UUID before every retrieval.
                engage.manager.updateConfig(userUuidUseCase.exec())
                when (
                    val result = engage.manager.retrieveInteractionUi(
                        stationId = config!!.diffusionStationId,
                        apiKey = config.apiKey
                    )
                ) {
                    is RfResult.Error -> {
                        handleEngageDeepLinkWhenError()
                        EngageItem(showEngageButton = false, null)
                    }
                    is RfResult.Success -> {
                        val poll = result.data
                        // The retrieved poll is kept so that the screen can open it later from the
                        // engage button.
                        engagePoll = poll
                        // The current provenance is passed in explicitly, and the poll is
                        // published as a deep link success only when its segment matches the one
                        // the deep link asked for.
                        handleEngageDeepLinkWhenSuccess(appZoneProvenance, poll)
                        EngageItem(showEngageButton = true, title = poll.segment.title)
                    }
                }
            }
        // Reset on every path, so a deep link only affects the first engage load after it was set.
        appZoneProvenance = AppZoneProvenance.Unused
        return result
    }

    /**
     * Called by the screen once it has shown the deep link's result, so that it is shown once.
     */
    fun onEngageDeepLinkHandled() {
        _engageDeepLink.value = EngageDeepLinkState.DoNothing
    }

    private suspend fun loadNextArticles(): List<ActualityItem> {
        // Takes the next page from the articles use case. It has the same single-result and
        // rethrow rules as the first page, so errors reach exceptionHandler through
        // requestNextPage.
        return when (val result = articlesUseCase.getArticlesNext().single()) {
            is DtoResult.Error -> throw result.error
            is DtoResult.NoConnection -> throw result.error
            is DtoResult.Success -> result.value.map { it.toActualityItem() }
        }
    }

    private fun extractHoroscopeInformation(bleuStation: BleuStation): FirebaseInformation {
        val stationId = bleuStation.reqStation.id
        val horoscopeTimeshift: Long = remoteConfigUseCase.getTimeshift(stationId)
        // The horoscope is shown only when remote config has a non-empty horoscope show id for
        // this station.
        val showHoroscope: Boolean =
            !remoteConfigUseCase.getHoroscopeShowId(stationId).isNullOrEmpty()
        return FirebaseInformation(horoscopeTimeshift, showHoroscope)
    }

    private fun handleEngageDeepLinkWhenError() {
        // Only an engage deep link produces a visible result; for any other provenance, a failed
        // engage load stays silent.
        when (appZoneProvenance) {
            is AppZoneProvenance.Deeplink.Engage ->
                _engageDeepLink.value = EngageDeepLinkState.NotAvailable
            else -> Unit
        }
    }

    private fun handleEngageDeepLinkWhenSuccess(
        appZoneProvenance: AppZoneProvenance,
        poll: EngagePoll
    ) {
        // Uses the parameter, not the property, so the check runs against the provenance captured
        // at the call site.
        when (appZoneProvenance) {
            is AppZoneProvenance.Deeplink.Engage ->
                _engageDeepLink.value =
                    if (poll.segment.uuid == appZoneProvenance.segmentUuid)
                        EngageDeepLinkState.Success(poll)
                    else
                        EngageDeepLinkState.NotAvailable
            else -> Unit
        }
    }

    @VisibleForTesting
    internal fun updateList(list: List<ActualityItem>) {
        // Uses value, so this must run on the main thread; requestNewHome and requestNextPage call
        // it inside withContext on the main dispatcher.
        loadingState.value = false
        errorHappened = false
        // For example, appending 20 items keeps paging enabled, while appending 0 disables it.
        hasMoreLiveActualities = list.isNotEmpty()
        // Appends to the current list when it is mutable, otherwise to a fresh list; an empty list
        // from requestNewHome therefore ends up holding exactly the new items.
        val oldList: MutableList<ActualityItem> =
            actualityList.value as? MutableList ?: mutableListOf()
        oldList.addAll(list)
        actualityList.value = oldList
    }

    @Suppress("UNUSED_PARAMETER")
    private fun updatePlayerState(playerState: Player.State) {
    }

    private fun updatePlayerPlaybackState(playbackState: Player.PlaybackState) {
        this.playbackState = playbackState.state
        synchronizePlayerPlaybackState(playbackState)
    }

    private fun synchronizePlayerPlaybackState(playbackState: Player.PlaybackState) {
        val mediaId: String? = playbackState.mediaId
        // Playback states without a media id are ignored and leave statePlayer unchanged.
        if (mediaId == null) {
            return
        }

        when {
            // Live media produce a Live state; any other media is treated as on-demand, with the
            // diffusion id taken from the media id so the screen can tell which diffusion is
            // playing.
            playbackState.mediaType.isLive() ->
                statePlayer.postValue(
                    PlayerState.Live(playbackState.state)
                )
            else -> {
                statePlayer.postValue(
                    PlayerState.AOD(
                        playbackState.state,
                        MediaIdHelper.getDiffusionIdFromMediaId(mediaId)
                    )
                )
            }
        }
    }

    @VisibleForTesting
    internal fun handleFeedError(error: RequestState) {
        // Called from exceptionHandler on a background thread, so LiveData is updated with
        // postValue and postFire.
        errorHappened = true
        // Hides loading but leaves the current list in place, so onRetryClick can still tell
        // whether to reload or to page.
        loadingState.postValue(false)
        when (error) {
            RequestState.ERROR_SERVER -> errorState.postFire(ResponseState.FeedServerError)
            RequestState.ERROR_NETWORK -> errorState.postFire(ResponseState.FeedNetworkError)
            else -> errorState.postFire(ResponseState.NoErrorFeed)
        }
    }

    /**
     * Receives the same dependencies through injection and passes them unchanged, in constructor
     * order, to a new LiveViewModel.
     */
    class LiveViewModelFactory @Inject constructor(
        private val application: Application,
        private val liveUseCases: LiveUseCases,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val remoteConfigUseCase: RemoteConfigUseCase,
        private val engage: Engage,
        private val userUuidUseCase: GetUserUuidUseCase,
        private val departmentSelectedUseCase: DepartmentSelectedUseCase,
        private val getStationUseCase: GetStationUseCase,
        private val stationContactUseCase: StationContactUseCase,
        private val franceBleuLiveVideoUseCase: FranceBleuLiveVideoUseCase,
        private val getCurrentWeatherUseCase: GetCurrentWeatherUseCase,
        private val getTvStationSelectedUseCase: GetTvStationSelectedUseCase,
        private val playerIsPlayingLiveUseCase: PlayerIsPlayingLiveUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider,
        private val articlesUseCase: ArticlesUseCase
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: a LiveViewModel is always built and cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T = LiveViewModel(
            application,
            liveUseCases,
            screenDisplayBinding,
            remoteConfigUseCase,
            engage,
            userUuidUseCase,
            departmentSelectedUseCase,
            getStationUseCase,
            stationContactUseCase,
            franceBleuLiveVideoUseCase,
            getCurrentWeatherUseCase,
            getTvStationSelectedUseCase,
            playerIsPlayingLiveUseCase,
            dispatcherProvider,
            articlesUseCase
        ) as T
    }

    companion object {
        private const val TAG = "LiveViewModel"
    }
}
