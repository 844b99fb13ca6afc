/*
 * Links origin and destination addresses to a duration in milliseconds and a perturbed flag.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo.model

import com.talviren.radio.francebleu.android.domain.address.model.Address

data class TrafficInfo(
    val origin: Address,
    val destination: Address,
    val durationMs: Long,
    val perturbed: Boolean
)
