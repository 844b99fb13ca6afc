/*
 * Non-suspending LiveViewModel extension that passes the station to loadMetadata; callers must
 * handle a null program result.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

internal fun LiveViewModel.fetchMetadata(station: BleuStation): LiveNowProgramDto? {
    return loadMetadata(station)
}
