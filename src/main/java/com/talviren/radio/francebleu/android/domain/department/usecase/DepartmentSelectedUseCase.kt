/*
 * Returns the department the repository reports as selected, or null when it reports none, with no
 * further logic.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Department

class DepartmentSelectedUseCase(private val departmentRepository: DepartmentRepository) {

    fun exec(): Department? = departmentRepository.selected()
}
