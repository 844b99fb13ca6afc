/*
 * Holds the web radio id read from saved state.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

import androidx.lifecycle.SavedStateHandle

internal class WebRadioDetailArgs(val webRadioId: String) {
    /**
     * Fails with IllegalStateException when the webRadioId key is absent.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        checkNotNull(savedStateHandle.get<String>("webRadioId"))
    )
}
