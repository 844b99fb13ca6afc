/*
 * Builds the header of a web radio detail screen from a LiveStation.WebRadio and the current
 * player state. Title, subtitle and next program become optional text lines, the cover goes
 * through ImagePropertyMapper with a square web radio fallback drawable, and the start and end
 * times feed both a progress bar and "HH:mm" labels. mapPlayButton compares the station's live
 * media id with the given mediaId and playback state to choose between a pause label with a stop
 * icon and a play label with a play icon.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebRadioDetailHeaderProperty
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.live.model.LiveStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.utils.DateFormatUtils
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WebRadioDetailHeaderPropertyMapper(
    private val diffusionStrings: StringResources.DiffusionStrings,
    private val drawableResources: DrawableResources,
    private val playerProvider: PlayerProvider,
    private val imagePropertyMapper: ImagePropertyMapper,
    private val progressBarPropertyMapper: ProgressBarPropertyMapper,
    private val webRadioStrings: StringResources.WebRadioStrings,
) {
    fun map(
        webRadio: LiveStation.WebRadio,
        nextProgram: String?,
        mediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onPlayButtonClick: (LiveStation.WebRadio) -> Unit,
    ): WebRadioDetailHeaderProperty {
        val title = webRadio.title
        val subTitle = webRadio.subtitle

        return WebRadioDetailHeaderProperty(
            webRadioNextTitle = TextProperty(webRadioStrings.webRadioNext),
            firstLine = title?.let { TextProperty(it) },
            secondLine = subTitle?.let { TextProperty(it) },
            cover = imagePropertyMapper.map(
                webRadio.cover,
                drawableResources.fallbackSquareWebRadio,
            ),
            progressBar = progressBarPropertyMapper.map(webRadio.startMs, webRadio.endMs),
            startDate = TextProperty(DateFormatUtils.generateDate("HH:mm", webRadio.startMs)),
            endDate = TextProperty(DateFormatUtils.generateDate("HH:mm", webRadio.endMs)),
            next = nextProgram
                ?.let { TextProperty(it) },
            playButton = mapPlayButton(webRadio, mediaId, playbackState, onPlayButtonClick),
        )
    }

    private fun mapPlayButton(
        webRadio: LiveStation.WebRadio,
        mediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onPlayButtonClick: (LiveStation.WebRadio) -> Unit,
    ): ButtonProperty {
        // Both conditions must hold: for the same station in a paused state the button still shows
        // the play label and icon.
        val isPlaying = playerProvider.liveMediaIdFrom(webRadio.id) == mediaId &&
            playbackState == IciPlaybackStateCompat.PLAYING
        return ButtonProperty(
            content = ButtonContentProperty.TextAndIcon(
                text = if (isPlaying) {
                    TextProperty(diffusionStrings.diffusionPause)
                } else {
                    TextProperty(diffusionStrings.diffusionLire)
                },
                icon = ButtonIconProperty(
                    imageProperty = if (isPlaying) {
                        ImageProperty.Resource(drawableResources.icStopTransparent, "")
                    } else {
                        ImageProperty.Resource(drawableResources.icPlayTransparent, "")
                    },
                    iconGravity = IconGravity.END,
                ),
            ),
            onClick = { onPlayButtonClick(webRadio) },
            type = ButtonTypeProperty.Primary,
            size = ButtonSizeProperty.LARGE,
            enabled = true,
        )
    }
}
