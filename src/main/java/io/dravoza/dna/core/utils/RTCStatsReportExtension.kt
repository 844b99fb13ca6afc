/*
 * Builds a JSON summary of the local and remote candidates of the first succeeded candidate pair
 * in a WebRTC stats report, returning "{}" after logging if anything throws.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.log.Logger
import org.json.JSONObject
import org.webrtc.RTCStatsReport

fun RTCStatsReport.serializeDetails(): String {
    return try {
        val details = JSONObject()
        val candidatePair = statsMap.values
                .firstOrNull {
                    it.type == "candidate-pair" && it.members["state"] == "succeeded"
                }
        // With no succeeded pair, both ids become an empty string, and each block below runs only
        // if the report holds an entry under that id.
        val localCandidateId: Any = candidatePair?.members?.get("localCandidateId") ?: ""
        val remoteCandidateId: Any = candidatePair?.members?.get("remoteCandidateId") ?: ""

        statsMap[localCandidateId]?.apply {
            // A missing ip or port member is printed as "null" by the string template.
            details.put("localAddress", "${members["ip"]}:${members["port"]}")
            details.put("localCandidateType", members["candidateType"])
        }

        statsMap[remoteCandidateId]?.apply {
            details.put("remoteAddress", "${members["ip"]}:${members["port"]}")
            details.put("remoteCandidateType", members["candidateType"])
        }

        details.toString()
    } catch (e: Exception) {
        Logger.error(e)
        "{}"
    }
}
