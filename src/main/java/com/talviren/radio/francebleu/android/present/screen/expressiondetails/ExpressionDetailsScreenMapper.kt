/*
 * Builds the screen description for a single expression's details page from an
 * ExpressionDetailsState, picking a loading, content or error layout. map chooses the branch, and
 * each branch wraps its content through iciScaffoldPropertyMapper with the same top bar and
 * navigation bar helpers. The success path assembles an ordered list of properties: details,
 * optional concept card, body, latest episodes and horoscope, and it wires click lambdas to the
 * caller's callbacks or to navigation actions sent through the EventActionHandler. The class keeps
 * no per-call state; every call rebuilds the whole property tree from the state it is given.
 */
package com.talviren.radio.francebleu.android.present.screen.expressiondetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingExpressionProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.common.utils.TextUtils

/**
 * Stateless mapper whose constructor takes only collaborators and resources, so one instance can
 * map any number of state updates.
 */
class ExpressionDetailsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val diffusionPropertyMapper: ExpressionPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val expressionDetailsPropertyMapper: ExpressionDetailsPropertyMapper,
    private val conceptPropertyMapper: ConceptPropertyMapper,
    private val diffusionStrings: StringResources.DiffusionStrings,
    private val horoscopeStrings: StringResources.HoroscopeStrings,
    private val articleCardPropertyMapper: ArticleCardPropertyMapper,
    private val integerResources: IntegerResources
) {
    /**
     * Shared by the loaded content column and the shimmer placeholder, so both layouts use the
     * same page margins.
     */
    private val marginHorizontal = MarginHorizontalProperty.Page

    /**
     * Builds the top bar with a back button always, and adds a share button only when shareText is
     * non-null; a null shareText leaves buttons as null rather than an empty list.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        title: String,
        shareText: String?
    ) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(title),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        buttons = shareText?.let {
            // The share button gets the unwrapped non-null text, so it is only created when there
            // is something to share.
            listOf(
                iciTopAppBarButtonPropertyMapper.share(
                    eventActionHandler = eventActionHandler,
                    shareText = it
                )
            )
        },
    )

    /**
     * The bottom bar is built with the REPLAY route selected in loading, success and error layouts
     * alike.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler
        )

    /**
     * Entry point that turns the current state into the full scaffold, with callbacks forwarded
     * into the built properties rather than invoked here.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        state: ExpressionDetailsState,
        appZoneProvenance: AppZoneProvenance,
        onExpressionPlayClick: (Audio) -> Unit,
        onToggleFavoriteClick: (Concept) -> Unit,
        onImageUrlClick: (String) -> Unit,
        onRequestFirstPage: () -> Unit
    ): IciScaffoldProperty {
        // A null result means nothing has arrived yet, while a present Result can hold either the
        // expression or the failure that produced it.
        val expressionResult: Result<Expression>? = state.expression
        return when {
            // Loading wins over an already present result, so a reload shows the shimmer even when
            // earlier data or an error is still in the state.
            state.isLoading || expressionResult == null -> {
                // Same placeholder is used before the first result as during a refresh.
                mapShimmer(eventActionHandler)
            }

            else -> expressionResult.fold(
                onSuccess = { expression ->
                    mapSuccess(
                        eventActionHandler = eventActionHandler,
                        bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                        state = state,
                        expression = expression,
                        zoneProvenance = appZoneProvenance,
                        onExpressionPlayClick = onExpressionPlayClick,
                        onToggleFavoriteClick = onToggleFavoriteClick,
                        onImageUrlClick = onImageUrlClick,
                    )
                },
                onFailure = { error ->
                    mapError(
                        property = errorPropertyMapper.mapError(
                            throwable = error,
                            onRetryErrorButtonClick = onRequestFirstPage,
                        ),
                        eventActionHandler = eventActionHandler
                    )
                }
            )
        }
    }

    /**
     * Content layout: the title comes from the expression and the share text from the state; a
     * snackbar property is passed only on this path, not by the shimmer or error scaffolds.
     */
    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        state: ExpressionDetailsState,
        expression: Expression,
        zoneProvenance: AppZoneProvenance,
        onExpressionPlayClick: (Audio) -> Unit,
        onToggleFavoriteClick: (Concept) -> Unit,
        onImageUrlClick: (String) -> Unit
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            title = expression.title,
            shareText = state.shareText
        ),
        iciContentProperty = IciContentColumnProperty(
            items = buildItems(
                eventActionHandler = eventActionHandler,
                state = state,
                bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                expression = expression,
                zoneProvenance = zoneProvenance,
                onToggleFavoriteClick = onToggleFavoriteClick,
                onExpressionPlayClick = onExpressionPlayClick,
                onImageUrlClick = onImageUrlClick,
            ),
            marginHorizontal = marginHorizontal
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        snackBarProperty = state.iciSnackBar,
    )

    /**
     * Order of the returned list is the on-screen order: details, separator, concept card if any,
     * body, latest episodes if any, then horoscope if any.
     */
    private fun buildItems(
        eventActionHandler: EventActionHandler,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        state: ExpressionDetailsState,
        expression: Expression,
        zoneProvenance: AppZoneProvenance,
        onExpressionPlayClick: (Audio) -> Unit,
        onToggleFavoriteClick: (Concept) -> Unit,
        onImageUrlClick: (String) -> Unit
    ): List<Property> {
        return buildList {
            add(
                mapExpressionDetails(
                    state = state,
                    expression = expression,
                    onExpressionPlayClick = onExpressionPlayClick,
                    onImageUrlClick = onImageUrlClick,
                )
            )
            // Added unconditionally, so a separator follows the details block even when no concept
            // card comes after it.
            add(SeparatorProperty(MarginHorizontalProperty.PageContent))

            // Without a concept no card is added; a null isFavorite is shown as not favorite, and
            // the lambda captures this concept so the card's callback needs no argument.
            expression.concept?.let { concept ->
                add(
                    mapConcept(
                        eventActionHandler = eventActionHandler,
                        concept = concept,
                        isFavorite = state.isFavorite ?: false,
                        onToggleFavoriteClick = { onToggleFavoriteClick(concept) }
                    )
                )
            }

            // mapBody can return an empty list when there is no stand-first and the provider
            // yields no body property.
            addAll(mapBody(bodyMarkdownCallbacks, expression))

            // The whole latest section, including its header and see-all button, is skipped when
            // the list is empty.
            if (expression.latest.isNotEmpty()) {
                addAll(
                    mapLatestExpressions(
                        eventActionHandler = eventActionHandler,
                        state = state,
                        expression = expression,
                        onExpressionPlayClick = onExpressionPlayClick
                    )
                )
            }

            // Horoscope block appears only when the state carries a folder.
            state.horoscope?.let {
                addAll(
                    mapHoroscope(
                        eventActionHandler = eventActionHandler,
                        zoneProvenance = zoneProvenance,
                        folder = it
                    )
                )
            }
        }
    }

    /**
     * The image and play lambdas read the expression at click time; if the cover, its url or the
     * audio is null, the click does nothing instead of calling the callback.
     */
    private fun mapExpressionDetails(
        state: ExpressionDetailsState,
        expression: Expression,
        onExpressionPlayClick: (Audio) -> Unit,
        onImageUrlClick: (String) -> Unit,
    ) = expressionDetailsPropertyMapper.map(
        expression = expression,
        currentMediaId = state.playerMediaId,
        playbackState = state.playerState,
        onImageUrlClick = { expression.cover?.url?.let { imageUrl -> onImageUrlClick(imageUrl) } },
        onPlayDiffusionClick = { expression.audio?.let { onExpressionPlayClick(it) } }
    )

    /**
     * Tapping the card navigates to the concept with the fixed ShowCellInDiffusionPage provenance,
     * not the provenance passed to map; the favorite toggle is forwarded unchanged.
     */
    private fun mapConcept(
        eventActionHandler: EventActionHandler,
        concept: Concept,
        isFavorite: Boolean,
        onToggleFavoriteClick: () -> Unit,
    ) = conceptPropertyMapper.map(
        concept = concept,
        isItemFavorite = isFavorite,
        onCardClick = {
            eventActionHandler.handle(
                action = Action.Navigation(
                    NavigationElement.Concept(
                        appZoneProvenance = AppZoneProvenance.ShowCellInDiffusionPage,
                        conceptId = concept.id
                    )
                )
            )
        },
        onFavoriteClick = onToggleFavoriteClick,
    )

    /**
     * Returns zero to six items: four for a non-blank stand-first block plus two for the body and
     * its trailing spacer.
     */
    private fun mapBody(bodyMarkdownCallbacks: BodyMarkdownCallbacks, expression: Expression) =
        buildList {
            // Comparing with true turns a null stand-first into false, so null, empty and
            // whitespace-only values all skip the heading block.
            val hasStandFirst = expression.standFirst?.isNotBlank() == true
            if (hasStandFirst) {
                add(SeparatorProperty(MarginHorizontalProperty.PageContent))
                add(SpacerProperty.ThreeUnits)
                // orEmpty only satisfies the nullable type; hasStandFirst already ensures the text
                // here is non-blank.
                add(HeadingExpressionProperty(TextProperty(expression.standFirst.orEmpty())))
                add(SpacerProperty.ThreeUnits)
            }
            // The expanded flag is whatever TextUtils.isExpandable returns for the body text,
            // taken as empty when content or body is null, against the configured character
            // threshold.
            bodyMarkdownProvider.expandableBodyMarkdownArticleProperty(
                baseUrl = expression.path,
                content = expression.content,
                callbacks = bodyMarkdownCallbacks,
                expanded = TextUtils.isExpandable(
                    expression.content?.body.orEmpty(),
                    integerResources.expandableWebViewMinCharsExpandable
                ),
            )?.let {
                // Added only when the provider returns a property, so a null result also drops the
                // following spacer.
                add(it)
                add(SpacerProperty.ThreeUnits)
            }
        }

    /**
     * Section layout: separator, spacer, header, one row per latest audio, then the see-all button
     * framed by spacers; with three audios that is 3 + 3 + 3 = 9 items.
     */
    private fun mapLatestExpressions(
        eventActionHandler: EventActionHandler,
        state: ExpressionDetailsState,
        expression: Expression,
        onExpressionPlayClick: (Audio) -> Unit
    ) = buildList {
        add(SeparatorProperty(MarginHorizontalProperty.PageContent))
        add(SpacerProperty.TwoUnits)

        add(
            HeadingProperty(
                label = TextProperty(diffusionStrings.diffusionLatestItemsHeaderLabel),
                icon = null,
                button = null,
            )
        )
        add(SpacerProperty.OneUnitAndHalf)
        // Each row both navigates and plays; tapping the row opens that audio's id as an
        // expression with the third argument false and LatestDiffusionsSectionInDiffusionPage
        // provenance.
        expression.latest.forEach { audio ->
            add(
                diffusionPropertyMapper.mapForExpression(
                    audio = audio,
                    currentMediaId = state.playerMediaId,
                    playbackState = state.playerState,
                    onClickItem = {
                        eventActionHandler.handle(
                            Action.Navigation(
                                NavigationElement.Expression(
                                    appZoneProvenance = AppZoneProvenance.LatestDiffusionsSectionInDiffusionPage,
                                    expressionId = audio.id,
                                    false
                                )
                            )
                        )
                    },
                    onClickPlay = { onExpressionPlayClick(audio) }
                )
            )
        }

        // The button is always enabled, but its click only navigates when the expression has a
        // concept with an id; otherwise the tap has no effect.
        add(SpacerProperty.TwoUnits)
        add(
            ButtonProperty(
                content = ButtonContentProperty.SoloText(TextProperty(diffusionStrings.diffusionSeeAllEpisodes)),
                onClick = {
                    expression.concept?.id?.let {
                        // Reuses the same concept destination and provenance as the concept card.
                        eventActionHandler.handle(
                            Action.Navigation(
                                NavigationElement.Concept(
                                    appZoneProvenance = AppZoneProvenance.ShowCellInDiffusionPage,
                                    conceptId = it
                                )
                            )
                        )
                    }
                },
                type = ButtonTypeProperty.Secondary,
                size = ButtonSizeProperty.LARGE,
                enabled = true
            )
        )
        add(SpacerProperty.TwoUnits)
    }

    /**
     * Three items: spacer, header and the folder card, whose click opens the folder id as a
     * highlight.
     */
    private fun mapHoroscope(
        eventActionHandler: EventActionHandler,
        zoneProvenance: AppZoneProvenance,
        folder: Folder
    ) = buildList {
        add(SpacerProperty.ThreeUnits)
        add(
            HeadingProperty(
                label = TextProperty(horoscopeStrings.horoscopeAstralTitle),
                icon = null,
                button = null,
            )
        )
        add(
            articleCardPropertyMapper.mapFolder(folder) {
                // Unlike the concept card, this navigation carries the provenance the screen was
                // opened with.
                eventActionHandler.handle(
                    action = Action.Navigation(
                        navigationElement = NavigationElement.Highlight(
                            appZoneProvenance = zoneProvenance,
                            highlightId = folder.id,
                            results = false,
                        )
                    )
                )
            }
        )
    }

    /**
     * Public so the placeholder can also be built directly; the suppression covers the fixed
     * spacer and item counts in this layout.
     */
    @Suppress("MagicNumber")
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        // Mirrors the loaded page's shape: twelve fixed placeholders, then NB_LIST_SHIMMERS_ITEMS
        // rows for the latest list, giving 12 + 5 = 17 items.
        val listShimmers = listOf(
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.ExpressionDetails,
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.Separator(
                separator = SeparatorProperty(MarginHorizontalProperty.PageContent)
            ),
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.Concept,
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.Separator(
                separator = SeparatorProperty(MarginHorizontalProperty.PageContent)
            ),
            ShimmerProperty.Space(SpacerProperty.TwoUnits),
            ShimmerProperty.HeadingTitle
        ) + List(NB_LIST_SHIMMERS_ITEMS) {
            ShimmerProperty.ExpressionConcept
        }

        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarProperty(eventActionHandler, "", null),
            iciContentProperty = IciContentShimmerProperty(
                items = listShimmers,
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
        )
    }

    /**
     * Error layout keeps the same empty-title top bar and navigation bar as the shimmer; retrying
     * is handled by the ErrorProperty built in map, which calls onRequestFirstPage.
     */
    private fun mapError(
        property: ErrorProperty,
        eventActionHandler: EventActionHandler
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(eventActionHandler, "", null),
        iciContentProperty = IciContentErrorProperty(property = property),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler)
    )

    companion object {
        // Number of placeholder rows standing in for the latest episodes list in the shimmer.
        private const val NB_LIST_SHIMMERS_ITEMS = 5
    }
}
