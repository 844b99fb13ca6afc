/*
 * Turns the events screen state into a scaffold property. Every variant shares one top bar with
 * the events title and a back button, and the main bottom bar with the DIRECT route selected; only
 * the content differs. map picks a grid of article cards on success, or an error panel built from
 * the failure's throwable. When no result exists yet, map shows a shimmer placeholder instead.
 * Each card gets a click callback that sends a navigation action, with the card's list index as
 * its position, through the same EventActionHandler that the bars receive. Apart from the fixed
 * horizontal margin, the mapper keeps no state of its own, so its methods can be called in any
 * order.
 */
package com.talviren.radio.francebleu.android.present.screen.events

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class EventsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val articleCardPropertyMapper: ArticleCardPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val eventsStrings: StringResources.EventsStrings,
    private val integerResources: IntegerResources,
) {

    /**
     * The shimmer and the loaded grid both use this margin, so switching from placeholder to
     * content keeps the same horizontal inset.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * A new top bar is built for each scaffold, and the back button is wired to whichever handler
     * the caller passes in.
     */
    private fun iciTopAppBarProperty(handler: EventActionHandler) =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(eventsStrings.eventsTitle),
            button = iciTopAppBarButtonPropertyMapper.back(handler),
        )

    /**
     * The DIRECT route is marked selected in every variant: shimmer, success and error.
     */
    private fun iciNavigationBarProperty(handler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.DIRECT,
            eventActionHandler = handler,
        )

    /**
     * Public so a caller can show the placeholder directly; map also falls back to it when the
     * articles result is null.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            iciContentProperty = IciContentShimmerProperty(
                items = mutableListOf<ShimmerProperty>().apply {
                    // The placeholder list is one three-unit spacer followed by nine card
                    // shimmers, ten items in all, laid out in articleListColumn columns.
                    add(ShimmerProperty.Space(SpacerProperty.ThreeUnits))
                    repeat(NB_LIST_SHIMMERS_ITEMS) {
                        add(ShimmerProperty.ArticleCard)
                    }
                },
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        )

    // No result yet means the articles are still loading, so the shimmer is shown.
    fun map(
        eventActionHandler: EventActionHandler,
        eventsState: EventsState,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty = eventsState.articles?.fold(
        onSuccess = { articles ->
            mapStateSuccess(eventActionHandler, articles)
        },
        onFailure = { throwable ->
            mapError(eventActionHandler, errorPropertyMapper.mapError(throwable, onClickErrorButton))
        },
    ) ?: mapShimmer(eventActionHandler)

    /**
     * Two-unit spacers frame the cards at the top and the bottom. With an empty links list the
     * grid holds only those two spacers, and no empty-state message is shown.
     */
    private fun mapStateSuccess(
        handler: EventActionHandler,
        articles: Articles,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(handler),
        iciContentProperty = IciContentLazyVerticalGridProperty(
            lazyVerticalGridPropertyMapper.map(
                items = mutableListOf<Property>().apply {
                    add(SpacerProperty.TwoUnits)
                    addAll(mapArticles(handler, articles.links))
                    add(SpacerProperty.TwoUnits)
                },
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        ),
        navigationBarProperty = iciNavigationBarProperty(handler),
    )

    /**
     * The error content replaces the grid but keeps both bars, so back and tab navigation still
     * work beside the retry button.
     */
    private fun mapError(
        handler: EventActionHandler,
        property: ErrorProperty,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(handler),
        iciContentProperty = IciContentErrorProperty(property),
        navigationBarProperty = iciNavigationBarProperty(handler),
    )

    /**
     * Cards keep the order of the links list. Each click lambda captures its own index, so tapping
     * the third card reports AtPosition.Position(2).
     */
    private fun mapArticles(
        eventActionHandler: EventActionHandler,
        articles: List<ArticleLink>,
    ): List<Property> = articles.mapIndexed { index, articleLink ->
        articleCardPropertyMapper.mapArticleEvent(articleLink) {
            // The element is built only when the card is tapped, tagged with the event list page
            // as its origin and the EVENT article context.
            val navigationElement = NavigationElement.Article(
                appZoneProvenance = AppZoneProvenance.EventListPage,
                articleId = articleLink.articleId,
                articleContext = ArticleContext.EVENT,
                position = AtPosition.Position(index),
                false,
            )

            // The mapper only describes the navigation; the handler decides what to do with the
            // action.
            eventActionHandler.handle(Action.Navigation(navigationElement))
        }
    }

    companion object {
        /**
         * The number of article-card shimmers added after the leading spacer.
         */
        private const val NB_LIST_SHIMMERS_ITEMS = 9
    }
}
