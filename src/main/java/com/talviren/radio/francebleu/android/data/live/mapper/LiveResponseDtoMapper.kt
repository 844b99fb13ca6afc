/*
 * Converts the API live response into a LiveResponseEntity, mapping the prev, now and next items
 * through toLiveMetadataDto; any null part stays null.
 */
package com.talviren.radio.francebleu.android.data.live.mapper

import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.radio.francebleu.android.data.live.model.LiveResponseEntity

internal fun CruiserLiveResponse.toLiveResponseDto() =
	LiveResponseEntity(
		delayToRefresh = this.delayToRefreshInMilliSec,
		prev = this.prev?.map {it.toLiveMetadataDto()},
		now = this.now?.toLiveMetadataDto(),
		next = this.next?.map {it.toLiveMetadataDto()},
	)
