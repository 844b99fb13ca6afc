/*
 * Suspending LiveViewModel extension that returns the list from loadFirstArticles unchanged; call
 * it from a coroutine.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem

internal suspend fun LiveViewModel.fetchFirstArticles(): List<ActualityItem> {
    return loadFirstArticles()
}
