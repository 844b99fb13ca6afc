/*
 * Builds ExpressionProperty rows from an Audio for four contexts. They differ only in which Audio
 * fields fill which text slots, how the cover is made, and the horizontal margin. Every method
 * builds the player button the same way. It takes the on-demand media id from
 * playerProvider.aodMediaIdFrom(audio.id) and passes it to roundedButtonPropertyMapper.mapPlayer
 * with currentMediaId, playbackState, isPlayable false and a medium size. The duration comes from
 * formatCondensedDuration, and a null result leaves the duration slot empty.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class ExpressionPropertyMapper(
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val durationFormatter: DurationFormatter,
    private val drawableResources: DrawableResources,
    private val playerProvider: PlayerProvider,
    private val imagePropertyMapper: ImagePropertyMapper,
) {

    /**
     * This row has no cover, title or authors. The audio title is shown in the subtitle slot and
     * the date as airtime. The output matches mapForConcept except for the Grid margin.
     */
    fun mapForExpression(
        audio: Audio,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickItem: () -> Unit,
        onClickPlay: () -> Unit,
    ): ExpressionProperty {
        return ExpressionProperty(
            cover = null,
            duration = durationFormatter.formatCondensedDuration(audio.durationMs)?.let { TextProperty(it) },
            subtitle = audio.title?.let { TextProperty(it) },
            title = null,
            authors = null,
            airtime = audio.date?.let { TextProperty(it) },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = false,
                mediaId = playerProvider.aodMediaIdFrom(audio.id),
                currentMediaId = currentMediaId,
                compat = playbackState,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClickItem = onClickItem,
        )
    }

    /**
     * The parameter named expression is an Audio. Its title fills the subtitle slot and its
     * subtitle fills the title slot, which is the reverse of mapForReplay. The cover is built here
     * as a remote image from the cover's url and legend with the landscape fallback, instead of
     * going through imagePropertyMapper. With no cover, both the url and the description are null.
     */
    fun mapForEpisode(
        expression: Audio,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickItem: () -> Unit,
        onClickPlay: () -> Unit,
    ): ExpressionProperty {
        return ExpressionProperty(
            cover = ImageProperty.Remote(
                contentDescription = expression.cover?.legend,
                url = expression.cover?.url,
                fallbackImageRes = drawableResources.fallbackLandscape,
            ),
            subtitle = expression.title?.let { TextProperty(it) },
            title = expression.subtitle?.let { TextProperty(it) },
            authors = expression.authors?.let { TextProperty(it) },
            airtime = expression.date?.let { TextProperty(it) },
            duration = durationFormatter.formatCondensedDuration(expression.durationMs)?.let { TextProperty(it) },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = false,
                mediaId = playerProvider.aodMediaIdFrom(expression.id),
                currentMediaId = currentMediaId,
                compat = playbackState,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClickItem = onClickItem,
        )
    }

    /**
     * Title and subtitle stay in their own slots. Only the cover url is passed to
     * imagePropertyMapper with the square fallback, so the cover legend is not passed on.
     */
    fun mapForReplay(
        audio: Audio,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickItem: () -> Unit,
        onClickPlay: () -> Unit,
    ): ExpressionProperty = ExpressionProperty(
        subtitle = audio.subtitle?.let { TextProperty(it) },
        title = audio.title?.let { TextProperty(it) },
        airtime = audio.date?.let { TextProperty(it) },
        cover = imagePropertyMapper.map(audio.cover?.url, drawableResources.fallbackSquare),
        authors = audio.authors?.let { TextProperty(it) },
        duration = durationFormatter.formatCondensedDuration(audio.durationMs)?.let { TextProperty(it) },
        playerButton = roundedButtonPropertyMapper.mapPlayer(
            isPlayable = false,
            mediaId = playerProvider.aodMediaIdFrom(audio.id),
            currentMediaId = currentMediaId,
            compat = playbackState,
            size = RoundedButtonSizeProperty.MEDIUM,
            onClickPlay = onClickPlay,
        ),
        marginHorizontal = MarginHorizontalProperty.Grid,
        onClickItem = onClickItem,
    )

    /**
     * Uses the same fields as mapForExpression and differs only in using the Page margin instead
     * of Grid.
     */
    fun mapForConcept(
        audio: Audio,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickItem: () -> Unit,
        onClickPlay: () -> Unit,
    ): ExpressionProperty {
        return ExpressionProperty(
            cover = null,
            duration = durationFormatter.formatCondensedDuration(audio.durationMs)?.let { TextProperty(it) },
            subtitle = audio.title?.let { TextProperty(it) },
            title = null,
            authors = null,
            airtime = audio.date?.let { TextProperty(it) },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = false,
                mediaId = playerProvider.aodMediaIdFrom(audio.id),
                currentMediaId = currentMediaId,
                compat = playbackState,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Page,
            onClickItem = onClickItem,
        )
    }
}
