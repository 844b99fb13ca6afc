/*
 * Passes the department code to the repository and returns its station list unchanged.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository

class GetDepartmentStationsUseCase(private val departmentRepository: DepartmentRepository) {

    fun exec(departmentCode: String) = departmentRepository.stations(departmentCode)
}
