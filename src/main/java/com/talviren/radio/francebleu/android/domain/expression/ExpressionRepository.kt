/*
 * Defines how a single Expression is loaded by id; failure is signalled with DataException.
 */
package com.talviren.radio.francebleu.android.domain.expression

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.expression.model.Expression

interface ExpressionRepository {
    @Throws(DataException::class)
    fun fetch(id: String): Expression
}
