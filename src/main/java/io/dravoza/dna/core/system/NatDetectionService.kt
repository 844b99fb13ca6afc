/*
 * Holds two STUN endpoints and asks the native detector to classify the NAT, then reports the last
 * detected mapping in control analytics. Detection runs only when configure has parsed both
 * servers.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.jericho.natdetector.NatDetectorBridge

import org.json.JSONObject

@DnaBean
class NatDetectionService : AnalyticsReporter {

    companion object {
        init {
            // Loads the native library when the class is first initialised, before any bridge
            // call.
            System.loadLibrary("natdetector")
        }
    }

    private val addrPorts = mutableListOf<Pair<String, Int>>()

    fun configure(stunServer1: String, stunServer2: String) {
        addrPorts.clear()
        processAddressPort(stunServer1)?.apply { addrPorts.add(this) }
        processAddressPort(stunServer2)?.apply { addrPorts.add(this)}
        updateNATStatus()
    }

    fun updateNATStatus() {
        if (addrPorts.size == 2) {
            with(addrPorts) {
                NatDetectorBridge.detectNatType(first().first,first().second,get(1).first,get(1).second)
            }
        }
    }

    @Synchronized
    override fun appendControlAnalytics(controlPayload: JSONObject) {
        // Reports the previous detection's result, then starts a new detection for the next
        // report.
        val natType =  NatDetectorBridge.getLastNatType().toString()
        controlPayload.put("natMapping", natType.lowercase())
        updateNATStatus()
    }
}

/**
 * Parses "host:3478" into ("host", 3478). Input without exactly one colon, or with a non-numeric
 * port, gives null.
 */
fun processAddressPort(input: String): Pair<String, Int>? = input.split(':').let{
   if (it.size == 2) {
        try {
            return@let Pair(it[0], it[1].toInt())
        } catch (nfe: NumberFormatException) {}
    }
    null
}
