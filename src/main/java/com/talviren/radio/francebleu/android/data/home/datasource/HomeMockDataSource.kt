/*
 * Returns a fixed home payload parsed from the JSON file at MOCK_HOME_JSON_PATH through
 * FileReader, whatever arguments are passed.
 */
package com.talviren.radio.francebleu.android.data.home.datasource

import android.app.Application

import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HomeResponse
import com.talviren.radio.francebleu.android.data.common.FileReader

class HomeMockDataSource constructor(private val application: Application) : HomeDataSource {
    /**
     * Each call reads and parses the file again, because nothing is kept between calls.
     */
    override fun fetchHome(
        radioStationId: String,
        page: Int,
        deptCode: String,
        electionsTags: List<String>,
        extraTag: String?,
        noCache: Boolean
    ): HomeResponse =
        FileReader.getResponseFromJsonFile(
            application,
            MOCK_HOME_JSON_PATH,
            HomeResponse::class.java
        )

    companion object {
        const val MOCK_HOME_JSON_PATH = "mock/home.json"
    }
}
