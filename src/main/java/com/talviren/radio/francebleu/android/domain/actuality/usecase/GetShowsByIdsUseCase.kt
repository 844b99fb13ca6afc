/*
 * Fetches shows for the given ids from ActualityDomain and converts each result with toShow,
 * keeping the domain's order. The ids are passed on unchanged.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.show.mapper.toShow
import com.talviren.radio.francebleu.android.domain.show.models.Show
import javax.inject.Inject

class GetShowsByIdsUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {

    fun exec(showsIds: List<String>): List<Show> = actualityDomain
        .getShowsByIds(showsIds)
        .map { it.toShow() }
}
