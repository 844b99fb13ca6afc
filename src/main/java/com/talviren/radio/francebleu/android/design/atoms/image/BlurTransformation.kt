/*
 * Coil transformation: transform shrinks the bitmap, copies its pixels into an int array, runs
 * boxBlur along rows and then along columns, and builds a new ARGB_8888 bitmap that keeps the
 * reduced dimensions.
 */
package com.talviren.radio.francebleu.android.design.atoms.image

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the loaded image: it is scaled down by [sampling], then each pixel takes the mean of its
 * neighbours within [radius] (one horizontal and one vertical box pass).
 */
class BlurTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Int = DEFAULT_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING,
) : Transformation {

    /**
     * Coil caches results by this key, so it carries both parameters: the defaults end it in
     * -10-4.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Integer division, floored at 1: 1000 px at sampling 4 gives 250, and 3 px gives 0,
        // raised to 1. sampling must be positive.
        val width = (input.width / sampling).coerceAtLeast(1)
        val height = (input.height / sampling).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val horizontal = boxBlur(pixels, width, height, 1, width)
        val blurred = boxBlur(horizontal, height, width, width, 1)
        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * One box pass along lines of [length] pixels, [step] apart, [lines] of them [lineStep] apart.
     */
    private fun boxBlur(source: IntArray, lines: Int, length: Int, lineStep: Int, step: Int): IntArray {
        val target = IntArray(source.size)
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                // The window is clipped at the edges, so with radius 10, pixel 0 averages indices
                // 0 to 10, which is 11 values.
                for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                    val color = source[start + k * step]
                    a += color ushr 24; r += (color shr 16) and 0xFF; g += (color shr 8) and 0xFF; b += color and 0xFF
                    count++
                }
                // count is at least 1 because k equal to i is always in range, and each channel is
                // averaged on its own before being repacked.
                target[start + i * step] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
            }
        }
        return target
    }

    private companion object {
        const val DEFAULT_RADIUS = 10
        const val DEFAULT_SAMPLING = 4
    }
}
