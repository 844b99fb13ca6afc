package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmStatus
import com.talviren.android.rfengage.domain.models.Status

/**
 * This mapper transforms a Status enum from our domain to a Status enum from our voxm data
 */
internal class VoxmStatusMapper {

    fun toVoxmStatus(status: Status): VoxmStatus {
        // The when is exhaustive over Status, so a new domain status won't compile until it gets a
        // VoxmStatus mapping.
        return when (status) {
            Status.DRAFT -> VoxmStatus.DRAFT
            Status.READY -> VoxmStatus.READY
            Status.ARCHIVED -> VoxmStatus.ARCHIVED
            Status.TRASH -> VoxmStatus.TRASH
        }
    }
}
