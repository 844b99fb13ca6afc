/*
 * Builds a replay row for one show audio, with an optional cover, optional text fields and a
 * medium play button tied to player state. The player provider turns the audio id into an
 * on-demand media id. The rounded button mapper compares that id with the current media id to
 * choose the playing icon, and uses the playback state for the buffering animation.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShowReplayItemProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter

class ShowReplayItemPropertyMapper(
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val durationFormatter: DurationFormatter,
    private val playerProvider: PlayerProvider
) {

    fun map(
        imageProperty: ImageProperty?,
        audio: Audio,
        currentMediaId: String?,
        compat: IciPlaybackStateCompat?,
        onClickItem: () -> Unit,
        onClickPlay: () -> Unit,
    ): ShowReplayItemProperty {
        // The cover is passed through unchanged and may be null. A null title or date leaves that
        // field null rather than showing empty text.
        return ShowReplayItemProperty(
            cover = imageProperty,
            title = audio.title?.let { TextProperty(it) },
            date = audio.date?.let { TextProperty(it) },
            duration = durationFormatter.formatCondensedDuration(audio.durationMs)?.let {
                TextProperty(it)
            },
            playerButton = roundedButtonPropertyMapper.mapPlayer(
                isPlayable = false,
                mediaId = playerProvider.aodMediaIdFrom(audio.id),
                currentMediaId = currentMediaId,
                compat = compat,
                size = RoundedButtonSizeProperty.MEDIUM,
                onClickPlay = onClickPlay
            ),
            onClick = onClickItem
        )
    }
}
