/*
 * Holds the loading flag and the department result; a null result means nothing has been received
 * yet.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartments

import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment

data class BoardingDepartmentsState(
    val isLoading: Boolean,
    val departments: Result<List<FilteredDepartment>>? = null
)
