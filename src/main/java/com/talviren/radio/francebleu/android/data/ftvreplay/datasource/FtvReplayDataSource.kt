/*
 * Contract for loading replay responses. It is implemented both by a network data source and by a
 * mock that reads bundled JSON files.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse

interface FtvReplayDataSource {
    fun getFtvReplayDetail(id: Long): FtvReplayDetailResponse

    fun getFtvReplays(deptCode: String): FtvReplaysResponse
}
