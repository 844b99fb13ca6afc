/*
 * Engage settings whose null fields make QuestionUseCase return no Question.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

data class EngageConfig(val apiKey: String?, val diffusionStationId: String?)
