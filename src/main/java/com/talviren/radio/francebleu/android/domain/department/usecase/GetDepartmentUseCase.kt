/*
 * Returns whatever the repository gives for the department code, with no checks or mapping.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository

class GetDepartmentUseCase(private val departmentRepository: DepartmentRepository) {

    fun exec(departmentCode: String) = departmentRepository.get(departmentCode)
}
