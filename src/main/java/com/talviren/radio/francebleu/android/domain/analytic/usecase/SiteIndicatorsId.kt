/*
 * String constants for analytics site indicators, plus a single-character separator. Each
 * indicator is a decimal number written as a string.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

const val AT_SEPARATOR = "|"

// NON LOCALIZED CONTENT
const val SITE_INDICATOR_NON_GEOLOCALIZED_CONTENT = "2"
/**
 * SITE_INDICATOR_NON_GEOLOCALIZED_CONTENT and SITE_INDICATOR_X2 share the value "2", so they can't
 * be told apart by value.
 */
const val SITE_INDICATOR_X1 = "1"

const val SITE_INDICATOR_X2 = "2"

const val SITE_INDICATOR_X3 = "3"

const val SITE_INDICATOR_X4 = "4"

const val SITE_INDICATOR_X5 = "5"

const val SITE_INDICATOR_X6 = "6"

const val SITE_INDICATOR_X7 = "7"

const val SITE_INDICATOR_X8 = "8"

const val SITE_INDICATOR_X9 = "9"

const val SITE_INDICATOR_X10 = "10"

const val SITE_INDICATOR_X11 = "11"

const val SITE_INDICATOR_X12 = "12"

const val SITE_INDICATOR_X13 = "13"

const val SITE_INDICATOR_X14 = "14"

/**
 * X1 to X15 each hold their own index as a string, so the highest, X15, is "15". Nothing here
 * enforces that range.
 */
const val SITE_INDICATOR_X15 = "15"
