/*
 * Navigation arguments for the department list, where a missing or null flag reads as false.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.lifecycle.SavedStateHandle

class BoardingDepartmentsArgs(val fromSecondary: Boolean) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        fromSecondary = savedStateHandle.get<Boolean>("boardingDepartmentsFromSecondary") ?: false,
    )
}
