/*
 * Wraps ExpressionRepository.fetch so that callers receive a Result instead of a thrown exception.
 */
package com.talviren.radio.francebleu.android.domain.expression

import com.talviren.radio.francebleu.android.domain.expression.model.Expression

class GetExpressionUseCase(private val expressionRepository: ExpressionRepository) {
    /**
     * runCatching turns any Throwable into a failure Result, not only a DataException.
     */
    fun fetch(expressionId: String): Result<Expression> =
        runCatching { expressionRepository.fetch(expressionId) }
}
