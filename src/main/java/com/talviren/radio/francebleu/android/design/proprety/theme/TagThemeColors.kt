/*
 * Enumerates two colour choices, light and red, for tag theming.
 */
package com.talviren.radio.francebleu.android.design.proprety.theme

enum class TagThemeColors {
    LIGHT,
    RED
}
