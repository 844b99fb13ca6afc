/*
 * Converts an API live-metadata item into a LiveMetadataEntity, copying each field as is and
 * turning its contacts into ContactEntity values through toContactDto.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.live_api.model.LiveMetadata
import com.talviren.radio.francebleu.android.data.live.model.LiveMetadataEntity

internal fun LiveMetadata.toLiveMetadataDto() =
	LiveMetadataEntity(
		firstLine = this.firstLine,
		firstLinePath = this.firstLinePath,
		firstLineUuid = this.firstLineUuid,
		secondLine = this.secondLine,
		secondLinePath = this.secondLinePath,
		secondLineUuid = this.secondLineUuid,
		cover = this.cover,
		startTime = this.startTime,
		endTime = this.endTime,
		contacts = this.contacts?.map {it.toContactDto()}
	)
