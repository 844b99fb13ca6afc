/*
 * Picks a background drawable resource: the isPresdientielle flag takes priority, and otherwise
 * the fallback id selects one of the generic backgrounds.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.mapper

import com.talviren.radio.francebleu.android.present.R

class FallbackTagImageMapper : (Int?, Boolean) -> Int? {
    override fun invoke(fallbackImageId: Int?, isPresdientielle: Boolean): Int? {
        if (isPresdientielle) {
            return R.drawable.bg_presidentielle
        }
        // Use fall back
        return when (fallbackImageId) {
            1 -> R.drawable.bg_generic_01
            2 -> R.drawable.bg_generic_02
            3 -> R.drawable.bg_generic_03
            4 -> R.drawable.bg_generic_04
            5 -> R.drawable.bg_generic_05
            6 -> R.drawable.bg_generic_06
            else -> R.drawable.bg_generic_01
        }
    }
}
