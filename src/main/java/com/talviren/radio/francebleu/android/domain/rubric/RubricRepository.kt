/*
 * Declares the source of the rubric list; list may throw DataException when loading fails.
 */
package com.talviren.radio.francebleu.android.domain.rubric

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.rubric.model.Rubric

interface RubricRepository {
    @Throws(DataException::class)
    fun list(): List<Rubric>
}
