/*
 * Converts a VotedDto into a Voted outcome. SegmentTypeDto means the vote succeeded, and
 * AlreadyVotedDto means the participant had already voted.
 */
package com.talviren.android.rfengage.domain.models.mapper

import com.talviren.android.rfengage.data.model.VotedDto
import com.talviren.android.rfengage.domain.models.Voted

class VotedMapper : (VotedDto) -> Voted {

    @Throws(MapperException::class)
    override operator fun invoke(votedDto: VotedDto): Voted {
        return when (votedDto) {
            is VotedDto.SegmentTypeDto -> {
                Voted.Success
            }
            is VotedDto.AlreadyVotedDto -> {
                // A null alreadyParticipated also takes the else branch and throws, not just an
                // explicit false.
                if (votedDto.alreadyParticipated == true) {
                    Voted.AlreadyVoted
                } else {
                    throw MapperException("Inconsistent state: already_participated should never be false")
                }
            }
        }
    }

    companion object {
        val TAG = VotedMapper::class.simpleName
    }

}
