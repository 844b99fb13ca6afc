/*
 * Immutable value holding one engage interaction as the repository returns it, with dates kept as
 * raw strings.
 */
package com.talviren.radio.francebleu.android.domain.engage.model

data class EngageInteraction(
    val apiKey: String,
    val diffusionSpaceId: Int,
    val endDateString: String?,
    val id: Int,
    val imagedUrl: String?,
    val payload: String?,
    val startDateString: String,
    val text: String,
    val title: String,
    val type: EngageInteractionType,
    val uuid: String,
)
