/*
 * Turns domain audio items and live stations into CardPlayProperty cards for the design system,
 * filling each card's image, tag, texts, player button, progress bar and click handler. Most
 * player buttons go through RoundedButtonPropertyMapper with the current media id and playback
 * state. The France 3 card builds its own fixed video button instead. mapStations sets the list
 * order: the France Bleu live card, then the France 3 live card, then one card per web radio in
 * input order. Every card uses the square fallback image except web radios, which use their own
 * fallback.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardPlayProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TagProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.live.mapper.getFrance3Live
import com.talviren.radio.francebleu.android.domain.live.mapper.getFranceBleuLive
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class CardPlayPropertyMapper(
    private val progressBarPropertyMapper: ProgressBarPropertyMapper,
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val drawableResources: DrawableResources,
    private val homeLiveStrings: StringResources.HomeLiveStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val durationFormatter: DurationFormatter,
    private val playerProvider: PlayerProvider,
) {
    /**
     * Builds an on-demand audio card that has no progress bar. The duration tag is left out when
     * the formatter returns null. The button's media id comes from PlayerProvider.aodMediaIdFrom,
     * and mapPlayer compares it with currentMediaId and currentPlayer. Tapping the card body calls
     * onToListenClick, while the button calls onToListenPlayRequest.
     */
    fun map(
        audio: Audio,
        currentMediaId: String?,
        currentPlayer: IciPlaybackStateCompat?,
        onToListenClick: () -> Unit,
        onToListenPlayRequest: () -> Unit,
    ): CardPlayProperty {
        return CardPlayProperty(
            image = ImageProperty.Remote(
                contentDescription = null,
                url = audio.cover?.url,
                fallbackImageRes = drawableResources.fallbackSquare,
            ),
            tag = durationFormatter.formatCondensedDuration(audio.durationMs)?.let {
                TagProperty.Duration(text = TextProperty(text = it))
            },
            location = audio.title?.let { TextProperty(text = it) },
            title = audio.subtitle?.let { TextProperty(text = it) },
            date = audio.date?.let { TextProperty(text = it) },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = false,
                mediaId = playerProvider.aodMediaIdFrom(audio.id),
                currentMediaId = currentMediaId,
                compat = currentPlayer,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onToListenPlayRequest,
            ),
            progressBar = null,
            onClick = onToListenClick,
        )
    }

    /**
     * France Bleu and France 3 each yield at most one card, and only when the matching lookup
     * finds one. An empty stations list gives an empty result.
     */
    fun mapStations(
        stations: List<LiveStation>,
        currentMediaId: String?,
        currentPlayer: IciPlaybackStateCompat?,
        onPlayLiveFbClick: () -> Unit,
        onPlayLiveFtvClick: () -> Unit,
        onPlayWebRadioClick: (webRadio: LiveStation.WebRadio) -> Unit,
    ): List<CardPlayProperty> = buildList {
        // Added first, so the France Bleu live card heads the list whenever it is present.
        stations.getFranceBleuLive()
            ?.let { mapFranceBleu(it, currentMediaId, currentPlayer, onPlayLiveFbClick) }
            ?.let(this::add)
        // France 3 gets no media id or player state because its button is fixed.
        stations.getFrance3Live()?.let { mapFrance3(it, onPlayLiveFtvClick) }?.let(this::add)
        // Web radios come last, and stations of other types are dropped inside mapWebRadios.
        addAll(mapWebRadios(stations, currentMediaId, currentPlayer, onPlayWebRadioClick))
    }

    /**
     * mapNotNull with a safe cast keeps only WebRadio entries, in input order. For example,
     * [FranceBleu, WebRadio A, France3, WebRadio B] gives cards for A, then B.
     */
    private fun mapWebRadios(
        webRadios: List<LiveStation>,
        currentMediaId: String?,
        currentPlayer: IciPlaybackStateCompat?,
        onButtonClick: (webRadio: LiveStation.WebRadio) -> Unit,
    ): List<CardPlayProperty> = webRadios.mapNotNull { station ->
        (station as? LiveStation.WebRadio)?.let {
            // Arguments are passed by position with currentPlayer before currentMediaId, which
            // matches mapWebRadio's parameter order rather than this function's.
            mapWebRadio(it, currentPlayer, currentMediaId, onButtonClick)
        }
    }

    /**
     * The card body and the player button both call onButtonClick with this same webRadio, so the
     * caller learns which station was chosen. The tag is always the default web radio label.
     */
    private fun mapWebRadio(
        webRadio: LiveStation.WebRadio,
        currentPlayer: IciPlaybackStateCompat?,
        currentMediaId: String?,
        onButtonClick: (webRadio: LiveStation.WebRadio) -> Unit,
    ): CardPlayProperty = CardPlayProperty(
        image = ImageProperty.Remote(
            contentDescription = webRadio.cover?.legend,
            url = webRadio.cover?.url,
            fallbackImageRes = drawableResources.fallbackSquareWebRadio,
        ),
        tag = TagProperty.Secondary(
            icon = null,
            label = TextProperty(text = homeLiveStrings.homeLiveWebRadioTagDefault),
        ),
        location = webRadio.channel?.let { TextProperty(text = it) },
        title = mapWebradioTitle(webRadio),
        date = null,
        playerButton = roundedButtonPropertyMapper.mapPlayer(
            isPlayable = true,
            mediaId = playerProvider.liveMediaIdFrom(webRadio.id),
            currentMediaId = currentMediaId,
            compat = currentPlayer,
            size = RoundedButtonSizeProperty.MEDIUM,
            onClickPlay = { onButtonClick(webRadio) },
        ),
        progressBar = progressBarPropertyMapper.map(
            startDate = webRadio.startMs,
            endDate = webRadio.endMs,
        ),
        onClick = { onButtonClick(webRadio) },
    )

    /**
     * Always returns a TextProperty, falling back to the default web radio title string.
     */
    private fun mapWebradioTitle(webRadio: LiveStation.WebRadio): TextProperty {
        // With subtitle "Jazz" and title "Soir" the text is "Jazz - Soir", and with no subtitle it
        // is just the title.
        val title = if (webRadio.subtitle == null) webRadio.title else "${webRadio.subtitle} - ${webRadio.title}"
        // A null title here can only come from the no-subtitle branch, and it gives the default
        // title.
        return title?.let(::TextProperty) ?: TextProperty(homeLiveStrings.homeLiveWebRadioTitleDefault)
    }

    /**
     * The button is built directly, with the video icon and no animation, so unlike the other
     * cards it does not depend on the current player state. Card and button share onButtonClick,
     * and the title is used without a null check.
     */
    private fun mapFrance3(frenchRadio: LiveStation.France3, onButtonClick: () -> Unit): CardPlayProperty =
        CardPlayProperty(
            image = ImageProperty.Remote(
                contentDescription = frenchRadio.cover?.legend,
                url = frenchRadio.cover?.url,
                fallbackImageRes = drawableResources.fallbackSquare,
            ),
            tag = TagProperty.Live(
                text = TextProperty(text = homeLiveStrings.homeDirectTagDirect),
            ),
            location = frenchRadio.channel?.let { TextProperty(text = it) },
            title = TextProperty(text = frenchRadio.title),
            date = null,
            playerButton = RoundedButtonProperty(
                animateProperty = AnimateProperty.None,
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.icVideo,
                    contentDescription = accessibilityStrings.playerPlay,
                ),
                size = RoundedButtonSizeProperty.MEDIUM,
                onClick = onButtonClick,
            ),
            progressBar = progressBarPropertyMapper.map(
                startDate = frenchRadio.startMs,
                endDate = frenchRadio.endMs,
            ),
            onClick = onButtonClick,
        )

    /**
     * If franceBleu.id is null, mapPlayer gets a null media id instead of one from
     * liveMediaIdFrom.
     */
    private fun mapFranceBleu(
        franceBleu: LiveStation.FranceBleu,
        currentMediaId: String?,
        currentPlayer: IciPlaybackStateCompat?,
        onButtonClick: () -> Unit,
    ): CardPlayProperty = CardPlayProperty(
        image = ImageProperty.Remote(
            contentDescription = franceBleu.cover?.legend,
            url = franceBleu.cover?.url,
            fallbackImageRes = drawableResources.fallbackSquare,
        ),
        tag = TagProperty.Live(
            text = TextProperty(text = homeLiveStrings.homeDirectTagDirect),
        ),
        location = franceBleu.channel?.let { TextProperty(text = it) },
        title = franceBleu.title?.let { TextProperty(text = it) },
        date = null,
        playerButton = roundedButtonPropertyMapper.mapPlayer(
            isPlayable = true,
            mediaId = franceBleu.id?.let { playerProvider.liveMediaIdFrom(it) },
            currentMediaId = currentMediaId,
            compat = currentPlayer,
            size = RoundedButtonSizeProperty.MEDIUM,
            onClickPlay = onButtonClick,
        ),
        progressBar = progressBarPropertyMapper.map(
            startDate = franceBleu.startMs,
            endDate = franceBleu.endMs,
        ),
        onClick = onButtonClick,
    )
}
