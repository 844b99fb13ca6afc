package fr.telrobex.player.webservice.service.mediatailor

import android.content.Context

import fr.telrobex.player.util.RetrofitUtil
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorInitResponse
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * This interface describes all the calls needed to request a stream and contact the ad-serving.
 *
 * - [getTrackingUrl] creates a session for tracking calls ([MediaTailorInitResponse])
 * - [getAds] fetches ad-tracking information on ad-serving ([MediaTailorTracking])
 * **/
interface MediaTailorWebService {

    /**
     * The full URL is supplied per call, so the adapter's base URL only matters when a relative
     * URL is passed.
     */
    @POST
    suspend fun getTrackingUrl(
            @Url url: String,
            @Query("User-Agent") userAgent: String,
            @Body adParameters: RequestBody
    ): MediaTailorInitResponse

    /**
     * Accepts an absolute or relative URL, and the response is parsed into MediaTailorTracking.
     */
    @GET
    suspend fun getAds(@Url url: String): MediaTailorTracking

    companion object {
        private const val MEDIA_TAILOR_SERVICE_URL = "https://YOUR_MEDIATAILOR_ENDPOINT_ID.mediatailor.eu-west-1.amazonaws.com/"

        /**
         * Each call builds a new adapter, so callers should keep the returned service rather than
         * request one per call.
         */
        fun getService(context: Context): MediaTailorWebService =
            RetrofitUtil.buildRestAdapter(context, MEDIA_TAILOR_SERVICE_URL, 30000, 20000, false)
                    .create(MediaTailorWebService::class.java)
    }
}
