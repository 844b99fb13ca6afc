/*
 * Turns an ArticleDetailsState into a single scaffold description with a top bar, content and a
 * bottom bar for the article screen. map picks one of three branches: a shimmer placeholder, an
 * error panel, or the success content built by buildItems. Every branch uses the same top-bar
 * helper and a navigation bar with NEWS selected. Only the success branch gets a title and, when
 * share text exists, a share button. The caller's callbacks are passed down into the property
 * mappers, and the class keeps no mutable state of its own.
 */
package com.talviren.radio.francebleu.android.present.screen.articledetails

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.BodyMarkdownCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorLineProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SeparatorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.MakeOrgPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * All collaborators are injected, and the only field besides them is the fixed page margin.
 */
class ArticleDetailsScreenMapper(private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
                                 private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
                                 private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
                                 private val makeOrgPropertyMapper: MakeOrgPropertyMapper,
                                 private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
                                 private val errorPropertyMapper: ErrorPropertyMapper,
                                 private val articleDetailsPropertyMapper: ArticleDetailsPropertyMapper,
                                 private val articlePropertyMapper: ArticlePropertyMapper,
                                 private val integerResources: IntegerResources,
                                 private val articleStrings: StringResources.ArticleStrings,
                                 private val bodyMarkdownProvider: BodyMarkdownProvider


) {

    /**
     * Used only by the success content column; mapShimmer passes MarginHorizontalProperty.Page
     * directly, and mapError sets no margin here.
     */
    private val marginHorizontal = MarginHorizontalProperty.Page

    /**
     * The back button is always present. When shareUrl is null, buttons is null rather than an
     * empty list. When shareUrl is "x", buttons is a one-element list holding a share button whose
     * shareText is "x".
     */
    private fun iciTopAppBarProperty(eventActionHandler: EventActionHandler, textProperty: TextProperty, shareUrl: String?): IciTopAppBarProperty =
        iciTopAppBarPropertyMapper.title(
            title = textProperty,
            button = iciTopAppBarButtonPropertyMapper.back(
                eventActionHandler = eventActionHandler
            ),
            buttons = shareUrl?.let {
                // The let receiver equals shareUrl, and the outer name is used inside it; both
                // refer to the same non-null value.
                listOf(
                    iciTopAppBarButtonPropertyMapper.share(
                        eventActionHandler = eventActionHandler,
                        shareText = shareUrl
                    )
                )
            }
        )


    /**
     * Shared by all three branches, so the bottom bar keeps NEWS highlighted whether the screen is
     * loading, failed or loaded.
     */
    private fun iciNavigationBarProperty(eventActionHandler: EventActionHandler): IciNavigationBarProperty =
        iciNavigationBarPropertyMapper.main(
            selectedRoute = RouteNavigationBarProperty.NEWS,
            eventActionHandler = eventActionHandler
        )

    /**
     * The order of the branches matters. isLoading is checked first, so a state that still holds
     * an earlier result shows the shimmer while it reloads. For example, isLoading=false with
     * articleDetails=Result.failure(e) falls to the second branch, and that branch shows e with
     * onClickErrorButton as the retry action.
     */
    fun map(eventActionHandler: EventActionHandler,
            articleDetailsState: ArticleDetailsState,
            onClickErrorButton: () -> Unit,
            bodyMarkdownCallbacks: BodyMarkdownCallbacks,
            onPlayFtvVideoRequest: (String) -> Unit,
            onNextArticleClicked: (String) -> Unit,
            onImageViewer: (String?) -> Unit): IciScaffoldProperty =
        when {
            // When this branch is false, articleDetails is known to be non-null, because it is a
            // val of a data class. That lets the next branches read isFailure and getOrNull
            // without a null check.
            articleDetailsState.isLoading || articleDetailsState.articleDetails == null -> mapShimmer(eventActionHandler = eventActionHandler)
            // exceptionOrNull is non-null whenever isFailure is true, so the !! here cannot throw.
            // In the else branch below, the Result is a success and its value has the non-nullable
            // type ArticleDetails.
            articleDetailsState.articleDetails.isFailure -> mapError(
                errorProperty = errorPropertyMapper.mapError(throwable = articleDetailsState.articleDetails.exceptionOrNull()!!, onRetryErrorButtonClick = onClickErrorButton),
                eventActionHandler = eventActionHandler
            )

            else -> mapStateSuccess(eventActionHandler = eventActionHandler,
                bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                articleDetailsState.shareText,
                onPlayFtvVideoRequest = onPlayFtvVideoRequest,
                articleDetails = articleDetailsState.articleDetails.getOrNull()!!,
                onNextArticleClicked = onNextArticleClicked,
                onImageViewer = onImageViewer
            )
        }

    /**
     * The shareUrl here comes from the state's shareText, not from ArticleDetails.shareUrl. A null
     * article title becomes an empty title text instead of an error.
     */
    private fun mapStateSuccess(eventActionHandler: EventActionHandler,
                                bodyMarkdownCallbacks: BodyMarkdownCallbacks,
                                shareUrl: String?,
                                onPlayFtvVideoRequest: (String) -> Unit,
                                articleDetails: ArticleDetails,
                                onNextArticleClicked: (String) -> Unit,
                                onImageViewer: (String?) -> Unit): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            textProperty = TextProperty(articleDetails.title ?: ""),
            shareUrl = shareUrl
        ), iciContentProperty = IciContentColumnProperty(
            items = buildItems(
                articleDetails = articleDetails,
                bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                onPlayFtvVideoRequest = onPlayFtvVideoRequest,
                onNextArticleClicked = onNextArticleClicked,
                onImageViewer = onImageViewer
            ), marginHorizontal = marginHorizontal
        ), navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler
        ))

    /**
     * This is public, unlike the other branch builders. It shows an empty title and no share
     * button. The placeholder column stacks a details shimmer, a spacer, a heading shimmer, a
     * spacer and a simple-article shimmer, laid out with the integer resource's column count.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            textProperty = TextProperty(""),
            shareUrl = null
        ), iciContentProperty = IciContentShimmerProperty(
            items = listOf(
                ShimmerProperty.ArticleDetails, ShimmerProperty.Space(SpacerProperty.OneUnitAndHalf),

                ShimmerProperty.HeadingTitle, ShimmerProperty.Space(SpacerProperty.OneUnitAndHalf), ShimmerProperty.ArticleSimple
            ), columnCount = integerResources.articleListColumn, marginHorizontal = MarginHorizontalProperty.Page
        ),

            navigationBarProperty = iciNavigationBarProperty(
                eventActionHandler = eventActionHandler
            ))

    /**
     * snackBarProperty is passed explicitly as null. The top bar is the same empty, share-less bar
     * used by the shimmer state.
     */
    private fun mapError(errorProperty: ErrorProperty,
                         eventActionHandler: EventActionHandler): IciScaffoldProperty =
        iciScaffoldPropertyMapper.map(snackBarProperty = null, topAppBarProperty = iciTopAppBarProperty(
            eventActionHandler = eventActionHandler,
            textProperty = TextProperty(""),
            shareUrl = null
        ), iciContentProperty = IciContentErrorProperty(
            property = errorProperty
        ), navigationBarProperty = iciNavigationBarProperty(
            eventActionHandler = eventActionHandler
        ))

    /**
     * The items come in a fixed order: the article header, then an optional body block, then an
     * optional next-article block, and finally an optional makeOrg block. Each optional block is
     * added only when its source is non-null, so an article with none of them yields a one-item
     * list.
     */
    private fun buildItems(articleDetails: ArticleDetails,
                           bodyMarkdownCallbacks: BodyMarkdownCallbacks,
                           onPlayFtvVideoRequest: (mediaId: String) -> Unit,
                           onNextArticleClicked: (mediaId: String) -> Unit,
                           onImageViewer: (String?) -> Unit): List<Property> = buildList {
        // The header is always the first item. It receives the image-viewer and video callbacks,
        // but not the next-article callback.
        add(
            articleDetailsPropertyMapper.map(
                articleDetails = articleDetails,
                bodyMarkdownCallbacks = bodyMarkdownCallbacks,
                onPlayFtvVideoRequest = onPlayFtvVideoRequest,
                onImageViewer = onImageViewer
            )
        )

        // The provider is given the article's own shareUrl, not the state's shareText. A null
        // return leaves out the whole body block, including its separator and spacers.
        val bodyMarkdownArticleProperty = bodyMarkdownProvider.bodyMarkdownArticleProperty(
            articleDetails.shareUrl, articleDetails.content, bodyMarkdownCallbacks
        )

        // The body is framed by a separator line and a two-unit spacer above it, and a two-unit
        // spacer below it.
        if (bodyMarkdownArticleProperty != null) {
            // Text Properties
            with(this) {
                add(SeparatorLineProperty())
                add(SpacerProperty.TwoUnits)
                add(bodyMarkdownArticleProperty)
                add(SpacerProperty.TwoUnits)
            }
        }

        // This block has its own separator using the PageContent margin. It is not a
        // SeparatorLineProperty, so it appears even when the body block was skipped.
        articleDetails.nextArticle?.also { nextArticle ->
            add(SeparatorProperty(MarginHorizontalProperty.PageContent))
            add(SpacerProperty.OneUnitAndHalf)
            add(
                HeadingProperty(
                    TextProperty(articleStrings.articleNextArticle), null, null
                )
            )
            add(SpacerProperty.OneUnitAndHalf)
            // The click lambda captures nextArticle, so onNextArticleClicked receives that
            // article's articleId, not the current article's id.
            add(
                articlePropertyMapper.mapArticleSimple(
                    article = nextArticle,
                    onClick = { onNextArticleClicked(nextArticle.articleId) },
                    marginHorizontal = MarginHorizontalProperty.Page
                )
            )
        }

        // The makeOrg block comes last and is preceded only by a spacer, with no separator.
        articleDetails.makeOrg?.also {
            add(SpacerProperty.OneUnitAndHalf)
            add(makeOrgPropertyMapper.map(makeOrg = it))
        }
    }
}
