/*
 * Gson maps a JSON body onto this holder of one ExpressionEntity and its linked AudioInfoEntity
 * items; both are nullable because Gson leaves a missing key as null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.expression

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.expression.ExpressionEntity

data class ExpressionResponse(
    @SerializedName("expression")
    val expression: ExpressionEntity?,
    @SerializedName("linkedExpressions")
    val linkedExpressions: List<AudioInfoEntity>?
)
