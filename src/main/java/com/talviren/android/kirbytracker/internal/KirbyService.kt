package com.talviren.android.kirbytracker.internal

import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * [KirbyService] is the Retrofit API interface allowing to send metrics to the Kirby API endpoint.
 */
@Suppress("LongParameterList")
internal interface KirbyService {

    /**
     * Sends AOD play event to Kirby API.
     *
     * @param magnetoId The magnetotheque ID of the content.
     * @param diffusionId The ID of the diffusion.
     * @param showId The ID of the show to which the content belongs.
     * @param category The category of the content.
     * @param stationId The ID of the radio station.
     * @param showName The name of the show.
     * @param contentType The type of the content.
     * @param cursorPosition The playback cursor position.
     * @param duration The content duration.
     * @param businessReference The business reference to link the play event.
     * @param timestamp The timestamp of the event.
     * @param eventType The type of the event.
     * @param versionName The app version name.
     * @param versionCode The app version code.
     * @return A [Call] that can be used to execute the request and receive a response.
     */
    @HEAD("/")
    fun sendAodMediaStart(
        @Header(KEY_CONSENTS_HEADER) consents: String? = null,
        @Query(KEY_MAGNETOTHEQUE_ID) magnetoId: String?,
        @Query(KEY_DIFFUSION_ID) diffusionId: String?,
        @Query(KEY_SHOW_ID) showId: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) stationId: Int,
        @Query(KEY_STATION_LOCALE_ID) localeId: Int?,
        @Query(KEY_DURATION) duration: Int?,
        @Query(KEY_MEDIA_PLAYBACK_POSITION) cursorPosition: Int?,
        @Query(KEY_MEDIA_PLAYBACK_PRECEDENT_POSITION) previousCursorPosition: Int?,
        @Query(KEY_SEE_FROM_POSITION) previousPosition: Int?,
        @Query(KEY_SEEK_TO_POSITION) newPosition: Int?,
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userId: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) eventType: String?,
        @Query(KEY_EVENT_TYPE_PRECEDENT) previousEventType: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String? = BROADCAST_TYPE_AOD,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) contentType: String?,
        @Query(KEY_MEDIA_LABEL) mediaLabel: String?,
        @Query(KEY_CHANNEL_NAME) channelName: String?,
        @Query(KEY_SHOW_NAME) showName: String?,
        @Query(KEY_DIFFUSION_NAME) diffusionName: String?,
        @Query(KEY_BUSINESS_REFERENCE) businessReference: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?,
        @Query(KEY_TIMESHIFTING_TYPE) typeTimeshifting: String? = null,
    ): Call<Void>

    /**
     * Sends Live play event to Kirby API.
     *
     * @param stationId The ID of the radio station.
     * @param webRadioId The ID of the web radio station.
     * @param showName The name of the show.
     * @param timestamp The timestamp of the event.
     * @param formatContenu The broadcast format, live by default.
     * @param eventType The type of the event.
     * @param businessReference The business reference to link the play event.
     * @param versionName The app version name.
     * @param versionCode The app version code.
     * @return A [Call] that can be used to execute the request and receive a response.
     */
    @HEAD("/")
    fun sendLiveMediaStart(
        @Header(KEY_CONSENTS_HEADER) consents: String? = null,
        @Query(KEY_DIFFUSION_ID) diffusionId: String?,
        @Query(KEY_SHOW_ID) showId: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) stationId: Int,
        @Query(KEY_STATION_LOCALE_ID) localeId: Int?,
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userId: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) eventType: String?,
        @Query(KEY_EVENT_TYPE_PRECEDENT) previousEventType: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String? = BROADCAST_TYPE_LIVE,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) contentType: String?,
        @Query(KEY_MEDIA_LABEL) mediaLabel: String?,
        @Query(KEY_CHANNEL_NAME) channelName: String?,
        @Query(KEY_SHOW_NAME) showName: String?,
        @Query(KEY_DIFFUSION_NAME) diffusionName: String?,
        @Query(KEY_WEB_RADIO_ID) webRadioId: String?,
        @Query(KEY_BUSINESS_REFERENCE) businessReference: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?,
    ): Call<Void>

    /**
     * Sends Live TimeShift play event to Kirby API.
     *
     * @param category The category of the content.
     * @param stationId The ID of the radio station.
     * @param showName The name of the show.
     * @param timestamp The timestamp of the event.
     * @param contentType The type of the content.
     * @param positionCursor The playback cursor position.
     * @param businessReference The business reference to link the play event.
     * @param eventType The type of the event.
     * @param versionName The app version name.
     * @param versionCode The app version code.
     * @return A [Call] that can be used to execute the request and receive a response.
     */
    @Suppress("LongParameterList")
    @HEAD("/")
    fun sendLiveTimeshiftMediaStart(
        @Header(KEY_CONSENTS_HEADER) consents: String? = null,
        @Query(KEY_DIFFUSION_ID) diffusionId: String?,
        @Query(KEY_SHOW_ID) showId: String?,
        @Query(KEY_CATEGORY) category: String?,
        @Query(KEY_SUB_CATEGORY) subCategory: String?,
        @Query(KEY_STATION_ID) stationId: Int,
        @Query(KEY_STATION_LOCALE_ID) localeId: Int?,
        @Query(KEY_MEDIA_PLAYBACK_POSITION) positionCursor: Int?,
        @Query(KEY_MEDIA_PLAYBACK_PRECEDENT_POSITION) previousPositionCursor: Int?,
        @Query(KEY_SEE_FROM_POSITION) previousPosition: Int?,
        @Query(KEY_SEEK_TO_POSITION) newPosition: Int?,
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_USER_ID) userId: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) eventType: String?,
        @Query(KEY_EVENT_TYPE_PRECEDENT) previousEventType: String?,
        @Query(KEY_BROADCAST_TYPE) formatContenu: String? = BROADCAST_TYPE_LIVE_TIMESHIFT,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
        @Query(KEY_CONTENT_TYPE) contentType: String?,
        @Query(KEY_MEDIA_LABEL) mediaLabel: String?,
        @Query(KEY_CHANNEL_NAME) channelName: String?,
        @Query(KEY_SHOW_NAME) showName: String?,
        @Query(KEY_DIFFUSION_NAME) diffusionName: String?,
        @Query(KEY_BUSINESS_REFERENCE) businessReference: String?,
        @Query(KEY_VERSION_CODE) versionCode: Int,
        @Query(KEY_VERSION_NAME) versionName: String?,
        @Query(KEY_TIMESHIFTING_TYPE) typeTimeshifting: String? = VALUE_LIVE_TIMESHIFTING_TRUE,
    ): Call<Void>

    /**
     * Sends element display data to Kirby API.
     *
     * @param path String : Where the element was displayed, sent already encoded.
     * @param elementType The type of the displayed element.
     * @param matrixElementId The ID of the displayed element.
     * @param timestamp Long : Client timestamp
     * @return A [Call] that can be used to execute the request and receive a response.
     */
    @HEAD("/")
    fun sendElementDisplay(
        @Header(KEY_CONSENTS_HEADER) consents: String? = null,
        @Query(KEY_USER_ID) userId: String?,
        @Query("device") device: String?,
        @Query("matrix_reco_uuid_list") recoUuidList: List<String>?,
        @Query(value = "path", encoded = true) path: String?,
        @Query("element_type") elementType: String?,
        @Query("matrix_element_id") matrixElementId: String?,
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) eventType: String?,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
    ): Call<Void>

    /**
     * Sends element click data. Every method here is a HEAD on "/", which Retrofit resolves
     * against the host root of baseUrl, dropping any path it has. Events therefore differ only by
     * query string and header. dest_url and path are encoded = true and go in as given, so a raw
     * "&" or "#" in them would split or cut the query.
     */
    @HEAD("/")
    @Suppress("LongParameterList")
    fun sendElementClick(
        @Header(KEY_CONSENTS_HEADER) consents: String? = null,
        @Query(KEY_USER_ID) userId: String?,
        @Query("device") device: String?,
        @Query(value = "dest_url", encoded = true) destUrl: String?,
        @Query("matrix_reco_station_id") recoStationId: Int?,
        @Query(value = "path", encoded = true) path: String?,
        @Query("matrix_position") matrixPosition: Int,
        @Query("matrix_element_id") matrixElementId: String?,
        @Query(KEY_DEVICE_ID) deviceUuid: String?,
        @Query(KEY_SOURCE) source: String?,
        @Query(KEY_EVENT_TYPE) eventType: String?,
        @Query(KEY_HIT_TIMESTAMP) timestamp: Long,
    ): Call<Void>

    /**
     * Broadcast formats sent in format_contenu. They are public so KirbyApi can choose extract or
     * replay for AOD. Live and timeshift are applied as interface defaults.
     */
    companion object {
        const val BROADCAST_TYPE_AOD = "aod-reecoute"
        const val BROADCAST_TYPE_AOD_EXTRACT = "aod-extrait"
        const val BROADCAST_TYPE_LIVE = "live"
        const val BROADCAST_TYPE_LIVE_TIMESHIFT = "timeshifting"

        // Values of type_timeshifting. Live timeshift sends TRUE through its default, AOD
        // timeshift passes FALSE explicitly, and plain AOD sends none.
        const val VALUE_LIVE_TIMESHIFTING_TRUE = "vrai"
        const val VALUE_LIVE_TIMESHIFTING_FALSE = "faux"

        // Retrofit leaves the header off when the value is null. Only sendLivePlay and sendAodPlay
        // can pass a non-null value.
        private const val KEY_CONSENTS_HEADER = "x-rf-consents"

        // Query names written on the wire; renaming one changes what every request using it sends.
        // A key can serve several methods under different argument names. For example,
        // KEY_MEDIA_PLAYBACK_POSITION carries cursorPosition for AOD and positionCursor for live
        // timeshift.
        private const val KEY_MAGNETOTHEQUE_ID = "id_magnetotheque"
        private const val KEY_DIFFUSION_ID = "id_diffusion"
        private const val KEY_SHOW_ID = "id_emission"
        private const val KEY_CATEGORY = "category"
        private const val KEY_SUB_CATEGORY = "sub_category"
        private const val KEY_STATION_ID = "id_chaine"
        private const val KEY_STATION_LOCALE_ID = "id_locale"

        // device_uuid always comes from KirbyApi's constructor. user_uuid is given per call and
        // left out when null.
        private const val KEY_DEVICE_ID = "device_uuid"
        private const val KEY_USER_ID = "user_uuid"
        private const val KEY_SOURCE = "source"
        private const val KEY_EVENT_TYPE = "type_evenement"
        private const val KEY_EVENT_TYPE_PRECEDENT = "type_evenement_precedent"

        // Position and duration fields are Int?, and a null drops the parameter. An event without
        // a seek can pass null for both ancienne_position and nouvelle_position to send neither.
        private const val KEY_DURATION = "duree_contenu"
        private const val KEY_MEDIA_PLAYBACK_POSITION = "position_curseur"
        private const val KEY_MEDIA_PLAYBACK_PRECEDENT_POSITION = "position_curseur_precedent"
        private const val KEY_SEE_FROM_POSITION = "ancienne_position"
        private const val KEY_SEEK_TO_POSITION = "nouvelle_position"

        // format_contenu takes one of the BROADCAST_TYPE_* values above. timestamp is a Long and
        // is sent as its decimal digits.
        private const val KEY_BROADCAST_TYPE = "format_contenu"
        private const val KEY_HIT_TIMESTAMP = "timestamp"
        private const val KEY_CONTENT_TYPE = "type_contenu"
        private const val KEY_MEDIA_LABEL = "libelle"
        private const val KEY_CHANNEL_NAME = "chaine"
        private const val KEY_SHOW_NAME = "emission"
        private const val KEY_DIFFUSION_NAME = "diffusion"
        private const val KEY_WEB_RADIO_ID = "id_webradio"
        private const val KEY_BUSINESS_REFERENCE = "br_emission"

        private const val KEY_VERSION_CODE = "version_code"
        private const val KEY_VERSION_NAME = "version_name"

        private const val KEY_TIMESHIFTING_TYPE = "type_timeshifting"
    }
}
