/*
 * The two durations a snackbar can request; both snackbar classes default to SHORT.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.snackbar

enum class SnackDurationProperty { SHORT, LONG }
