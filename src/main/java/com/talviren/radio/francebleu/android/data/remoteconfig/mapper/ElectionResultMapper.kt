/*
 * Turns an election result entity into a DTO carrying its tag id and URL, or into null when the
 * entity's enable flag is false.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ElectionResultEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ElectionResultDto

internal fun ElectionResultEntity.toElectionResultDto(): ElectionResultDto? =
    if (enable) {
        ElectionResultDto(tagId, url)
    } else {
        null
    }
