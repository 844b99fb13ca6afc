/*
 * Offline data source that answers both calls by parsing fixed JSON files through FileReader with
 * the application context. The content returned is the same whatever id or department code is
 * passed.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.datasource

import android.app.Application
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplaysResponse
import com.talviren.radio.francebleu.android.data.common.FileReader

class FtvReplayMockDataSource(private val application: Application) :
    FtvReplayDataSource {

    override fun getFtvReplayDetail(id: Long): FtvReplayDetailResponse {
        return FileReader.getResponseFromJsonFile(
            application,
            MOCK_FTV_REPLAY_DETAIL_JSON_PATH,
            FtvReplayDetailResponse::class.java
        )
    }

    override fun getFtvReplays(deptCode: String): FtvReplaysResponse {
        return FileReader.getResponseFromJsonFile(
            application,
            MOCK_FTV_REPLAYS_JSON_PATH,
            FtvReplaysResponse::class.java
        )
    }

    companion object {
        /**
         * Each path must name a file whose JSON matches the response class it is parsed into,
         * otherwise parsing in FileReader fails.
         */
        const val MOCK_FTV_REPLAYS_JSON_PATH = "mock/ftv_replays.json"
        const val MOCK_FTV_REPLAY_DETAIL_JSON_PATH = "mock/ftv_replay_detail.json"
    }
}
