/*
 * Wraps the repository's rubric list in a Result, turning a DataException into a failure; any
 * other exception still propagates to the caller.
 */
package com.talviren.radio.francebleu.android.domain.rubric.usecase

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.rubric.RubricRepository
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

class RubricUseCase(private val rubricRepository: RubricRepository) {
    fun rubrics(): Result<List<Rubric>> {
        return try {
            Result.success(rubricRepository.list())
        } catch (e: DataException) {
            Result.failure(e)
        }
    }
}
