package com.talviren.radio.francebleu.android.present.screen.news

import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.usecase.NationalArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.NewsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.RubricArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.usecase.SecondaryDepartmentUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.news.DetermineSelectedDepartmentCodeUseCase
import com.talviren.radio.francebleu.android.domain.rubric.usecase.RubricUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * NewsViewModel is a class responsible for handling the logic and data of the News screen.
 *
 * It uses a set of use cases to fetch and manipulate news articles, and a mapper to convert the data
 * to a UI state that can be displayed on the screen.
 *
 * @param scope The coroutine scope in which the viewModel operates.
 * @param departmentCode The code of the department for which the news is to be fetched.
 * @param rubricId The id of the rubric for which the news is to be fetched.
 * @param articleId id of the selected article.
 * @param newsUseCases A UseCases object that groups all useCases used by the ViewModel.
 * @param newsScreenMapper Responsible for converting the NewsState to a UI state.
 * @param actionHandler Responsible for user action & events.
 * @param dispatchers Coroutine dispatcher container to use.
 */
internal class NewsViewModel(
    private val scope: CoroutineScope,
    departmentCode: String,
    rubricId: String,
    articleId: String,
    private val newsUseCases: UseCases,
    private val newsScreenMapper: NewsScreenMapper,
    private val actionHandler: ActionHandler,
    private val dispatchers: CoroutineDispatcherProvider,
) : EventActionHandler {

    /**
     * Groups all useCases used by the ViewModel.
     *
     * @property newsArticlesUseCase: UseCase that will return the list of news articles for the given department codes and last article key
     * @property rubricArticlesUseCase: UseCase that will return the list of news articles for the given rubric and last article key
     * @property liveArticlesUseCase: UseCase that will return the list of national news articles
     * @property networkAvailableUseCase: UseCase that will emit true when the network is available
     * @property secondaryDepartmentUseCase: UseCase that will return the selected secondary departments
     * @property determineSelectedDepartmentCodeUseCase: UseCase that will return the department code that should be selected for the given selected department code and secondary departments
     * @property setNeedDisplayInfoPullToRefreshUseCase: UseCase that will set the boolean value related to pull to refresh info display
     * @property trackScreenUseCase: UseCase that will call analytics
     * @property rubricUseCase: UseCase that will return rubric data
     */
    internal class UseCases(
        val newsArticlesUseCase: NewsArticlesUseCase,
        val rubricArticlesUseCase: RubricArticlesUseCase,
        val liveArticlesUseCase: NationalArticlesUseCase,
        val networkAvailableUseCase: NetworkAvailableUseCase,
        val secondaryDepartmentUseCase: SecondaryDepartmentUseCase,
        val determineSelectedDepartmentCodeUseCase: DetermineSelectedDepartmentCodeUseCase,
        val setNeedDisplayInfoPullToRefreshUseCase: SetNeedDisplayInfoPullToRefreshUseCase,
        val trackScreenUseCase: TrackScreenUseCase,
        val rubricUseCase: RubricUseCase,
    )

    /**
     * Empty constructor arguments become null, which the rest of the class reads as "nothing
     * selected".
     */
    internal val model = MutableStateFlow(
        NewsState(
            isLoading = true,
            isPullToRefresh = false,
            selectedDepartmentCode = departmentCode.ifEmpty { null },
            selectedRubricId = rubricId.ifEmpty { null },
            selectedArticle = articleId.ifEmpty { null },
            currentTabIndex = 0,
        ),
    )

    /**
     * Eagerly starts collecting at once, so the shimmer initial value is only shown until the
     * first mapped state arrives.
     */
    val state = model.map(::mapToUI)
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = newsScreenMapper.mapStateShimmer(
                eventActionHandler = this,
                index = 0,
                onTabSelected = ::onTabSelected,
            ),
        )

    private var loadingJob: Job? = null

    internal fun mapToUI(newsState: NewsState): IciScaffoldProperty =
        newsScreenMapper.map(
            eventActionHandler = this, state = newsState,
            onTabSelected = ::onTabSelected,
            onDepartmentSelected = ::onDepartmentSelected,
            onRubricSelected = ::onRubricSelected,
            onNextPageRequested = ::requestNextPage,
            onClickErrorButton = { requestFirstPage() },
            onPullToRefresh = ::onPullToRefresh,
        )

    /**
     * Order matters: handleLoadingState sets currentTabIndex before requestFirstPage reads it to
     * choose between department and rubric fetching.
     */
    fun start() {
        listenConnectivityChange()
        handleLoadingState()
        requestFirstPage()
    }

    private fun handleLoadingState() {
        // Only the initial loading state picks a tab and tracks the screen, so later calls to this
        // method do nothing.
        if (!model.value.isLoading) return
        model.update { state ->
            val tabIndex = if (model.value.selectedRubricId != null) {
                // A rubric is selected: track it and select the rubric tab.
                trackSelectedRubric()
                1
            } else if (model.value.selectedDepartmentCode != null || model.value.selectedArticle == null) {
                // A department is selected or no article is given: track it and select the department tab.
                trackSelectedDepartment()
                0
            } else {
                // No department selected but an article is given: select the rubric tab without tracking.
                1
            }

            // 0 is the department tab and 1 the rubric tab, the same indices requestFirstPage and
            // requestNextPage switch on.
            state.copy(currentTabIndex = tabIndex)
        }
    }

    private fun listenConnectivityChange() {
        scope.launch(dispatchers.main) {
            // Only a transition to available matters, and only results that failed with
            // ConnectionException are retried.
            newsUseCases.networkAvailableUseCase.networkAvailableFlow().collect { isNetworkAvailable ->
                if (!isNetworkAvailable) return@collect
                // A failed first page takes priority: reloading it clears the list, so retrying
                // the next page as well would be redundant.
                val failureState = model.value.firstArticlesResult?.exceptionOrNull()
                if (failureState is ConnectionException) {
                    requestFirstPage()
                    return@collect
                }
                val nextPageFailureState = model.value.nextArticlesResult?.exceptionOrNull()
                if (nextPageFailureState is ConnectionException) {
                    requestNextPage()
                    return@collect
                }
            }
        }
    }

    private fun onTabSelected(tabIndex: Int) {
        model.update { state ->
            state.copy(
                isLoading = state.currentTabIndex != tabIndex,
                currentTabIndex = tabIndex,
            )
        }
        requestFirstPage()
    }

    private fun onDepartmentSelected(departmentCode: String?) {
        model.update {
            it.copy(selectedDepartmentCode = departmentCode)
        }
        requestFirstPage()
    }

    private fun onRubricSelected(rubricId: String?) {
        model.update {
            it.copy(selectedRubricId = rubricId)
        }
        trackSelectedRubric()
        requestFirstPage()
    }

    private fun requestFirstPage(forceRefresh: Boolean = false) {
        // A single loadingJob is shared with requestNextPage, so starting either one cancels
        // whatever load is still running.
        loadingJob?.cancel()
        loadingJob = scope.launch(dispatchers.io) {
            // The list is cleared before fetching so handleArticleResult, which appends, starts
            // this first page from an empty list.
            model.update {
                it.copy(
                    firstArticlesResult = null,
                    nextArticlesResult = null,
                    articles = null,
                    nextArticlesKey = null,
                )
            }
            val availableDepartments = newsUseCases.secondaryDepartmentUseCase.selected()
            // The lambda given to update may run more than once under concurrent writes, repeating
            // the use case calls inside it.
            model.update {
                val selectedDepartmentCode = newsUseCases.determineSelectedDepartmentCodeUseCase(
                    currentCode = it.selectedDepartmentCode,
                    availableDepartments = availableDepartments,
                )

                it.copy(
                    selectedDepartmentCode = selectedDepartmentCode,
                    availableDepartments = availableDepartments,
                    availableRubrics = newsUseCases.rubricUseCase.rubrics(),
                )
            }

            // Any index other than 0 or 1 fetches nothing, and only isLoading is cleared.
            when (model.value.currentTabIndex) {
                0 -> requestDepartments(null, forceRefresh)
                1 -> requestFirstRubrics(null, forceRefresh)
            }
            model.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Fetch the next page based on the current key
     */
    internal fun requestNextPage() {
        loadingJob?.cancel()
        // Reads nextArticlesKey at launch time; a null key here loads a first page again, because
        // handleArticleResult treats null as a first page.
        loadingJob = scope.launch(dispatchers.io) {
            when (model.value.currentTabIndex) {
                0 -> requestDepartments(model.value.nextArticlesKey, false)
                1 -> requestFirstRubrics(model.value.nextArticlesKey, false)
            }
        }
    }

    private suspend fun requestDepartments(nextArticlesKey: String?, forceRefresh: Boolean) {
        // A selected department is fetched alone; otherwise every available department is fetched
        // together, and an empty list is passed when none are known yet.
        val result: Result<Articles> = model.value.selectedDepartmentCode
            ?.let { newsUseCases.newsArticlesUseCase(listOf(it), nextArticlesKey, forceRefresh) }
            ?: newsUseCases.newsArticlesUseCase(
                model.value.availableDepartments?.map { it.code } ?: emptyList(),
                nextArticlesKey,
                forceRefresh,
            )

        currentCoroutineContext().ensureActive()
        handleArticleResult(nextArticlesKey, result)
    }

    private fun handleArticleResult(nextArticlesKey: String?, result: Result<Articles>) {
        val links = result.getOrNull()
        // A null key means a first page: firstArticlesResult is replaced and nextArticlesResult is
        // reset. A page key keeps the first result and records this page's result.
        model.update {
            it.copy(
                firstArticlesResult = if (nextArticlesKey == null) result else it.firstArticlesResult,
                nextArticlesResult = if (nextArticlesKey != null) result else null,
                articles = buildList {
                    // New links are appended to the existing list, so a first page relies on
                    // requestFirstPage having set articles to null.
                    it.articles?.let { addAll(it) }
                    links?.links?.let { addAll(it) }
                },
                nextArticlesKey = if (links != null) links.nextKey else it.nextArticlesKey,
            )
        }
    }

    private suspend fun requestFirstRubrics(nextArticlesKey: String?, forceRefresh: Boolean) {
        val result = model.value.selectedRubricId?.let {
                newsUseCases.rubricArticlesUseCase(
                    rubricId = it,
                    cursor = nextArticlesKey,
                    isRefreshRequired = forceRefresh,
                )
            }
                ?: newsUseCases.liveArticlesUseCase(
                    cursor = nextArticlesKey,
                    isRefreshRequired = forceRefresh,
                )
        currentCoroutineContext().ensureActive()
        handleArticleResult(nextArticlesKey, result)
    }

    internal fun onPullToRefresh() {
        // Pull to refresh has now been used, so the info about it no longer needs to be shown, and
        // the reload bypasses cached data.
        newsUseCases.setNeedDisplayInfoPullToRefreshUseCase(value = false)
        requestFirstPage(true)
    }

    private fun trackSelectedDepartment() {
        val selectedDepartmentCode = model.value.selectedDepartmentCode
        if (selectedDepartmentCode == null) {
            newsUseCases.trackScreenUseCase.exec(TrackingScreen.NewsAllDepartment)
        } else {
            val allDepartments = newsUseCases.secondaryDepartmentUseCase
                .selected().map(Department::code)
            // indexOf gives -1 when the selected code is not among the secondary departments, and
            // that value is passed on as the position.
            val selectedDepartmentIndex = allDepartments.indexOf(selectedDepartmentCode)
            newsUseCases.trackScreenUseCase.exec(
                TrackingScreen.NewsDepartment(
                    position = AtPosition.Position(selectedDepartmentIndex),
                    departmentCode = selectedDepartmentCode,
                ),
            )
        }
    }

    private fun trackSelectedRubric() {
        val selectedRubricId = model.value.selectedRubricId
        if (selectedRubricId == null) {
            newsUseCases.trackScreenUseCase.exec(TrackingScreen.NewsAllRubric)
        } else {
            newsUseCases.trackScreenUseCase.exec(
                TrackingScreen.NewsRubric(
                    rubricLabel = selectedRubricId,
                ),
            )
        }
    }

    override fun handle(action: Action) = actionHandler.handle(action)
}
