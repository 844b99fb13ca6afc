/*
 * Holds optional web radio onboarding texts and a target id, all nullable.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

data class WebRadioOnBoardingEntity(
    val enable: Boolean?,
    val title: String?,
    val description: String?,
    val button: String?,
    val webradioId: String?,
)
