/*
 * Turns VoxM vote results into domain VoteResult values, the class being a function over lists
 * that maps each element through fromEntity.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoteResult
import com.talviren.android.rfengage.domain.models.VoteResult

/**
 * Mapper from  VoxmVoteResult (VoxM data layer) to VoteResult (domain).
 */
internal class VoxmVoteResultMapper : (List<VoxmVoteResult>) -> List<VoteResult> {

    /**
     * A single bad element aborts the whole list, since the exception escapes map.
     */
    override operator fun invoke(results: List<VoxmVoteResult>) = results.map { fromEntity(it) }

    /**
     * The first null among id, label, count and percentage throws MapperException naming that
     * field.
     */
    internal fun fromEntity(voteResult: VoxmVoteResult) =
        VoteResult(
            id = voteResult.id ?: throw MapperException("Mapping failed in VoteResultMapper for id"),
            label = voteResult.label ?: throw MapperException("Mapping failed in VoteResultMapper for label"),
            count = voteResult.count ?: throw MapperException("Mapping failed in VoteResultMapper for count"),
            percentage = voteResult.percentage ?: throw MapperException("Mapping failed in VoteResultMapper for percentage"),
        )
}
