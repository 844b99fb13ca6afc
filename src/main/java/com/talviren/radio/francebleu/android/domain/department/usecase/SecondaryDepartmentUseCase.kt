/*
 * Manages the secondary departments kept beside the primary selected one. selected lists the
 * primary first, if any, followed by the secondaries. toggle adds a code that is absent from the
 * secondaries and removes one that is present. add and remove both refuse the primary's code.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.exception.CannotChangePrimaryDepartmentException
import com.talviren.radio.francebleu.android.domain.department.exception.DepartmentLimitReachedException
import com.talviren.radio.francebleu.android.domain.department.model.Department

class SecondaryDepartmentUseCase(
    private val departmentRepository: DepartmentRepository
) {

    fun selected(): List<Department> {
        val selected = departmentRepository.selected()
        // This puts the primary first in the list, and the list starts empty when nothing is
        // selected.
        val withoutSelected = mutableListOf<Department>().apply {
            if (selected != null) {
                add(selected)
            }
        }
        return withoutSelected + departmentRepository.secondaries()
    }

    fun toggle(departmentCode: String) {
        val selectedDepartment = departmentRepository.secondaries().firstOrNull { item ->
            item.code == departmentCode
        }
        if (selectedDepartment == null) add(departmentCode) else remove(departmentCode)
    }

    internal fun add(departmentCode: String) = with(departmentRepository) {
        val selectedDepartment = selected()
        if (departmentCode == selectedDepartment?.code) {
            throw CannotChangePrimaryDepartmentException()
        }
        // The count adds one for the primary, even when none is selected. With 8 secondaries, 9 <
        // 10 and the add proceeds; with 9, 10 >= 10 throws, so at most 9 secondaries fit.
        val numberOfSelectedDepartments = secondaries().size + 1
        if (numberOfSelectedDepartments >= DEPARTMENT_SELECTION_LIMIT) {
            throw DepartmentLimitReachedException()
        }
        addSecondary(departmentCode)
    }

    internal fun remove(departmentCode: String) = with(departmentRepository) {
        val department = selected()
        if (departmentCode == department?.code) {
            throw CannotChangePrimaryDepartmentException()
        }
        // The primary's code is refused before removal, because the primary is not stored among
        // the secondaries.
        removeSecondary(departmentCode)
    }

    companion object {
        private const val DEPARTMENT_SELECTION_LIMIT = 10
    }
}
