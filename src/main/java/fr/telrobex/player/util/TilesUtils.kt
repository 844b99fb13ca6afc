/*
 * Computes the horizontal translation of a preview image over a SeekBar, using a TV formula when
 * DeviceUtil.isTVDevice reports a TV and a mobile formula otherwise; both return a clamped Float.
 */
package fr.telrobex.player.util

import android.widget.SeekBar

@InternalApi
object TilesUtils {

    fun calculateXTranslation(
        hint: Float,
        seekBar: SeekBar,
        previewImageWidth: Int,
        translationOffset: Int,
        progress: Int,
        max: Int,
        parentWidth: Int
    ) =
        if (DeviceUtil.isTVDevice(seekBar.context)) {
            calculateXTranslationTV(progress, max, seekBar, previewImageWidth, parentWidth)
        } else {
            calculateXTranslationMobile(
                hint,
                seekBar,
                previewImageWidth,
                translationOffset
            )
        }

    /**
     * Shifts hint by left plus twice paddingLeft, minus translationOffset and half the image width
     * (integer division).
     */
    fun calculateXTranslationMobile(
        hint: Float,
        seekBar: SeekBar,
        previewImageWidth: Int,
        translationOffset: Int
    ) = (hint + (seekBar.left + seekBar.paddingLeft * 2 - translationOffset - previewImageWidth / 2))
        .coerceIn(
            (seekBar.left.toFloat() - seekBar.paddingLeft),
            (seekBar.right - (previewImageWidth) - seekBar.paddingLeft).toFloat()
        )

    /**
     * Example: track 1000, progress 250 of 1000, image 200, left 20 gives 250 - 100 + 20 = 170.
     */
    fun calculateXTranslationTV(
        progress: Int,
        max: Int,
        seekBar: SeekBar,
        previewImageWidth: Int,
        parentWidth: Int
    ) =
        ((seekBar.right - seekBar.left) * (progress.toFloat() / max) - previewImageWidth / 2 + seekBar.left)
            .coerceIn(0f, (parentWidth - previewImageWidth).toFloat())
}
