/*
 * Callback for per-client stats, filled by the analytics service or directly by fetchStats with
 * zero counts.
 */
package io.dravoza.dna.core

/**
 * Receives the public stats asked for with [DnaClient.fetchStats]: the session state, the bytes
 * downloaded from the CDN and from peers, the bytes uploaded and the connected peer count.
 */
interface InformationCallback {
    fun onInformation(state: State, cdn: Long, dna: Long, upload: Long, peers: Int)
}
