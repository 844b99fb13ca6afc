/*
 * Groups one ButtonSize per button variant; any variant not passed falls back to the all-zero
 * defaultButtonSize.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

data class IciButtonSizing(
    val large: ButtonSize = defaultButtonSize,
    val medium: ButtonSize = defaultButtonSize,
    val icon: ButtonSize = defaultButtonSize,
    val link: ButtonSize = defaultButtonSize,
    val nav: ButtonSize = defaultButtonSize,
    val dialog: ButtonSize = defaultButtonSize,
)
