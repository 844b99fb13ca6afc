/*
 * Maps a VoxM voting outcome to the domain Voted result, checking that an already-voted response
 * is consistent.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoted
import com.talviren.android.rfengage.domain.models.Voted

/**
 * Mapper from  VoxmVoted (VoxM data layer) to Voted (domain).
 */
internal class VoxmVotedMapper : (VoxmVoted) -> Voted {
    override operator fun invoke(voted: VoxmVoted): Voted =
        when (voted) {
            is VoxmVoted.SegmentType -> Voted.Success
            is VoxmVoted.AlreadyVoted -> {
                // Both false and null are rejected here, because only an explicit true passes.
                if (voted.alreadyParticipated != true) throw MapperException("Inconsistent state: already_participated should never be false")
                Voted.AlreadyVoted
            }
        }
}
