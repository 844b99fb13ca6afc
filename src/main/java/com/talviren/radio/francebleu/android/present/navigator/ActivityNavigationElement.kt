package com.talviren.radio.francebleu.android.present.navigator

/**
 * Navigation element for an Activity.
 *
 * @param bleuActivity Enum class that holds an Activity.
 */
data class ActivityNavigationElement(val bleuActivity: BleuActivity)
