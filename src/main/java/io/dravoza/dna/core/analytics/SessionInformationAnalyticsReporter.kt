/*
 * Fills the JSON payloads of the stats, control, connection, traffic and support reports with
 * session, configuration and state fields. Every append method first writes the shared identity
 * fields through enrichSessionInformation and then adds its own keys. The stats, control and
 * traffic methods also read a timespan for their own AnalyticsType from the TimespanKeeper and
 * reset it afterwards. The support report groups its fields into nested backend, media, native,
 * properties and srElements sections.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.State
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.context.config.Infrastructure
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.loader.CustomerProperties
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.stream.generateDefaultContentId
import io.dravoza.dna.core.utils.insert
import org.json.JSONObject
import java.util.Locale

/**
 * dravozaKey defaults to the key held by sessionInformation, so a caller passes it only to use a
 * different key. isStatsSender and isControlSender are copied unchanged into support payloads.
 */
@DnaBean
internal class SessionInformationAnalyticsReporter(
    private val stateManager: StateManager,
    private val sessionInformation: SessionInformation,
    private val infrastructure: Infrastructure,
    private val customerProperties: CustomerProperties,
    private val isStatsSender: Boolean,
    private val isControlSender: Boolean,
    private val stunServers: Array<String>,
    private val timespanKeeper: TimespanKeeper,
    private val dravozaKey: String = sessionInformation.dravozaKey
) :
    AnalyticsReporter {


    /**
     * Stats payloads also carry the session duration. Through currentState they also carry the
     * shutdown cause and whether this is the last payload.
     */
    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        enrichSessionInformation(statsPayload)
        statsPayload
            .put("peerAgentVersion", "5.33.1")
            .put("timespan", timespanKeeper.timespan(AnalyticsType.STATS))
            .put("rampUpActivated", true)
            .put("sessionDuration", timespanKeeper.sessionDuration())
            .put("confLabel", sessionInformation.peerAgentConfLabel)
            .put("sdkConfLabel", sessionInformation.sdkConfLabel)
            .put("integrationTag", "s3.23.0-p3.30.0")

        // A session in any other state yields shutdownCause "running" and isLastPayload false. A
        // TERMINATED session yields "user" and true.
        currentState { shutdownCause, lastPayload ->
            statsPayload
                .put("shutdownCause", shutdownCause)
                .put("isLastPayload", lastPayload)
        }
        // The reset runs after the timespan was read above, so the value already written into this
        // payload is kept. Moving the reset earlier would write the timespan as it stands after
        // the reset.
        timespanKeeper.reset(AnalyticsType.STATS)
    }

    override fun appendControlAnalytics(controlPayload: JSONObject) {
        enrichSessionInformation(controlPayload)
        controlPayload
            .put("integrationTag", "s3.23.0-p3.30.0")
            .put("peerAgentVersion", "5.33.1")
            .put("timespan", timespanKeeper.timespan(AnalyticsType.CONTROL))
            .put("rampUpActivated", true)
            .put("confLabel", sessionInformation.peerAgentConfLabel)
            .put("sdkConfLabel", sessionInformation.sdkConfLabel)

        timespanKeeper.reset(AnalyticsType.CONTROL)
    }

    /**
     * Connection payloads read no timespan, so nothing is reset here.
     */
    override fun appendConnectionAnalytics(connectionPayload: JSONObject) {
        enrichSessionInformation(connectionPayload)
        connectionPayload.put("confLabel", sessionInformation.peerAgentConfLabel)

    }

    override fun appendTrafficAnalytics(trafficPayload: JSONObject) {
        enrichSessionInformation(trafficPayload)
        trafficPayload.put("timespan", timespanKeeper.timespan(AnalyticsType.TRAFFIC))
        // Here peerAgentVersion goes inside the dna section, not at the top level as in stats and
        // control payloads.
        trafficPayload.insert("dna") {
            put("peerAgentVersion", "5.33.1")
        }
        timespanKeeper.reset(AnalyticsType.TRAFFIC)
    }

    override fun appendSupportAnalytics(supportPayload: JSONObject) {
        enrichSessionInformation(supportPayload)
        // peerAgentCounter is always 1.
        supportPayload
            .put("peerAgentCounter", 1)
            .put("controlSender", isControlSender)
            .put("statsSender", isStatsSender)
            .put("defaultContentId", generateDefaultContentId(sessionInformation.media.originalUrl, null))

        supportPayload.insert("backend") {
            // The value is built as host:port from the backend URL. For example, host example.org
            // with port 443 gives "example.org:443".
            put("backendHost", "${infrastructure.backendUrl.host()}:${infrastructure.backendUrl.port()}")
            put("signalingUrl", infrastructure.signalingPath)
            put("trackerUrl", infrastructure.trackerPath)
        }

        supportPayload.insert("media") {
            put(
                "contentUrl",
                sessionInformation.media.originalUrl.toString()
            )
            put("latency", sessionInformation.media.latency)
            // The format's enum name is lowercased using the device's default locale.
            put("videoFormat", sessionInformation.media.format.name.lowercase(Locale.getDefault()))
        }

        supportPayload.insert("native") {
            put(
                "qosModuleType",
                sessionInformation.qosType
            )
            put("sdkVersion", "3.23.0")
        }

        // A missing requested or used property name becomes an empty string. A missing ssaiEnabled
        // becomes false and a missing superSeederRatio becomes 0.0.
        supportPayload.insert("properties") {
            put(
                "requestedProperty",
                sessionInformation.property ?: ""
            )
            put("usedProperty", customerProperties.name ?: "")
            put(
                "cellularOtherDownload",
                customerProperties.cellularOtherDownload
            )
            put(
                "cellularOtherUpload",
                customerProperties.cellularOtherUpload
            )
            put(
                "wifiEthernetDownload",
                customerProperties.wifiEthernetDownload
            )
            put(
                "wifiEthernetUpload",
                customerProperties.wifiEthernetUpload
            )
            put(
                "ssaiEnabled",
                customerProperties.ssaiEnabled ?: false
            )

            put("ssaiVariant", customerProperties.ssaiVariant)

            put(
                "superSeederRatio",
                customerProperties.superSeederRatio ?: 0.0
            )
            put(
                "activationRatio",
                customerProperties.activationRatio
            )
            // The label inside ssaiOptions comes first, then ssaiProvider, then an empty string.
            // org.json getString throws JSONException if ssaiOptions is present but has no label.
            put(
                "ssaiProvider",
                customerProperties.ssaiOptions?.getString("label") ?: customerProperties.ssaiProvider
                ?: ""
            )

        }

        supportPayload.insert("srElements"){
            put("confLabel", sessionInformation.peerAgentConfLabel)
            put("sdkConfLabel", sessionInformation.sdkConfLabel)
            put("integrationTag", "s3.23.0-p3.30.0")
            put("peerAgentVersion", "5.33.1")
            put("localNetworkOnly", false)
            // An empty stunServers array makes this call throw, which ends the support payload at
            // this last step.
            put("stunUrls", stunServers.flattenStringArray())
        }
    }

    /**
     * Joins the entries with commas and no spaces. For example, ["stun:a", "stun:b"] becomes
     * "stun:a,stun:b". A single entry is returned unchanged, and an empty array throws
     * UnsupportedOperationException.
     */
    private fun Array<String>.flattenStringArray(): String {
        return when (size) {
            0 -> throw UnsupportedOperationException("Empty array can't be reduced.")
            else -> {
                var acc = this[0]
                for (i in 1..lastIndex) {
                    acc += ",${this[i]}"
                }
                acc

            }
        }
    }

    /**
     * Writes the shared identity fields into the given object and returns that same object for
     * chaining. The peer id is stored under both token and peerId.
     */
    private fun enrichSessionInformation(payload: JSONObject): JSONObject =
        payload
            .put("customer", dravozaKey)
            .put("content", sessionInformation.media.contentId)
            .put("platform", "android")
            .put("token", sessionInformation.peerInfos.peerId)
            .put("peerId", sessionInformation.peerInfos.peerId)

    /**
     * Maps the state manager's current state to a shutdown cause and a last-payload flag, then
     * passes both to the callback. DEFINITELY_DISABLED gives "watchdog", LOADING_FAILED gives
     * "loadingFailed" and TERMINATED gives "user", each with true.
     */
    private fun currentState(function: (shutdownCause: String, lastPayload: Boolean) -> Unit) =
        when (stateManager.currentState) {
            State.DEFINITELY_DISABLED -> function("watchdog", true)
            State.LOADING_FAILED -> function("loadingFailed", true)
            State.TERMINATED -> function("user", true)
            else -> function("running", false)
        }
}
