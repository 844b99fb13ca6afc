package com.talviren.radio.francebleu.android.design.proprety.atoms.button

/**
 * Describes the different sizes of a rounded button
 */
enum class RoundedButtonSizeProperty { SMALL, MEDIUM, LARGE }
