/*
 * Gson model holding the list of concept entities read from the "concepts" key of a response.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.concept

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.concept.ConceptEntity

data class ConceptsResponse(
    @SerializedName("concepts")
    val concepts: List<ConceptEntity>
)
