/*
 * Turns a NewsState and its callbacks into one IciScaffoldProperty for the news screen, made of a
 * tabbed top bar, a content area and the bottom navigation bar. map picks one of three content
 * shapes: shimmer placeholders while loading, an error panel when the first page failed, or a
 * pull-to-refresh grid otherwise. All three shapes build their top bar and navigation bar through
 * the same private helpers, so only the content changes between states. The success grid is built
 * in a fixed order: spacer, chips, spacer, article cards, an optional page error and an optional
 * loading footer. The mapper keeps no mutable state, so every call rebuilds the whole tree from
 * the state it is given.
 */
package com.talviren.radio.francebleu.android.present.screen.news

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ChipsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.PagerPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Hands each piece of UI to an injected mapper. integerResources.articleListColumn sets the column
 * count for both the shimmer screen and the real grid, so the placeholders line up with the list
 * that replaces them.
 */
class NewsScreenMapper(
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val pagersListPropertyMapper: PagerPropertyMapper,
    private val chipsPropertyMapper: ChipsPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val integerResources: IntegerResources,
    private val newsStrings: StringResources.NewsStrings
) {

    /**
     * The shimmer screen and the success grid share this margin, so content does not shift
     * sideways when loading ends.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    companion object {
        /**
         * Tab indices compared against state.currentTabIndex. Inside this class, any index other
         * than DEPARTMENT_INDEX is handled like the national tab: rubric chips, no top-bar buttons
         * and a RUBRIC or LIVE article context.
         */
        const val DEPARTMENT_INDEX = 0
        const val NATIONAL_INDEX = 1
        /**
         * The number of placeholder article rows, used both by the full shimmer screen and by the
         * success grid before the first result exists.
         */
        private const val NB_LIST_ITEMS = 10
    }

    /**
     * Builds the pager top bar. Action buttons appear only on the department tab, and the number
     * of available departments picks which one. Shimmer and error states pass 0, so they never
     * show a button.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        onTabSelected: (Int) -> Unit,
        index: Int,
        availableDepartmentsSize: Int,
    ): IciTopAppBarProperty = iciTopAppBarPropertyMapper.pager(
        title = TextProperty(newsStrings.newsTitle, newsStrings.newsTitleFull),
        pagers = pagersListPropertyMapper.mapNews(index, onTabSelected),
        button = null,
        buttons = if (index == DEPARTMENT_INDEX) {
            // 0 departments gives no button, and listOfNotNull then yields an empty list. 1
            // department gives the add button, and 2 or more give the update button; for example,
            // 3 departments shows update. On other tabs, buttons is null rather than an empty
            // list.
            listOfNotNull(
                when (availableDepartmentsSize) {
                    0 -> null
                    1 -> iciTopAppBarButtonPropertyMapper.add(eventActionHandler)
                    else -> iciTopAppBarButtonPropertyMapper.update(eventActionHandler)
                }
            )
        } else {
            null
        }
    )

    /**
     * Every state marks the NEWS route as current in the bottom bar.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(RouteNavigationBarProperty.NEWS, eventActionHandler)

    /**
     * Loading is checked first, so the shimmer screen wins even when older results are still in
     * the state. Only a failure of the first page replaces the content with an error. Failures of
     * later pages stay inline in the grid.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: NewsState,
        onTabSelected: (Int) -> Unit,
        onDepartmentSelected: (String?) -> Unit,
        onRubricSelected: (String?) -> Unit,
        onNextPageRequested: () -> Unit,
        onClickErrorButton: () -> Unit,
        onPullToRefresh: () -> Unit,
    ): IciScaffoldProperty = when {
        state.isLoading -> mapStateShimmer(
            eventActionHandler,
            state.currentTabIndex,
            onTabSelected
        )

        else -> {
            // exceptionOrNull is non-null only for a failed Result. A null result or a successful
            // one falls through to mapStateSuccess, and a null result there becomes simple
            // placeholders under the chips. The error's button is wired to onClickErrorButton.
            state.firstArticlesResult?.exceptionOrNull()?.let {
                mapStateError(
                    onTabSelected,
                    state.currentTabIndex,
                    errorPropertyMapper.mapError(it, onClickErrorButton),
                    eventActionHandler
                )
            } ?: mapStateSuccess(
                eventActionHandler,
                state,
                onTabSelected,
                onDepartmentSelected,
                onRubricSelected,
                onNextPageRequested,
                onPullToRefresh
            )
        }
    }

    /**
     * Content is 13 placeholders: spacer, chips, spacer, then 10 articles, in the same order as
     * the success grid. It is public, so it can be built without a full NewsState.
     */
    fun mapStateShimmer(
        eventActionHandler: EventActionHandler,
        index: Int,
        onTabSelected: (Int) -> Unit
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = this.iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            onTabSelected = onTabSelected,
            index = index,
            availableDepartmentsSize = 0
        ),
        iciContentProperty = IciContentShimmerProperty(
            items = buildList {
                add(ShimmerProperty.Space(SpacerProperty.OneUnitAndHalf))
                add(ShimmerProperty.Chips)
                add(ShimmerProperty.Space(SpacerProperty.OneUnitAndHalf))
                repeat(NB_LIST_ITEMS) { add(ShimmerProperty.Article) }
            },
            columnCount = integerResources.articleListColumn,
            marginHorizontal = this.marginHorizontal
        ),
        navigationBarProperty = this.iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Keeps the same top bar and navigation bar as the other states and shows only the error as
     * content, with no chips or list.
     */
    private fun mapStateError(
        onTabSelected: (Int) -> Unit,
        index: Int,
        error: ErrorProperty,
        eventActionHandler: EventActionHandler
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = this.iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            onTabSelected = onTabSelected,
            index = index,
            availableDepartmentsSize = 0
        ),
        iciContentProperty = IciContentErrorProperty(error),
        navigationBarProperty = this.iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * A null availableDepartments counts as 0, which hides the department button. isPullToRefresh
     * and onPullToRefresh are passed through unchanged to the content property.
     */
    private fun mapStateSuccess(
        eventActionHandler: EventActionHandler,
        state: NewsState,
        onTabSelected: (Int) -> Unit,
        onDepartmentSelected: (String?) -> Unit,
        onRubricSelected: (String?) -> Unit,
        onNextPageRequested: () -> Unit,
        onPullToRefresh: () -> Unit,
    ): IciScaffoldProperty = iciScaffoldPropertyMapper.map(
        topAppBarProperty = this.iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            onTabSelected = onTabSelected,
            index = state.currentTabIndex,
            availableDepartmentsSize = state.availableDepartments?.size ?: 0
        ),
        iciContentProperty = IciContentPullToRefreshListProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = mapProperties(
                    eventActionHandler,
                    state,
                    onDepartmentSelected,
                    onRubricSelected,
                    onNextPageRequested
                ),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = this.marginHorizontal
            ),
            isPullToRefresh = state.isPullToRefresh,
            onPullToRefresh = onPullToRefresh
        ),
        navigationBarProperty = this.iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Builds the grid items in display order. Article cards come from state.articles, not from
     * firstArticlesResult, which only tells whether the first load has finished.
     */
    private fun mapProperties(
        eventActionHandler: EventActionHandler,
        state: NewsState,
        onDepartmentSelected: (String?) -> Unit,
        onRubricSelected: (String?) -> Unit,
        onNextPageRequested: () -> Unit,
    ): List<Property> = buildList {
        add(SpacerProperty.OneUnitAndHalf)
        addAll(mapChips(state, onDepartmentSelected, onRubricSelected))
        add(SpacerProperty.OneUnitAndHalf)
        // A null firstArticlesResult means no first page has been received yet, so ten simple
        // shimmers fill the list under the real chips.
        state.firstArticlesResult?.let {
            // The next article is looked up in the list this tab's use case feeds.
            val context = when {
                // The department tab always uses LOCAL, even when a rubric id is set. On other
                // tabs, a selected rubric gives RUBRIC, otherwise LIVE.
                state.currentTabIndex == DEPARTMENT_INDEX -> ArticleContext.LOCAL
                state.selectedRubricId != null -> ArticleContext.RUBRIC
                else -> ArticleContext.LIVE
            }
            // A null article list adds no cards, but the error item and the footer below are still
            // added.
            state.articles?.let { addAll(mapArticles(eventActionHandler, it, context)) }
            // When the next page fails, its error item is added here and the footer check below
            // then hides the loading item. The list therefore ends with exactly one error whose
            // retry calls onNextPageRequested.
            addAll(mapFeedError(state.nextArticlesResult, onNextPageRequested))
            // The loading footer shows while another page key exists and the next page has not
            // failed. A failed page keeps its key, so the error item's retry asks for that page.
            addAll(mapLoading(state.nextArticlesKey != null && state.nextArticlesResult?.isFailure != true, onNextPageRequested))
        } ?: addAll(
            List(NB_LIST_ITEMS) { ShimmerProperty.ArticleSimple },
        )
    }

    private fun mapChips(
        state: NewsState,
        onDepartmentSelected: (String?) -> Unit,
        onRubricSelected: (String?) -> Unit,
    ): List<Property> = buildList {
        // On the department tab, null availableDepartments gives no chips. On other tabs,
        // availableRubrics is a Result: both null and failure give no chips, with no error shown.
        if (state.currentTabIndex == DEPARTMENT_INDEX) {
            state.availableDepartments?.let {
                add(
                    chipsPropertyMapper.mapNewsDepartments(
                        it,
                        state.selectedDepartmentCode,
                        onDepartmentSelected
                    )
                )
            }
        } else {
            state.availableRubrics?.getOrNull()?.let {
                add(chipsPropertyMapper.mapNewsRubrics(it, state.selectedRubricId, onRubricSelected))
            }
        }
    }

    /**
     * Returns zero or one items. Only a failed result produces an error, and its retry is
     * onNextPageRequested rather than the full-screen retry.
     */
    private fun mapFeedError(result: Result<Articles>?, onNextPageRequested: () -> Unit): List<Property> =
        result?.exceptionOrNull()?.let { listOf(errorPropertyMapper.mapError(it, onNextPageRequested)) }
            ?: emptyList()

    /**
     * index is the 0-based position in the whole article list and is captured by each card's click
     * lambda. For example, the third card navigates with AtPosition.Position(2).
     */
    private fun mapArticles(
        eventActionHandler: EventActionHandler,
        articles: List<ArticleLink>,
        articleContext: ArticleContext,
    ): List<Property> = articles.mapIndexed { index, article ->
        articlePropertyMapper.mapArticle(article) {
            // The click sends a navigation action tagged with NewsListPage provenance, the article
            // id, the tab's context and the position, with clearBackStack set to false.
            eventActionHandler.handle(
                Action.Navigation(
                    navigationElement = NavigationElement.Article(
                        appZoneProvenance = AppZoneProvenance.NewsListPage,
                        articleId = article.articleId,
                        articleContext = articleContext,
                        position = AtPosition.Position(index),
                        clearBackStack = false
                    )
                )
            )
        }
    }

    /**
     * Returns zero or one items. The footer carries onNextPageRequested as its event.
     */
    private fun mapLoading(shouldShowLoading: Boolean, onLoadingEvent: () -> Unit): List<Property> =
        if (shouldShowLoading) {
            listOf(LoadingProperty(onLoadingEvent))
        } else {
            emptyList()
        }
}
