/*
 * Pairs an alert's title and message with its typed target.
 */
package com.talviren.radio.francebleu.android.domain.alert.model

data class Alert(
    val title: String,
    val message: String,
    val type: AlertType,
)
