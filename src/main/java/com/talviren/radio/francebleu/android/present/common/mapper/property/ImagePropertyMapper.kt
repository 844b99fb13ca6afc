/*
 * Turns remote images, covers and player state into ImageProperty values. The two map overloads
 * build Remote images. The String overload leaves the content description null. The Cover overload
 * takes its URL from the cover and gets its description from the legend formatter, and a null
 * cover gives a null URL. In both overloads the size argument is passed unchanged as
 * fallbackImageRes. mapPlayer chooses a local resource icon and a matching accessibility label
 * from the player flags and the playback state.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.domain.image.model.Cover
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.formatter.LegendFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Définition d'un mapper de [ImageProperty]
 */
class ImagePropertyMapper(
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
    private val legendFormatter: LegendFormatter,
) {

    /**
     * Mapper une [ImageProperty] à partir d'une image et d'une taille
     */
    fun map(imageUrl: String?, size: Int) = ImageProperty.Remote(
        url = imageUrl,
        contentDescription = null,
        fallbackImageRes = size,
    )

    /**
     * Mapper une [ImageProperty] à partir d'une image Legend et d'une taille
     */
    fun map(cover: Cover?, size: Int) = ImageProperty.Remote(
        url = cover?.url,
        contentDescription = legendFormatter.formatCover(cover),
        fallbackImageRes = size,
    )

    /**
     * Mapper une [ImageProperty] à partir de l'état du [IciPlaybackStateCompat]
     */
    fun mapPlayer(
        isStoppable: Boolean,
        isPlaying: Boolean,
        playbackState: IciPlaybackStateCompat?,
    ) = when {
        // The playback state matters only while isPlaying is true. Otherwise the play icon is
        // shown for any state.
        isPlaying -> {
            // A null playbackState matches no branch below and falls through to else.
            when (playbackState) {
                // Only the PLAYING state can give stop or pause. For example, isPlaying=true,
                // state PLAYING and isStoppable=false give the pause icon.
                IciPlaybackStateCompat.PLAYING -> {
                    // A stoppable stream gets a stop icon instead of pause.
                    if (isStoppable) {
                        // The icon and its description always come from the same action, so screen
                        // readers announce what a click would do.
                        ImageProperty.Resource(
                            imageRes = drawableResources.icStop,
                            contentDescription = accessibilityStrings.playerStop,
                        )
                    } else {
                        // Playing content that cannot be stopped shows pause.
                        ImageProperty.Resource(
                            imageRes = drawableResources.icPause,
                            contentDescription = accessibilityStrings.playerPause,
                        )
                    }
                }

                // BUFFERING shows the loading icon whatever isStoppable is. For example,
                // isPlaying=true, BUFFERING and isStoppable=true give loading.
                IciPlaybackStateCompat.BUFFERING -> ImageProperty.Resource(
                    imageRes = drawableResources.icLoading,
                    contentDescription = accessibilityStrings.playerLoading,
                )

                else -> {
                    // The flag says the player is playing, but the state is neither PLAYING nor
                    // BUFFERING, so the play icon is shown.
                    ImageProperty.Resource(
                        imageRes = drawableResources.icPlay,
                        contentDescription = accessibilityStrings.playerPlay,
                    )
                }
            }
        }

        else -> ImageProperty.Resource(
            imageRes = drawableResources.icPlay,
            contentDescription = accessibilityStrings.playerPlay,
        )
    }
}
