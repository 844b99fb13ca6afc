/*
 * Debug screen state: either still loading, or the rows to show plus a flag saying whether a
 * restart is needed.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

sealed interface DebugState {
    data object Loading : DebugState

    data class Data(
        val items: List<DebugEntryUi>,
        val restartNeeded: Boolean,
    ) : DebugState
}
