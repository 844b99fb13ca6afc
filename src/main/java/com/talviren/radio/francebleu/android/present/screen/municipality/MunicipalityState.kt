/*
 * Holds what the municipality search screen shows. MunicipalityScreenMapper.map checks isLoading,
 * then error, then isRestricted (true by default), and only after those looks at municipalities.
 */
package com.talviren.radio.francebleu.android.present.screen.municipality

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

data class MunicipalityState(
    val query: String,
    val isLoading: Boolean,
    val isRestricted: Boolean = true,
    val municipalities: List<Municipality> = emptyList(),
    val error: Throwable? = null,
    val searchFocusRequester: FocusRequesterProperty = FocusRequesterProperty.None,
)
