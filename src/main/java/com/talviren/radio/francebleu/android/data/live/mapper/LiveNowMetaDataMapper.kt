/*
 * Flattens a LiveResponseEntity into the domain LiveNowMetaDataDto, keeping the refresh delay and
 * taking text, cover and times from the current item only.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.radio.francebleu.android.data.live.model.LiveResponseEntity
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto

internal fun LiveResponseEntity.toLiveNowMetaDataDto() =
	LiveNowMetaDataDto(
		delayToRefresh = this.delayToRefresh,
		firstLine = this.now?.firstLine,
		secondLine = this.now?.secondLine,
		cover = this.now?.cover,
		timeStart = this.now?.startTime,
		timeEnd = this.now?.endTime,
	)
