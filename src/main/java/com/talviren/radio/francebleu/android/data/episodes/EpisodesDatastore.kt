/*
 * Fetches new episodes for a list of concept ids from the Proximity API in one blocking Retrofit
 * call. It maps the response body into the domain Audios model through ExpressionsMapper. A
 * non-success HTTP status or an empty body becomes a DataException.
 */
package com.talviren.radio.francebleu.android.data.episodes

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.body.ConceptsListBody
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse
import com.talviren.radio.francebleu.android.data.tolisten.mapper.ExpressionsMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import retrofit2.Response

class EpisodesDatastore(
    private val proximityApiService: ProximityApiService,
    private val expressionsMapper: ExpressionsMapper
) {
    /**
     * execute() blocks the calling thread until the response arrives. Network IOExceptions are not
     * caught here and propagate as they are.
     */
    fun fetchEpisodes(conceptsId: List<String>, nextPage: String?, limit: Int): Audios {
        val response: Response<AudiosResponse> =
            proximityApiService.newEpisodes(ConceptsListBody(conceptsId), nextPage, limit).execute()

        if (!response.isSuccessful) {
            // For a 404 the message reads "EpisodesRepositoryImpl : 404".
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }

        // A successful response can still have a null body, so this check is needed.
        val audioApiJson = response.body() ?: throw DataException("Episodes response null")
        return expressionsMapper.toExpressions(audioApiJson)
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "EpisodesRepositoryImpl : %s"
    }
}
