/*
 * Copies dailymotionUrl and programTitle into an OnAirVideoUi by position, so their order must
 * match its constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.mapper

import com.talviren.radio.francebleu.android.domain.live.model.StationVideoLiveDto
import com.talviren.radio.francebleu.android.present.modelui.OnAirVideoUi

fun StationVideoLiveDto.toOnAirVideoUi(): OnAirVideoUi =
    OnAirVideoUi(
        dailymotionUrl,
        programTitle,
    )
