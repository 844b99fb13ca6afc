/*
 * Drives the article or event detail screen. A load started by bindArticleId flows through a use
 * case, the mapper and two BehaviorSubjects, then out to LiveData and one-shot events that the
 * screen observes. Request state travels separately, through articleRequestState, and is turned
 * into loading, success or error events. Markdown clicks come from one subject shared by every
 * instance, and only the instance that last called bindDisplayedView acts on them. The body HTML
 * is rendered from the markdown plus embed patterns off the main thread and delivered as a
 * ShowBody action.
 */
package com.talviren.radio.francebleu.android.present.screen.article

import android.app.Application
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Event
import com.talviren.android.cruiserapi.publicapi.model.Highlight
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.android.markdown.model.MarkdownAudioEmbed
import com.talviren.android.markdown.model.MarkdownBounceEmbed
import com.talviren.android.markdown.model.MarkdownImageEmbed
import com.talviren.android.markdown.model.MarkdownWebEmbed
import com.talviren.android.markdown.model.base.MarkdownEmbed
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ProviderType
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDataByUuidUseCase
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.markdown.MarkdownBlackList
import com.talviren.radio.francebleu.android.present.markdown.MarkdownClickType
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper
import com.talviren.radio.francebleu.android.present.screen.article.model.ArticleDetailDto
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.article.model.ViewAction
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.bindState
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the id and flags of the last bind so that a retry or a refresh can start the same load
 * again. Every Rx subscription it makes goes into disposeBag, and they all end together in
 * onCleared.
 */
