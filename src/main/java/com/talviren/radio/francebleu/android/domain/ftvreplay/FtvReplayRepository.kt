/*
 * Declares how to fetch replay summaries for a department code and the full details of one replay
 * by id. The @Throws annotations make these exceptions visible to Java callers as checked. Only
 * the details call also lists RequireFieldNullException.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay

import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

interface FtvReplayRepository {

    @Throws(DataException::class)
    fun getFtvReplays(departmentCode: String): List<FtvReplayItem>

    @Throws(RequireFieldNullException::class, DataException::class)
    fun getFtvReplayDetails(id: Long): FtvReplayDetails
}
