/*
 * Maps a list of VoteResultDto element by element. The first element with a missing field aborts
 * the whole list with a MapperException, and an empty list gives an empty result.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.data.model.VoteResultDto
import com.talviren.android.rfengage.domain.models.VoteResult

class VoteResultMapper : (List<VoteResultDto>) -> List<VoteResult>{

    override operator fun invoke(dtos: List<VoteResultDto>): List<VoteResult> {
        return dtos.map {
            fromDto(it)
        }
    }


    @Throws(MapperException::class)
    internal fun fromDto(voteResultDto: VoteResultDto): VoteResult {
        // The fields are checked in the order id, label, count, percentage, and the message names
        // the first one found null.
        return VoteResult(
                voteResultDto.id ?: throw MapperException("Mapping failed in $TAG for id"),
                voteResultDto.label ?: throw MapperException("Mapping failed in $TAG for label"),
                voteResultDto.count ?: throw MapperException("Mapping failed in $TAG for count"),
                voteResultDto.percentage ?: throw MapperException("Mapping failed in $TAG for percentage")
        )
    }

    companion object {
        val TAG = VoteResultMapper::class.simpleName
    }
}
