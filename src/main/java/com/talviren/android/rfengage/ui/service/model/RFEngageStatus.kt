/*
 * Lists the status values used in the UI layer, and its nested Mapper turns each one into the
 * domain Status value of the same name.
 */
package com.talviren.android.rfengage.ui.service.model

import com.talviren.android.rfengage.domain.models.Status

enum class RFEngageStatus {
    DRAFT,
    READY,
    ARCHIVED,
    TRASH;

    class Mapper {

        fun toEntity(status: RFEngageStatus) = when (status) {
            DRAFT -> Status.DRAFT
            READY -> Status.READY
            ARCHIVED -> Status.ARCHIVED
            TRASH -> Status.TRASH
        }
    }
}
