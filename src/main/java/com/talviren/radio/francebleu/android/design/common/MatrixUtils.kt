/*
 * Builds 4x5 colour matrices as flat row-major arrays; each row's fifth entry is a constant added
 * to that channel, so red 100 with brightness 20 becomes 120.
 */
package com.talviren.radio.francebleu.android.design.common

object MatrixUtils {

    /**
     * A 4x5 colour matrix that adds brightness (on the 0..255 scale) to red, green and blue and
     * keeps alpha: -50 darkens, 0 leaves the image as it is.
     */
    fun colorBrightness(brightness: Float): FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f, brightness,
        0f, 1f, 0f, 0f, brightness,
        0f, 0f, 1f, 0f, brightness,
        0f, 0f, 0f, 1f, 0f,
    )
}
