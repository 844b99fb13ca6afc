/*
 * Replays hits that were stored while offline once a network is available. Registering a session
 * manager and recovering the connection both start an attempt. Each attempt runs on an IO
 * coroutine behind a try-lock mutex, so at most one runs at a time, and it is cut off after 60
 * seconds. An attempt flushes the active sessions of every registered manager, loads all stored
 * hit requests and deletes the ones that fail to decode. It then sends the rest through the first
 * registered manager, grouped by visitor identifier and session type, and finally deletes every
 * decodable row it loaded.
 */
package fr.evdevio.streamingtagkotlin.session.disconnected

import android.util.Log
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponseType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.dao.HitRequestDao
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest
import fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer.ConnectionRecoveryObserver
import fr.evdevio.streamingtagkotlin.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Collections

/**
 * The tag database and the session manager list live as long as the process, because this object is
 * created once on first use.
 */
internal object DisconnectedModeHandler : ConnectionRecoveryObserver {

    private val db = TagDatabase.instance

    private val hitRequestDao = db.hitRequestDao()

    /**
     * Held for the whole of one send attempt and released by the launched coroutine, not by the
     * caller that locked it.
     */
    internal val taskMutex = Mutex()
    /**
     * Guards the manager list on top of its synchronized wrapper, so that copying it and adding to
     * it do not interleave.
     */
    internal val sessionManagersMutex = Mutex()

    private val scope = CoroutineScope(Dispatchers.IO)
    internal var sessionManagers: MutableList<SessionManager> =
        Collections.synchronizedList(mutableListOf<SessionManager>())

    // Ensure no concurrent tasks executions
    private fun safeLaunch(block: suspend () -> Unit) {
        // A request that arrives while an attempt holds the lock is dropped, not queued.
        if (!taskMutex.tryLock()) {
            // Ignore if already locked
            return
        }

        scope.launch {
            try {
                block()
            } finally {
                taskMutex.unlock()
            }
        }
    }

    internal suspend fun sendDisconnectedHitsIfPossible() {
        Log.d("DISC_SESS_MAN", "Trying to send disconnected hits")
        this.safeLaunch {
            // On timeout nothing has been deleted yet, so every loaded row stays stored and a
            // later attempt loads it again.
            withTimeoutOrNull(60_000L) {
                sendDisconnectedHits()
            }
        }
    }

    /**
     * Throws when the stored JSON is invalid. The row's id and creation timestamp are copied onto
     * the decoded hit.
     */
    private fun decodeHit(hitRequest: HitRequest): Hit {
        val decodedHit =
            Json.decodeFromString<Hit>(hitRequest.serializedHit)
        decodedHit.disconnectedId = hitRequest.id
        decodedHit.creationTS = hitRequest.creationTS

        return decodedHit
    }

    internal suspend fun sendDisconnectedHits() {
        Log.d("DISC_SESS_MAN", "Starting to send disconnected hits")

        // Copied under the lock so that the slow flush and send calls below run without holding
        // the mutex.
        val xplusManagers = mutableListOf<SessionManager>()
        sessionManagersMutex.withLock {
            for (sessionManager in sessionManagers) {
                xplusManagers.add(sessionManager)
            }
        }

        // Only the first registered manager checks the network and sends, and it also sends hits
        // that belong to other managers' sessions.
        val sesMan = xplusManagers.getOrNull(0)
        if (sesMan == null || !sesMan.environmentDataProvider.isNetworkAvailable()) {
            Log.d("DISC_SESS_MAN", "Network not reachable so aborting sending disconnected hits")
            return
        }

        Log.d(
            "DISC_SESS_MAN",
            "Flush active sessions. Might take up to ~10s if hits network calls timeout."
        )
        val flushedSessions = mutableListOf<AuthResponse?>()
        for (manager in xplusManagers) {
            flushedSessions.addAll(manager.flushSessions())
        }
        Log.d("DISC_SESS_MAN", "Active sessions flushed: ${flushedSessions.size}")

        val allHitRequests = hitRequestDao.getAll()

        val hitRequests = mutableListOf<HitRequest>()

        // This pass decodes only to validate each row. A row that fails is deleted at once so it
        // cannot break later attempts, and the valid rows are decoded again when sent.
        for (hitRequest in allHitRequests) {
            try {
                decodeHit(hitRequest)
                hitRequests.add(hitRequest)
            } catch (e: Exception) {
                // hitRequest couldn't be decoded from json
                hitRequestDao.delete(hitRequest)
            }
        }

        Log.d("DISC_SESS_MAN", "Sending disconnected requests : ${hitRequests.size}")
        // One send per distinct visitor identifier. Two flushed responses for visitor A give one
        // send, and null responses form a single group that matches rows whose identifier is null.
        for (flushedSession in flushedSessions.distinctBy { it?.cmsVI }) {
            val hitRequestsToSendForVI = hitRequests.filter { it.cmsVI == flushedSession?.cmsVI }
            val decodedHits = hitRequestsToSendForVI.map { decodeHit(it) }
            Log.d(
                "DISC_SESS_MAN",
                "Persisted hits found for ${flushedSession?.cmsVI ?: "unknown"} (type: ${flushedSession?.responseType ?: "unknown"}): ${decodedHits.size}"
            )
            if (flushedSession?.responseType == AuthResponseType.GENERATED) {
                sesMan.sendHits(decodedHits, true)
            } else {
                sesMan.sendHits(decodedHits, false)
            }
        }

        // Other hit requests would have been registered for other CMS visitor identifiers
        val sentCMSVIs = flushedSessions.map { it?.cmsVI }.filterNotNull()
        // Example: flushed sessions for A and rows for A and B leave only the B rows here. These
        // are then split by the stored type string.
        val hitRequestsLeft = hitRequests.filter { !sentCMSVIs.contains(it.cmsVI) }

        val hitRequestsLeft_provided =
            hitRequestsLeft.filter { it.authResponseType == AuthResponseType.PROVIDED.toString() }
        val decodedHitsLeft_provided = hitRequestsLeft_provided.map { h -> decodeHit(h) }
        Log.d(
            "DISC_SESS_MAN",
            "Other persisted hits found with a provided session: ${decodedHitsLeft_provided.size}"
        )
        sesMan.sendHits(decodedHitsLeft_provided, false)

        val hitRequestsLeft_generated =
            hitRequestsLeft.filter { it.authResponseType == AuthResponseType.GENERATED.toString() }
        val decodedHitsLeft_generated = hitRequestsLeft_generated.map { h -> decodeHit(h) }
        Log.d(
            "DISC_SESS_MAN",
            "Other persisted hits found with a generated session: ${decodedHitsLeft_generated.size}"
        )
        sesMan.sendHits(decodedHitsLeft_generated, true)

        Log.d("DISC_SESS_MAN", "Delete registered hit from storage")
        // This also deletes rows whose type string matched neither PROVIDED nor GENERATED, even
        // though they were never sent.
        for (hitRequest in hitRequests) {
            hitRequestDao.delete(hitRequest)
        }
    }

    override fun onConnectionRecovered() {
        // Returns soon after the work is launched, because the attempt itself runs in its own
        // coroutine.
        runBlocking { sendDisconnectedHitsIfPossible() }
    }

    /**
     * The attempt starts after the add, so the first manager ever registered becomes the sender.
     */
    fun register(sessionManager: SessionManager) {
        runBlocking {
            sessionManagersMutex.withLock {
                sessionManagers.add(sessionManager)
            }
            sendDisconnectedHitsIfPossible()
        }
    }
}
