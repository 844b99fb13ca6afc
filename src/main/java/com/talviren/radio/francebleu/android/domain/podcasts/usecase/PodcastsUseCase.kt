/*
 * Loads podcasts and wraps the outcome in a Result; only DataException becomes a failure, while
 * any other exception still propagates.
 */
package com.talviren.radio.francebleu.android.domain.podcasts.usecase

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.podcasts.PodcastsRepository

class PodcastsUseCase(
    private val podcastsRepository: PodcastsRepository
) {
    fun exec() = try {
        Result.success(podcastsRepository.getPodcasts())
    } catch (e: DataException) {
        Result.failure(e)
    }
}
