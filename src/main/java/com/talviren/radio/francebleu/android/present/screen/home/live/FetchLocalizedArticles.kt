/*
 * Suspending LiveViewModel extension that forwards to loadArticlesLocalized and returns its
 * article list unchanged.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem

internal suspend fun LiveViewModel.fetchLocalizedArticles(): List<ActualityItem> {
    return loadArticlesLocalized()
}
