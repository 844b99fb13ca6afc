/*
 * Reports whether a department is selected by checking the repository's selected value against
 * null.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import javax.inject.Inject

class IsDepartmentSelectedUseCase @Inject constructor(
    private val departmentRepository: DepartmentRepository,
) {
    fun exec(): Boolean =
        departmentRepository.selected() != null
}
