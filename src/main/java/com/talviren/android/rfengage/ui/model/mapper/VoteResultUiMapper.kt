/*
 * Copies a domain VoteResult field for field into a VoteResultUi, passing id, label, count and
 * percentage through unchanged.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.app.model.VoteResultUi

class VoteResultUiMapper : Function1<VoteResult, VoteResultUi> {
    override fun invoke(voteResult: VoteResult): VoteResultUi {
        return voteResult.run {
            VoteResultUi(
                id = id,
                label = label,
                count = count,
                percentage = percentage
            )
        }
    }
}
