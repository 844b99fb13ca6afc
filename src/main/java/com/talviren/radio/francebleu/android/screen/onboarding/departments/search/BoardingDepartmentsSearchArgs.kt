/*
 * Holds the fromSecondary launch flag, passed directly or read back from saved state.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.search

import androidx.lifecycle.SavedStateHandle

/**
 * Arguments to launch the search for department screen
 */
class BoardingDepartmentsSearchArgs(
    val fromSecondary: Boolean,
) {
    /**
     * A missing key throws IllegalStateException, so navigation must always supply it.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        fromSecondary = savedStateHandle.get<Boolean>("boardingSearchDepartmentsFromSecondary")
            ?: error("Required value was null."),
    )
}
