/*
 * Holds the folder screen's navigation arguments and rebuilds them from a SavedStateHandle, where
 * only the folder id is required.
 */
package com.talviren.radio.francebleu.android.screen.folder

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import kotlinx.serialization.json.Json

public class FolderArgs(
    public val folderId: String,
    public val appZoneProvenance: AppZoneProvenance,
    public val results: Boolean,
) {
    /**
     * A missing folderId throws IllegalStateException. A missing provenance falls back to Unused,
     * and a missing results flag falls back to false. The provenance is stored as a JSON string,
     * so a malformed value makes decoding throw.
     */
    public constructor(savedStateHandle: SavedStateHandle) : this(
        folderId = checkNotNull(savedStateHandle.get<String>("folderId")),
        appZoneProvenance = savedStateHandle
            .get<String>("folderAppZoneProvenance")
            ?.let { Json.decodeFromString<AppZoneProvenance>(it) }
            ?: AppZoneProvenance.Unused,
        results = savedStateHandle.get<Boolean?>("folderResults") ?: false,
    )
}
