/*
 * Rebuilds the screen's arguments from navigation saved state. A missing id throws
 * IllegalStateException, and a missing provenance falls back to Unused.
 */
package com.talviren.radio.francebleu.android.screen.expressiondetails

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

internal class ExpressionDetailsArgs(
    val expressionDetailsId: String,
    val appZoneProvenance: AppZoneProvenance,
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        checkNotNull(savedStateHandle["expressionDetailsId"]),
        savedStateHandle.get<String>("expressionDetailsAppZoneProvenance")?.let {
            // Provenance is stored as a JSON string, so a malformed value throws here instead of
            // falling back.
            Json.decodeFromString<AppZoneProvenance>(it)
        } ?: AppZoneProvenance.Unused,
    )
}
