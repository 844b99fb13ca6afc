/*
 * Reads the boarding stations department code and secondary flag out of a SavedStateHandle into
 * typed properties.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.stations

import androidx.lifecycle.SavedStateHandle

private const val DEPARTMENT_ARG_KEY = "boardingStationsDepartmentCode"
private const val FROM_SECONDARY_ARG_KEY = "boardingStationsFromSecondary"

/**
 * Arguments class for BoardingStations, allowing conversion from SavedStateHandle to strongly typed
 * arguments.
 */
class BoardingStationsArgs(
    val departmentCode: String,
    val fromSecondary: Boolean,
) {
    /**
     * Both keys must be present; a missing value throws IllegalStateException instead of falling
     * back to a default.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        departmentCode = savedStateHandle[DEPARTMENT_ARG_KEY] ?: error("Required value was null."),
        fromSecondary = savedStateHandle[FROM_SECONDARY_ARG_KEY] ?: error("Required value was null."),
    )
}
