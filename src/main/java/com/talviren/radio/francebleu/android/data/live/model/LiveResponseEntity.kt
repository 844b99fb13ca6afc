/*
 * Holds a full live response: the refresh delay, earlier items, the current item and upcoming
 * ones, all nullable.
 */
package com.talviren.radio.francebleu.android.data.live.model

data class LiveResponseEntity (
	var delayToRefresh: Long?,
	var prev: List<LiveMetadataEntity>?,
	var now: LiveMetadataEntity?,
	var next: List<LiveMetadataEntity>?,
)
