/*
 * Turns a WeatherState into the scaffold property the weather screen renders, choosing one of
 * three layouts. A null weather result gives a shimmer placeholder, a failed one gives error
 * content, and a successful one gives a grid of current, hourly and daily weather rows followed by
 * articles and paging rows. All three layouts share the same top bar and the main navigation bar,
 * each built fresh from the caller's EventActionHandler. appendArticles handles the paging side:
 * it folds each fetched article page into the state, which the next map call then renders.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.Weather
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentDaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHeadingPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHourPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WeatherScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val conditionWeatherMapper: WeatherContentHeadingPropertyMapper,
    private val hourlyWeatherMapper: WeatherContentHourPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val dailyWeatherMapper: WeatherContentDaysPropertyMapper,
    private val articlePropertyMapper: ArticlePropertyMapper,
    private val weatherStrings: StringResources.WeatherStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Builds the top bar used by every layout: the weather title, a back button and a single extra
     * change-city button, all sent to the same handler.
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            title = TextProperty(weatherStrings.weatherTitle),
            button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
            buttons = listOf(
                iciTopAppBarButtonPropertyMapper.weatherChangeCity(eventActionHandler)
            )
        )

    /**
     * Keeps the home route selected in the main navigation bar, whatever the screen state.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(RouteNavigationBarProperty.HOME, eventActionHandler)

    /**
     * Shared by the shimmer and the loaded grid, so both layouts get the same side margin.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    fun map(
        eventActionHandler: EventActionHandler,
        state: WeatherState,
        onNextPageRequested: () -> Unit,
        onClickErrorButton: () -> Unit,
    ): IciScaffoldProperty {

        // A null result is the state's default and selects the shimmer; only a non-null result is
        // inspected for failure or success.
        val stateResult = state.weather
        return if (stateResult == null) {
            mapShimmer(eventActionHandler)
        } else {
            // The error content's button calls onClickErrorButton. When there is no exception the
            // run branch follows, and getOrThrow there cannot throw because the result is already
            // known to be a success.
            stateResult.exceptionOrNull()?.let {
                mapError(errorPropertyMapper.mapError(it, onClickErrorButton), eventActionHandler)
            } ?: run {
                mapStateSuccess(
                    eventActionHandler = eventActionHandler,
                    weather = stateResult.getOrThrow(),
                    state = state,
                    onNextPageRequested = onNextPageRequested
                )
            }
        }
    }

    private fun mapError(
        property: ErrorProperty,
        eventActionHandler: EventActionHandler
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            snackBarProperty = null,
            iciContentProperty = IciContentErrorProperty(property),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    /**
     * Public, unlike the other layout builders. It uses the same column count as the loaded grid.
     * The list has seven fixed entries (spacers, a heading shimmer and two base shimmers) and then
     * NB_LIST_ITEMS article shimmers, each followed by a spacer: with 6 that is 7 + 12 = 19 items.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            iciContentProperty = IciContentShimmerProperty(
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
                items = buildList {
                    add(ShimmerProperty.Space(SpacerProperty.ThreeUnits))
                    add(ShimmerProperty.WeatherContentHeadingShimmer)
                    add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                    add(ShimmerProperty.WeatherContentBaseShimmer)
                    add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                    add(ShimmerProperty.WeatherContentBaseShimmer)
                    add(ShimmerProperty.Space(SpacerProperty.TwoUnits))

                    repeat(NB_LIST_ITEMS) {
                        add(ShimmerProperty.ArticleSimple)
                        add(ShimmerProperty.Space(SpacerProperty.TwoUnits))
                    }
                }
            ),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    private fun mapStateSuccess(
        eventActionHandler: EventActionHandler,
        weather: Weather,
        state: WeatherState,
        onNextPageRequested: () -> Unit,
    ): IciScaffoldProperty {
        // Wraps the rows from mapProperties in a lazy grid that uses the same column count and
        // margin as the shimmer.
        return iciScaffoldPropertyMapper.map(
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                    items = mapProperties(
                        eventActionHandler = eventActionHandler,
                        weather = weather,
                        state = state,
                        onNextPageRequested = onNextPageRequested
                    ),
                    enabled = false,
                    columns = integerResources.articleListColumn,
                    marginHorizontal = marginHorizontal
                )
            ),
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    /**
     * Rows run top to bottom: spacer, current conditions, hourly, daily, the article section, a
     * next-page error row and then the loading row.
     */
    private fun mapProperties(
        eventActionHandler: EventActionHandler,
        weather: Weather,
        state: WeatherState,
        onNextPageRequested: () -> Unit,
    ): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)
        // The heading mapper may return null; its trailing spacer is skipped with it, so no empty
        // gap is left.
        conditionWeatherMapper.map(weather.current)?.let {
            add(it)
            add(SpacerProperty.OneUnitAndHalf)
        }
        // Unlike the heading and daily rows, the hourly row and its spacer are always added.
        add(hourlyWeatherMapper.map(weather.hourly))
        add(SpacerProperty.OneUnitAndHalf)
        dailyWeatherMapper.map(weather.daily)?.let {
            add(it)
            add(SpacerProperty.OneUnitAndHalf)
        }

        // An empty but non-null article list still adds the spacer and the "more news" heading.
        state.articles?.let {
            add(SpacerProperty.ThreeUnits)
            addAll(mapArticles(eventActionHandler, it))
        }

        // A failed next page adds an error row whose retry calls onNextPageRequested, so it asks
        // again for the page that failed.
        state.nextArticlesResult?.exceptionOrNull()?.let {
            add(element = errorPropertyMapper.mapError(it) { onNextPageRequested() })
        }

        // The loading row stays while a next key exists and the next page has not failed. It
        // carries onNextPageRequested so it can fetch the following page.
        addAll(elements = mapLoading(state.nextArticlesKey != null && state.nextArticlesResult?.isFailure != true, onNextPageRequested))
    }

    /**
     * Returns an empty or one-item list so the caller can add it with addAll either way.
     */
    private fun mapLoading(isLoading: Boolean, onNextPageRequested: () -> Unit): List<Property> = buildList {
        if (isLoading) {
            add(LoadingProperty(onNextPageRequested))
        }
    }

    /**
     * Prepends the heading, then maps each link to an article row that navigates to that article
     * when clicked.
     */
    private fun mapArticles(
        eventActionHandler: EventActionHandler,
        articles: List<ArticleLink>
    ): List<Property> = buildList {
        add(
            HeadingProperty(
                TextProperty(weatherStrings.weatherMoreActualities),
                null,
                null
            )
        )

        // index counts from 0 over the whole accumulated list and does not include the heading, so
        // positions carry on across pages: the first article of a second page of 10 after a first
        // page of 10 gets Position(10).
        addAll(articles.mapIndexed { index, articleLink ->
            articlePropertyMapper.mapArticle(
                article = articleLink,
                onClick = {
                    eventActionHandler.handle(
                        Action.Navigation(
                            navigationElement = NavigationElement.Article(
                                appZoneProvenance = AppZoneProvenance.WeatherPage,
                                articleId = articleLink.articleId,
                                articleContext = ArticleContext.WEATHER,
                                position = AtPosition.Position(index),
                                clearBackStack = false,
                            )
                        )

                    )
                }
            )
        })
    }

    /**
     * While the weather is missing or failed, only the page result is stored, and the articles and
     * key stay as they were. Otherwise the new links are added after the existing ones. A failed
     * page appends nothing (getOrNull is null) and keeps the old key, so a retry asks for the same
     * page. A successful page replaces the key with its nextKey. Example: 10 articles and a
     * non-null key, plus a successful 5-link page with a null nextKey, give 15 articles, a null
     * key and no loading row.
     */
    fun appendArticles(state: WeatherState, result: Result<Articles>): WeatherState {
        return if (state.weather == null || state.weather.isFailure) {
            state.copy(nextArticlesResult = result)
        } else {
            val articles = result.getOrNull()
            val currentArticles = mutableListOf<ArticleLink>().apply {
                state.articles?.let { addAll(it) }
                articles?.let { addAll(it.links) }
            }

            state.copy(
                articles = currentArticles,
                nextArticlesResult = result,
                nextArticlesKey = if (result.isSuccess) articles?.nextKey else state.nextArticlesKey
            )
        }
    }

    companion object {
        /**
         * Number of article placeholders the shimmer shows before any article has loaded.
         */
        private const val NB_LIST_ITEMS = 6
    }
}
