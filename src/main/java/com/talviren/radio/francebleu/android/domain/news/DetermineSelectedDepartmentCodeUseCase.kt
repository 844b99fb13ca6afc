/*
 * Keeps the current department code when it matches an available department, otherwise picks the
 * only department if exactly one exists.
 */
package com.talviren.radio.francebleu.android.domain.news

import com.talviren.radio.francebleu.android.domain.department.model.Department

/**
 * Determines which department is currently selected
 */
class DetermineSelectedDepartmentCodeUseCase {

    operator fun invoke(
        currentCode: String?,
        availableDepartments: List<Department>,
    ): String? {
        val department = availableDepartments.firstOrNull { it.code == currentCode }
        return if (department != null) {
            currentCode
        } else {
            // With no match, a list of two or more departments gives null, and so does an empty
            // list.
            if (availableDepartments.size == 1) {
                availableDepartments.first().code
            } else {
                null
            }
        }
    }
}
