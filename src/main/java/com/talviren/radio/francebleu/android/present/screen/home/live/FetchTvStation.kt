/*
 * Public LiveViewModel extension that returns the nullable result of loadTvStation; callers must
 * handle null.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live

import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto

fun LiveViewModel.fetchTvStation(): TvStationDto? {
    return loadTvStation()
}
