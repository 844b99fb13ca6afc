/*
 * Network-backed data source that forwards each call unchanged to the proximity datasource.
 * ConnectionException and DataException raised there therefore reach callers untouched.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse

class FtvReplayApiDataSource(
    private val proximityFtvReplayDatasource: ProximityFtvReplayDatasource,
) : FtvReplayDataSource {

    override fun getFtvReplayDetail(id: Long): FtvReplayDetailResponse {
        return proximityFtvReplayDatasource.getFtvReplay(id)
    }

    override fun getFtvReplays(deptCode: String): FtvReplaysResponse {
        return proximityFtvReplayDatasource.getFtvReplays(deptCode)
    }
}
