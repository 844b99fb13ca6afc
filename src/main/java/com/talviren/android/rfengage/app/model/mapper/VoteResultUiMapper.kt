/*
 * Copies id, label, count and percentage one to one from a VoteResult into a VoteResultUi, without
 * recomputing or rounding the percentage.
 */
package com.talviren.android.rfengage.app.model.mapper

import com.talviren.android.rfengage.app.model.VoteResultUi
import com.talviren.android.rfengage.domain.models.VoteResult

/**
 * Maps a [VoteResult] domain model to a [VoteResultUi] model.
 */
class VoteResultUiMapper : (VoteResult) -> VoteResultUi {
    override fun invoke(voteResult: VoteResult): VoteResultUi {
        return VoteResultUi(
            id = voteResult.id,
            label = voteResult.label,
            count = voteResult.count,
            percentage = voteResult.percentage,
        )
    }
}
