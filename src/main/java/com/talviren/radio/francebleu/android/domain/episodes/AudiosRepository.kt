/*
 * Defines the contract for loading one page of audio items for a list of ids.
 */
package com.talviren.radio.francebleu.android.domain.episodes

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Audios

interface AudiosRepository {

    /**
     * nextPage is nullable, and failures are declared as DataException so that Java callers see
     * the checked exception.
     */
    @Throws(DataException::class)
    fun fetchAudios(
        ids: List<String>,
        nextPage: String?,
        limit: Int
    ): Audios
}
