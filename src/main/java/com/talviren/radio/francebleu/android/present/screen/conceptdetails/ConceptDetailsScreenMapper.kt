/*
 * Turns a ConceptDetailsState into the scaffold property tree for the concept details screen,
 * choosing between a shimmer placeholder, a full-page error and the loaded content. map picks the
 * branch, and mapSuccess wraps the property list from buildItems in a lazy vertical grid with a
 * top app bar and the bottom navigation bar. appendExpressions handles paging: it folds a
 * next-page Result into the state, and buildItems later reads expressions, nextExpressionsKey and
 * nextExpressionsResult from that state to add episode rows and a footer. The callbacks given to
 * map are only stored in the built properties and are never invoked here.
 */
package com.talviren.radio.francebleu.android.present.screen.conceptdetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ChapeauProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorLineProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentConceptDetailsShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios
import com.talviren.radio.francebleu.android.present.common.mapper.property.ConceptDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ExpressionPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ShowReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.common.utils.TextUtils

/**
 * The mapper keeps no mutable fields of its own, so each output depends only on the state and
 * callbacks passed in and on what the injected mappers return.
 */
class ConceptDetailsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val bodyMarkdownProvider: BodyMarkdownProvider,
    private val conceptDetailsPropertyMapper: ConceptDetailsPropertyMapper,
    private val showReplayItemPropertyMapper: ShowReplayItemPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val expressionPropertyMapper: ExpressionPropertyMapper,
    private val conceptStrings: StringResources.ConceptStrings,
    private val integerResources: IntegerResources,
) {
    /**
     * Used for the grid and the description block, while the separators use the narrower
     * PageContent margin instead.
     */
    private val marginHorizontal = MarginHorizontalProperty.Page

    /**
     * The back button is always present; the share button is added only when url is non-null, and
     * otherwise buttons is null rather than an empty list.
     */
    private fun iciTopAppBarProperty(
        eventActionHandler: EventActionHandler,
        title: String,
        url: String?,
    ) = iciTopAppBarPropertyMapper.title(
        title = TextProperty(title),
        button = iciTopAppBarButtonPropertyMapper.back(eventActionHandler),
        buttons = url?.let { listOf(iciTopAppBarButtonPropertyMapper.share(eventActionHandler, it)) },
    )

    /**
     * Every scaffold built here selects the REPLAY route, whether it shows content, an error or a
     * shimmer.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.REPLAY,
            eventActionHandler = eventActionHandler,
        )

    fun map(
        eventActionHandler: EventActionHandler,
        conceptDetailsState: ConceptDetailsState,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        openDiffusion: (String, String?) -> Unit,
        onDiffusionPlayerButtonClick: (Audio, List<Audio>) -> Unit,
        onRequestFirstPage: () -> Unit,
        onRequestNextPage: () -> Unit,
        onToggleFavoriteClick: () -> Unit,
    ): IciScaffoldProperty {
        val conceptAudios = conceptDetailsState.conceptAudios
        // Loading takes priority over any stored result, so a state with isLoading true shows the
        // shimmer even when conceptAudios already holds a failure; a null conceptAudios means no
        // first page has arrived yet.
        return if (conceptDetailsState.isLoading || conceptAudios == null) {
            mapShimmer(eventActionHandler)
        } else {
            // A failed first page becomes a full-page error whose retry calls onRequestFirstPage;
            // on success exceptionOrNull is null, so the getOrThrow below cannot throw.
            conceptAudios.exceptionOrNull()?.let { exception ->
                mapError(
                    errorProperty = errorPropertyMapper.mapError(
                        throwable = exception,
                        onRetryErrorButtonClick = onRequestFirstPage,
                    ),
                    eventActionHandler = eventActionHandler,
                )
            } ?: mapSuccess(
                eventActionHandler = eventActionHandler,
                conceptDetailsState = conceptDetailsState,
                bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                // A null success (no concept) shows the shimmer, like a missing result.
                conceptAudios = conceptAudios.getOrThrow() ?: return mapShimmer(eventActionHandler),
                openDiffusion = openDiffusion,
                onDiffusionPlayerButtonClick = onDiffusionPlayerButtonClick,
                onRequestNextPage = onRequestNextPage,
                onToggleFavoriteClick = onToggleFavoriteClick,
            )
        }
    }

    /**
     * The title comes from the concept, the share text comes from the state, and the snackbar and
     * alert dialog are passed through from the state unchanged.
     */
    private fun mapSuccess(
        eventActionHandler: EventActionHandler,
        conceptDetailsState: ConceptDetailsState,
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        conceptAudios: ConceptAudios,
        openDiffusion: (String, String?) -> Unit,
        onDiffusionPlayerButtonClick: (Audio, List<Audio>) -> Unit,
        onRequestNextPage: () -> Unit,
        onToggleFavoriteClick: () -> Unit,
    ): IciScaffoldProperty {
        // The column count comes from integerResources.articleListColumn, so the grid's width in
        // columns is set by resources, not here.
        return iciScaffoldPropertyMapper.map(
            iciContentProperty = IciContentLazyVerticalGridProperty(
                lazyVerticalGrid = LazyVerticalGridProperty(
                    buildItems(
                        bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                        conceptDetailsState = conceptDetailsState,
                        conceptAudios = conceptAudios,
                        openDiffusion = openDiffusion,
                        onDiffusionPlayerButtonClick = onDiffusionPlayerButtonClick,
                        onRequestNextPage = onRequestNextPage,
                        onToggleFavoriteClick = onToggleFavoriteClick,
                    ),
                    false,
                    integerResources.articleListColumn,
                    marginHorizontal,
                ),
            ),
            topAppBarProperty = iciTopAppBarProperty(
                eventActionHandler = eventActionHandler,
                title = conceptAudios.concept.title,
                url = conceptDetailsState.shareText,
            ),
            navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
            snackBarProperty = conceptDetailsState.iciSnackBar,
            alertDialogProperty = conceptDetailsState.alertDialog,
        )
    }

    /**
     * Items are added in a fixed order: concept header, separator, optional description, optional
     * body, episodes heading, empty message, episode rows and then a paging footer.
     */
    private fun buildItems(
        bodyMarkdownCallbacks: BodyMarkdownCallbacks,
        conceptDetailsState: ConceptDetailsState,
        conceptAudios: ConceptAudios,
        openDiffusion: (String, String?) -> Unit,
        onDiffusionPlayerButtonClick: (Audio, List<Audio>) -> Unit,
        onRequestNextPage: () -> Unit,
        onToggleFavoriteClick: () -> Unit,
    ): List<Property> = buildList {
        // The header's replay item uses the first audio of the first-page result, not of the
        // accumulated expressions; an empty audio list leaves showItem null.
        val latestAudio = conceptAudios.audios.firstOrNull()
        val showReplayItemProperty = latestAudio?.let { episodeAudio ->
            showReplayItemPropertyMapper.map(
                imageProperty = null,
                audio = episodeAudio,
                currentMediaId = conceptDetailsState.playerMediaId,
                compat = conceptDetailsState.playerState,
                onClickItem = { openDiffusion(episodeAudio.id, episodeAudio.subtitle) },
                onClickPlay = { onDiffusionPlayerButtonClick(episodeAudio, conceptAudios.audios) },
            )
        }

        // A null isFavorite is treated as not favourite.
        add(
            conceptDetailsPropertyMapper.map(
                concept = conceptAudios.concept,
                isItemFavorite = conceptDetailsState.isFavorite ?: false,
                showItem = showReplayItemProperty,
                onFavoriteClickListener = onToggleFavoriteClick,
            ),
        )

        add(SeparatorProperty(marginHorizontal = MarginHorizontalProperty.PageContent))
        // A description is shown only when it is non-null and not blank, so "   " adds nothing,
        // and spacers go on both sides of it.
        conceptAudios.concept.description
            ?.takeIf { it.isNotBlank() }
            ?.let { description ->
                add(SpacerProperty.TwoUnits)
                add(
                    ChapeauProperty(
                        text = TextProperty(text = description),
                        marginHorizontal = marginHorizontal,
                    ),
                )
                add(SpacerProperty.TwoUnits)
            }

        // The body is expanded according to TextUtils.isExpandable with a null body treated as an
        // empty string; the separator line and spacers are added only when the provider returns a
        // property.
        bodyMarkdownProvider.expandableBodyMarkdownArticleProperty(
            baseUrl = conceptAudios.concept.url,
            content = conceptAudios.concept.content,
            callbacks = bodyMarkdownCallbacks,
            expanded = TextUtils.isExpandable(
                html = conceptAudios.concept.content?.body.orEmpty(),
                limit = integerResources.expandableWebViewMinCharsExpandable,
            ),
        )?.let { expandedBodyMarkdownArticleProperty ->
            add(SeparatorLineProperty())
            add(SpacerProperty.TwoUnits)
            add(expandedBodyMarkdownArticleProperty)
            add(SpacerProperty.TwoUnits)
        }

        // The heading depends only on expressions being non-null, so an empty list shows the
        // heading and then the empty message, while a null list shows the empty message without a
        // heading.
        if (conceptDetailsState.expressions != null) {
            add(SeparatorProperty(MarginHorizontalProperty.PageContent))
            add(SpacerProperty.ThreeUnits)
            add(
                HeadingProperty(
                    TextProperty(conceptStrings.conceptAllEpisodes),
                    null,
                    null,
                ),
            )
            add(SpacerProperty.OneUnitAndHalf)
        }

        // Covers both null and empty expressions.
        if (conceptDetailsState.expressions.isNullOrEmpty()) {
            add(errorPropertyMapper.emptyEpisodes())
            add(SpacerProperty.TwoUnits)
        }

        // Each row's play callback passes conceptAudios.audios, the first-page audios, as the list
        // rather than the accumulated expressions.
        conceptDetailsState.expressions?.forEach { episodeAudio ->
            add(
                expressionPropertyMapper.mapForConcept(
                    audio = episodeAudio,
                    currentMediaId = conceptDetailsState.playerMediaId,
                    playbackState = conceptDetailsState.playerState,
                    onClickItem = { openDiffusion(episodeAudio.id, episodeAudio.subtitle) },
                    onClickPlay = { onDiffusionPlayerButtonClick(episodeAudio, conceptAudios.audios) },
                ),
            )
        }

        // If the last next-page fetch failed, an error row with a retry that calls
        // onRequestNextPage is shown; otherwise a LoadingProperty that requests the next page
        // appears only while nextExpressionsKey is non-null; with no key and no failure the list
        // simply ends.
        conceptDetailsState.nextExpressionsResult
            .mapFeedError(onRequestNextPage = onRequestNextPage)
            ?.let { property ->
                add(property)
                add(SpacerProperty.TwoUnits)
            }
            ?: conceptDetailsState.nextExpressionsKey
                ?.let { add(LoadingProperty(nextCallback = onRequestNextPage)) }
    }

    /**
     * Returns null for a null receiver or a successful result, which lets the elvis above fall
     * through to the loading footer.
     */
    private fun Result<ConceptAudios?>?.mapFeedError(onRequestNextPage: () -> Unit) =
        this?.exceptionOrNull()?.let { exception ->
            errorPropertyMapper.mapError(
                throwable = exception,
                onRetryErrorButtonClick = onRequestNextPage,
            )
        }

    /**
     * The error screen has an empty title, no share button, and no snackbar or dialog.
     */
    private fun mapError(
        errorProperty: ErrorProperty,
        eventActionHandler: EventActionHandler,
    ) = iciScaffoldPropertyMapper.map(
        iciContentProperty = IciContentErrorProperty(property = errorProperty),
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            title = "",
            url = null,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
        snackBarProperty = null,
        alertDialogProperty = null,
    )

    /**
     * Merges a next-page result into the state and returns a copy of it; the caller must store the
     * returned copy, because the state passed in is not changed.
     */
    fun appendExpressions(
        conceptState: ConceptDetailsState,
        nextExpressions: Result<ConceptAudios?>,
    ): ConceptDetailsState {
        val currentConcept = conceptState.conceptAudios
        // With no first page, or a failed one, only nextExpressionsResult is recorded, and the
        // existing expressions and key are kept as they are.
        return if (currentConcept == null || currentConcept.isFailure) {
            conceptState.copy(
                nextExpressionsResult = nextExpressions,
            )
        } else {
            // A failed or null next page makes the key null, which hides the loading footer so
            // that the error row from mapFeedError shows instead.
            val nextConceptAudio = nextExpressions.getOrNull()
            conceptState.copy(
                nextExpressionsKey = nextConceptAudio?.nextKey,
                nextExpressionsResult = nextExpressions,
                expressions = buildList {
                    conceptState.expressions?.let { addAll(it) }
                    nextConceptAudio?.audios?.let { addAll(it) }
                },
            )
        }
    }

    /**
     * Shares the bar setup of the error screen: an empty title, no share button and the REPLAY
     * tab, with placeholder content in place of real data.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) = iciScaffoldPropertyMapper.map(
        iciContentProperty = IciContentConceptDetailsShimmerProperty(),
        topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            title = "",
            url = null,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
    )
}
