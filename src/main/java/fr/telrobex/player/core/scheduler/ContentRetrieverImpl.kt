/*
 * Fetches a video's content metadata, broadcast times and highlights from a gateway web service.
 * retrieve goes through callGetInfosOeuvre, which chooses a custom URL or the default gateway
 * endpoint, throws on 4xx and 5xx status codes, parses the JSON body with Gson into InfoOeuvre,
 * and writes a Media and the InfoOeuvre onto the FtvVideo in place. Transport and parsing failures
 * on that path are mapped to FtvPlayerError values in one catch chain. The broadcast-time and
 * highlight calls do not throw: they report through EpgRequestState or fall back to earlier
 * highlights, and both measure a clock offset from the server's Date header.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.Media
import fr.telrobex.player.util.CapabilitiesUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.TextUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.VersionUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.ErrorResponse
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import fr.telrobex.player.webservice.service.gateway.GatewayWebService

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.nio.charset.CharsetDecoder
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.text.Charsets

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Keeps no per-request state; every result is either returned or written onto the FtvVideo passed
 * in.
 */
@InternalApi
internal class ContentRetrieverImpl(
    private val context: Context,
    private val gatewayWebService: GatewayWebService,
    override var countryCode: String = ""): ContentRetriever {

    companion object {
        private val LOG_TAG = ContentRetrieverImpl::class.java.simpleName

        // 4xx and 5xx constants
        private const val FOUR_HUNDREDS_RANGE = 4
        /**
         * Status codes are bucketed by their hundreds digit, for example 404 / ONE_HUNDRED = 4 and
         * 503 / ONE_HUNDRED = 5.
         */
        private const val FIVE_HUNDREDS_RANGE = 5
        private const val FOUR_HUNDREDS = 400
        private const val ONE_HUNDRED = 100

        /**
         * Only this status makes retrieveBroadcastTimes call state.onError(true); any other
         * failing status passes false.
         */
        private const val ERROR_EPG_NOT_FETCHED = 504
        private const val HEADER_KEY_DATE = "Date"

        /**
         * A decoder from newDecoder reports malformed UTF-8 as an error instead of substituting
         * replacement characters.
         */
        private val CHARSET_DECODER: CharsetDecoder = Charsets.UTF_8.newDecoder()

    }

    /**
     * Returns nothing; on success video.media and video.infoOeuvre are set, otherwise an
     * FtvPlayerException is thrown.
     */
    override suspend fun retrieve(video: FtvVideo, countryCode: String) {
        Log.v(LOG_TAG, "RetrieveContentAndData : $video")
        callGetInfosOeuvre(video, countryCode)
    }

    /**
     * JsonSyntaxException is caught before JsonParseException because it is a subclass.
     * FtvPlayerException is rethrown as-is so that errors raised by processStatusCode or extract
     * are not turned into GatewayUnknowError by the final catch.
     */
    private suspend fun callGetInfosOeuvre(video: FtvVideo, countryCode: String) {
        try {
            Log.v(LOG_TAG, "Call GetInfoOeuvre services : ${video.value}")
            val info = getInfoOeuvreFromWebServices(context, video, countryCode)
            fillFtvVideoWithWebserviceInfoOeuvre(video, info)
        }
        catch (ex: SocketTimeoutException) {
            throw FtvPlayerException(FtvPlayerError.GatewayTimeoutError, null, ex)
        }
        catch (ex: UnknownHostException) {
            // An unresolved host with no connection is reported as a network access problem; with
            // a connection it is reported as an unknown host.
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, ex)
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, ex)
            }
        }
        catch (ex: JsonSyntaxException) {
            // A body that is not valid JSON is classed as a redirect error when this check fails,
            // and as a gateway parse error otherwise.
            if (!NetworkUtil.isConnectedNoRedirect()) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessRedirectError, null, ex)
            } else {
                throw FtvPlayerException(FtvPlayerError.GatewayParseError, null, ex)
            }
        }
        catch (ex: JsonParseException) {
            throw FtvPlayerException(FtvPlayerError.GatewayParseError, null, ex)
        }
        catch (ex: FtvPlayerException) {
            throw ex
        }
        catch (ex: Exception) {
            throw FtvPlayerException(FtvPlayerError.GatewayUnknowError, null, ex)
        }
    }

    /**
     * The status code is checked before parsing, so 4xx and 5xx bodies never reach the InfoOeuvre
     * parser; 1xx, 2xx and 3xx responses fall through to parsing.
     */
    private suspend fun getInfoOeuvreFromWebServices(context: Context, video: FtvVideo, countryCode: String): InfoOeuvre {
        val contentId = video.value
        val gioUrl = video.gioUrl
        val diffusionMode = video.diffusionMode
        val isDownload = (video.type == FtvVideo.Type.DOWNLOAD)

        // A non-empty gioUrl always takes precedence over the default gateway endpoint.
        val response: Response<ResponseBody> = if (!TextUtils.isEmpty(gioUrl)) {
            doSynchronousCustomGetInfosOeuvreRequest(context, gioUrl, contentId, countryCode, diffusionMode, isDownload)
        }
        else {
            doSynchronousGatewayGetInfosOeuvreRequest(context, contentId, countryCode, diffusionMode, isDownload)
        }
        processStatusCode(response, video)
        return getInfoOeuvreFromResponse(response)
    }

    /**
     * Sends the encoded id together with device, network and app details as request parameters;
     * the diffusion mode is lowercased and is null when the video has none.
     */
    private suspend fun doSynchronousGatewayGetInfosOeuvreRequest(context: Context,
                                                          contentId: String,
                                                          countryCode: String,
                                                          diffusionMode: FtvDiffusionMode?,
                                                          isDownload: Boolean): Response<ResponseBody> {
        // URL encode contentId
        val encodedContentId = URLEncoder.encode(contentId, Charsets.UTF_8.name())

        return gatewayWebService.getInfosOeuvre(
            id = encodedContentId,
            network = NetworkUtil.getConnectionType(this.context),
            capabilities = CapabilitiesUtils.getCapabilities(),
            pVersion = "6.26.1",
            appVersion = VersionUtil.getApplicationVersionName(context),
            countryCode = countryCode,
            os = DeviceUtil.getOS(context),
            osVersion = DeviceUtil.getOSVersion(),
            model = DeviceUtil.deviceModel,
            deviceType = DeviceUtil.getDeviceType(context),
            maxResWidth = DeviceUtil.getDeviceWindowClass(context).averageSize,
            packageName = context.packageName,
            mode = diffusionMode?.name?.lowercase(Locale.FRENCH),
            fourKCapable = DeviceUtil.is4kDisplay(context),
            isDownload = isDownload)
    }

    /**
     * The encoded id is appended directly to gioUrl with no separator. For example, a gioUrl
     * ending in "/videos/" and the id "a b" give a URL ending in "/videos/a+b", since URLEncoder
     * encodes a space as "+".
     */
    private suspend fun doSynchronousCustomGetInfosOeuvreRequest(context: Context,
                                                         gioUrl: String?,
                                                         contentId: String,
                                                         countryCode: String,
                                                         diffusionMode: FtvDiffusionMode?,
                                                         isDownload: Boolean): Response<ResponseBody> {

        return gatewayWebService.getCustomInfosOeuvre(
            url = gioUrl + URLEncoder.encode(contentId, Charsets.UTF_8.name()),
            network = NetworkUtil.getConnectionType(this.context),
            capabilities = CapabilitiesUtils.getCapabilities(),
            pVersion = "6.26.1",
            appVersion = VersionUtil.getApplicationVersionName(context),
            countryCode = countryCode,
            os = DeviceUtil.getOS(context),
            osVersion = DeviceUtil.getOSVersion(),
            model = DeviceUtil.deviceModel,
            deviceType = DeviceUtil.getDeviceType(context),
            maxResWidth = DeviceUtil.getDeviceWindowClass(context).averageSize,
            packageName = context.packageName,
            mode = diffusionMode?.name?.lowercase(Locale.FRENCH),
            fourKCapable = DeviceUtil.is4kDisplay(context),
            isDownload = isDownload)
    }

    /**
     * A response with no body fails on the non-null assertion, and that failure ends up as
     * GatewayUnknowError in callGetInfosOeuvre.
     */
    private fun getInfoOeuvreFromResponse(response: Response<ResponseBody>): InfoOeuvre {
        val stream = response.body()!!.byteStream()
        val reader = InputStreamReader(stream, CHARSET_DECODER)
        val bufferedReader = BufferedReader(reader)
        return Gson().fromJson(bufferedReader, InfoOeuvre::class.java)
    }

    /**
     * The contentId that extract copied from the response is overwritten with the id that was
     * requested, so video.value always wins.
     */
    private fun fillFtvVideoWithWebserviceInfoOeuvre(video: FtvVideo, oeuvre: InfoOeuvre?) {
        val media = extract(oeuvre)
        media.contentId = video.value
        video.media = media
        video.infoOeuvre = oeuvre
    }

    private fun extract(oeuvre: InfoOeuvre?): Media {
        // A null oeuvre or a missing video section throws GatewayUnknowError, which
        // callGetInfosOeuvre passes through unchanged.
        val infoVideo = oeuvre?.video ?: throw FtvPlayerException(FtvPlayerError.GatewayUnknowError, null)
        val media = Media()
        media.contentId = oeuvre.id
        media.url = infoVideo.url
        media.duration = oeuvre.realDuration
        media.live = infoVideo.isLive
        media.workflow = infoVideo.workflow
        return media
    }

    // PRIVATE METHODS RELATED TO STATUS CODE HANDLING
    private fun processStatusCode(response:Response<*>, video:FtvVideo) {

        // Ranges other than 4 and 5 do nothing here, so 1xx, 2xx and 3xx responses go on to be
        // parsed.
        when(response.code().div(ONE_HUNDRED)) {
            FOUR_HUNDREDS_RANGE -> {
                // Try to retrieve error data from response
                val errorResponse = try {
                    // A missing error body or unreadable JSON is logged and becomes null, which
                    // leads to the generic 400 or 4xx errors below.
                    val responseBody = response.errorBody()!!.string()
                    Gson().fromJson(responseBody, ErrorResponse::class.java)
                }
                catch(e:Exception) {
                    Log.w(LOG_TAG, "Error when parsing error 4xx response: ", e)
                    null
                }
                // The structured error is used only when the body parsed and carries a non-empty
                // message.
                if(errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
                    // Retrieve error related to error's code
                    var ftvErrorType = FtvPlayerError.values().firstOrNull { it.code == errorResponse.code }

                    // Fall back to the generic custom error
                    ftvErrorType = ftvErrorType ?: FtvPlayerError.GatewayCustomError

                    // The body's code, retry and showCode go with this exception alone; the
                    // shared error constant keeps its own
                    errorResponse.id?.let {
                        // Side effect: an id in the error body replaces video.value on the
                        // caller's shared FtvVideo before the exception is thrown.
                        video.value = it
                    }
                    val status = "Status code: ${response.code()}"
                    val message = errorResponse.message ?: ""
                    // When the body has no code of its own, the matched constant's code is used
                    // instead.
                    throw FtvPlayerException(ftvErrorType, errorResponse.code ?: ftvErrorType.code, message, errorResponse.canRetry, errorResponse.showCode, status, message)
                }
                else {
                    // Exactly 400 gets its own error; every other 4xx without a usable body, such
                    // as 403, gets the 4xx error.
                    if(response.code() == FOUR_HUNDREDS) {
                        throw FtvPlayerException(FtvPlayerError.GatewayReturn400Error, null, "Status code: ${response.code()}")
                    }
                    else {
                        throw FtvPlayerException(FtvPlayerError.GatewayReturn4xxError, null, "Status code: ${response.code()}")
                    }
                }
            }
            FIVE_HUNDREDS_RANGE -> {
                throw FtvPlayerException(FtvPlayerError.GatewayReturn5xxError, null, "Status code: ${response.code()}")
            }
        }
    }

    /**
     * Never throws. Returns the segment list on success; on failure it returns null and reports
     * through state, so the caller must handle null.
     */
    override suspend fun retrieveBroadcastTimes(
        video: FtvVideo,
        state: EpgRequestState
    ): TimeshiftSegmentList? {
        return try {
            val response = gatewayWebService.getBroadcastTime(
                id = URLEncoder.encode(video.value, Charsets.UTF_8.name()),
                network = NetworkUtil.getConnectionType(context),
                pVersion = "6.26.1",
                os = DeviceUtil.getOS(context),
                osVersion = DeviceUtil.getOSVersion(),
                model = DeviceUtil.deviceModel,
                deviceType = DeviceUtil.getDeviceType(context),
                maxResWidth = DeviceUtil.getDeviceWindowClass(context).averageSize,
                packageName = context.packageName,
                mode = video.diffusionMode?.name?.lowercase(Locale.FRENCH),
                isDownload = video.type == FtvVideo.Type.DOWNLOAD
            )

            if (response.isSuccessful) {
                val ftvDate = response.headers()[HEADER_KEY_DATE]
                val timeshiftSegmentList = TimeshiftSegmentList().apply {
                    // A missing body gives an empty list. Segments whose broadcastTimes are null
                    // are left out of the flattened list, which otherwise keeps segment order.
                    segments = (response.body()?.toList() ?: listOf())
                    flatBroadcastTimes = segments.filter {
                        it.broadcastTimes != null
                    }.flatMap {
                        it.broadcastTimes!!
                    }
                    timeDelay = extractTimeDelay(ftvDate)
                }
                state.onSuccess()
                timeshiftSegmentList
            } else {
                // Passes true only for status 504 and false for every other failing status.
                state.onError(
                    response.code() == ERROR_EPG_NOT_FETCHED
                )
                null
            }
        } catch (e: Exception) {
            // Exceptions, including network and parse errors, call the variant of onError that
            // takes no argument.
            state.onError()
            null
        }
    }

    /**
     * Never throws. A failing status keeps the highlights already held in video.media, and an
     * exception yields a list with null highlights and a delay of 0.
     */
    override suspend fun retrieveHighlights(video: FtvVideo): HighlightList {
        return try {
            val response = gatewayWebService.getHighlights(
                id = URLEncoder.encode(video.value, Charsets.UTF_8.name())
            )
            // Taken after the response has arrived, so it records when the list was received.
            val date = System.currentTimeMillis()
            val timeDelay = extractTimeDelay(response.headers()[HEADER_KEY_DATE])
            // Sorted oldest first by highlightedAt; highlights with no timestamp count as 0 and
            // come first.
            val highlights = response.body()?.sortedBy {
                it.highlightedAt?.time ?: 0L
            }

            // For 200 and 204 the fresh list is used, or an empty list when there is no body. Any
            // other code reuses the previous highlights, which may be null.
            when (response.code()) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NO_CONTENT -> {
                    HighlightList(
                        highlights ?: emptyList(),
                        timeDelay,
                        date
                    )
                }
                else -> {
                    HighlightList(
                        video.media?.highlightList?.highlights,
                        timeDelay,
                        date
                    )
                }
            }
        }
        catch (exception: Exception){
            // An exception gives no highlights, no clock correction and the current time.
            HighlightList(
                null,
                0L,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Returns local time minus server time in whole seconds. For example, a local time 20 s ahead
     * of the header gives 20, while 10 s gives 0 because offsets of 15 s or less are ignored. A
     * missing header or an unparsed date returns 0 early.
     */
    private fun extractTimeDelay(ftvDate: String?): Long {
        var timeDelay: Long
        val currentTime = Date()
        val ftvTime = ftvDate?.let {
            TimeUtil.getServerFormattedDate(it)
        } ?: return 0
        // Integer division truncates toward zero, so a difference of 15,999 ms becomes 15 and is
        // then ignored.
        timeDelay = (currentTime.time - ftvTime.time) / 1000
        timeDelay = if (abs(timeDelay) > 15) timeDelay else 0

        return timeDelay
    }
}
