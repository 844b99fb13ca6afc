/*
 * Gson model pairing a concept entity with its expressions response; Gson leaves either field null
 * when the JSON omits it.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.concept

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.concept.ConceptEntity

data class ConceptResponse(
    @SerializedName("concept")
    val concept: ConceptEntity?,
    @SerializedName("expressions")
    val expressions: ExpressionsResponse?,
)
