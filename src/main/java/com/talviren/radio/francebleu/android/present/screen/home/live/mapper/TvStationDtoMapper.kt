/*
 * Builds a TvStationUi by copying id, title and area unchanged, with named arguments so the
 * parameter order does not matter.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.mapper

import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TvStationUi

fun TvStationDto.toStationUi() =
    TvStationUi(
        id = id,
        title = title,
        area = area,
    )
