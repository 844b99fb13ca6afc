/*
 * Drives the expression detail screen. It fetches an expression by id, combines it with the
 * current station, a horoscope highlight, favourite status and a share URL, and stores the result
 * in an ExpressionDetailsState held in a MutableStateFlow. That state is exposed through the
 * screen mapper as a StateFlow of IciScaffoldProperty, starting from a shimmer placeholder.
 * start() must be called to register the consent listener, watch connectivity and trigger the
 * first load; onCleared() only unregisters the consent listener. After every load it re-subscribes
 * to player playback and pushes media id and playback state into both the model and the body web
 * view captured in onPageFinished.
 */
package com.talviren.radio.francebleu.android.present.screen.expressiondetails

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.FavoriteAction
import com.talviren.radio.francebleu.android.domain.concept.usecase.IsFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.concept.usecase.ToggleFavoriteUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.expression.GetExpressionUseCase
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeHighlightUseCase
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.HoroscopeUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerExpressionUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Acts as the markdown body, consent and event-action callback for the screen, so link, embed and
 * consent events all come back here and are routed to the navigator, use cases or action handler.
 */
class ExpressionDetailsViewModel(
    private val expressionDetailsId: String,
    private val appZoneProvenance: AppZoneProvenance,
    private val scope: CoroutineScope,
    private val expressionUseCases: UseCases,
    private val expressionMappers: Mappers,
    private val navigator: MainNavigator,
    private val rgpdConsentProvider: RgpdConsentProvider,
    private val actionHandler: ActionHandler,
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val playerStateProvider: PlayerStateProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : BodyMarkdownCallbacks, RgpdConsentChangedListener, EventActionHandler {
    /**
     * Holds the in-flight load so a new load cancels the previous one, keeping an older fetch from
     * overwriting newer state.
     */
    private var loadingJob: Job? = null
    /**
     * Keeps a single collector of the player playback flow; it is cancelled and relaunched after
     * each successful emit of a loaded state.
     */
    private var playbackJob: Job? = null
    /**
     * Web view handed over in onPageFinished; stays null until the page has finished, and that
     * null is passed on to updatePlayingStateWebView.
     */
    private val webView = MutableStateFlow<Any?>(null)

    /**
     * Starts with isLoading true, so the first mapped value already shows the loading form before
     * any fetch completes.
     */
    private val model = MutableStateFlow(
        ExpressionDetailsState(
            isLoading = true,
        ),
    )
    private val modelState = model.asStateFlow()

    /**
     * Every model emission is remapped into a scaffold property; Eagerly starts collecting in
     * scope at construction, and mapShimmer is the value seen until the first mapping runs.
     * onRequestFirstPage forces a reload that shows the loader.
     */
    val state: StateFlow<IciScaffoldProperty> =
        model.map {
            expressionMappers.expressionDetailUiMapper.map(
                bodyMarkdownCallbacks = this,
                eventActionHandler = this,
                state = it,
                appZoneProvenance = appZoneProvenance,
                onExpressionPlayClick = ::togglePlayDiffusion,
                onToggleFavoriteClick = ::toggleFavourite,
                onImageUrlClick = ::openImageUrl,
                onRequestFirstPage = { loadExpression(true) },
            )
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            expressionMappers.expressionDetailUiMapper.mapShimmer(this),
        )

    /**
     * Each call adds another connectivity collector and starts another load, on top of registering
     * this instance as consent listener.
     */
    fun start() {
        listenConsentChange()
        listenConnectivityChange()
        loadExpression()
    }

    /**
     * Only the consent listener is removed here; the coroutines launched in scope keep running
     * until that scope ends.
     */
    fun onCleared() {
        removeListenConsentChange()
    }

    private fun listenConsentChange() {
        rgpdConsentProvider.addEventListener(this)
    }

    private fun removeListenConsentChange() {
        rgpdConsentProvider.removeEventListener(this)
    }

    private fun togglePlayDiffusion(audio: Audio) {
        scope.launch(dispatcherProvider.io) {
            expressionUseCases.playerToggleDiffusionUseCase.toggle(audio)
        }
    }

    /**
     * Toggles on IO, records the favourite tracking event, then derives the flag from the returned
     * action: ADDED gives true, any other action gives false. update keeps the rest of the state
     * and only sets the snackbar and favourite flag.
     */
    private fun toggleFavourite(concept: Concept) {
        scope.launch(dispatcherProvider.io) {
            val addedOrRemoved = expressionUseCases.toggleFavoriteUseCase(concept.id)
            expressionUseCases.trackFavoriteShowsUseCase.exec()
            val isFavourite = addedOrRemoved == FavoriteAction.ADDED
            val snackBarProperty = expressionMappers.iciSnackBarPropertyMapper.mapCustomFavorite(
                concept.title,
                isFavourite,
            )
            model.update { state -> state.copy(iciSnackBar = snackBarProperty, isFavorite = isFavourite) }
        }
    }

    /**
     * Shows the loader only when forced or when no expression result exists yet, so a reload after
     * a consent change keeps the current content visible until the new state arrives.
     */
    private fun loadExpression(showLoading: Boolean = false) {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            if (showLoading || model.value.expression == null) {
                model.emit(model.value.copy(isLoading = true))
            }

            // With no current station the load stops here, leaving whatever isLoading value was
            // last emitted.
            val station = expressionUseCases.getStationUseCase() ?: return@launch

            // The fetch result is a Result; a failure is kept in the state so the mapper and the
            // connectivity watcher can read its exception.
            val expression = expressionUseCases.expressionUseCase.fetch(expressionDetailsId)
            val horoscope = loadHoroscopeHighlight(station, expression.getOrNull())
            // Falls back to false when the fetch failed or the expression has no concept.
            val isFavorite = expression.getOrNull()?.concept?.id?.let {
                expressionUseCases.isFavoriteUseCase(it)
            } ?: false
            val shareUrl = expression
                .getOrNull()
                ?.id
                ?.let(expressionUseCases.shareUseCase::expression)
            // The screen is tracked only for a successful fetch.
            expression.getOrNull()?.let {
                expressionUseCases.trackScreenUseCase.exec(
                    TrackingScreen.ExpressionDetails(
                        expression = it,
                        appZoneProvenance = appZoneProvenance,
                    ),
                )
            }

            // Emits a whole new state instead of a copy, so playerMediaId, playerState and any
            // snackbar are reset until the playback collector refills them.
            model.emit(
                ExpressionDetailsState(
                    isLoading = false,
                    playerMediaId = null,
                    playerState = null,
                    expression = expression,
                    horoscope = horoscope,
                    isFavorite = isFavorite,
                    shareText = shareUrl,
                ),
            )

            // Started after the emit so playback updates are copied onto the freshly loaded state.
            listenPlayerPlaybackState()
        }
    }

    /**
     * Returns the first highlight folder of the horoscope only when the station's horoscope
     * concept id equals the expression's concept id; otherwise null. It is also null when the
     * horoscope or its highlights are missing or the list is empty.
     */
    private fun loadHoroscopeHighlight(
        station: RadioStation,
        expression: Expression?,
    ): Folder? {
        if (expressionUseCases.horoscopeConceptIdUseCase.exec(station) != expression?.concept?.id) {
            return null
        }
        return expressionUseCases.horoscopeUseCase.exec()?.highlights?.firstOrNull()
    }

    /**
     * Each playback emission is forwarded with its media id and state; the earlier collector is
     * cancelled first so only one stays active.
     */
    private fun listenPlayerPlaybackState() {
        playbackJob?.cancel()
        playbackJob = scope.launch(dispatcherProvider.io) {
            playerStateProvider
                .playerPlaybackStateFlow
                .collect { state ->
                    updatePlayingState(mediaId = state.mediaId, playerState = state.state)
                }
        }
    }

    /**
     * Switches to the main dispatcher so the model update and the web view call both happen there;
     * the web view call receives the current webView value, which may be null.
     */
    private fun updatePlayingState(mediaId: String?, playerState: IciPlaybackStateCompat?) {
        scope.launch(dispatcherProvider.main) {
            model.update { state -> state.copy(playerMediaId = mediaId, playerState = playerState) }
            bodyMarkdownProvider.updatePlayingStateWebView(webView.value, mediaId, playerState)
        }
    }

    /**
     * Reads the media id from the player use case but reuses the playback state already in the
     * model, so a page that has just rendered is synced without waiting for the next playback
     * emission.
     */
    private fun updatePlayingState() {
        val state = modelState.value as? ExpressionDetailsState ?: return
        val mediaId = expressionUseCases.getPlayerMediaIdUseCase.exec()
        updatePlayingState(mediaId, state.playerState)
    }

    /**
     * Ignores offline events; once the network is back, it reloads with the loader only when the
     * last result failed with ConnectionException. Successful results and other errors are left
     * alone.
     */
    private fun listenConnectivityChange() {
        scope.launch(dispatcherProvider.main) {
            expressionUseCases.networkAvailableUseCase.networkAvailableFlow().collect { available ->
                if (!available) return@collect

                val state = modelState.value as? ExpressionDetailsState ?: return@collect
                if (state.expression?.exceptionOrNull() is ConnectionException) {
                    loadExpression(showLoading = true)
                }
            }
        }
    }

    /**
     * The deep link is resolved on IO before navigating.
     */
    override fun openUri(uri: String) {
        scope.launch(dispatcherProvider.io) {
            navigator.navigateWithDeeplink(expressionUseCases.handleDeepLinkUseCase.clickInArticle(uri))
        }
    }

    override fun openPhoneNumberUri(uri: String) = navigator.navigateToPhoneNumber(uri)

    override fun openMailUri(uri: String) = navigator.navigateToMail(uri)

    /**
     * Play/pause of an embedded audio is delegated by id on IO.
     */
    override fun openAudioEmbed(audioEmbedId: String) {
        scope.launch(dispatcherProvider.io) {
            expressionUseCases.playerTogglePlayPauseEmbedAudioUseCase.exec(audioEmbedId)
        }
    }

    /**
     * Looks the embed up in the current successful expression and does nothing when there is no
     * result or no embed with that id.
     */
    override fun openImageEmbed(imageEmbedId: String) {
        val state = modelState.value as? ExpressionDetailsState ?: return
        val imageEmbed = state.expression
            ?.getOrNull()
            ?.content
            ?.embeds
            ?.imageEmbeds
            ?.find { it.id == imageEmbedId } ?: return
        openImageUrl(imageEmbed.url)
    }

    override fun openImageUrl(imageUrl: String) {
        navigator.navigateToImageViewer(imageUrl)
    }

    /**
     * Matches the bounce embed by its article id and ignores unknown ids. An article with audio
     * opens the expression screen using the embed's own id; any other opens the article screen
     * with the PUSH context. Both routes use the Deeplink.Other provenance.
     */
    override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
        val state = modelState.value as? ExpressionDetailsState ?: return
        val bounceContent = state.expression
            ?.getOrNull()
            ?.content
            ?.embeds
            ?.bounceEmbeds?.find { it.article.articleId == bounceEmbedId } ?: return
        when {
            bounceContent.article.audio != null -> navigator.navigateToExpression(
                AppZoneProvenance.Deeplink.Other, bounceContent.id,
            )

            else -> navigator.navigateToArticle(
                AppZoneProvenance.Deeplink.Other,
                bounceContent.article.articleId,
                ArticleContext.PUSH,
                AtPosition.NonApplicable,
            )
        }
    }

    /**
     * Stores the rendered web view first so the following sync can reach it.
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

    /**
     * Event actions from the mapped UI are delegated unchanged to the shared action handler.
     */
    override fun handle(action: Action) = actionHandler.handle(action)

    // region RgpdConsentChangedListener

    override fun refreshScreen() = Unit
    override fun showNotice() = Unit
    override fun hideNotice() = Unit
    /**
     * A consent change reloads without the loader; the other consent callbacks do nothing on this
     * screen.
     */
    override fun consentChanged() = loadExpression()

    // endregion

    class UseCases(
        val expressionUseCase: GetExpressionUseCase,
        val handleDeepLinkUseCase: DeepLinkUseCase,
        val playerToggleDiffusionUseCase: PlayerExpressionUseCase,
        val horoscopeConceptIdUseCase: HoroscopeHighlightUseCase,
        val horoscopeUseCase: HoroscopeUseCase,
        val shareUseCase: ShareUseCase,
        val getStationUseCase: CurrentStationUseCase,
        val isFavoriteUseCase: IsFavoriteUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val toggleFavoriteUseCase: ToggleFavoriteUseCase,
        val trackFavoriteShowsUseCase: TrackFavoriteShowsUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val playerTogglePlayPauseEmbedAudioUseCase: PlayerEmbedAudioUseCase,
        val getPlayerMediaIdUseCase: GetPlayerMediaIdUseCase,
    )

    /**
     * Groups the screen mapper and the snackbar mapper so they are injected as one argument.
     */
    class Mappers(
        val expressionDetailUiMapper: ExpressionDetailsScreenMapper,
        val iciSnackBarPropertyMapper: IciSnackBarPropertyMapper,
    )
}
