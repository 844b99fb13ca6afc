/*
 * Builds round buttons: a player button whose icon and animation follow playback state, and a
 * fixed large centering button. mapPlayer combines three inputs. The playback state picks the
 * animation. The image mapper picks the icon from the playback state, the isPlayable flag, and
 * whether the button's media id matches the current one.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/** Mapper to map a [RoundedButtonProperty] from different input types */
class RoundedButtonPropertyMapper(
    private val imagePropertyMapper: ImagePropertyMapper,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
    private val drawableResources: DrawableResources,
) {
    /**
     * isPlayable is forwarded as the image mapper's isStoppable flag: the station mapper passes
     * true and the show replay mapper passes false.
     */
    fun mapPlayer(
        isPlayable: Boolean,
        mediaId: String?,
        currentMediaId: String?,
        compat: IciPlaybackStateCompat?,
        size: RoundedButtonSizeProperty,
        onClickPlay: () -> Unit,
    ) = RoundedButtonProperty(
        animateProperty = getAnimateProperty(compat),
        imageProperty = imagePropertyMapper.mapPlayer(
            isStoppable = isPlayable,
            isPlaying = isSameMediaId(mediaId, currentMediaId),
            playbackState = compat,
        ),
        size = size,
        onClick = onClickPlay,
    )

    /**
     * Only BUFFERING gives rotation; every other state, and null, gives none. This looks only at
     * the state passed in, not at whether this button's media is the current one.
     */
    private fun getAnimateProperty(compat: IciPlaybackStateCompat?) =
        if (compat == IciPlaybackStateCompat.BUFFERING) AnimateProperty.Rotation else AnimateProperty.None

    /**
     * Two nulls do not count as a match, unlike plain ==. Example: (null, null) gives false, ("a",
     * null) gives false, and ("a", "a") gives true.
     */
    fun isSameMediaId(mediaId: String?, otherMediaId: String?) =
        (mediaId != null) && (otherMediaId != null) && (mediaId == otherMediaId)

    /**
     * The icon, accessibility label and LARGE size are fixed; only the click action varies between
     * calls.
     */
    fun mapCenterButton(
        onCenterItineraryClick: () -> Unit,
    ): RoundedButtonProperty {
        return RoundedButtonProperty(
            animateProperty = AnimateProperty.None,
            imageProperty = ImageProperty.Resource(
                drawableResources.icCenter,
                accessibilityStrings.accessibilityDetailsRefresh
            ),
            size = RoundedButtonSizeProperty.LARGE,
            onClick = onCenterItineraryClick
        )
    }
}
