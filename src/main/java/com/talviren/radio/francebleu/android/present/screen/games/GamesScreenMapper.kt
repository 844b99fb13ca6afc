/*
 * Builds the property tree for the games screen from a GamesState. map picks one of three layouts:
 * shimmer placeholders while the result is still absent, error content with a retry callback when
 * the result failed, or a pull-to-refresh grid on success. All three share the same top bar, with
 * a back button, and the main navigation bar. On success the grid shows a sudoku entry first. If
 * any article links exist, it then shows a heading, a card for the first link and simple items for
 * the rest, and every click goes to the given EventActionHandler as a navigation action.
 */
package com.talviren.radio.francebleu.android.present.screen.games

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.GameItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds no state apart from its injected mappers and resources, so each call rebuilds the whole
 * property tree from the arguments it receives.
 */
class GamesScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val articleCardPropertyMapper: ArticleCardPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val drawableResources: DrawableResources,
    private val gamesString: StringResources.GamesString,
    private val sudokuStrings: StringResources.SudokuStrings,
    private val integerResources: IntegerResources,
) {

    /**
     * Shared by the shimmer and success layouts, so the placeholders line up with the real grid
     * content that replaces them.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Gives every layout the same bar: the games page title and a back button that reports through
     * the same action handler.
     */
    private fun iciTopAppBarProperty(actionHandler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(text = gamesString.gamesPageTitle),
            button = iciTopAppBarButtonPropertyMapper.back(actionHandler),
        )

    /**
     * Marks HOME as the selected route, so the games screen shows as part of the home tab rather
     * than as a tab of its own.
     */
    private fun iciNavigationBarProperty(
        actionHandler: EventActionHandler,
    ) = iciNavigationBarPropertyMapper.main(
        selectedRoute = RouteNavigationBarProperty.HOME,
        eventActionHandler = actionHandler,
    )

    /**
     * Used while GamesState.games is still null. It mirrors the success layout with placeholders
     * so the screen keeps roughly the same shape when data arrives.
     */
    fun mapShimmer(
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
        iciContentProperty = IciContentShimmerProperty(
            items = buildList {
                // The placeholders follow the order of the success grid: spacer, sudoku game item,
                // spacer, heading, highlighted article card, then simple articles. That gives 6
                // fixed entries plus NB_LIST_SHIMMERS_ITEMS, so 11 in total.
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                add(ShimmerProperty.GameItem)
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                add(ShimmerProperty.HeadingTitle)
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                add(ShimmerProperty.ArticleCard)
                // The real article count is unknown while loading, so a fixed number of
                // simple-article placeholders stands in for the list.
                repeat(NB_LIST_SHIMMERS_ITEMS) {
                    add(ShimmerProperty.ArticleSimple)
                }
            },
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),

        )

    /**
     * The order of the branches matters. The null test comes first, which lets the smart cast make
     * isFailure callable on a non-null Result. A null result means nothing has loaded yet, so the
     * shimmer is shown. isLoading and scrollToTop are not read here.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        gamesState: GamesState,
        onPullToRefresh: () -> Unit,
        onClickErrorButton: () -> Unit,
    ) = when {
        gamesState.games == null -> mapShimmer(eventActionHandler)
        // exceptionOrNull() is non-null whenever isFailure is true, so the non-null assertion
        // cannot throw on this branch. The retry callback is handed to the error mapper to build
        // the error button.
        gamesState.games.isFailure -> mapError(eventActionHandler, errorPropertyMapper.mapError((gamesState.games).exceptionOrNull()!!, onClickErrorButton))
        else -> mapStateSuccess(eventActionHandler, gamesState, onPullToRefresh)
    }

    /**
     * Reached only when games holds a successful Result. The top bar and navigation bar match the
     * other layouts, and isPullToRefresh drives the refresh indicator.
     */
    private fun mapStateSuccess(
        actionHandler: EventActionHandler,
        state: GamesState,
        onPullToRefresh: () -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(actionHandler),
        iciContentProperty = IciContentPullToRefreshListProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                enabled = false,
                columns = integerResources.articleListColumn,
                items = buildList {
                    // Example with 4 links: spacer, sudoku item, spacer, heading, highlighted
                    // card, 3 simple articles and a closing spacer, so 9 grid items. With no links
                    // only the spacers and the sudoku item remain.
                    add(SpacerProperty.TwoUnits)
                    add(mapSudokuAccessButton(actionHandler))
                    add(SpacerProperty.ThreeUnits)
                    // A null links value adds nothing, so the sudoku entry still shows even when
                    // the success result carries no articles.
                    state.games?.getOrNull()?.links?.let { addAll(mapArticles(actionHandler, articles = it)) }
                    add(SpacerProperty.TwoUnits)
                },
                marginHorizontal = marginHorizontal,
            ),
            isPullToRefresh = state.isPullToRefresh,
            onPullToRefresh = onPullToRefresh,
        ),
        navigationBarProperty = iciNavigationBarProperty(actionHandler),

        )

    /**
     * Builds the single game entry. Its logo has no content description, so the title text is what
     * gets announced. A click asks the handler to open the sudoku lobby.
     */
    private fun mapSudokuAccessButton(
        actionHandler: EventActionHandler,
    ): GameItemProperty = GameItemProperty(
        logo = ImageProperty.Resource(imageRes = drawableResources.sudokuLogo, contentDescription = null),
        title = TextProperty(text = sudokuStrings.sudokuPageTitle),
        description = TextProperty(text = sudokuStrings.sudokuPageDescription),
        onClick = { actionHandler.handle(Action.Navigation(NavigationElement.SudokuLobby)) },
    )

    /**
     * Returns an empty list when there are no articles, so no heading appears above an empty
     * section.
     */
    private fun mapArticles(
        actionHandler: EventActionHandler,
        articles: List<ArticleLink>,
    ): List<Property> = buildList {
        // The first link becomes the highlighted article. The early return from buildList skips
        // the heading, the card and the list.
        val highlightArticle = articles.firstOrNull() ?: return@buildList
        add(
            HeadingProperty(
                label = TextProperty(text = gamesString.gamesArticlesTitle),
                icon = null,
                button = null,
            ),
        )
        // Tapping the highlight opens that article in the GAMES context at position 0. The
        // slugified title goes into the analytics provenance.
        add(
            articleCardPropertyMapper.mapArticleCard(
                article = highlightArticle,
                onClick = {
                    actionHandler.handle(
                        Action.Navigation(
                            NavigationElement.Article(
                                appZoneProvenance = AppZoneProvenance.HighlightPage(
                                    highlightTitle = with(AnalyticUtil) { highlightArticle.title.slugify() },
                                ),
                                articleId = highlightArticle.articleId,
                                articleContext = ArticleContext.GAMES,
                                position = AtPosition.Position(0),
                                clearBackStack = false,
                            ),
                        ),
                    )
                },
            ),
        )
        // Maps the remaining links to simple article items. Each click opens its own article ID in
        // the GAMES context. The index counts from zero over the links after the first one, and
        // the provenance reuses the highlighted article's slugified title.
        addAll(
            articles.drop(1).mapIndexed { index, article ->
                articlePropertyMapper.mapArticle(
                    article = article,
                    onClick = {
                        actionHandler.handle(
                            Action.Navigation(
                                NavigationElement.Article(
                                    appZoneProvenance = AppZoneProvenance.HighlightPage(
                                        highlightTitle = with(AnalyticUtil) { highlightArticle.title.slugify() },
                                    ),
                                    articleId = article.articleId,
                                    articleContext = ArticleContext.GAMES,
                                    position = AtPosition.Position(index),
                                    clearBackStack = false,
                                ),
                            ),
                        )
                    },
                )
            },
        )
    }

    /**
     * Passes null explicitly for the snack bar and the bottom sheet and wraps the mapped error in
     * the error content slot, keeping the same top bar and navigation bar.
     */
    private fun mapError(
        actionHandler: EventActionHandler,
        errorProperty: ErrorProperty,
    ) = iciScaffoldPropertyMapper.map(
        snackBarProperty = null,
        bottomSheetProperty = null,
        topAppBarProperty = iciTopAppBarProperty(actionHandler),
        iciContentProperty = IciContentErrorProperty(property = errorProperty),
        navigationBarProperty = iciNavigationBarProperty(actionHandler),
    )

    private companion object {
        // Number of simple-article placeholders added after the card placeholder in mapShimmer.
        const val NB_LIST_SHIMMERS_ITEMS = 5
    }
}
