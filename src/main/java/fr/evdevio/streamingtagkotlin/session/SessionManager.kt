/*
 * Routes streaming events and stored hits to Session objects. send runs under a coroutine mutex
 * and attaches a cloned user snapshot to each event. It creates a session lazily and drops it on a
 * STATE STOP event, so every event in between goes to the same session. All sessions created by
 * send or sendHits stay in activeSessions until they terminate and a later refresh prunes them.
 * flushSessions flushes a snapshot of that list.
 */
package fr.evdevio.streamingtagkotlin.session

import android.util.Log
import fr.evdevio.streamingtagkotlin.auth.Auth
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.disconnected.DisconnectedModeHandler
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionManager(
    private var auth: Auth,
    internal var environmentDataProvider: EnvironmentDataProvider,
    private var userInfoProvider: UserInfoProvider
) {

    private var currentSession: Session? = null
    /**
     * Single calls are locked by the wrapper, but copying or iterating needs a synchronized block
     * on the list, as flushSessions does.
     */
    private var activeSessions: MutableList<Session> =
        Collections.synchronizedList(ArrayList())

    private val mutex = Mutex()

    fun getEnvironmentDataProvider(): EnvironmentDataProvider {
        return environmentDataProvider
    }

    init {
        DisconnectedModeHandler.register(this)
    }

    fun send(streamingEvent: StreamingEvent) {
        if (userInfoProvider.consentType === ConsentType.OPT_OUT) {
            Log.d(TAG, "OptOut event: not sent")
            return
        }

        runBlocking {
            mutex.withLock {
                Log.i(TAG, "Handle event $streamingEvent")
                // The clone freezes the user settings for this event, so later changes to the
                // shared provider don't alter it.
                streamingEvent.userInfoProvider = userInfoProvider.clone()

                if (currentSession == null) {
                    refreshActiveSessions()
                }
                // Non-null here, because refreshActiveSessions has just assigned it if it was
                // missing.
                currentSession!!.send(streamingEvent)

                // Between a STATE_STOP and the next STATE_START, there is no session
                if (EventType.STATE === streamingEvent.eventType &&
                    EventState.STOP == streamingEvent.eventState
                ) {
                    currentSession = null
                }
            }
        }
    }

    private fun refreshActiveSessions() {
        Log.d(TAG, "Creating a new session.")
        currentSession = Session(auth, environmentDataProvider, userInfoProvider.serial)
        // The new session goes to the front. Terminated sessions are only removed on the next
        // refresh after they terminate.
        activeSessions.add(0, currentSession!!)

        // Remove finished sessions
        activeSessions.removeAll { it.terminated }

        Log.d(TAG, "Active sessions count: ${activeSessions.size}")
    }

    fun sendHits(hits: List<Hit>, force: Boolean) {
        // Split hits per auth
        val splittedHits = hits.groupBy({ it.authResponse.cmsVI }, { it })

        for ((_, hitList) in splittedHits) {
            val authVI = hitList.first().authResponse

            Log.d(TAG, "Sending ${hitList.size} hits for ${authVI.cmsVI} (${authVI.responseType}).")

            val session = Session(
                auth = auth,
                environmentDataProvider = environmentDataProvider,
                serial = hitList.first().serial,
                authResponse = hitList.first().authResponse
            )

            activeSessions.add(session)
            session.send(hitList, force)
        }
    }

    suspend fun flushSessions(): List<AuthResponse?> {
        val (sessions, current) = mutex.withLock {
            // Only the copy is made under the locks; the flushes below run without them.
            synchronized(activeSessions) { ArrayList(activeSessions) } to currentSession
        }
        val authVIs = ArrayList<AuthResponse?>(sessions.size)

        sessions.forEach { session: Session ->
            val closeWithLastMarks = (session != current)
            authVIs.add(if (closeWithLastMarks) session.flush(true) else session.flush())
        }

        return authVIs
    }

    companion object {
        private const val TAG = "SESSION_MANAGER"
    }
}
