/*
 * Represents an analytics position as either an integer index or an explicit not-applicable
 * marker, both serializable.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface AtPosition {
    @Serializable
    data class Position(val position: Int) : AtPosition

    @Serializable
    data object NonApplicable : AtPosition
}
