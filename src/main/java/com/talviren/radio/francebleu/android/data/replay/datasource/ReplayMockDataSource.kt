/*
 * Serves a fixed replay response that the shared FileReader parses from mock/replay.json using the
 * application. The station, the refresh flag and the token are ignored, so every call returns the
 * same data.
 */
package com.talviren.radio.francebleu.android.data.replay.datasource

import android.app.Application

import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.ReplayResponse
import com.talviren.radio.francebleu.android.data.common.FileReader
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation

class ReplayMockDataSource(private val application: Application) : ReplayDataSource {
    override suspend fun fetchReplay(
        station: FranceBleuStation,
        shouldForceRefresh: Boolean,
        token: String?
    ): ReplayResponse =
        FileReader.getResponseFromJsonFile(application, MOCK_REPLAY_JSON_PATH, ReplayResponse::class.java)

    companion object {
        const val MOCK_REPLAY_JSON_PATH: String = "mock/replay.json"
    }
}
