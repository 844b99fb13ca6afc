/*
 * Drives a show's detail screen. It loads the show's first page of audios and its favorite flag
 * into one ConceptDetailsState flow, and exposes that flow through ConceptDetailsScreenMapper as a
 * StateFlow of scaffold properties. Callbacks handed to the mapper (favorite toggle, play, paging,
 * opening a diffusion) and the markdown body callbacks either change that state or navigate. Loads
 * come from start, from consent changes and from the network coming back. Each first-page load
 * restarts a collector that copies player playback state into the state and into the rendered web
 * view. The consent listener added at construction is removed only in onCleared.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptdetails

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.concept.models.FavoriteAction
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptAudiosUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerPlaylistUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.present.common.provider.listener.RgpdConsentChangedListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The class implements the markdown body, consent and event action callbacks itself, so it passes
 * itself to the mapper. Every coroutine runs in the injected scope, including the two collectors
 * started in init, and they end only when that scope is cancelled.
 */
class ConceptDetailsViewModel(
    private val conceptId: String,
    private val appZoneProvenance: AppZoneProvenance,
    private val scope: CoroutineScope,
    private val useCases: UseCases,
    private val navigator: MainNavigator,
    private val conceptDetailsScreenMapper: ConceptDetailsScreenMapper,
    private val iciAlertDialogPropertyMapper: IciAlertDialogPropertyMapper,
    private val iciSnackBarPropertyMapper: IciSnackBarPropertyMapper,
    private val actionHandler: ActionHandler,
    private val rgpdConsentProvider: RgpdConsentProvider,
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val playerStateProvider: PlayerStateProvider,
    private val timberProvider: TimberProvider,
    private val dispatchers: CoroutineDispatcherProvider
) : BodyMarkdownCallbacks,
    RgpdConsentChangedListener,
    EventActionHandler {

    /**
     * Holds the running page fetch. Both page requests cancel it before launching, so only one
     * fetch runs at a time. A first-page reload drops an in-flight next-page fetch, and a
     * next-page request drops an in-flight first-page load.
     */
    private var loadingJob: Job? = null
    /**
     * The single playback collector. It is cancelled before each restart so repeated first-page
     * loads never stack collectors.
     */
    private var playbackJob: Job? = null
    /**
     * The last web view reported by onPageFinished, kept untyped. It stays null until a page
     * finishes and is passed on with every playing-state change.
     */
    private val webView: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Starts in the loading state, so the first mapped UI shows loading until a fetch completes.
     */
    private val model: MutableStateFlow<ConceptDetailsState> =
        MutableStateFlow(ConceptDetailsState(isLoading = true))
    private val modelState: StateFlow<ConceptDetailsState> = model.asStateFlow()

    /**
     * Eagerly shared, so mapping runs from construction without any collector. The shimmer
     * property is only the value seen before the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(::mapToUI)
        .stateIn(scope, SharingStarted.Eagerly, conceptDetailsScreenMapper.mapShimmer(this))

    /**
     * Both listeners start at construction, before start is called. A consent change or a
     * reconnection can therefore trigger a first-page load on its own.
     */
    init {
        listenConsentChange()
        listenConnectivityChange()
    }

    /**
     * Each new state rebuilds the whole scaffold. The first-page callback always reloads with
     * showLoading left false.
     */
    private fun mapToUI(state: ConceptDetailsState): IciScaffoldProperty = conceptDetailsScreenMapper.map(
        eventActionHandler = this,
        conceptDetailsState = state,
        bodyMarkdownCallbacks = this,
        openDiffusion = ::openDiffusion,
        onDiffusionPlayerButtonClick = ::onDiffusionPlayerButtonClick,
        onRequestFirstPage = { requestFirstPage() },
        onRequestNextPage = ::requestNextPage,
        onToggleFavoriteClick = ::toggleFavorite
    )

    /**
     * Calling start again cancels any in-flight fetch and reloads.
     */
    fun start() {
        requestFirstPage()
    }

    fun onCleared() {
        removeListenConsentChange()
    }

    private fun listenConsentChange() = rgpdConsentProvider.addEventListener(this)

    private fun removeListenConsentChange() = rgpdConsentProvider.removeEventListener(this)

    /**
     * The toggle runs before the title is read. If the concept never loaded, or loaded as a
     * failure, the favorite still flips, but nothing is tracked, no snack bar appears and the
     * state is left as it was. The favorite-shows tracker runs for all three outcomes. LIMITED
     * sends no click event and leaves isFavorite untouched.
     */
    private fun toggleFavorite() {
        scope.launch(dispatchers.io) {
            val favoriteAction = useCases.toggleFavoriteUseCase(conceptId)
            val currentState = model.value
            val conceptTitle = currentState.conceptAudios?.getOrNull()?.concept?.title ?: return@launch
            when (favoriteAction) {
                FavoriteAction.ADDED -> TrackingEvent.Concept.AddFavorite(conceptTitle)
                FavoriteAction.REMOVED -> TrackingEvent.Concept.RemoveFavorite(conceptTitle)
                FavoriteAction.LIMITED -> null
            }?.also { event -> useCases.trackClickUseCase(event) }
            useCases.trackFavoriteShowsUseCase.exec()
            if (favoriteAction == FavoriteAction.LIMITED) {
                // Both the dialog and its dismissal are applied to the latest state
                model.update { latest ->
                    latest.copy(
                        alertDialog = iciAlertDialogPropertyMapper.favoriteConceptLimitReached {
                            // Dismissing the dialog clears only alertDialog and keeps every other
                            // field of the state current at that moment.
                            model.update { it.copy(alertDialog = null) }
                        }
                    )
                }
            } else {
                val favoriteSnackBarData = iciSnackBarPropertyMapper.mapCustomFavorite(
                    conceptTitle = conceptTitle,
                    added = favoriteAction == FavoriteAction.ADDED
                )
                // For example, REMOVED sets isFavorite to false and shows a snack bar built with
                // added = false.
                model.update { it.copy(isFavorite = favoriteAction == FavoriteAction.ADDED, iciSnackBar = favoriteSnackBarData) }
            }
        }
    }

    /**
     * A null segment title becomes an empty string before it is slugified into the provenance.
     */
    private fun openDiffusion(expressionId: String, segmentTitle: String?) {
        navigator.navigateToExpression(
            appZoneProvenance = AppZoneProvenance.HighlightPage(with(AnalyticUtil) { segmentTitle.orEmpty().slugify() }),
            expressionId = mapToCruiserDiffusionId(expressionId)
        )
    }

    /**
     * Runs on IO. A ConnectionException is only logged and the play request is dropped. Any other
     * exception goes to the scope's handling.
     */
    private fun onDiffusionPlayerButtonClick(episode: Audio, audios: List<Audio>) {
        scope.launch(dispatchers.io) {
            try {
                useCases.playerPlaylistUseCase.toggle(episode, audios)
            } catch (connectionException: ConnectionException) {
                timberProvider.e("Connection missing when try to play ${episode.id}", connectionException)
            }
        }
    }

    /**
     * The loading flag is set only when forced or when nothing has been fetched yet. A reload
     * after an earlier result keeps the old content on screen until the new state replaces it. A
     * failed fetch still counts as fetched, so a retry after a failure shows no loading.
     */
    private fun requestFirstPage(showLoading: Boolean = false) {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            if (showLoading || model.value.conceptAudios == null) {
                model.emit(model.value.copy(isLoading = true))
            }

            // A null key asks for the first page.
            val conceptAudios = useCases.conceptUseCase.fetch(conceptId, null)
            val audios = conceptAudios.getOrNull()?.audios ?: emptyList()
            val nextExpressionsKey = conceptAudios.getOrNull()?.nextKey
            val isFavorite = useCases.isFavoriteUseCase(conceptId)
            // The state is replaced rather than copied. Fields not passed here take the class
            // defaults instead of their previous values. Player fields stay null until the
            // playback collector emits again.
            model.emit(
                ConceptDetailsState(
                    isLoading = false,
                    conceptAudios = conceptAudios,
                    expressions = audios,
                    nextExpressionsResult = null,
                    nextExpressionsKey = nextExpressionsKey,
                    isFavorite = isFavorite,
                    playerMediaId = null,
                    playerState = null,
                    shareText = conceptAudios.getOrNull()?.let { conceptShowAudios ->
                        useCases.shareUseCase.concept(conceptShowAudios.concept.id)
                    }
                )
            )
            // The screen is tracked only when the fetch succeeded, once per successful first-page
            // load.
            conceptAudios.getOrNull()?.let { conceptShowAudios ->
                val trackingScreen = TrackingScreen.Concept(
                    appZoneProvenance = appZoneProvenance,
                    conceptId = conceptId,
                    conceptTitle = conceptShowAudios.concept.title,
                    conceptTheme = conceptShowAudios.concept.theme
                )
                useCases.trackScreenUseCase.exec(trackingScreen)
            }
            // Restarted after every first-page load, whether it succeeded or failed.
            listenPlayerPlaybackState()
        }
    }

    /**
     * No key check is made here. The connectivity retry checks for a key, but the mapper's paging
     * callback does not.
     */
    private fun requestNextPage() {
        loadingJob?.cancel()
        // Uses the next-page key from the state at launch time. `appendExpressions` merges the
        // result into the latest state.
        loadingJob = scope.launch(dispatchers.io) {
            val currentState = model.value
            // The stored key is null only if the state holds none. That case is passed through to
            // the use case unchanged.
            val nextExpressionResult = useCases.conceptUseCase.fetch(conceptId, currentState.nextExpressionsKey)
            model.update { conceptDetailsScreenMapper.appendExpressions(it, nextExpressionResult) }
        }
    }

    /**
     * Every playback emission re-reads the player's media id together with the new state.
     */
    private fun listenPlayerPlaybackState() {
        playbackJob?.cancel()
        playbackJob = scope.launch(dispatchers.io) {
            playerStateProvider.playerPlaybackStateFlow.collect { playbackState ->
                updatePlayingState(playbackState.state)
            }
        }
    }

    /**
     * Pushes the stored playback state, with a freshly read media id, into a web view that has
     * just finished loading. This keeps the page in step without waiting for the next player
     * emission.
     */
    private fun updatePlayingState() {
        val currentState = modelState.value
        updatePlayingState(
            playerMediaId = useCases.getPlayerMediaIdUseCase.exec(),
            playbackState = currentState.playerState
        )
    }

    private fun updatePlayingState(playbackState: IciPlaybackStateCompat) {
        updatePlayingState(
            playerMediaId = useCases.getPlayerMediaIdUseCase.exec(),
            playbackState = playbackState
        )
    }

    /**
     * Runs on main and updates the model before the web view. The web view may still be null if no
     * page has finished yet.
     */
    private fun updatePlayingState(playerMediaId: String?, playbackState: IciPlaybackStateCompat?) {
        scope.launch(dispatchers.main) {
            model.update {
                it.copy(
                    playerMediaId = playerMediaId,
                    playerState = playbackState
                )
            }
            bodyMarkdownProvider.updatePlayingStateWebView(webView.value, playerMediaId, playbackState)
        }
    }

    /**
     * Collects on main and ignores emissions reporting no network. On reconnect, a first-page
     * ConnectionException takes priority. A next-page ConnectionException is retried only when a
     * key remains, so a failure on the last page is never retried.
     */
    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { isNetworkAvailable ->
                if (!isNetworkAvailable) return@collect
                val currentState = modelState.value
                if (currentState.conceptAudios?.exceptionOrNull() is ConnectionException) {
                    requestFirstPage()
                } else if (currentState.nextExpressionsResult?.exceptionOrNull() is ConnectionException &&
                    currentState.nextExpressionsKey != null
                ) {
                    requestNextPage()
                }
            }
        }
    }

    /**
     * The embed is looked up by id in the loaded concept, and nothing happens when the concept is
     * not loaded or the id is not found. An embed whose article has an audio opens as an
     * expression, otherwise as an article with push context.
     */
    override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
        modelState.value.conceptAudios?.getOrNull()?.concept
            ?.content?.embeds?.bounceEmbeds
            ?.firstOrNull { bounceEmbed -> bounceEmbed.id == bounceEmbedId }
            ?.also { bounceEmbed ->
                val audioId = bounceEmbed.article.audio?.id
                if (audioId != null) {
                    navigator.navigateToExpression(
                        appZoneProvenance = AppZoneProvenance.Deeplink.Other,
                        expressionId = audioId
                    )
                } else {
                    navigator.navigateToArticle(
                        appZoneProvenance = AppZoneProvenance.Deeplink.Other,
                        articleId = bounceEmbed.article.articleId,
                        articleContext = ArticleContext.PUSH,
                        position = AtPosition.NonApplicable
                    )
                }
            }
    }

    /**
     * Opens the embed's URL in the image viewer. Nothing happens when no loaded embed has that id.
     */
    override fun openImageEmbed(imageEmbedId: String) {
        modelState.value.conceptAudios?.getOrNull()?.concept
            ?.content?.embeds?.imageEmbeds
            ?.firstOrNull { imageEmbed -> imageEmbed.id == imageEmbedId }
            ?.also { imageEmbed ->
                openImageUrl(imageEmbed.url)
            }
    }

    /**
     * For example, "RF_123" becomes "123", and an id without the prefix is returned unchanged.
     */
    private fun mapToCruiserDiffusionId(conceptVideoUid: String): String = conceptVideoUid.removePrefix("RF_")

    /**
     * The deeplink is resolved on IO, and navigation is then called from that same IO coroutine.
     */
    override fun openUri(uri: String) {
        scope.launch(dispatchers.io) {
            val deeplink = useCases.deepLinkUseCase.clickInArticle(uri)
            navigator.navigateWithDeeplink(deeplink)
        }
    }

    override fun openPhoneNumberUri(uri: String) {
        navigator.navigateToPhoneNumber(uri)
    }

    override fun openMailUri(uri: String) {
        navigator.navigateToMail(uri)
    }

    /**
     * Toggles play and pause for the embedded audio on IO, with no exception handling here.
     */
    override fun openAudioEmbed(audioEmbedId: String) {
        scope.launch(dispatchers.io) {
            useCases.playerTogglePlayPauseEmbedAudioUseCase.exec(audioEmbedId)
        }
    }

    override fun openImageUrl(imageUrl: String) {
        navigator.navigateToImageViewer(imageUrl)
    }

    /**
     * The web view is stored before syncing, so the sync reaches the page that just finished.
     */
    override fun onPageFinished(webView: Any, url: String?) {
        this.webView.value = webView
        updatePlayingState()
    }

    override fun openConsentsSettings() {
        navigator.navigateToConsent()
    }

    override fun acceptVendor(vendorId: String) {
        rgpdConsentProvider.acceptVendor(vendorId)
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Any consent change reloads the first page without forcing the loading state.
     */
    override fun consentChanged() {
        requestFirstPage()
    }

    /**
     * The notice and refresh callbacks are no-ops on this screen.
     */
    override fun showNotice() = Unit

    override fun hideNotice() = Unit

    override fun refreshScreen() = Unit

    /**
     * Groups the use cases into one constructor argument for the view model.
     */
    class UseCases(
        val conceptUseCase: ConceptAudiosUseCase,
        val deepLinkUseCase: DeepLinkUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val isFavoriteUseCase: IsFavoriteUseCase,
        val toggleFavoriteUseCase: ToggleFavoriteUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        val playerPlaylistUseCase: PlayerPlaylistUseCase,
        val playerTogglePlayPauseEmbedAudioUseCase: PlayerEmbedAudioUseCase,
        val getPlayerMediaIdUseCase: GetPlayerMediaIdUseCase,
        val shareUseCase: ShareUseCase
    )
}
