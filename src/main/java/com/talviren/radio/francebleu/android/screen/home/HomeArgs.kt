/*
 * Holds the home screen's navigation arguments, decoding the app-zone provenance from a JSON
 * string kept in saved state.
 */
package com.talviren.radio.francebleu.android.screen.home

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

/**
 * Only an absent key falls back; a stored string that fails to decode makes decodeFromString
 * throw.
 */
internal class HomeArgs(val appZoneProvenance: AppZoneProvenance) {

    // Reads the JSON-encoded provenance from the navigation arguments, falling back to Unused.
    constructor(savedStateHandle: SavedStateHandle) : this(
        appZoneProvenance = savedStateHandle.get<String>(
            "homeAppZoneProvenance",
        )?.let { encoded ->
            Json.decodeFromString<AppZoneProvenance>(encoded)
        } ?: AppZoneProvenance.Unused,
    )
}
