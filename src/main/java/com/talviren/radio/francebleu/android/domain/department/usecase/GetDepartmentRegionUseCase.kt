/*
 * Resolves a region code from the department repository, either for a given department code or for
 * the currently selected department.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import javax.inject.Inject

class GetDepartmentRegionUseCase @Inject constructor(
    private val departmentRepository: DepartmentRepository,
) {
    /**
     * Returns null when no department is selected; otherwise delegates to the code-based overload.
     */
    fun exec(): String? =
        departmentRepository.selected()
            ?.let { exec(it.code) }

    fun exec(
        departmentCode: String,
    ): String =
        departmentRepository.region(departmentCode)
            .code
}
