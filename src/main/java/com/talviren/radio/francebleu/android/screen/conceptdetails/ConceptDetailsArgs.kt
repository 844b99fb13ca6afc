/*
 * Rebuilds the concept details arguments from a SavedStateHandle.
 */
package com.talviren.radio.francebleu.android.screen.conceptdetails

import androidx.lifecycle.SavedStateHandle

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ConceptDetailsArgs(val conceptId: String, val appZoneProvenance: AppZoneProvenance) {
    /**
     * A missing conceptId makes checkNotNull throw IllegalStateException. A missing provenance key
     * falls back to AppZoneProvenance.Unused.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        conceptId = checkNotNull(savedStateHandle.get<String>("conceptId")),
        appZoneProvenance = (savedStateHandle.get<String>("conceptAppZoneProvenance"))
            ?.let {
                // The value is JSON, and malformed input throws instead of falling back to Unused.
                Json.decodeFromString<AppZoneProvenance>(it)
            } ?: AppZoneProvenance.Unused,
    )
}
