/*
 * Screen state: origin and destination addresses, each possibly unset, and whether tolls are
 * included.
 */
package com.talviren.radio.francebleu.android.present.screen.trafficinfochoose

import com.talviren.radio.francebleu.android.domain.address.model.Address

data class TrafficInfoChooseState(
    val origin: Address?,
    val destination: Address?,
    val includeToll: Boolean,
)
