/*
 * Suspending LiveViewModel extension that passes the station to loadEngageQuestion and returns its
 * EngageItem unchanged.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.present.screen.home.live.model.EngageItem

internal suspend fun LiveViewModel.fetchEngageItem(station: BleuStation): EngageItem {
    return loadEngageQuestion(station)
}
