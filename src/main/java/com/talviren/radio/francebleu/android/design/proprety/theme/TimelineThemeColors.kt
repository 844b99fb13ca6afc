package com.talviren.radio.francebleu.android.design.proprety.theme

/** Couleurs du thème de la timeline */
enum class TimelineThemeColors {
    /**
     * Ordinals follow declaration order, so BLUE is 0 and RED is 1.
     */
    BLUE, RED
}
