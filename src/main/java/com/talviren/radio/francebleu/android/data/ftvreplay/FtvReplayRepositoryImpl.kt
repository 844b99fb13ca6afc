/*
 * Implements the domain replay repository by fetching raw responses from the data source and
 * converting them with the two mappers. Detail requests go through the detail mapper. List
 * requests map each item and drop any that the item mapper turns into null.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay

import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayDetailMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

class FtvReplayRepositoryImpl(
    private val ftvReplayDataSource: FtvReplayDataSource,
    private val ftvReplayDetailMapper: FtvReplayDetailMapper,
    private val ftvReplayItemMapper: FtvReplayItemMapper,
) : FtvReplayRepository {

    override fun getFtvReplayDetails(id: Long): FtvReplayDetails {
        val ftvReplayDetailResponse = ftvReplayDataSource.getFtvReplayDetail(id)
        return ftvReplayDetailMapper.toFtvReplayDetail(ftvReplayDetailResponse)
    }

    /**
     * A null items field gives an empty list rather than null. For example, three items where one
     * maps to null give a list of two.
     */
    override fun getFtvReplays(deptCode: String): List<FtvReplayItem> {
        return ftvReplayDataSource.getFtvReplays(deptCode)
            .items?.mapNotNull { ftvReplayItemMapper.toFtvReplayItem(it) }.orEmpty()
    }
}
