/*
 * Chooses a fallback background drawable for a tag. The election flag takes priority over the
 * horoscope flag, and the index picks one of six generic backgrounds only when both flags are
 * false.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.model

import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

class FallbackTagImageMapper(private val drawableResources: DrawableResources) {
    fun map(index: Int?, isElection: Boolean, isHoroscope: Boolean): Int {
        return when {
            isElection -> drawableResources.fallbackBackgroundElection
            isHoroscope -> drawableResources.fallbackBackgroundHoroscope
            else -> defaultFallback(index)
        }
    }

    private fun defaultFallback(index: Int?): Int {
        // Indexes 0 to 5 map to Generic01 to Generic06, so 3 gives Generic04. Null, negative or
        // larger indexes such as 7 reuse Generic01.
        return when (index) {
            0 -> drawableResources.fallbackBackgroundGeneric01
            1 -> drawableResources.fallbackBackgroundGeneric02
            2 -> drawableResources.fallbackBackgroundGeneric03
            3 -> drawableResources.fallbackBackgroundGeneric04
            4 -> drawableResources.fallbackBackgroundGeneric05
            5 -> drawableResources.fallbackBackgroundGeneric06
            else -> drawableResources.fallbackBackgroundGeneric01
        }
    }
}
