/*
 * Turns live station models into ExpressionLiveProperty cards, with one overload for each station
 * kind. The France Bleu and web radio overloads build their play button through
 * roundedButtonPropertyMapper.mapPlayer. They give it a live media id from playerProvider together
 * with the current media id and playback state. The France 3 overload takes no player state and
 * builds a fixed video button. Every overload only reads its inputs and returns a new property.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionLiveProperty
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ExpressionLivePropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
    private val playerProvider: PlayerProvider,
) {

    /**
     * Returns null for a missing station, so the caller gets no card. The title falls back from
     * live.title to a default title built from channel, and then to an empty string. For example,
     * a null title with a channel present gives homeDirectDefaultLiveTitle(channel).
     */
    fun map(
        live: LiveStation.FranceBleu?,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickPlay: () -> Unit,
        onClickItem: () -> Unit,
    ): ExpressionLiveProperty? {
        if (live == null) return null

        val title = live.title
            ?: live.channel?.let { homeLiveStrings.homeDirectDefaultLiveTitle(it) }
            ?: ""
        return ExpressionLiveProperty(
            cover = imagePropertyMapper.map(live.cover, drawableResources.fallbackSquare),
            title = TextProperty(title),
            subtitle = live.subtitle?.let { TextProperty(it) },
            label = null,
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = true,
                mediaId = live.id?.let { playerProvider.liveMediaIdFrom(it) },
                currentMediaId = currentMediaId,
                compat = playbackState,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onClickItem,
        )
    }

    /**
     * Unlike the France Bleu overload, the input is never null and the text slots are shifted. The
     * channel, or the default web radio title when the channel is null, goes in title. The
     * fallback title chain goes in subtitle, and webRadio.subtitle goes in label. For example,
     * channel null and title T gives the title homeLiveWebRadioTitleDefault and the subtitle T.
     */
    fun map(
        webRadio: LiveStation.WebRadio,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onClickPlay: () -> Unit,
        onClickItem: () -> Unit,
    ): ExpressionLiveProperty {
        val title = webRadio.title
            ?: webRadio.channel?.let { homeLiveStrings.homeDirectDefaultLiveTitle(it) }
            ?: ""
        return ExpressionLiveProperty(
            cover = imagePropertyMapper.map(webRadio.cover, drawableResources.fallbackSquare),
            title = webRadio.channel?.let { TextProperty(it) } ?: TextProperty(homeLiveStrings.homeLiveWebRadioTitleDefault),
            subtitle = TextProperty(title),
            label = webRadio.subtitle?.let { TextProperty(it) },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = true,
                mediaId = playerProvider.liveMediaIdFrom(webRadio.id),
                currentMediaId = currentMediaId,
                compat = playbackState,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onClickItem,
        )
    }

    /**
     * Returns null for a missing station. No media id or playback state is involved. The button
     * always shows the video icon with no animation and the play content description. Both the
     * button and the whole card call onClickPlay.
     */
    fun map(france3: LiveStation.France3?, onClickPlay: () -> Unit): ExpressionLiveProperty? {
        if (france3 == null) return null

        return ExpressionLiveProperty(
            cover = imagePropertyMapper.map(france3.cover, drawableResources.fallbackSquare),
            title = TextProperty(france3.title),
            subtitle = france3.subtitle?.let { TextProperty(it) },
            label = null,
            playerButton = RoundedButtonProperty(
                animateProperty = AnimateProperty.None,
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.icVideo,
                    contentDescription = accessibilityStrings.playerPlay,
                ),
                size = RoundedButtonSizeProperty.MEDIUM,
                onClick = onClickPlay,
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
            onClick = onClickPlay,
        )
    }
}
