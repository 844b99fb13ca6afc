/*
 * Holds a station title together with that station's engage API key and diffusion station id.
 */
package com.talviren.radio.francebleu.android.domain.question.model

data class Question(
    val title: String,
    val apiKey: String,
    val diffusionStationId: String
)
