/*
 * Implements the domain ExpressionRepository by handing each fetch to ExpressionDatastore. That
 * class does the network call, the mapping and the embed caching, and its exceptions reach callers
 * unchanged.
 */
package com.talviren.radio.francebleu.android.data.expression

import com.talviren.radio.francebleu.android.data.expression.datastore.ExpressionDatastore
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.expression.model.Expression

class ExpressionRepositoryImpl(
    private val expressionDatastore: ExpressionDatastore
) : ExpressionRepository {
    override fun fetch(expressionId: String): Expression {
        return expressionDatastore.fetch(expressionId)
    }
}
