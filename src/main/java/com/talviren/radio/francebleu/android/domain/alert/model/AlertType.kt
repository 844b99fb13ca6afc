/*
 * Closed set of alert kinds, each carrying a string id, so when-matches stay exhaustive.
 */
package com.talviren.radio.francebleu.android.domain.alert.model

sealed class AlertType {
    data class Article(val id: String) : AlertType()
    data class Concept(val id: String) : AlertType()
    data class Expression(val id: String) : AlertType()
}
