/*
 * Starts a MediaTailor session for a video, rewrites the video's media URL to carry the session
 * id, and returns a tracking URL for pollDai to query for ads. retrieveDai posts a JSON body
 * asking for server-side reporting, then reads the manifest and tracking paths from the response.
 * Call retrieveDai before pollDai, since pollDai needs the URL it returns.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import android.net.Uri
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.tracking.consent.FreeWheelConsent
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.webservice.model.mediatailor.MediaTailorTracking
import fr.telrobex.player.webservice.service.mediatailor.MediaTailorWebService
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.URL

class DaiRetrieverImpl(
    private val context: Context,
    private val mediaTailor: MediaTailorWebService
) : DaiRetriever {

    /**
     * Retrieve MediaTailor information
     */
    override suspend fun retrieveDai(video: FtvVideo, consent: FreeWheelConsent?): String {
        val mediaTailorResponse = mediaTailor.getTrackingUrl(
            video.infoOeuvre?.mediaTailorUrl!!,
            UserAgentUtils.getUserAgent(context),
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject().apply { put("reportingMode", "server") }.toString()
            )
        )

        val mediaTailorLiveUrl = mediaTailorResponse?.manifestUrl
        val mediaUri = URL(video.media?.url).let {
            Uri.Builder()
                .scheme(it.protocol)
                .authority(it.host)
                .path(it.path)
        }
        // The session id is read from the manifest URL's query string.
        val awsHeader = Uri.parse(mediaTailorLiveUrl).getQueryParameter("aws.sessionId")

        // The response's tracking path is joined to the scheme and host of the session URL.
        val trackingUrl = URL(video.infoOeuvre?.mediaTailorUrl).let {
            Uri.Builder()
                .scheme(it.protocol)
                .authority(it.host)
                .path(mediaTailorResponse?.trackingUrl)
                .build().toString()
        }
        // This overwrites the video's media URL, which callers then play.
        video.media?.url = mediaUri
            .appendQueryParameter("aws.sessionId", awsHeader)
            .build().toString()
        return trackingUrl
    }

    /**
     * Retrieve ads from the url given
     */
    override suspend fun pollDai(trackingUrl: String): MediaTailorTracking {
        return mediaTailor.getAds(trackingUrl)
    }
}