class ArticleViewModel(
    private val application: Application,
    private val articleUseCases: ArticleUseCases,
    private val getEventUseCase: GetEventUseCase,
    private val markdownRenderer: ObservableMarkdownRenderer,
    private val articleDetailMapper: ArticleDetailMapper,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val getDataByUuidUseCase: GetDataByUuidUseCase,
    private val updateLastArticleReadUseCase: UpdateLastArticleReadUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    // Exposes
    val shareVisibility = MutableLiveData<ShareAvailable>()
    /**
     * Set with postValue after each successful load. The share buttons read its id, so they do
     * nothing until a load has succeeded.
     */
    val articleDetailDto = MutableLiveData<ArticleDetailDto>()
    /**
     * One-shot UI commands, such as navigation, opening links, showing the body or a video cover,
     * and setting the app bar mode.
     */
    val viewActionEvent = MutableLiveEvent<ViewAction>()
    /**
     * Loading, success and error events derived from articleRequestState by
     * subscribeToArticleRequestState.
     */
    val requestState = MutableLiveEvent<SimpleRequestState>()

    /**
     * Starts at PENDING and is handed to bindState on every load. Its latest value decides whether
     * the error button retries or navigates up.
     */
    private var articleRequestState = BehaviorSubject.createDefault(RequestState.PENDING)
    /**
     * Keeps the last mapped article, so bindDisplayedView can report it even when it binds after
     * the load has finished.
     */
    private var articleObservable = BehaviorSubject.create<ArticleDetailDto>()
    private val disposeBag = CompositeDisposable()
    /**
     * Set by bindArticleId and null until then; while it is null, retry and refresh do nothing.
     */
    private var articleId: String? = null
    private var mustBeLocalized = false
    private var isEvent = false

    /**
     * The request-state subscription receives the default PENDING at once, which falls into the
     * silent branch, so no event fires before a load starts.
     */
    init {
        disposeBag.add(subscribeToMarkdownActions())
        disposeBag.add(subscribeToArticleRequestState())
    }

    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
        // Clears the shared reference only if it still points here, so a screen displayed later
        // keeps receiving markdown clicks.
        if (displayedViewModel === this) displayedViewModel = null
    }

    fun bindDisplayedView(appZoneProvenance: AppZoneProvenance, position: AtPosition) {
        // Called on each resume, so this instance now takes the markdown clicks.
        displayedViewModel = this
        // take(1) on the BehaviorSubject replays an article that is already loaded, or else waits
        // for the first load. The disposable is added to disposeBag so it ends with the view
        // model.
        articleObservable
            .take(1)
            .doOnNext { screenDisplayBinding.bindArticleDisplayed(appZoneProvenance, it.id, position) }
            .doOnSubscribe { disposeBag.add(it) }
            .subscribe()
    }

    /**
     * Each call starts a new load and a new share check. The stored values are reused by
     * bindErrorActionButtonClick and by the RefreshScreen markdown action.
     */
    fun bindArticleId(articleId: String, mustBeLocalized: Boolean, isEvent: Boolean) {
        this.articleId = articleId
        this.mustBeLocalized = mustBeLocalized
        this.isEvent = isEvent
        // Events and articles come from different use cases, but both go through the same state
        // subject, mapper and updateArticle step.
        disposeBag.add(if (isEvent) subscribeToEventUpdate(articleId, mustBeLocalized) else subscribeToArticleUpdate(articleId, mustBeLocalized))
        checkShareAvailability(articleId, isEvent)
    }

    fun bindFacebookShareButtonClick() = withArticleId {
        articleUseCases.handleArticleFacebookShareUseCase.exec(it)
    }

    fun bindTwitterShareButtonClick() = withArticleId {
        articleUseCases.handleArticleTwitterShareUseCase.exec(it)
    }

    fun bindEmailShareButtonClick() = withArticleId {
        articleUseCases.handleArticleEmailShareUseCase.exec(it)
    }

    fun bindGenericShareButtonClick() = withArticleId {
        articleUseCases.handleArticleGenericShareUseCase.exec(it)
    }

    /**
     * Takes the id from the loaded dto, not from the bound articleId, so before the first
     * successful load the callback is never run.
     */
    private fun withArticleId(function: (id: String) -> Unit) {
        articleDetailDto.value?.let { dto -> function.invoke(dto.id) }
    }

    /**
     * After a network error the button reloads with the saved id and flags. After any other state,
     * such as a server error, whose button returns home, it navigates up.
     */
    fun bindErrorActionButtonClick() {
        if (articleRequestState.value == RequestState.ERROR_NETWORK) {
            articleId?.let { disposeBag.add(if (isEvent) subscribeToEventUpdate(it, mustBeLocalized) else subscribeToArticleUpdate(it, mustBeLocalized)) }
        } else {
            viewActionEvent.postFire(ViewAction.NavigateUp)
        }
    }

    /**
     * Runs in viewModelScope, which uses the main dispatcher, so shareVisibility is assigned
     * directly. The launch is cancelled along with the view model.
     */
    private fun checkShareAvailability(itemId: String, isEvent: Boolean) = viewModelScope.launch {
        val availability = if (!isEvent) {
            articleUseCases.shareAvailabilityUseCase.execArticle(itemId)
        } else {
            articleUseCases.shareAvailabilityUseCase.execEvent(itemId)
        }
        shareVisibility.value = availability
    }

    fun onNavigationBackButtonClick() {
        viewActionEvent.postFire(ViewAction.NavigateUp)
    }

    /**
     * Maps each request state to one requestState event. States that are not listed, PENDING among
     * them, emit nothing.
     */
    private fun subscribeToArticleRequestState() =
        articleRequestState.subscribe {
            when (it) {
                RequestState.ERROR_NETWORK -> handleNetworkError()
                RequestState.ERROR_SERVER -> handleServerError()
                RequestState.LOADING -> handleLoading()
                RequestState.SUCCESS -> handleSuccess()
                else -> {
                }
            }
        }

    /**
     * Loads on a new thread, delivers on the main thread, passes the request through bindState
     * with the state subject, then maps it to the screen model. On success the dto is cached in
     * articleObservable and pushed to the screen; failures are only logged here.
     */
    private fun subscribeToArticleUpdate(articleId: String, mustBeLocalized: Boolean = false) =
        articleUseCases.getArticleUseCase
            .exec(articleId, mustBeLocalized)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .bindState(articleRequestState)
            .map { articleDetailMapper.transform(it) }
            .subscribe({
                articleObservable.onNext(it)
                updateArticle(it)
            }, {
                Timber.tag(LOG_TAG).e(it, "Could not load article $articleId")
            })

    /**
     * Same chain as subscribeToArticleUpdate, fed by the event use case.
     */
    private fun subscribeToEventUpdate(id: String, mustBeLocalized: Boolean = false) =
        getEventUseCase
            .exec(id, mustBeLocalized)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .bindState(articleRequestState)
            .map { articleDetailMapper.transform(it) }
            .subscribe({
                articleObservable.onNext(it)
                updateArticle(it)
            }, {
                Timber.tag(LOG_TAG).e(it, "Could not load article $articleId")
            })

    /**
     * The subject is reached through the class, not through the injected renderer, so every live
     * ArticleViewModel receives the same clicks; only the one whose screen was displayed last
     * handles them. The subscription ends in onCleared.
     */
    private fun subscribeToMarkdownActions() = ObservableMarkdownRenderer.clickEventSubject
        .filter { displayedViewModel === this@ArticleViewModel }
        .subscribe {
            handleMarkdownEvent(it)
        }

    /**
     * The second element of the pair carries the payload and is cast according to the click type.
     * A payload of the wrong type is dropped without error.
     */
    private fun handleMarkdownEvent(event: Pair<MarkdownClickType, Any?>) {
        when (event.first) {
            MarkdownClickType.Audio -> {
                (event.second as? String)?.let { url ->
                    articleUseCases.playerToggleAodUseCase.exec(url)
                }
            }
            // http and https links open in a custom tab; any other scheme, for example mailto:,
            // goes to the external browser.
            MarkdownClickType.Link -> {
                (event.second as? String)?.let { url ->
                    if (URLUtil.isNetworkUrl(url)) {
                        viewActionEvent.postFire(ViewAction.OpenCustomTab(url))
                    } else {
                        viewActionEvent.postFire(ViewAction.OpenWebBrowser(url))
                    }
                }
            }
            // Expects a pair of type and uuid. A missing or non-string part becomes an empty
            // string and is still looked up.
            MarkdownClickType.Embed -> {
                val pair = event.second as? Pair<*, *>
                if (pair != null) {
                    val type = pair.first as? String ?: ""
                    val uuid = pair.second as? String ?: ""
                    getDataType(type, uuid)
                }
            }
            // Re-runs bindArticleId with the saved values, which also checks share availability
            // again.
            MarkdownClickType.RefreshScreen -> {
                articleId?.let { id -> bindArticleId(id, mustBeLocalized, isEvent) }
            }
            else -> Unit
        }
    }

    /**
     * Looks up the uuid and routes on the first element only. Article and Event open the article
     * screen, with the event flag false or true, and Diffusion opens its own screen. Highlight,
     * Show and Taxonomy are only logged, and an empty list or any other type does nothing.
     */
    private fun getDataType(type: String, uuid: String) {
        disposeBag.add(getDataByUuidUseCase.exec(type, uuid)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                    if (list.size > 0) {
                        when (list[0]) {
                            is Article -> viewActionEvent.postFire(ViewAction.NavigateToArticle(uuid, false))
                            is Event -> viewActionEvent.postFire(ViewAction.NavigateToArticle(uuid, true))
                            is Diffusion -> viewActionEvent.postFire(ViewAction.NavigateToDiffusion(uuid))
                            is Highlight -> Timber.tag(LOG_TAG).e("We do not handle Highlight. uuid = $uuid")
                            is Show -> Timber.tag(LOG_TAG).e("We do not handle Show. uuid = $uuid")
                            is Taxonomy -> Timber.tag(LOG_TAG).e("We do not handle Taxonomy. uuid = $uuid")
                        }
                    }
                }, {
                    Timber.tag(LOG_TAG).e(it, "Could get data type from uuid  $uuid")
                }))
    }

    /**
     * Records the id as the last article read, then posts the app bar mode and the dto, shows a
     * cover for video, and starts the body rendering.
     */
    private fun updateArticle(dto: ArticleDetailDto) {
        updateLastArticleReadUseCase.exec(dto.id)

        // Video articles get an app bar that does not fit system windows; all other types get one
        // that does.
        if (dto.type == ActualityType.Video) {
            viewActionEvent.postFire(ViewAction.SetAppBarFitsSystemWindows(false))
        } else {
            viewActionEvent.postFire(ViewAction.SetAppBarFitsSystemWindows(true))
        }

        articleDetailDto.postValue(dto)

        // For video, a Dailymotion or Youtube main resource shows its cover by resource id. A
        // missing resource or any other provider is only logged.
        if (dto.type == ActualityType.Video) {
            when (dto.mainResource?.provider) {
                ProviderType.Dailymotion -> viewActionEvent.postFire(ViewAction.ShowCoverDailymotion(dto.mainResource!!.id))
                ProviderType.Youtube -> viewActionEvent.postFire(ViewAction.ShowCoverYoutube(dto.mainResource!!.id))
                else -> Timber.tag(LOG_TAG).e("ProviderType is null or unknown : ${dto.mainResource?.provider}")
            }
        }

        updateMarkdown(dto)
    }

    /**
     * Without markdown or a URL the body is never rendered and no ShowBody fires. Otherwise each
     * embed is keyed by a pattern of its literal tag, and the map is handed to the renderer.
     */
    private fun updateMarkdown(dto: ArticleDetailDto) {
        val markdown = dto.markdown
        val articleUrl = dto.url
        if (markdown == null || articleUrl == null) {
            return
        }
        val tags = mutableMapOf<Pattern, MarkdownEmbed>()

        dto.imageEmbeds?.forEach {
            try {
                // The id is joined into the regex as it stands, so for id 42 the key matches {%
                // image 42 %}. If the id makes the pattern invalid, that embed is logged and
                // skipped.
                tags[Pattern.compile("\\{% image " + it.id + " %\\}")] = MarkdownImageEmbed(it.id, it.url, it.legend, null, null)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "imageEmbeds Exception")
            }
        }
        dto.audioEmbeds?.forEach {
            try {
                tags[Pattern.compile("\\{% audio " + it.id + " %\\}")] = MarkdownAudioEmbed(it.id, it.url, it.title)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "audioEmbeds Exception")
            }
        }
        dto.webEmbeds?.forEach {
            try {
                // Web tags carry the type before the id; for example, type video and id 7 give a
                // key that matches {% embed video 7 %}.
                tags[Pattern.compile("\\{% embed " + it.type + " " + it.id + " %\\}")] =
                    MarkdownWebEmbed(it.id, it.url, it.html, it.didomiVendorId, it.didomiPurposes, it.queryType)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "webEmbeds Exception")
            }
        }

        // Bounce tags have no embed list in the dto, so they are parsed from the markdown itself.
        // The lazy match stops at the first %}.
        val bounceRegex = "\\{% bounce ([\\s\\S]*?)%\\}".toRegex()
        bounceRegex.findAll(markdown).iterator().forEach {
            // Strips the tag delimiters and splits on spaces. For {% bounce paris a1 Listen play
            // %} this gives [bounce, paris, a1, Listen, play], so the station is paris, the uuid
            // a1, the button text Listen and the icon play.
            val clean = it.value.replace("\\{% | %\\}".toRegex(), "").split(" ")
            val station = clean[1]
            val uuid = clean[2]
            val buttonText = clean[3]
            val buttonIcon = clean[4]
            try {
                tags[Pattern.compile("\\{% bounce " + station + " " + uuid + " " + buttonText + " " + buttonIcon + " %\\}")] =
                    MarkdownBounceEmbed(uuid, station, buttonText, buttonIcon)
            } catch (e: PatternSyntaxException) {
                Timber.tag("updateMarkdown").e(e, "MarkdownBounceEmbed Exception")
            }
        }

        // Rendering runs on the io dispatcher, and the resulting action is fired from the main
        // dispatcher.
        viewModelScope.launch(dispatcherProvider.io) {
            val html =
                markdownRenderer.renderHtml(
                    application,
                    markdownContent = markdown,
                    markdownEmbeds = tags,
                    blackList = MarkdownBlackList.blacklistPatterns,
                    articleUrl,
                    STYLE_PATH,
                    cookie = "pqr4D9bG"
                )

            // Drop any embed tag left unrendered
            val text = html.replace("\\{% .*? %\\}".toRegex(), "")
            withContext(dispatcherProvider.main) {
                viewActionEvent.fire(ViewAction.ShowBody(text, articleUrl))
            }
        }
    }

    /**
     * Network errors get a retry button, which bindErrorActionButtonClick handles by loading
     * again.
     */
    private fun handleNetworkError() {
        val errorConfig = GenericErrorConfig(
            application,
            R.string.error_network_title,
            R.string.error_network_message,
            R.string.error_action_retry
        )

        requestState.postFire(SimpleRequestState.Error(errorConfig))
    }

    /**
     * Server errors get a return-home button, which the error button handler turns into navigating
     * up.
     */
    private fun handleServerError() {
        val errorConfig = GenericErrorConfig(
            application,
            R.string.error_not_found_title,
            R.string.error_not_found_message,
            R.string.error_action_return_home
        )

        requestState.postFire(SimpleRequestState.Error(errorConfig))
    }

    private fun handleLoading() {
        requestState.postFire(SimpleRequestState.Loading)
    }

    private fun handleSuccess() {
        requestState.postFire(SimpleRequestState.Success)
    }

    /**
     * Events always show localization; other types show it only when the caller passes true.
     */
    fun mustShowLocalization(type: ActualityType, mustBeLocalized: Boolean): Boolean {
        return type == ActualityType.Event || mustBeLocalized
    }

    companion object {
        private val LOG_TAG = ArticleViewModel::class.java.simpleName
        /**
         * Local asset stylesheet passed to the renderer for the body HTML.
         */
        private const val STYLE_PATH = "file:///android_asset/style/style.css"

        /**
         * The article screen in front: the back stack holds one resumed screen at a time.
         */
        @Volatile
        private var displayedViewModel: ArticleViewModel? = null
    }

    /**
     * Builds ArticleViewModel from injected dependencies. create does not check modelClass and
     * returns an ArticleViewModel cast to T for whatever class is requested.
     */
    class ArticleViewModelFactory @Inject constructor(
        private val application: Application,
        private val articleUseCases: ArticleUseCases,
        private val getEventUseCase: GetEventUseCase,
        private val markdownRenderer: ObservableMarkdownRenderer,
        private val articleDetailMapper: ArticleDetailMapper,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val getDataByUuidUseCase: GetDataByUuidUseCase,
        private val updateLastArticleReadUseCase: UpdateLastArticleReadUseCase,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ArticleViewModel(
                application, articleUseCases, getEventUseCase, markdownRenderer, articleDetailMapper,
                screenDisplayBinding, getDataByUuidUseCase, updateLastArticleReadUseCase, dispatcherProvider
            ) as T
        }
    }
}
