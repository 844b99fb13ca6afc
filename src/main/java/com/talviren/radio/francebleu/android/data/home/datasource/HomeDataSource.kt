/*
 * Contract for loading the home payload, which both the network and mock sources implement;
 * failures are signalled with DataException.
 */
package com.talviren.radio.francebleu.android.data.home.datasource

import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HomeResponse
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface HomeDataSource {
    @Throws(DataException::class)
    fun fetchHome(
        radioStationId: String,
        page: Int,
        deptCode: String,
        electionsTags: List<String>,
        extraTag: String?,
        noCache: Boolean
    ): HomeResponse
}
