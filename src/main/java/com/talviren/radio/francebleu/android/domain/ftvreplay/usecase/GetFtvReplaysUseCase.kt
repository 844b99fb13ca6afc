/*
 * Lists FTV replays for the selected department: it reads the selection from DepartmentRepository,
 * looks that department up again by its code, and queries FtvReplayRepository with the resulting
 * code, wrapping any failure in a Result.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

class GetFtvReplaysUseCase internal constructor(
    private val departmentRepository: DepartmentRepository,
    private val ftvReplayRepository: FtvReplayRepository,
) {
    fun invoke(): Result<List<FtvReplayItem>> {
        return runCatching {
            // Having no selected department fails the Result with a DataException rather than
            // returning an empty list.
            val selectedDepartment = departmentRepository.selected()
                ?: throw DataException(message = "No department selected")

            val department = departmentRepository.get(selectedDepartment.code)
            ftvReplayRepository.getFtvReplays(departmentCode = department.code)
        }
    }
}
