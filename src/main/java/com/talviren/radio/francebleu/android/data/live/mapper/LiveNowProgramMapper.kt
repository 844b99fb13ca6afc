/*
 * Maps a LiveMetadataEntity to domain types: one function keeps only its two text lines, and the
 * other rebuilds its contacts as domain ContactDto values.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.live.model.LiveMetadataEntity
import com.talviren.radio.francebleu.android.domain.live.model.ContactDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowProgramDto

internal fun LiveMetadataEntity.toLiveNowProgramDto() =
	LiveNowProgramDto(
		firstLine = this.firstLine,
		secondLine = this.secondLine
	)

internal fun LiveMetadataEntity.toContactDtoList() =
	this.contacts?.map {
		ContactDto(
			type = it.type,
			url = it.url,
			title = it.title
		)
	}
