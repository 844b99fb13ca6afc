/*
 * Assembles the JSON configuration object handed to the JavaScript side for a session. build reads
 * session, customer property, native configuration and network state at call time. It nests the
 * customer properties under propertyParameters and the peer agent configuration under paConfig,
 * and returns a fresh object on each call.
 */
package io.dravoza.dna.core.js

import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.loader.CustomerProperties
import io.dravoza.dna.core.context.loader.NativeConf
import io.dravoza.dna.core.system.NetworkService

import org.json.JSONObject

internal class PanamaConfigurationFactory(
        private val peerAgentConfigurationFactory: PeerAgentConfigurationFactory,
        private val networkService: NetworkService,
        private val nativeConf: NativeConf,
        private val customerProperties: CustomerProperties,
        private val sessionInformation: SessionInformation) {
    fun build(): JSONObject {
        val networkType = networkService.networkType
        val propertyParameters = JSONObject().apply {
            put("name", customerProperties.name)
            put("requested", sessionInformation.property)
            put("detectRangeRequest", customerProperties.detectRangeRequest)
            put("mobileBrowserEnabled", customerProperties.mobileBrowserEnabled)
            put("ssaiEnabled", customerProperties.ssaiEnabled)
            put("ssaiProvider", customerProperties.ssaiProvider)
            put("ssaiVariant", customerProperties.ssaiVariant)
            put("superSeederRatio", customerProperties.superSeederRatio)
            put("cellularOtherUpload", customerProperties.cellularOtherUpload)
            put("cellularOtherDownload", customerProperties.cellularOtherDownload)
            put("wifiEthernetUpload", customerProperties.wifiEthernetUpload)
            put("wifiEthernetDownload", customerProperties.wifiEthernetDownload)
            // putOpt adds ssaiOptions only when it is non-null, so otherwise the key is simply
            // absent.
            putOpt("ssaiOptions", customerProperties.ssaiOptions)
        }
        val config = JSONObject().apply {
            put("dravozaKey", sessionInformation.dravozaKey)
            put("contentId", sessionInformation.media.contentId)
            put("streamType", sessionInformation.media.format.name)
            put("manifestUrl", sessionInformation.media.originalUrl.toString())
            // analyticsToken and peerId both carry the same peer identifier.
            put("analyticsToken", sessionInformation.peerInfos.peerId)
            put("peerId", sessionInformation.peerInfos.peerId)
            put("backendToken", sessionInformation.peerInfos.peerToken)
            put("platform", "android")
            put("platformVersion", "3.23.0")
            // peerAgentCounter is always 1 here, and backendUrls is always an empty object.
            put("peerAgentCounter", 1)
            // The numeric configuration is converted to a Double so the JSON holds a
            // floating-point number.
            put("livePlaylistLengthRatio", nativeConf.getNumericConfiguration(Configurations.LIVE_PLAYLIST_LENGTH_RATIO).toDouble())
            put("propertyParameters", propertyParameters)
            put("backendUrls", JSONObject())
            // A new peer agent configuration is built on every call, so it reflects the current
            // memory and CPU readings.
            put("paConfig", peerAgentConfigurationFactory.build())
            // networkType was read once at the start of build, so this value matches the moment
            // build began.
            put("networkType", networkType.panamaValue)
        }
        return config
    }
}
