/*
 * Turns the data state of the replay details screen into the property tree that the body component
 * renders. map reads state.ftvReplayDetails field by field and wraps optional strings in
 * TextProperty only when they are present. It hands the video block to mapVideo and the
 * description block to mapDescription. mapDescription joins the free description and labelled
 * credit lines into one HTML string through appendDescription, then passes it to the injected
 * expandable web view mapper. The event handler and web view callbacks are not stored; only the
 * properties built in one map call capture them.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableWebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.InformationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine

class FtvReplayDetailsBodyPropertyMapper(
    private val expandableWebViewPropertyMapper: ExpandableWebViewPropertyMapper,
    private val tagPropertyMapper: TagPropertyMapper,
    private val informationFormatter: InformationFormatter,
    private val durationFormatter: DurationFormatter,
    private val drawableResources: DrawableResources,
    private val articleSourceMapper: ArticleSourceMapper,
    private val ftvReplayStrings: StringResources.FTVReplayStrings,
) {
    /**
     * Rebuilds the whole body from the given state on every call, and the mapper keeps nothing
     * between calls.
     */
    fun map(
        state: FtvReplayDetailsStateMachine.State.Data,
        eventActionHandler: EventActionHandler,
        webViewCallbacks: WebViewCallbacks,
    ): FtvReplayDetailsBodyProperty {
        // Nullable source fields stay null in the result rather than becoming empty text. The
        // duration is also absent when the formatter returns null. A null indicators list stays
        // null, while a present one is mapped tag by tag.
        return FtvReplayDetailsBodyProperty(
            shareUrl = state.ftvReplayDetails.shareUrl,
            video = mapVideo(state, eventActionHandler),
            duration = durationFormatter
                .formatCondensedDuration(state.ftvReplayDetails.duration)
                ?.let { TextProperty(it) },
            conceptTitle = state.ftvReplayDetails.conceptTitle?.let { TextProperty(it) },
            title = TextProperty(state.ftvReplayDetails.title),
            iconSource = ImageProperty.Resource(
                articleSourceMapper.mapArticleIcon(state.ftvReplayDetails.source),
                "",
            ),
            region = state.ftvReplayDetails.region?.let { TextProperty(it) },
            information = informationFormatter
                .formatSourceDate(
                    source = state.ftvReplayDetails.category,
                    date = state.ftvReplayDetails.language,
                )
                .let { TextProperty(it) },
            indicators = state.ftvReplayDetails.indicators
                ?.map(tagPropertyMapper::map),
            publicationDate = state.ftvReplayDetails.publicationDate?.let { TextProperty(it) },
            expirationDate = state.ftvReplayDetails.expirationDate?.let { TextProperty(it) },
            description = mapDescription(state.ftvReplayDetails, webViewCallbacks),
        )
    }

    /**
     * Returns no video when the details carry no videoInfo, so the body is built without a player.
     */
    private fun mapVideo(
        state: FtvReplayDetailsStateMachine.State.Data,
        eventActionHandler: EventActionHandler,
    ): VideoProperty.TelroBex? {
        val videoInfo = state.ftvReplayDetails.videoInfo ?: return null
        // The preview URL and legend may be null because visual is optional, and fallbackLandscape
        // is passed along as the fallback image. The play lambda captures videoInfo and the title,
        // and it sends the navigation action with the media id and the replay play tracking event
        // only when it is invoked.
        return VideoProperty.TelroBex(
            preview = ImageProperty.Remote(
                url = state.ftvReplayDetails.visual?.url,
                fallbackImageRes = drawableResources.fallbackLandscape,
                contentDescription = state.ftvReplayDetails.visual?.legend,
            ),
            onPlayVideoRequest = {
                eventActionHandler.handle(
                    Action.Navigation(
                        NavigationElement.TelroBex(
                            mediaId = videoInfo.id,
                            trackingEvent = TrackingEvent.Replay.Video.Play(state.ftvReplayDetails.title),
                        ),
                    ),
                )
            },
        )
    }

    private fun mapDescription(
        ftvReplayDetails: FtvReplayDetails,
        webViewCallbacks: WebViewCallbacks,
    ): ExpandableWebViewProperty {
        // Order matters: the free text comes first, then the credit lines in the fixed sequence
        // below. Example: description "Doc", director "Ann" and every other credit null or blank
        // gives "Doc</br><b>D</b> Ann", where D is the director label. A null description with no
        // credits gives an empty string.
        val htmlDescription = buildString {
            append(ftvReplayDetails.description ?: "")
            appendDescription(ftvReplayStrings.ftvReplayDirector, ftvReplayDetails.director)
            appendDescription(ftvReplayStrings.ftvReplayProducer, ftvReplayDetails.producer)
            appendDescription(ftvReplayStrings.ftvReplayPresenter, ftvReplayDetails.presenter)
            appendDescription(ftvReplayStrings.ftvReplayCasting, ftvReplayDetails.casting)
            appendDescription(ftvReplayStrings.ftvReplayCharacters, ftvReplayDetails.characters)
            appendDescription(ftvReplayStrings.ftvReplayScenarists, ftvReplayDetails.scenarists)
            appendDescription(ftvReplayStrings.ftvReplayReviewers, ftvReplayDetails.reviewers)
            appendDescription(ftvReplayStrings.ftvReplayCreator, ftvReplayDetails.creator)
            appendDescription(ftvReplayStrings.ftvReplayLanguage, ftvReplayDetails.language)
            appendDescription(
                ftvReplayStrings.ftvReplayProductionCompany,
                ftvReplayDetails.productionCompany,
            )
        }
        return expandableWebViewPropertyMapper.map(
            html = htmlDescription,
            webViewCallbacks,
        )
    }

    // Appends a bold label followed by its value as HTML, skipped when the value is blank
    private fun StringBuilder.appendDescription(title: String, description: String?) {
        if (description.isNullOrBlank()) return
        // Each credit opens with a break tag, so it starts on a new line, even the first credit
        // when the description is empty.
        append("</br><b>$title</b>")
        append(" ")
        append(description)
    }
}
