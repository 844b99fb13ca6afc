/*
 * Declares how home data is fetched for a station and department, given the ids of articles
 * already read, a radio description and a fresh-fetch flag.
 */
package com.talviren.radio.francebleu.android.domain.home

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface HomeRepository {
    @Throws(DataException::class)
    fun fetchHome(
        station: RadioStation,
        departmentId: Int,
        departmentCode: String,
        articleReadIds: List<String>,
        radioDescription: String,
        isFreshFetch: Boolean
    ): Home
}
