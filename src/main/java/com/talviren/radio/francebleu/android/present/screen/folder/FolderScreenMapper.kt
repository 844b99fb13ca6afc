/*
 * Turns a FolderState into scaffold properties for the folder screen, and folds each newly loaded
 * page of articles back into that state. map picks one of three layouts: shimmer placeholders
 * while the folder result is null, a full error screen when that result failed, and otherwise a
 * top bar, a lazy grid and the bottom navigation bar. On success the grid holds either a single
 * web view for the folder's external URL or the article feed, which has a header, the articles, an
 * error for a failed page and a loading footer. appendArticles updates the article list, next key
 * and last page result that buildActualities reads on the next map call.
 */
package com.talviren.radio.francebleu.android.present.screen.folder

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeaderFolderProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.common.provider.MarkwonProvider
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ChipsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpandableDescriptionPropertyMapper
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

/**
 * Has no mutable state: every property is built fresh from the arguments of each call, so one
 * instance can map any number of state changes.
 */
class FolderScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val expandableDescriptionPropertyMapper: ExpandableDescriptionPropertyMapper,
    private val chipsListPropertyMapper: ChipsPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val markwonProvider: MarkwonProvider,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources
) {

    /**
     * The shimmer grid and the success grid share this value, so placeholders and real content use
     * the same horizontal margins.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Top bar with a back button and a plain title. A null title becomes an empty string, which is
     * what the shimmer and error screens get because they pass null.
     */
    private fun defaultIciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        title: String?
    ) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(title.orEmpty()),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
    )

    /**
     * Uses the chips top bar when the chips mapper returns a property for this folder and tab.
     * When it returns null, the run block falls back to the plain title bar with the folder title.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        folder: FolderArticles, currentTab: Int, onClickTab: (Int) -> Unit
    ) = chipsListPropertyMapper.mapFolders(
        folder,
        currentTab,
        onTabSelected = onClickTab
    )?.let { chipsProperty ->
        iciTopAppBarPropertyMapper.chips(
            title = TextProperty(folder.folder.title),
            chips = chipsProperty,
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler)
        )
    } ?: run {
        defaultIciTopAppBarProperty(
            eventActionHandler,
            folder.folder.title
        )
    }

    /**
     * The shimmer, error and success layouts all use this same bar with HOME as the selected
     * route.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.HOME,
            eventActionHandler = eventActionHandler
        )

    /**
     * Placeholder layout: a two-unit spacer, a folder header shimmer, another spacer, then
     * NB_LIST_SHIMMERS_ITEMS article shimmers. It uses the same column count and margins as the
     * real grid, so there is no shift when content arrives. map returns it while the folder is
     * null, and it is also public.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = defaultIciTopAppBarProperty(
            eventActionHandler,
            null
        ),
        iciContentProperty = IciContentShimmerProperty(
            items = buildList {
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                add(ShimmerProperty.FolderHeaderItem)
                add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                // The range 0..<5 runs for indices 0 to 4, giving five article shimmers.
                for (i in 0..<NB_LIST_SHIMMERS_ITEMS) add(ShimmerProperty.ArticleSimple)
            },
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Full-screen error for a failed folder load. It replaces the whole grid, unlike the per-page
     * overload below, which adds one item inside the feed.
     */
    private fun mapError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = defaultIciTopAppBarProperty(
            eventActionHandler,
            null
        ),
        iciContentProperty = IciContentErrorProperty(errorProperty),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Chooses the layout from folderState.folder. Null gives the shimmer, a failure gives the
     * error screen whose button runs onClickErrorButton, and a success gives the content grid.
     */
    @Suppress("LongParameterList")
    fun map(
        eventActionHandler: EventActionHandler,
        webViewCallbacks: WebViewCallbacks,
        folderState: FolderState,
        onClickErrorButton: () -> Unit,
        onNextPageRequested: () -> Unit,
        onTabSelected: (Int) -> Unit
    ) = when {
        folderState.folder == null -> mapShimmer(eventActionHandler)
        else -> {
            // The else branch has already ruled out null. exceptionOrNull is null exactly when the
            // Result succeeded.
            val error = folderState.folder.exceptionOrNull()
            if (error != null) {
                val errorProperty = errorPropertyMapper.mapError(
                    error,
                    onClickErrorButton
                )
                mapError(errorProperty, eventActionHandler)
            } else {
                // getOrThrow cannot throw here because the failure case was handled just above.
                mapStateSuccess(
                    eventActionHandler,
                    webViewCallbacks,
                    folderState,
                    folderState.folder.getOrThrow(),
                    onNextPageRequested,
                    onTabSelected
                )
            }
        }
    }

    /**
     * Builds the content grid from the loaded folder. For example, a folder with an external URL
     * shown on currentTab 1 gives a grid holding only the web view. On currentTab 0, or with no
     * URL on any tab, the grid holds the article feed.
     */
    private fun mapStateSuccess(
        eventActionHandler: EventActionHandler,
        webViewCallbacks: WebViewCallbacks,
        state: FolderState,
        folder: FolderArticles,
        onPageReached: () -> Unit,
        onClickTab: (Int) -> Unit
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler, folder, state.currentTab, onClickTab),
        iciContentProperty = IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                // Tabs other than the first one show the folder's external page
                items = if (folder.externalUrl != null && state.currentTab != 0) {
                    buildResults(
                        webViewCallbacks,
                        folder
                    )
                } else {
                    buildActualities(
                        folder,
                        state,
                        onPageReached,
                        eventActionHandler
                    )
                },
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    /**
     * Error item for the last page request. It returns an empty list when no page result is stored
     * yet (null) or when that result succeeded. Otherwise it returns one error item whose button
     * calls onPageReached, which asks for the same page again.
     */
    private fun mapError(result: Result<Articles>?, onPageReached: () -> Unit): List<Property> {
        val error = result?.exceptionOrNull() ?: return emptyList()
        return listOf(
            errorPropertyMapper.mapError(
                error,
                onPageReached
            )
        )
    }

    /**
     * Feed order is header, loaded articles, page error, loading footer. For example, a non-null
     * next key with a successful last page gives header, articles and footer. The same key with a
     * failed last page gives header, articles and the error item, but no footer.
     */
    private fun buildActualities(
        folder: FolderArticles,
        state: FolderState,
        onPageReached: () -> Unit,
        eventActionHandler: EventActionHandler
    ): List<Property> = buildList {
        addAll(mapFolder(folder = folder.folder))
        addAll(
            mapArticles(
                articles = state.articles,
                folderTitle = folder.folder.title,
                eventActionHandler = eventActionHandler
            )
        )
        addAll(mapError(state.nextArticleResult, onPageReached))
        // The loading footer appears only while a next key is known and the next page has not
        // failed, so a null key, such as after the last page, ends paging.
        addAll(
            mapLoading(
                isLoading = state.nextArticleKey != null && state.nextArticleResult?.isFailure != true,
                onPageReached = onPageReached
            )
        )
    }

    /**
     * A single web view item for the external URL. orEmpty only matters for a null URL, which
     * mapStateSuccess rules out before calling this.
     */
    private fun buildResults(
        webViewCallbacks: WebViewCallbacks,
        folder: FolderArticles
    ): List<Property> {
        return buildList {
            val url = folder.externalUrl.orEmpty()
            add(
                WebViewProperty.Url(
                    url = url,
                    callbacks = webViewCallbacks
                )
            )
        }
    }

    /**
     * Returns zero or one footer item, so buildActualities can add it with addAll like the other
     * sections.
     */
    private fun mapLoading(isLoading: Boolean, onPageReached: () -> Unit) = when {
        isLoading -> listOf(LoadingProperty(onPageReached))
        else -> emptyList()
    }

    /**
     * Builds one header item. The cover passes fallbackSquare as its fallback image and may carry
     * a null URL. A null or empty description gives no expandable description; any other
     * description is converted from Markdown before it is mapped.
     */
    private fun mapFolder(folder: Folder) = listOf(
        HeaderFolderProperty(
            cover = ImageProperty.Remote(
                null,
                url = folder.cover?.url,
                fallbackImageRes = drawableResources.fallbackSquare
            ),
            title = TextProperty(folder.title),
            description = folder.description
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    expandableDescriptionPropertyMapper.map(
                        markwonProvider.toMarkdown(
                            it
                        )
                    )
                }
        )

    )

    /**
     * Maps each article to a card whose click navigates to that article. The navigation carries
     * the HIGHLIGHT context, a HighlightPage provenance built from the slugified folder title, and
     * the zero-based list index as its position. A null list gives no items.
     */
    private fun mapArticles(
        articles: List<ArticleLink>?,
        folderTitle: String?,
        eventActionHandler: EventActionHandler
    ) = articles?.mapIndexed { position, article ->
        articlePropertyMapper.mapArticle(
            article = article,
            onClick = {
                eventActionHandler.handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.Article(
                            appZoneProvenance = AppZoneProvenance.HighlightPage(
                                with(AnalyticUtil) { folderTitle.slugify() }
                            ),
                            articleId = article.articleId,
                            articleContext = ArticleContext.HIGHLIGHT,
                            position = AtPosition.Position(
                                position = position
                            ),
                            false
                        )
                    )
                )
            }
        )
    } ?: emptyList()

    /**
     * Merges one page result into the state. If the folder is still null or has failed, only
     * nextArticleResult is stored, and the list and key are left untouched.
     */
    @Suppress("ReturnCount")
    fun appendArticles(folderState: FolderState, articlesResult: Result<Articles>): FolderState {
        if (folderState.folder == null || folderState.folder.isFailure) {
            return folderState.copy(nextArticleResult = articlesResult)
        }
        // A failed page keeps its next key, so the error item's retry asks for that page again;
        // the error item takes the loading footer's place.
        val nextKey = if (articlesResult.isSuccess) articlesResult.getOrNull()?.nextKey else folderState.nextArticleKey
        // A failed result gives null here, so on failure the existing list is copied unchanged.
        val articles = articlesResult.getOrNull()
        // Copies into a new list instead of adding to the old one, so the list held by the
        // previous state is not changed. For example, 10 held articles plus a page of 10 links
        // gives a new list of 20.
        val articlesResultList = ArrayList<ArticleLink>().apply {
            folderState.articles?.let { addAll(it) }
            articles?.links?.let { addAll(it) }
        }
        return folderState.copy(
            nextArticleResult = articlesResult,
            nextArticleKey = nextKey,
            articles = articlesResultList
        )
    }

    companion object {
        /**
         * Number of article shimmer rows that mapShimmer adds below the header placeholder.
         */
        private const val NB_LIST_SHIMMERS_ITEMS = 5
    }
}
