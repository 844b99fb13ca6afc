/*
 * Holds the Direct screen's navigation arguments, either given directly or read from a
 * SavedStateHandle.
 */
package com.talviren.radio.francebleu.android.screen.direct

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

class DirectArgs(val appZoneProvenance: AppZoneProvenance, val openReact: Boolean) {
    /**
     * A missing directOpenReact entry makes checkNotNull throw.
     */
    constructor(savedStateHandle: SavedStateHandle) :
            this (
                savedStateHandle.get<String>("directAppZoneProvenance")?.let {
                        // An absent provenance falls back to Unused, but malformed JSON makes
                        // decoding throw.
                        string -> Json.decodeFromString<AppZoneProvenance>(string)
        } ?: AppZoneProvenance.Unused,
        checkNotNull(savedStateHandle["directOpenReact"])
    )


}
