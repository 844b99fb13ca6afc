/*
 * Fetches the home page for a station and turns it into Home in one synchronous, non-suspending
 * call. The station is converted only to get the id the data source expects. The raw response is
 * then fetched and handed to HomeMapper.
 */
package com.talviren.radio.francebleu.android.data.home

import com.talviren.radio.francebleu.android.data.home.datasource.HomeDataSource
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.home.HomeRepository
import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class HomeRepositoryImpl(
    private val homeDataSource: HomeDataSource,
    private val homeMapper: HomeMapper,
    private val radioStationMapper: RadioStationMapper,
) : HomeRepository {
    override fun fetchHome(
        radioStation: RadioStation,
        page: Int,
        deptCode: String,
        electionsTags: List<String>,
        highlightSource: String,
        refresh: Boolean,
    ): Home {
        val station = radioStationMapper.mapToFranceBleu(radioStation)

        // refresh is sent as noCache and highlightSource as extraTag. The same highlightSource
        // also goes to the mapper.
        val homeResponse = homeDataSource.fetchHome(
            radioStationId = station.id,
            page = page,
            deptCode = deptCode,
            electionsTags = electionsTags,
            extraTag = highlightSource,
            noCache = refresh,
        )

        // The caller's radioStation, not the converted station, is passed on, so live metadata is
        // mapped against what the caller supplied.
        return homeMapper.toHome(
            homeResponse = homeResponse,
            electionsTags = electionsTags,
            highlightSource = highlightSource,
            radioStation = radioStation,
            departmentCode = deptCode,
        )
    }
}
