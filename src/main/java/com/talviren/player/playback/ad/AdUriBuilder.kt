/*
 * Builds the VAST ad request URI from a base URL plus the product and station given on each call.
 * Constructor arguments set every query parameter. The device id and the consent are the only ones
 * that stay mutable, through the two update methods, so a URI built after an update carries the
 * new values.
 */
package com.talviren.player.playback.ad

import android.net.Uri

class AdUriBuilder(
    private val userAgent: String,
    private val baseUrl: String,
    private val apiKey: String,
    private var adDeviceIdDynamic: String? = null,
    private var adUserConsentDynamic: String? = null,
    private val protocolPath: String = DEFAULT_AD_PROTOCOL,
    private val vastVersion: String = DEFAULT_AD_VERSION,
    private val acceptLanguage: String = DEFAULT_AD_ACCEPT_LANGUAGE,
    private val bitrate: Int = DEFAULT_AD_BITRATE,
    private val audioFormat: String = DEFAULT_AD_AUDIO_FORMAT,
    private val placement: String = DEFAULT_AD_PLACEMENT,
    private val useGdpr: Int = AD_PARAMETER_USE_GDPR_ACTIVATED,
) {
    fun createUri(product: String?, stationId: String?): Uri? {
        // Returns null when product, station id or device id is null or empty. The device id
        // defaults to null, so every call returns null until the constructor or updateAdDeviceId
        // supplies one.
        if (product.isNullOrEmpty() || stationId.isNullOrEmpty() || adDeviceIdDynamic.isNullOrEmpty()) return null

        val baseUri = Uri.parse(baseUrl)
        return Uri.Builder().apply {
            scheme(baseUri.scheme)
            authority(baseUri.authority)
            // Keeps the base URL's own path so the segments below follow it: with a base path of
            // /api and the defaults, the path becomes /api/vast/3.0/.
            baseUri.path?.let { path(it) }

            appendPath(protocolPath)
            appendEncodedPath(vastVersion) // we don't want to encode the / in "3.0/"
            // Parameters are appended in this fixed order and Uri.Builder percent-encodes each
            // value; bitrate and the GDPR flag go out as decimal text, 128 and 1 by default.
            appendQueryParameter(AD_PARAMETER_DEVICE_ID, adDeviceIdDynamic)
            appendQueryParameter(AD_PARAMETER_STATIONID, stationId)
            appendQueryParameter(AD_PARAMETER_APIKEY, apiKey)
            appendQueryParameter(AD_PARAMETER_PLACEMENT, placement)
            appendQueryParameter(AD_PARAMETER_ACCEPT_LANGUAGE, acceptLanguage)
            appendQueryParameter(AD_PARAMETER_BITRATE, bitrate.toString())
            appendQueryParameter(AD_PARAMETER_AUDIO_FORMAT, audioFormat)
            appendQueryParameter(AD_PARAMETER_PRODUCT, product)
            appendQueryParameter(AD_PARAMETER_USER_AGENT, userAgent)
            appendQueryParameter(AD_PARAMETER_USE_GDPR, useGdpr.toString())
            // Consent is left out only when it is null; an empty string is still sent as an empty
            // value.
            adUserConsentDynamic?.let { appendQueryParameter(AD_PARAMETER_USER_CONSENT, it) }
        }.build()
    }

    fun updateUserConsent(adUserConsentDynamic: String?) {
        this.adUserConsentDynamic = adUserConsentDynamic
    }

    fun updateAdDeviceId(adDeviceIdDynamic: String?) {
        this.adDeviceIdDynamic = adDeviceIdDynamic
    }

    companion object {
        private const val AD_PARAMETER_DEVICE_ID = "deviceid"
        private const val AD_PARAMETER_STATIONID = "stationid"
        private const val AD_PARAMETER_APIKEY = "apikey"
        private const val AD_PARAMETER_PRODUCT = "product"
        private const val AD_PARAMETER_USER_AGENT = "useragent"
        private const val AD_PARAMETER_PREROLL = "preroll"
        private const val AD_PARAMETER_PLACEMENT = "placement"
        private const val AD_PARAMETER_ACCEPT_LANGUAGE = "accept-language"
        private const val AD_PARAMETER_BITRATE = "bitrate"
        private const val AD_PARAMETER_AUDIO_FORMAT = "audioformat"
        private const val AD_PARAMETER_USE_GDPR = "gdpr"
        private const val AD_PARAMETER_USER_CONSENT = "gdpr_consent"
        private const val DEFAULT_AD_PROTOCOL = "vast"
        private const val DEFAULT_AD_VERSION = "3.0/"
        private const val DEFAULT_AD_ACCEPT_LANGUAGE = "fr-FR"
        private const val DEFAULT_AD_BITRATE = 128
        private const val DEFAULT_AD_AUDIO_FORMAT = "mp3"
        private const val DEFAULT_AD_PLACEMENT = AD_PARAMETER_PREROLL
        private const val AD_PARAMETER_USE_GDPR_ACTIVATED = 1
    }
}
