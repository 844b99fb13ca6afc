/*
 * Fetches all shows synchronously from the actuality domain and converts each entry with toShow.
 * The result keeps the order and count the domain returned.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.show.mapper.toShow
import com.talviren.radio.francebleu.android.domain.show.models.Show
import javax.inject.Inject

class GetAllShowsUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain
) {
    fun exec(): List<Show> = actualityDomain.getAllShows().map { it.toShow() }
}
