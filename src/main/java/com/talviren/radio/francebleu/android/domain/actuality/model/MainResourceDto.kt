/*
 * Pairs a required resource id with its required ProviderType.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ProviderType

data class MainResourceDto(
    val id: String,
    val provider: ProviderType
)
