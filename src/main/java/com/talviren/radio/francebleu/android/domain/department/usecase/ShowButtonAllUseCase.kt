/*
 * Reports whether the button should show, which is true once at least one secondary department
 * exists.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository

class ShowButtonAllUseCase(
    private val departmentRepository: DepartmentRepository
) {
    fun showButtonAll() = departmentRepository.secondaries().size >= LIMIT

    companion object {
        private const val LIMIT = 1
    }
}
