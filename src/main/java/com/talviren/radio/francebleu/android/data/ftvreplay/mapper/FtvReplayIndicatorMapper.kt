/*
 * Finds the FtvReplayIndicator entry whose indicator string equals the given one, or returns null
 * if none matches.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.mapper

import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayIndicator

class FtvReplayIndicatorMapper {
    fun toIndicator(ftvReplayIndicator: String): FtvReplayIndicator? =
        FtvReplayIndicator.entries.firstOrNull { it.indicator == ftvReplayIndicator }
}
