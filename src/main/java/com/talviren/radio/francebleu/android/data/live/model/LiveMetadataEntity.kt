/*
 * Holds one live item in the data layer: two text lines with their path and uuid, a cover, start
 * and end times and contacts, all nullable and mutable.
 */
package com.talviren.radio.francebleu.android.data.live.model

data class LiveMetadataEntity(
	var firstLine: String?,
	var firstLinePath: String?,
	var firstLineUuid: String?,
	var secondLine: String?,
	var secondLinePath: String?,
	var secondLineUuid: String?,
	var cover: String?,
	var startTime: Long?,
	var endTime: Long?,
	var contacts: List<ContactEntity>?
)
