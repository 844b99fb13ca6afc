/*
 * Builds the properties for an expression's details screen from a domain Expression and the
 * player's current state. map derives the expression's on-demand media id through playerProvider
 * and compares it with currentMediaId using roundedButtonPropertyMapper. That comparison and the
 * playback state choose the play button's label in map and its icon in getPlayerIcon. Both
 * functions use the same rule, so the label and the icon always show the same action. Cover,
 * title, duration and date come from the expression and its optional audio, and each call returns
 * a new property without keeping any state.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpressionDetailsProperty
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.expression.model.Expression
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ExpressionDetailsPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val durationFormatter: DurationFormatter,
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val diffusionStrings: StringResources.DiffusionStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
    private val playerProvider: PlayerProvider,
) {
    /**
     * The two callbacks are passed through without being called. onPlayDiffusionClick becomes the
     * button's click handler, and onImageUrlClick becomes the image click handler of the details
     * property.
     */
    fun map(
        expression: Expression,
        currentMediaId: String?,
        playbackState: IciPlaybackStateCompat?,
        onImageUrlClick: () -> Unit,
        onPlayDiffusionClick: () -> Unit,
    ): ExpressionDetailsProperty {
        val audio = expression.audio
        // This is null when the expression has no audio or the audio has no id. The null is still
        // passed to isSameMediaId below, so the button's look then depends on what that call
        // returns for a null id.
        val expressionMediaId = audio?.id?.let { playerProvider.aodMediaIdFrom(it) }
        val isSameMediaId = roundedButtonPropertyMapper.isSameMediaId(
            mediaId = expressionMediaId,
            otherMediaId = currentMediaId,
        )
        val button = ButtonProperty(
            content = ButtonContentProperty.TextAndIcon(
                text = TextProperty(
                    text = when {
                        // The pause label needs both a matching id and exactly PLAYING. Every
                        // other case, including a null playbackState on the same media, falls
                        // through to diffusionLire. For example, a matching id with playbackState
                        // null gives diffusionLire.
                        isSameMediaId && playbackState == IciPlaybackStateCompat.PLAYING -> {
                            diffusionStrings.diffusionPause
                        }
                        else -> {
                            diffusionStrings.diffusionLire
                        }
                    },
                ),
                icon = ButtonIconProperty(
                    imageProperty = getPlayerIcon(isSameMediaId, playbackState),
                    iconGravity = IconGravity.END,
                ),
            ),
            onClick = onPlayDiffusionClick,
            type = ButtonTypeProperty.Primary,
            size = ButtonSizeProperty.LARGE,
            true,
        )
        // The cover falls back to the landscape drawable through imagePropertyMapper. Duration and
        // date both come from audio, so with no audio the date is null and formatCondensedDuration
        // receives a null duration.
        return ExpressionDetailsProperty(
            id = expression.id,
            cover = imagePropertyMapper.map(
                expression.cover,
                drawableResources.fallbackLandscape,
            ),
            title = TextProperty(text = expression.title),
            url = expression.path,
            duration = durationFormatter.formatCondensedDuration(audio?.durationMs),
            buttonPlayer = button,
            date = audio?.date?.let { TextProperty(text = it) },
            marginHorizontal = MarginHorizontalProperty.Page,
            onImageUrlClick = onImageUrlClick,
        )
    }

    /**
     * This follows the same rule as the label in map. It returns the pause icon with the pause
     * description only for a matching id in PLAYING, and the play icon with the play description
     * otherwise. Keeping the two rules identical prevents the button from showing a pause label
     * next to a play icon.
     */
    private fun getPlayerIcon(
        isSameMediaId: Boolean,
        playbackState: IciPlaybackStateCompat?,
    ): ImageProperty.Resource {
        return when {
            isSameMediaId -> {
                when (playbackState) {
                    IciPlaybackStateCompat.PLAYING -> {
                        ImageProperty.Resource(
                            imageRes = drawableResources.icPauseTransparent,
                            contentDescription = accessibilityStrings.playerPause,
                        )
                    }
                    else -> {
                        ImageProperty.Resource(
                            imageRes = drawableResources.icPlayTransparent,
                            contentDescription = accessibilityStrings.playerPlay,
                        )
                    }
                }
            }
            else -> {
                ImageProperty.Resource(
                    imageRes = drawableResources.icPlayTransparent,
                    contentDescription = accessibilityStrings.playerPlay,
                )
            }
        }
    }
}
