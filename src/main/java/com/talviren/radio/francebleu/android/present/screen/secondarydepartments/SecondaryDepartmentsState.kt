/*
 * Immutable UI state for the secondary-department picker. It bundles a loading flag, regions with
 * their expanded ids, filtered departments, selected codes, query, error and an optional alert
 * dialog.
 */
package com.talviren.radio.francebleu.android.present.screen.secondarydepartments

import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment
import com.talviren.radio.francebleu.android.domain.department.model.FilteredRegion

/**
 * Only isLoading has no default, so each instance must set it; every other field starts as null or
 * an empty list.
 */
data class SecondaryDepartmentsState(
    val isLoading: Boolean,
    val primaryCode: String? = null,
    val expendedRegionIds: List<Int> = emptyList(),
    val regions: List<FilteredRegion> = emptyList(),
    val filtered: List<FilteredDepartment> = emptyList(),
    val selectedCodes: List<String> = emptyList(),
    val query: String? = null,
    val error: Throwable? = null,
    val alertDialog: IciAlertDialogProperty? = null,
)
