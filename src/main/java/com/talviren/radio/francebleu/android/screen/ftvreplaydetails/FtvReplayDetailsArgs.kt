/*
 * Rebuilds replay details arguments from saved navigation state.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplaydetails

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

class FtvReplayDetailsArgs(
    val replayFtvId: Long,
    val appZoneProvenance: AppZoneProvenance,
) {
    /**
     * A missing id fails with IllegalStateException, a missing provenance falls back to Unused,
     * and malformed JSON makes decodeFromString throw.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        replayFtvId = checkNotNull(savedStateHandle.get<Long>("ftvReplayDetailsId")),
        appZoneProvenance = savedStateHandle.get<String>("ftvReplayDetailsAppZoneProvenance")?.let {
            Json.decodeFromString<AppZoneProvenance>(it)
        } ?: AppZoneProvenance.Unused,
    )
}
