/*
 * Holds a station string and a phone string as one immutable value.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class IssueReport(
    val station: String,
    val phone: String
)
