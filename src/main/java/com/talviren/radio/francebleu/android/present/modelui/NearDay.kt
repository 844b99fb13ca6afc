/*
 * Relative day labels for events, each tied to a string resource for display.
 */
package com.talviren.radio.francebleu.android.present.modelui

import com.talviren.radio.francebleu.android.present.R

enum class NearDay(val labelResId: Int) {
    YESTERDAY(R.string.event_yesterday),
    TODAY(R.string.event_today),
    TOMORROW(R.string.event_tomorrow)
}
