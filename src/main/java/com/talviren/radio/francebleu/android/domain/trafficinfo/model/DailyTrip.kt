/*
 * Pairs an on/off flag with traffic info, which may be null.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

data class DailyTrip(
    val enable: Boolean,
    val trafficInfo: TrafficInfo?
)
