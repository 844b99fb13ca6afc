/*
 * Fetches podcasts and series with square images from the proximity API in one blocking Retrofit
 * call and returns the raw entities. Transport failures, bad JSON and non-2xx statuses become
 * domain exceptions with a prefixed message.
 */
package com.talviren.radio.francebleu.android.data.podcasts.datasource

import com.google.gson.JsonSyntaxException
import com.talviren.radio.francebleu.android.data.access.proximity.ImageFormat
import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.access.proximity.entity.podcast.PodcastEntity
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException

class PodcastsApiDatasource(
    private val proximityApiService: ProximityApiService
) {

    @Throws(DataException::class)
    fun getPodcasts(): List<PodcastEntity> {
        // execute() runs synchronously, so this must not be called on the main thread.
        val response = try {
            proximityApiService
                .getPodcastAndSeries(ImageFormat.SQUARE_IMAGE.value)
                .execute()
        } catch (e: IOException) {
            throw ConnectionException(String.format(REQUEST_ERROR_MESSAGE, "Cannot get podcast"), e)
        } catch (e: JsonSyntaxException) {
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, "Bad json provided"))
        }

        if (!response.isSuccessful) {
            // The status code fills the message; for example, 404 gives "PodcastsApiDatasource :
            // 404".
            throw DataException(String.format(REQUEST_ERROR_MESSAGE, response.code()))
        }
        // A null body or a missing concepts list yields an empty list instead of an error.
        return response.body()?.concepts.orEmpty()
    }

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "PodcastsApiDatasource : %s"
    }
}
