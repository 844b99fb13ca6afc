/*
 * Result of LiveRepository.homeLive: refresh delay in milliseconds, station list and optional
 * contact.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class HomeLiveMetadata(
    val delayToRefreshInMs: Long,
    val stations: List<LiveStation>,
    val contact: Contact?
)
