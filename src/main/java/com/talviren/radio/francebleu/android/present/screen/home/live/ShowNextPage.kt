/*
 * LiveViewModel extension that passes articles to updateList without touching bleuStation, unlike
 * showNewHome.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem

internal fun LiveViewModel.showNextPage(articles: List<ActualityItem>) {
    updateList(articles)
}
