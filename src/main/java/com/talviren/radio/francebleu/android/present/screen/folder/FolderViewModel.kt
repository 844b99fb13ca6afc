/*
 * Holds the folder screen's state and turns it into scaffold UI properties for the view. A
 * FolderState in a MutableStateFlow is mapped through FolderScreenMapper into a StateFlow that
 * starts on a shimmer placeholder. start() loads the first page and then retries failed loads
 * whenever the network comes back. First-page and next-page loads share one job slot, so a new
 * request cancels the one still running. Navigation actions and web view link callbacks are all
 * forwarded to the injected ActionHandler.
 */
package com.talviren.radio.francebleu.android.present.screen.folder

import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.articles.usecase.FolderArticlesUseCase
import com.talviren.radio.francebleu.android.domain.folders.usecase.FoldersUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FolderViewModel(
    private val scope: CoroutineScope,
    private val folderId: String,
    private val appZoneProvenance: AppZoneProvenance,
    startsOnSecondTab: Boolean,
    private val useCases: UseCases,
    private val folderScreenMapper: FolderScreenMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider
) : EventActionHandler, WebViewCallbacks {

    /**
     * Shared by requestFirstPage and requestNextPage, so only the most recently launched load can
     * write its result into model.
     */
    private var loadingJob: Job? = null

    /**
     * Starts in the loading state; the initial tab is 1 when startsOnSecondTab is true and 0
     * otherwise.
     */
    internal val model = MutableStateFlow(
        FolderState(
            isLoading = true,
            folderId = folderId,
            currentTab = if (startsOnSecondTab) 1 else 0
        )
    )

    /**
     * Eagerly starts collecting in scope straight away, and the shimmer is the value readers see
     * until the first mapped state arrives.
     */
    val state: StateFlow<IciScaffoldProperty> = model.map { mapToUI(it) }
        .stateIn(scope, SharingStarted.Eagerly, folderScreenMapper.mapShimmer(eventActionHandler = this))

    /**
     * The method references let the mapped UI's error button, paging and tab selection call back
     * into this view model.
     */
    internal fun mapToUI(state: FolderState) = folderScreenMapper.map(
        folderState = state,
        eventActionHandler = this@FolderViewModel,
        webViewCallbacks = this@FolderViewModel,
        onClickErrorButton = ::requestFirstPage,
        onNextPageRequested = ::requestNextPage,
        onTabSelected = ::requestTab
    )

    /**
     * Nothing loads until this is called.
     */
    fun start() {
        requestFirstPage()
        listenConnectivityChange()
    }

    private fun listenConnectivityChange() {
        scope.launch(context = dispatchers.main) {
            // Only true emissions act, and only when the last load failed with
            // ConnectionException; a failed first page wins over a failed next page because when
            // takes the first branch that matches.
            useCases.networkAvailableUseCase.networkAvailableFlow().collect { networkAvailable ->
                if (!networkAvailable) return@collect
                val state = model.value
                when {
                    state.folder != null && state.folder.exceptionOrNull() is ConnectionException -> requestFirstPage()
                    state.nextArticleResult != null && state.nextArticleResult.exceptionOrNull() is ConnectionException -> requestNextPage()
                }
            }
        }
    }

    internal fun requestFirstPage() {
        // The loading flag is set synchronously, before the cancelled or new job runs.
        model.update { it.copy(isLoading = true) }
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            val folderDetails = useCases.highlightsUseCase.details(folderId)

            // The screen is tracked only when the details load succeeds, using the folder title.
            folderDetails.getOrNull()?.let {
                val folderTitle = it.folder.title
                trackScreen(folderTitle)
            }

            // On failure the folder field keeps the failed result, while nextArticleKey and
            // articles become null.
            model.update {
                it.copy(
                    isLoading = false,
                    folder = folderDetails,
                    nextArticleKey = folderDetails.getOrNull()?.articles?.nextKey,
                    articles = folderDetails.getOrNull()?.articles?.links
                )
            }
        }
    }

    internal fun requestNextPage() {
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // The folder id and paging key are read when the job runs, so they come from the
            // latest state.
            val state = model.value
            val nextArticles = useCases.folderArticlesUseCase.invoke(state.folderId, state.nextArticleKey)
            // Merges the appended articles into the current state through update.
            model.update { folderScreenMapper.appendArticles(it, nextArticles) }
        }
    }

    /**
     * Only the selected tab changes; no data is reloaded.
     */
    internal fun requestTab(selectedTab: Int) {
        model.update {
            it.copy(
                currentTab = selectedTab
            )
        }
    }

    private fun trackScreen(title: String) {
        useCases.trackScreenUseCase.exec(TrackingScreen.Highlight(appZoneProvenance, title))
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    /**
     * Each link callback wraps the uri in its own navigation element and sends it through handle.
     */
    override fun openUri(uri: String) {
        handle(Action.Navigation(NavigationElement.Web((uri))))
    }

    override fun openPhoneNumberUri(uri: String) {
        handle(Action.Navigation(NavigationElement.PhoneNumber(uri)))
    }

    override fun openMailUri(uri: String) {
        handle(Action.Navigation(NavigationElement.Mail(uri)))
    }

    /**
     * Groups the use cases the view model needs so they come in as one constructor argument.
     */
    class UseCases(
        val highlightsUseCase: FoldersUseCase,
        val folderArticlesUseCase: FolderArticlesUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val trackScreenUseCase: TrackScreenUseCase
    )
}
