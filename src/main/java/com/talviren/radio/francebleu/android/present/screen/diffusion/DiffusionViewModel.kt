/*
 * Drives the diffusion detail screen. It loads the current station and the diffusion together and
 * maps them with the station's timeshift into a DiffusionDetailUi. It publishes that model through
 * a BehaviorSubject and LiveData, then renders the markdown body to HTML with image, audio and web
 * embeds substituted. After a load, player playback updates mark which of the main diffusion and
 * the first two latest diffusions is playing. Request-state changes become loading, success or
 * error events. bindDiffusionId must be called first, because the play, share and display-binding
 * methods act only once a diffusion has loaded.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion

import android.annotation.SuppressLint
import android.content.Context
import android.media.session.PlaybackState.STATE_BUFFERING
import android.media.session.PlaybackState.STATE_CONNECTING
import android.media.session.PlaybackState.STATE_ERROR
import android.media.session.PlaybackState.STATE_PAUSED
import android.media.session.PlaybackState.STATE_PLAYING
import android.media.session.PlaybackState.STATE_STOPPED
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.markdown.model.MarkdownAudioEmbed
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.android.markdown.model.MarkdownWebEmbed
import com.talviren.android.markdown.model.base.MarkdownEmbed
import com.talviren.radio.francebleu.android.domain.actuality.usecase.Diffusion
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.player.util.MediaIdHelper
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.markdown.MarkdownClickType
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.diffusion.mapper.DiffusionToUiMapper
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.DiffusionDetailUi
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.bindState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subscriptions are kept by adding their Disposable to disposeBag by hand. Instances come from
 * DiffusionViewModelFactory below.
 */
