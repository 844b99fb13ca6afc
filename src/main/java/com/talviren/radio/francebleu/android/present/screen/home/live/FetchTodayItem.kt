/*
 * Non-suspending LiveViewModel extension that returns the result of loadTodayItem, which may be
 * null.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.present.screen.home.live.model.TodayItem

internal fun LiveViewModel.fetchTodayItem(): TodayItem? {
    return loadTodayItem()
}
