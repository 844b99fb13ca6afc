/*
 * Pairs a France Bleu live station, which may be null, with a refresh delay.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class LiveStationFranceBleuMetadata(
    val delayToRefresh: Long,
    val station: LiveStation.FranceBleu?
)
