/*
 * Gives whole metres below 1000; otherwise kilometres to one decimal, so 1250 gives 1.3, written
 * with the default locale's decimal separator.
 */
package com.talviren.radio.francebleu.android.present.common.formatter

class DistanceFormatter {
    fun formatDistance(distance: Int): String {
        return if (distance >= 1000) {
            String.format("%.1f kilomètres", (distance.toFloat() / 1000))
        } else {
            "$distance mètres"
        }
    }
}
