/*
 * Enumerates two colour choices, blue and red, for progress bar theming.
 */
package com.talviren.radio.francebleu.android.design.proprety.theme

enum class ProgressBarThemeColors {
    BLUE,
    RED
}
