/*
 * Drives an article details screen by keeping an ArticleDetailsState in a MutableStateFlow and
 * mapping each value through ArticleDetailsScreenMapper into the scaffold property exposed as
 * state, with a shimmer shown first. start() resolves the real article id, loads the details,
 * registers for consent changes and subscribes to the player playback and network flows.
 * onCleared() must be called to unregister the consent listener. Each load runs in a single
 * cancellable job, so a reload replaces any load in flight, and a consent change or a returning
 * network after a ConnectionException both trigger one. The class also serves as the markdown body
 * callbacks, handling links, embeds, image viewing and the webview used to reflect playback state.
 */
package com.talviren.radio.francebleu.android.present.screen.articledetails

import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.articles.usecase.GetArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.DeepLinkUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerMediaIdUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerEmbedAudioUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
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
 * Every load and collector is launched in the injected scope, so they live as long as that scope
 * does. The view model passes itself to the mapper as body callbacks and event handler, and to the
 * consent provider as its listener.
 */
class ArticleDetailsViewModel(
    private val articleId: String,
    private val articleContext: ArticleContext,
    private val appZoneProvenance: AppZoneProvenance,
    private val atPosition: AtPosition,
    private val scope: CoroutineScope,
    private val navigator: MainNavigator,
    private val articleDetailsScreenMapper: ArticleDetailsScreenMapper,
    private val useCases: UseCases,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val actionHandler: ActionHandler,
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val playerStateProvider: PlayerStateProvider,
    private val rgpdConsentProvider: RgpdConsentProvider,
    private val timberProvider: TimberProvider,
) : BodyMarkdownCallbacks, RgpdConsentChangedListener, EventActionHandler {

    /**
     * Handle of the current load; requestData cancels it before launching the next, so only the
     * newest load writes its result.
     */
    private var loadingJob: Job? = null

    /**
     * Each finished load replaces this value with a newly built ArticleDetailsState instead of
     * copying the old one.
     */
    private val model = MutableStateFlow(ArticleDetailsState(isLoading = true))
    /**
     * Read-only view that the connectivity and embed handlers use to inspect the last loaded
     * result.
     */
    private val modelState = model.asStateFlow()

    /**
     * Eagerly starts collecting in scope at construction, so mapping runs before any UI
     * subscribes. Collectors see the mapShimmer placeholder until the first mapped state arrives.
     */
    val state = model.map { mapToUI(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = articleDetailsScreenMapper.mapShimmer(this@ArticleDetailsViewModel)
        )

    /**
     * Typed Any and null until onPageFinished stores a webview. updatePlayingState hands whatever
     * value is current to the provider.
     */
    private val webview = MutableStateFlow<Any?>(null)

    /**
     * Stays empty until start() resolves it; every load and the last-article-read update use it,
     * so start must run before any load.
     */
    private var realArticleId: String = ""

    /**
     * Rebuilds the whole UI property for each state. The error button retries through requestData
     * without forcing the loading flag, and video requests go straight to the navigator.
     */
    private fun mapToUI(
        state: ArticleDetailsState,
    ): IciScaffoldProperty = articleDetailsScreenMapper.map(
        bodyMarkdownCallbacks = this@ArticleDetailsViewModel,
        articleDetailsState = state,
        onClickErrorButton = { requestData() },
        eventActionHandler = this@ArticleDetailsViewModel,
        onPlayFtvVideoRequest = { mediaId -> navigator.navigateToTelroBexActivity(mediaId) },
        onNextArticleClicked = this@ArticleDetailsViewModel::onNextArticleClicked,
        onImageViewer = this@ArticleDetailsViewModel::onImageViewer
    )

    /**
     * The real id is resolved first because requestData reads it as soon as it runs.
     */
    fun start() {
        realArticleId = useCases.getArticleDetailsUseCases.getRealArticleId(articleId)
        requestData()
        listenConsentChange()
        listenPlayerPlaybackState()
        listenConnectivityChange()
    }

    fun onCleared() {
        removeListenConsentChange()
    }

    /**
     * Tracking runs in its own coroutine, so it does not hold back the state update that follows
     * it in requestData.
     */
    private fun trackScreen(details: ArticleDetails) {
        scope.launch(dispatcherProvider.io) {
            useCases.trackScreenUseCase
                .exec(
                    TrackingScreen.Article(
                        articleDetails = details,
                        position = atPosition,
                        appZoneProvenance = appZoneProvenance
                    )
                )
        }
    }

    /**
     * A showLoading of true forces the loading flag even when details are already shown; the
     * default only shows it before the first result.
     */
    private fun requestData(
        showLoading: Boolean = false
    ) {
        // Cancelling first keeps an older, slower load from overwriting the result of a newer one.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatcherProvider.io) {
            // Show the loading state when forced or while no details have been loaded yet.
            if (showLoading || model.value.articleDetails == null) {
                model.emit(model.value.copy(isLoading = true))
            }

            // Update last article read (info report for crashlytics).
            useCases.updateLastArticleReadUseCase.exec(realArticleId)

            val articleDetails = useCases.getArticleDetailsUseCases.getArticleDetails(
                articleId = realArticleId,
                articleContext = articleContext
            )

            // Share text is only built for a successful result, and a failure leaves shareText
            // null. A missing title or share url is passed as an empty string.
            val shareUrl = articleDetails.getOrNull()?.let {
                useCases.shareUseCase.share(
                    it.title ?: "",
                    it.shareUrl ?: "",
                    it.source
                )
            }

            // The Result is stored whether it succeeded or failed, so the mapper can render the
            // error and the connectivity listener can check its exception.
            if (articleDetails.isSuccess) trackScreen(articleDetails.getOrThrow())
            model.update {
                ArticleDetailsState(
                    isLoading = false,
                    articleDetails = articleDetails,
                    shareText = shareUrl
                )
            }
        }
    }

    /**
     * Forwards every playback emission, with its media id and state, to the webview.
     */
    private fun listenPlayerPlaybackState() {
        scope.launch(dispatcherProvider.io) {
            playerStateProvider.playerPlaybackStateFlow.collect { playerPlaybackStateFlow ->
                updatePlayingState(
                    mediaId = playerPlaybackStateFlow.mediaId,
                    state = playerPlaybackStateFlow.state
                )
            }
        }
    }

    /**
     * Used once a page finishes loading, when no playback state is at hand. Only the current media
     * id from the use case is sent, with a null state.
     */
    private fun updatePlayingState() = updatePlayingState(
        mediaId = useCases.getPlayerMediaIdUseCase.exec(),
        state = null
    )

    private fun updatePlayingState(
        mediaId: String?,
        state: IciPlaybackStateCompat?
    ) {
        // Launched on the main dispatcher because the provider is handed the webview object.
        scope.launch(dispatcherProvider.main) {
            bodyMarkdownProvider.updatePlayingStateWebView(
                webView = webview.value,
                mediaId = mediaId,
                playbackState = state
            )
        }
    }

    /**
     * A consent change reloads with showLoading true, so the loading flag is set even over content
     * already shown.
     */
    override fun consentChanged() {
        requestData(true)
    }

    /**
     * The notice and refresh callbacks do nothing on this screen.
     */
    override fun showNotice() = Unit

    override fun hideNotice() = Unit

    override fun refreshScreen() = Unit

    private fun listenConsentChange() {
        rgpdConsentProvider.addEventListener(this)
    }

    private fun removeListenConsentChange() {
        rgpdConsentProvider.removeEventListener(this)
    }

    /**
     * Reloads only on an available-network emission when the stored result failed with
     * ConnectionException. For example, a load made offline fails, then a true emission triggers
     * requestData. A DataException failure or a successful result is left as is.
     */
    private fun listenConnectivityChange() {
        scope.launch(dispatcherProvider.main) {
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    val error = modelState.value.articleDetails?.exceptionOrNull()
                    if (error is ConnectionException) {
                        requestData()
                    }
                }
            }
        }
    }

    /**
     * A null id is ignored. Otherwise the next article opens with Deeplink.Other, a NonApplicable
     * position and the same articleContext, and then an ArticleNext click is tracked.
     */
    private fun onNextArticleClicked(nextArticle: String?) {
        if (nextArticle != null) {
            navigator.navigateToArticle(
                appZoneProvenance = AppZoneProvenance.Deeplink.Other,
                articleId = nextArticle,
                articleContext = articleContext,
                position = AtPosition.NonApplicable
            )
            useCases.trackClickUseCase(
                event = TrackingEvent.Article.ArticleNext
            )
        }
    }

    private fun onImageViewer(url: String?) {
        if (url != null) {
            navigator.navigateToImageViewer(url)
        }
    }

    /**
     * Resolves the link off the main thread. A ConnectionException or DataException is logged and
     * navigation is skipped; other exceptions are not caught here.
     */
    override fun openUri(uri: String) {
        scope.launch(dispatcherProvider.io) {
            try {
                val deeplink = useCases.handleDeepLinkUseCase.clickInArticle(uri)
                navigator.navigateWithDeeplink(deeplink)
            } catch (e: ConnectionException) {
                timberProvider.e("Connection missing when try to start article", throwable = e)
            } catch (e: DataException) {
                timberProvider.e("Data Exception missing when try to start article", throwable = e)
            }
        }
    }

    override fun openPhoneNumberUri(uri: String) = navigator.navigateToPhoneNumber(uri)

    override fun openMailUri(uri: String) = navigator.navigateToMail(uri)

    /**
     * Passes the embed id to the embed audio use case on the io dispatcher.
     */
    override fun openAudioEmbed(audioEmbedId: String) {
        scope.launch(dispatcherProvider.io) {
            useCases.playerTogglePlayPauseEmbedAudioUseCase
                .exec(audioEmbedId)
        }
    }

    /**
     * Returns quietly when nothing is loaded, the load failed, or no image embed has this id. The
     * first matching id wins.
     */
    override fun openImageEmbed(imageEmbedId: String) {
        val articleDetails = modelState.value.articleDetails ?: return
        val embedImageUrl = articleDetails.getOrNull()
            ?.content?.embeds?.imageEmbeds?.firstOrNull {
            it.id == imageEmbedId
        }?.url ?: return
        openImageUrl(embedImageUrl)
    }

    override fun openImageUrl(imageUrl: String) {
        navigator.navigateToImageViewer(imageUrl)
    }

    /**
     * Looks up the bounce embed by id in the loaded article and does nothing if it is missing. An
     * embed whose article has audio opens as an expression using the embed id; otherwise its
     * article opens like a next-article navigation.
     */
    override fun openBounceEmbed(
        stationId: String, bounceEmbedId: String
    ) {
        val embed = modelState.value.articleDetails
            ?.getOrNull()?.content?.embeds?.bounceEmbeds?.firstOrNull {
                it.id == bounceEmbedId
            } ?: return

        if (embed.article.audio != null) {
            navigator.navigateToExpression(
                appZoneProvenance = AppZoneProvenance.Deeplink.Other,
                expressionId = embed.id
            )
        } else {
            navigator.navigateToArticle(
                appZoneProvenance = AppZoneProvenance.Deeplink.Other,
                articleId = embed.article.articleId,
                articleContext = articleContext,
                position = AtPosition.NonApplicable
            )
        }
    }

    /**
     * Stores the webview and then pushes the current media id, so the finished page reflects what
     * is already playing.
     */
    override fun onPageFinished(webView: Any, url: String?) {
        webview.value = webView
        updatePlayingState()
    }

    override fun openConsentsSettings() = navigator.navigateToConsent()

    override fun acceptVendor(vendorId: String) {
        rgpdConsentProvider.acceptVendor(vendorId)
    }

    override fun handle(action: Action) = actionHandler.handle(action)

    /**
     * Groups the use cases into one constructor parameter; the view model reads each one by
     * property name.
     */
    class UseCases(
        val getArticleDetailsUseCases: GetArticleDetailsUseCase,
        val updateLastArticleReadUseCase: UpdateLastArticleReadUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val handleDeepLinkUseCase: DeepLinkUseCase,
        val trackClickUseCase: TrackEventUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val playerTogglePlayPauseEmbedAudioUseCase: PlayerEmbedAudioUseCase,
        val getPlayerMediaIdUseCase: GetPlayerMediaIdUseCase,
        val shareUseCase: ShareUseCase
    )
}
