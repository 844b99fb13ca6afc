/*
 * Maps the domain's podcast flow to Show lists, with one emission for each upstream emission, and
 * keeps failures as failures.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.show.mapper.toShow
import com.talviren.radio.francebleu.android.domain.show.models.Show
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetPodcastsUseCase @Inject constructor(
    private val domain: ActualityDomain
) {

    suspend fun exec(): Flow<DtoResult<List<Show>>> =
        domain.getNativePodcasts().map { dtoResult ->
            when (dtoResult) {
                is DtoResult.Error -> DtoResult.Error(dtoResult.error)
                is DtoResult.NoConnection -> DtoResult.NoConnection(dtoResult.error)
                is DtoResult.Success -> DtoResult.Success(dtoResult.value.map { it.toShow() })
            }
        }
}