@SuppressLint("CheckResult")
class DiffusionViewModel(
    private val diffusionUseCases: DiffusionUseCases,
    private val applicationContext: Context,
    private val markdownRenderer: ObservableMarkdownRenderer,
    private val diffusionToUiMapper: DiffusionToUiMapper,
    private val screenDisplayBinding: ScreenDisplayBinding
) : ViewModel() {

    companion object {
        private val LOG_TAG: String = DiffusionViewModel::class.java.simpleName
        /**
         * Stylesheet path handed to the markdown renderer for the generated HTML body.
         */
        private const val STYLE_PATH = "file:///android_asset/style/style.css"

        const val DAILY_MOTION = "dailymotion"
        const val COMPLET = "complet"
    }

    /**
     * One-shot commands for the view, delivered once each through viewActionEvent.
     */
    sealed class ViewAction {
        object NavigateUp : ViewAction()
        object ShowBodyFallback : ViewAction()
        /**
         * Carries the rendered HTML together with the diffusion URL that served as the renderer's
         * base URL.
         */
        class ShowBody(val html: String, val url: String) : ViewAction()
        class OpenCustomTab(val url: String) : ViewAction()
        class OpenWebBrowser(val url: String) : ViewAction()
    }

    /**
     * Collapsed view of player states: stopped, paused and error all become Paused, and connecting
     * becomes Buffering.
     */
    enum class PlayingState {
        Buffering, Playing, Paused
    }

    /**
     * The title is null when the matching latest-diffusion slot does not exist.
     */
    data class ItemsPlayingState(
        val title: String?,
        val state: PlayingState
    )

    val shareVisibility = MutableLiveData<ShareAvailable>()
    val diffusionDetailUiLiveData = MutableLiveData<DiffusionDetailUi>()

    /**
     * One slot for the main diffusion and one for each of the first two latest diffusions. When
     * one slot carries the real state, the other two are posted as Paused.
     */
    val mainPlayingStatesLiveData = MutableLiveData<ItemsPlayingState>()
    val firstPlayingStatesLiveData = MutableLiveData<ItemsPlayingState>()
    val secondPlayingStatesLiveData = MutableLiveData<ItemsPlayingState>()
    val viewActionEvent = MutableLiveEvent<ViewAction>()
    val requestState = MutableLiveEvent<SimpleRequestState>()

    /**
     * Holds the last mapped UI model. Its current value lets togglePlayDiffusion and
     * togglePlayLatestDiffusion read it synchronously, and bindDisplayedView waits on it before
     * the first load.
     */
    private val diffusionObservable = BehaviorSubject.create<DiffusionDetailUi>()

    private val disposeBag = CompositeDisposable()

    /**
     * Remembered so that retry and refresh can reload the same diffusion.
     */
    private var diffusionId: String? = null

    /**
     * Starts as PENDING, which the request-state subscriber ignores, so no event fires until the
     * first load moves it through bindState.
     */
    private val diffusionRequestState = BehaviorSubject.createDefault(RequestState.PENDING)

    /**
     * Subscribing in init ensures the state changes from the first load are already observed.
     */
    init {
        disposeBag.add(subscribeToDiffusionRequestState())
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription in the bag, including the playback subscriptions added on
        // each markdown update.
        disposeBag.clear()
    }

    fun bindDisplayedView(appZoneProvenance: AppZoneProvenance) {
        // take(1) reports the display only for the first diffusion emitted. If nothing has loaded
        // yet, it waits for the first load, and later reloads do not report again.
        diffusionObservable
            .take(1)
            .doOnNext {
                screenDisplayBinding.bindDiffusionDisplayed(appZoneProvenance, it.id)
            }
            .doOnSubscribe {
                // The pending subscription is put in the bag, so onCleared cancels it if no
                // diffusion ever arrives.
                disposeBag.add(it)
            }
            .subscribe()
    }

    fun bindVideoBottomSheetScreenDisplayed(diffusionId: String) {
        screenDisplayBinding.bindVideoBottomSheetScreenDisplayed(diffusionId)
    }

    fun bindDiffusionId(diffusionId: String) {
        // Each call stores the id and starts a new load plus a new share-availability check. The
        // RefreshScreen markdown event reuses this path.
        this.diffusionId = diffusionId
        disposeBag.add(subscribeToDiffusionUpdate(diffusionId))
        checkShareAvailability(diffusionId)
    }

    fun togglePlayDiffusion() {
        // Does nothing before the first diffusion has been emitted.
        val diffusion = diffusionObservable.value ?: return
        diffusionUseCases.playerToggleDiffusionUseCase.exec(diffusion.id)
    }

    fun togglePlayLatestDiffusion(diffusionId: String) {
        val ui = diffusionObservable.value
        // listId is null when nothing has loaded. Otherwise it holds the latest diffusions' ids in
        // order, for example [a, b].
        val listId = ui?.latestDiffusions?.map { it.id }?.let { ArrayList(it) }

        diffusionUseCases.playerTogglePlaylistUseCase.exec(diffusionId, listId)
    }

    fun handleMarkdownEvent(event: Pair<MarkdownClickType, Any>) {
        when (event.first) {
            // http and https URLs open in a custom tab. Any other scheme, such as mailto:, goes to
            // the external browser.
            MarkdownClickType.Link -> {
                // A payload that is not a String is ignored.
                val url = event.second as? String ?: return
                if (URLUtil.isNetworkUrl(url)) {
                    viewActionEvent.postFire(ViewAction.OpenCustomTab(url))
                } else {
                    viewActionEvent.postFire(ViewAction.OpenWebBrowser(url))
                }
            }
            MarkdownClickType.Audio -> {
                val url = event.second as? String ?: return
                diffusionUseCases.playerToggleAodUseCase.exec(url)
            }
            MarkdownClickType.RefreshScreen -> {
                // Reloads using the remembered id. Nothing happens if no id was ever bound.
                diffusionId?.let { bindDiffusionId(it) }
            }
            else -> Unit
        }
    }

    /**
     * Reads the loaded model and does nothing if none is set. The work runs in viewModelScope, so
     * it is cancelled when the ViewModel is cleared.
     */
    fun shareWithFacebook() = viewModelScope.launch {
        diffusionDetailUiLiveData.value?.let {
            diffusionUseCases.handleDiffusionFacebookShareUseCase.exec(it.id)
        }
    }

    fun shareWithTwitter() = viewModelScope.launch {
        diffusionDetailUiLiveData.value?.let {
            diffusionUseCases.handleDiffusionTwitterShareUseCase.exec(it.id)
        }
    }

    fun shareWithEmail() = viewModelScope.launch {
        diffusionDetailUiLiveData.value?.let {
            diffusionUseCases.handleDiffusionEmailShareUseCase.exec(it.id)
        }
    }

    fun shareWithGeneric() = viewModelScope.launch {
        diffusionDetailUiLiveData.value?.let {
            diffusionUseCases.handleDiffusionGenericShareUseCase.exec(it.id)
        }
    }

    fun bindErrorActionButtonClick() {
        // On a network error the button retries the load. Any other state, such as a server error
        // whose button reads return home, navigates up instead.
        if (diffusionRequestState.value == RequestState.ERROR_NETWORK) {
            diffusionId?.let {
                disposeBag.add(subscribeToDiffusionUpdate(it))
            }
        } else {
            viewActionEvent.postFire(ViewAction.NavigateUp)
        }
    }

    private fun checkShareAvailability(diffusionId: String) = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value directly on the LiveData is
        // allowed here.
        shareVisibility.value = diffusionUseCases.shareAvailabilityUseCase.execDiffusion(diffusionId)
    }

    /**
     * zip waits for both sources, and if either fails the whole load fails. firstOrError takes
     * only the first station emitted and errors if the stream completes empty.
     */
    private fun subscribeToDiffusionUpdate(diffusionId: String) = Single
        .zip(
            diffusionUseCases.getStationUseCase.execRx()
                .firstOrError(),
            diffusionUseCases.getDiffusionUseCase.getDiffusionAndLatestDiffusions(diffusionId),
            BiFunction<BleuStation, Diffusion, Pair<BleuStation, Diffusion>>
                { station, diffusion ->
                    Pair(station, diffusion)
                })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .bindState(diffusionRequestState)
        .map { (station, diffusion) ->
            val timeshift = diffusionUseCases.remoteConfigUseCase.getTimeshift(station.reqStation.id)
            // Runs after observeOn, so the timeshift lookup and the mapping happen on the main
            // thread.
            diffusionToUiMapper(diffusion, timeshift)
        }
        .subscribe(
            { diffusion ->
                diffusionObservable.onNext(diffusion)
                // The subject is updated before the LiveData, so togglePlay calls and
                // bindDisplayedView see the new model by the time the view reacts.
                updateDiffusion(diffusion)
            },
            { error ->
                Timber.tag(LOG_TAG).e("Could not load diffusion $diffusionId | $error")
            }
        )

    private fun updateDiffusion(diffusion: DiffusionDetailUi) {
        // Written with value rather than postValue, because this runs on the main thread after
        // observeOn.
        diffusionDetailUiLiveData.value = diffusion
        updateMarkdown(diffusion)
    }

    private fun updateMarkdown(diffusion: DiffusionDetailUi) {
        // The playback subscription starts only now, because handleMediaPlayingStates returns
        // early while the LiveData is still empty.
        disposeBag.add(subscribeToPlayerPlaybackState())

        val markdown = diffusion.markdown
        val webviewBaseUrl = diffusion.url
        if (markdown.isNullOrBlank() || webviewBaseUrl == null) {
            // isSubtitle is true when the subtitle is blank. The fallback body is shown only then,
            // and in either case nothing is rendered.
            val isSubtitle = diffusion.subtitle.isNullOrBlank()

            if (isSubtitle) {
                // No renderable body and no subtitle either: show the fallback
                viewActionEvent.postFire(ViewAction.ShowBodyFallback)
            }
            return
        }
        // Maps each embed tag's regex to the embed that the renderer substitutes for it.
        val embedPatterns = mutableMapOf<Pattern, MarkdownEmbed>()

        diffusion.imageEmbeds?.forEach {
            try {
                // For id 42 this matches the literal tag {% image 42 %}. The id is inserted
                // unescaped, so an id that breaks the regex throws PatternSyntaxException, which
                // is logged, and that embed is skipped.
                val pattern = "\\{% image ${it.id} %\\}"

                embedPatterns[Pattern.compile(pattern)] =
                    MarkdownImageEmbed(it.id, it.url, it.legend, null, null)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "imageEmbeds d")
            }
        }

        diffusion.audioEmbeds?.forEach {
            try {
                val pattern = "\\{% audio ${it.id} %\\}"
                // Audio embeds match tags such as {% audio 7 %}.
                embedPatterns[Pattern.compile(pattern)] = MarkdownAudioEmbed(it.id, it.url, it.title)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "audioEmbeds Exception")
            }
        }

        diffusion.webEmbeds?.forEach {
            try {
                // Web embeds are keyed by type and id, for example {% embed video abc %}. The
                // query type, not the tag type, is passed on as the embed type.
                val pattern = "\\{% embed ${it.type} ${it.id} %\\}"
                embedPatterns[Pattern.compile(pattern)] = MarkdownWebEmbed(
                    id = it.id,
                    url = it.url,
                    html = it.html,
                    didomiVendorId = it.didomiVendorId,
                    didomiPurposes = it.didomiPurposes,
                    type = it.queryType
                )

            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "webEmbeds Exception")
            }
        }

        viewModelScope.launch {
            // The renderer also receives an empty list, the diffusion URL as base URL and the
            // stylesheet path.
            val htmlBody = markdownRenderer.renderHtml(
                applicationContext,
                markdown,
                embedPatterns,
                emptyList(),
                webviewBaseUrl,
                STYLE_PATH
            )

            // Strips any leftover tag that had no matching embed, for example {% image 99 %} when
            // 99 is not among the image embeds. The lazy .*? removes two tags on one line
            // separately instead of also removing the text between them.
            val markdownTagPattern = Pattern.compile("\\{% .*? %\\}")
            val cleanedHtmlBody = htmlBody.replace(markdownTagPattern.toRegex(), "")

            viewActionEvent.postFire(ViewAction.ShowBody(cleanedHtmlBody, webviewBaseUrl))
        }
    }

    private fun subscribeToPlayerPlaybackState(): Disposable {
        return diffusionUseCases.getPlayerPlaybackStateUseCase.observe()
            .subscribe {
                updatePlayerPlaybackState(it)
            }
    }

    private fun updatePlayerPlaybackState(state: Player.PlaybackState) {
        // Playback updates without a media id are ignored.
        val mediaId = state.mediaId ?: return
        val diffusionId = MediaIdHelper.getDiffusionIdFromMediaId(mediaId)

        // A state outside these cases posts nothing.
        when (state.state) {
            STATE_STOPPED, STATE_PAUSED -> {
                handleMediaPlayingStates(diffusionId, PlayingState.Paused)
            }
            STATE_PLAYING -> {
                handleMediaPlayingStates(diffusionId, PlayingState.Playing)
            }
            STATE_BUFFERING -> {
                handleMediaPlayingStates(diffusionId, PlayingState.Buffering)
            }
            STATE_ERROR -> {
                handleMediaPlayingStates(diffusionId, PlayingState.Paused)
            }
            STATE_CONNECTING -> {
                handleMediaPlayingStates(diffusionId, PlayingState.Buffering)
            }
        }
    }

    /**
     * The media id is checked against the main diffusion, then latest diffusion 0, then latest
     * diffusion 1. The first match wins, and with no match nothing is posted. For example, if the
     * id equals latestDiffusions[1].id while Playing, main and first get Paused and second gets
     * Playing. postValue is used because playback updates arrive on the player stream's thread.
     */
    private fun handleMediaPlayingStates(mediaid: String?, state: PlayingState) {
        val ui = diffusionDetailUiLiveData.value ?: return
        val firstTitle = ui.latestDiffusions.getOrNull(0)?.title
        val secondsTitle = ui.latestDiffusions.getOrNull(1)?.title
        if (mediaid == ui.id) {
            mainPlayingStatesLiveData.postValue(ItemsPlayingState(ui.title, state))
            firstPlayingStatesLiveData.postValue(ItemsPlayingState(firstTitle, PlayingState.Paused))
            secondPlayingStatesLiveData.postValue(
                ItemsPlayingState(
                    secondsTitle,
                    PlayingState.Paused
                )
            )

        } else if (ui.latestDiffusions.size > 0 && mediaid == ui.latestDiffusions[0].id) {
            mainPlayingStatesLiveData.postValue(ItemsPlayingState(ui.title, PlayingState.Paused))
            firstPlayingStatesLiveData.postValue(ItemsPlayingState(firstTitle, state))
            secondPlayingStatesLiveData.postValue(
                ItemsPlayingState(
                    secondsTitle,
                    PlayingState.Paused
                )
            )

        } else if (ui.latestDiffusions.size > 1 && mediaid == ui.latestDiffusions[1].id) {
            mainPlayingStatesLiveData.postValue(ItemsPlayingState(ui.title, PlayingState.Paused))
            firstPlayingStatesLiveData.postValue(
                ItemsPlayingState(firstTitle, PlayingState.Paused)
            )
            secondPlayingStatesLiveData.postValue(ItemsPlayingState(secondsTitle, state))
        }
    }

    private fun subscribeToDiffusionRequestState(): Disposable {
        return diffusionRequestState.subscribe {
            // PENDING and any other values fire no event.
            when (it) {
                RequestState.ERROR_NETWORK -> {
                    handleNetworkError()
                }
                RequestState.ERROR_SERVER -> {
                    handleServerError()
                }
                RequestState.LOADING -> {
                    handleLoading()
                }
                RequestState.SUCCESS -> {
                    handleSuccess()
                }
                else -> Unit
            }
        }
    }

    private fun handleNetworkError() {
        // The retry button is handled by bindErrorActionButtonClick, which reloads while the state
        // is ERROR_NETWORK.
        requestState.postFire(
            SimpleRequestState.Error(
                GenericErrorConfig(
                    applicationContext,
                    R.string.error_network_title,
                    R.string.error_network_message,
                    R.string.error_action_retry
                )
            )
        )
    }

    private fun handleServerError() {
        // Server errors use the not-found texts. Their button leads to navigating up in
        // bindErrorActionButtonClick.
        requestState.postFire(
            SimpleRequestState.Error(
                GenericErrorConfig(
                    applicationContext,
                    R.string.error_not_found_title,
                    R.string.error_not_found_message,
                    R.string.error_action_return_home
                )
            )
        )
    }

    private fun handleLoading() {
        requestState.postFire(SimpleRequestState.Loading)
    }

    private fun handleSuccess() {
        requestState.postFire(SimpleRequestState.Success)
    }

    /**
     * Dependencies arrive by injection, and the factory passes them straight into the ViewModel.
     */
    class DiffusionViewModelFactory @Inject constructor(
        private val diffusionUseCases: DiffusionUseCases,
        private val applicationContext: Context,
        private val markdownRenderer: ObservableMarkdownRenderer,
        private val diffusionToUiMapper: DiffusionToUiMapper,
        private val screenDisplayBinding: ScreenDisplayBinding
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: the factory returns a DiffusionViewModel for any requested
         * class, and the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiffusionViewModel(
                diffusionUseCases,
                applicationContext,
                markdownRenderer,
                diffusionToUiMapper,
                screenDisplayBinding
            ) as T
        }
    }
}
