/*
 * Extends the player's data mapping so that every mapped result also carries a style. The parent
 * mapping runs first. The style is then attached to its result before that result is returned. The
 * style is picked by the current light or dark mode, and it uses brand colours read from resources
 * through the same context.
 */
package com.talviren.radio.francebleu.android.player

import android.content.res.Configuration
import android.content.res.TypedArray
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.talviren.player.view.PlayerView
import com.talviren.player.view.autobinder.AutoBinder
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.style
import com.talviren.player.view.style.StyleColorOverride
import com.talviren.radio.francebleu.android.R

class BleuPlayerAutoBinder(playerView: PlayerView, array: TypedArray) :
    AutoBinder(playerView, array) {

    /**
     * Passes every argument unchanged to the parent mapping, so the styling is the only difference
     * from the parent's result.
     */
    override fun mapData(
        playbackState: PlaybackStateCompat?,
        mediaMetadata: MediaMetadataCompat?,
        currentItemId: String?,
        isTunedBack: Boolean,
        currentItemPosition: Int,
    ): DataDto = super.mapData(
        playbackState,
        mediaMetadata,
        currentItemId,
        isTunedBack,
        currentItemPosition
    ).apply {
        onStyleChanged(
            style {
                val context = requireContext()
                setContext(context)

                // Masks uiMode down to its night bits. When they are neither yes nor no, for
                // example undefined, no style resource is set here.
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> setStyleRes(R.style.PlayerStyle_Dark)
                    Configuration.UI_MODE_NIGHT_NO -> setStyleRes(R.style.PlayerStyle)
                }

                // The primary and secondary colours both come from the same brand background
                // token, while content and controls share the app's primary colour.
                val colorPrimary = ContextCompat.getColor(
                    context,
                    com.talviren.radio.francebleu.android.design.R.color.token_bg_brand_primary
                )
                val contentColorPrimary = ContextCompat.getColor(context, R.color.primary)
                val controlsColorPrimary = ContextCompat.getColor(context, R.color.primary)
                val colorSecondary = ContextCompat.getColor(
                    context,
                    com.talviren.radio.francebleu.android.design.R.color.token_bg_brand_primary
                )
                val colorOverride = StyleColorOverride(
                    colorPrimary = colorPrimary,
                    contentColorPrimary = contentColorPrimary,
                    controlsColorPrimary = controlsColorPrimary,
                    colorSecondary = colorSecondary
                )
                setColorOverride(colorOverride)
            }
        )
    }
}
