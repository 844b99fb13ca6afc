/*
 * Tracks one streaming playback session: it gets an auth response, buffers events until a usable
 * one arrives, then turns each event into a Hit and hands it to a sender on an IO coroutine scope.
 * Live events go through send, then the mutex, then sendInSession, which picks compact mode
 * (offline replay) or standard mode (reducer-throttled), then buildHitAndSend and doSend. The
 * reducer sends its own emissions back through onHitReduced. Every built hit advances the shared
 * sessionCounter and previousPosition, and every launched send job is kept in sendings so that
 * flush can wait for it.
 */
package fr.evdevio.streamingtagkotlin.session

import android.net.Uri
import android.util.Log
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import fr.evdevio.streamingtagkotlin.auth.Auth
import fr.evdevio.streamingtagkotlin.auth.AuthAccessType
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.auth.response.AuthResponseType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.EventType
import fr.evdevio.streamingtagkotlin.enumeration.ReachabilityType
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.hit.Hit
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.hit.StreamingEvent
import fr.evdevio.streamingtagkotlin.hit.hitsender.HitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.DisconnectedHitSender
import fr.evdevio.streamingtagkotlin.hit.hitsender.network.NetworkHitSender
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.session.reducer.HitReducer
import fr.evdevio.streamingtagkotlin.session.reducer.HitReducerImpl
import fr.evdevio.streamingtagkotlin.session.reducer.observer.HitReducerEventObserver
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * sessionCounter is the rank given to the next hit and starts at 1, previousPosition is the
 * position of the last hit built, and terminated makes both send overloads return early once set.
 */
class Session(private val auth: Auth,
              internal val environmentDataProvider: EnvironmentDataProvider,
              private val serial: String,
              var authResponse: AuthResponse? = null,
              private var sessionCounter: Int = 1,
              private var previousPosition: Int = 0,
              private var hitReducer: HitReducer = HitReducerImpl(),
              private var streamingEvents: ArrayList<StreamingEvent> = ArrayList(),
              private var lastCompactEventState: EventState? = null,
              val networkHitSender: HitSender = NetworkHitSender(environmentDataProvider),
              internal val disconnectedHitSender: HitSender = DisconnectedHitSender(),
              internal val mutex: Mutex = Mutex(),
              private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
              internal val sendings: MutableList<Job> = Collections.synchronizedList(ArrayList()),
              var terminated: Boolean = false) : HitReducerEventObserver {

    companion object {
        private const val LOG_TAG = "SESSION"
    }

    /**
     * Caps each hit sending at 8000 ms (8 s), covering the send and any disconnected fallback
     * before the job removes itself.
     */
    private val HIT_SENDING_TIMEOUT: Long = 8000L

    /**
     * The session registers as observer before any event can start the reducer, so reduced hits
     * are always routed to onHitReduced.
     */
    init {
        hitReducer.addEventObserver(this)

        // When an auth response is passed in, no request is made and send can go straight to
        // sending, as long as its cmsVI is not blank.
        if (authResponse == null) {
            // Request session
            auth.requestSession(serial) { authResponse ->
                Log.d(LOG_TAG, "Received auth response. Type: ${authResponse.responseType} - CMSVI: ${authResponse.cmsVI}")
                // Do not override provided auth response
                if (this.authResponse == null) {
                    this.authResponse = authResponse
                }
                // Runs whether or not the received response was kept; if the kept response has a
                // blank cmsVI, each re-sent event lands back in the new buffer.
                sendBufferedEvents()
            }
        }
    }

    suspend fun send(streamingEvent: StreamingEvent) {
        // The terminated check and the buffering below happen outside the mutex; only the actual
        // in-session handling is serialized.
        if (terminated) {
            Log.d(LOG_TAG, "Trying to send event in terminated session: $streamingEvent")
            return
        }

        // If auth response is null => buffering, waiting for auth response
        if (authResponse == null) {
            streamingEvents.add(streamingEvent)
            Log.d(LOG_TAG, "Buffering event. Buffer size:${streamingEvents.size}")
            return
        }
        // If auth response has a blank CMSVI => buffering
        else if (authResponse!!.cmsVI.isBlank()) {
            streamingEvents.add(streamingEvent)
            Log.d(LOG_TAG, "Buffering event. Buffer size:${streamingEvents.size}")
            return
        }

        // Holding the mutex keeps the counters, the reducer and the sendings list consistent with
        // a concurrent flush, which takes the same lock.
        mutex.withLock {
            sendInSession(streamingEvent)
        }
    }

    private fun sendBufferedEvents() {
        Log.d(LOG_TAG, "Sending buffered events: ${streamingEvents.size}")
        // The buffer reference is swapped before relaunching, so events that send buffers again
        // during this loop go to the fresh list and are not iterated here.
        val bufferedEvents = streamingEvents
        // Clear array
        streamingEvents = ArrayList()
        for (streamingEvent in bufferedEvents) {
            // Each buffered event gets its own coroutine, so they compete for the mutex and this
            // loop does not fix their order.
            scope.launch {
                send(streamingEvent)
            }
        }
    }

    private fun sendInSession(streamingEvent: StreamingEvent) {
        // Stop processing if not allowed to send
        if (authResponse!!.access != AuthAccessType.FULL) {
            return
        }

        // Set rank and previous position if not set yet
        if (streamingEvent.previousPosition == null && streamingEvent.rank == null) {
            streamingEvent.rank = sessionCounter
            streamingEvent.previousPosition = previousPosition
        }

        // Choose between compact and standard modes.
        if (!environmentDataProvider.isNetworkAvailable()) {
            // Only replay content switches to compact mode when offline; live content stays in
            // standard mode and is routed to the disconnected sender later in doSend.
            if (streamingEvent.userInfoProvider!!.streamingType === StreamingType.REPLAY) {
                // Disconnected + Replay => Compact mode
                environmentDataProvider.setTransmissionType(TransmissionType.DISCONNECTED)
                sendCompactMode(streamingEvent)
            } else {
                // Disconnected + Live => Standard mode
                environmentDataProvider.setTransmissionType(TransmissionType.STANDARD)
                sendStandardMode(streamingEvent)
            }
        } else {
            // Connected => Standard mode
            environmentDataProvider.setTransmissionType(TransmissionType.STANDARD)
            sendStandardMode(streamingEvent)
        }

        // If stop, terminate session
        if (streamingEvent.eventState == EventState.STOP) {
            Log.d(LOG_TAG, "Session ${authResponse?.cmsVI ?: "unknown"} ends.")
            terminated = true
        }
    }

    /**
     * Compact mode is dedicated to replay in disconnected
     */
    private fun sendCompactMode(streamingEvent: StreamingEvent) {
        Log.d(LOG_TAG, "Handle compact event: $streamingEvent")

        // Do nothing to handle polling
        if (streamingEvent.eventType === EventType.POLLING) {
            return
        }

        // A PLAY copy is sent for the session's first hit, or when a STOP or PAUSE lands at a
        // position other than previousPosition; e.g. previousPosition 30 and PAUSE at 90 send PLAY
        // at 90, and previousPosition becomes 90.
        if (sessionCounter == 1 || (streamingEvent.position != previousPosition
                    && (streamingEvent.eventState === EventState.STOP || streamingEvent.eventState === EventState.PAUSE))) {
            // Send the event with a PLAY state
            buildHitAndSend(StreamingEvent(
                position = streamingEvent.position,
                offset = streamingEvent.offset,
                eventState = EventState.PLAY,
                eventType = streamingEvent.eventType,
                userInfoProvider = streamingEvent.userInfoProvider,
                previousPosition = streamingEvent.previousPosition,
                rank = streamingEvent.rank
            ))
        } else if (streamingEvent.eventState === EventState.PLAY && lastCompactEventState === EventState.PAUSE) {
            // Resuming after a pause moves previousPosition without sending, e.g. PLAY at 90 sets
            // it to 90, so a later PAUSE at 150 sends PLAY at 150 while a PAUSE at 90 sends
            // nothing.
            previousPosition = streamingEvent.position
        }

        // Polling returned earlier, so this state only ever records non-polling events.
        lastCompactEventState = streamingEvent.eventState
    }

    /**
     * Standard mode is dedicated to connected usages
     */
    private fun sendStandardMode(streamingEvent: StreamingEvent) {
        Log.d(LOG_TAG, "Handle standard event: $streamingEvent")

        // If event is polling
        if (streamingEvent.eventType === EventType.POLLING) {
            // Force last playing event
            val streamingEventToSend = if (hitReducer.isStarted) StreamingEvent(
                position = streamingEvent.position,
                offset = streamingEvent.offset,
                eventState = hitReducer.firstEvent!!.eventState,
                eventType = streamingEvent.eventType,
                userInfoProvider = streamingEvent.userInfoProvider,
                previousPosition = streamingEvent.previousPosition,
                rank = streamingEvent.rank
            ) else streamingEvent

            // Send event
            buildHitAndSend(streamingEventToSend)
        }
        // If STOP, send event and stop reducer
        else if (streamingEvent.eventState === EventState.STOP) {
            buildHitAndSend(streamingEvent)
            // The reducer is stopped after the STOP hit is dispatched, so no reduced hit for this
            // session follows from this path.
            hitReducer.stopReducer()
        }
        // If reducer inactive: send event and start reducer
        else if (!hitReducer.isStarted) {
            buildHitAndSend(streamingEvent)
            // The first non-polling event is sent at once and then seeds the reducer.
            hitReducer.startReducer(streamingEvent)
        }
        // If reducer is active, store event in reducer and do not send
        else {
            // Later events are only stored; the reducer may send them afterwards through
            // onHitReduced.
            hitReducer.setLastEvent(streamingEvent)
        }
    }

    private fun doSend(hit: Hit) {
        // lateinit lets the coroutine body refer to its own Job so that it can remove itself from
        // sendings.
        lateinit var sending: Job
        sending = scope.launch {
            // If the timeout expires, the coroutine is cancelled along with any send still in
            // progress.
            withTimeout(HIT_SENDING_TIMEOUT) {
                // Choose between networkHitSender/disconnectedHitSender
                if (environmentDataProvider.isNetworkAvailable()) {
                    networkHitSender.sendHit(hit) { exception ->
                        if (exception is TimeoutError || exception is NoConnectionError) {
                            Log.d(LOG_TAG, "Hit timeout or connection error ==> Switch to disconnected mode")
                            environmentDataProvider.setTransmissionType(TransmissionType.DISCONNECTED)
                            environmentDataProvider.setReachability(ReachabilityType.NOT_REACHABLE)
                            disconnectedHitSender.sendHit(hit)
                        } else {
                            Log.w(LOG_TAG, "Unable to send hit. Hit won't be registered as a disconnected hit.", exception)
                        }
                    }
                } else {
                    disconnectedHitSender.sendHit(hit)
                    // After an offline send, reachability is refreshed so later isNetworkAvailable
                    // checks can pick the network sender again.
                    environmentDataProvider.forceRefreshReachabilityState()
                }
                // Removal relies on the synchronized list; flush joins a snapshot of sendings.
                sendings.remove(sending)
            }
        }
        // Registering the job makes it visible to flush's snapshot.
        sendings.add(sending)
    }

    /**
     * HitReducerEventObserver implementation.
     */
    override fun onHitReduced(reducedHitEvent: StreamingEvent) {
        // Send event
        buildHitAndSend(reducedHitEvent)
    }

    /**
     * Build hit from event
     */
    private fun buildHit(streamingEvent: StreamingEvent): Hit {
        // The event must carry a userInfoProvider; its fallbackCollectUrl only takes part in the
        // choice of URI.
        val streamingEventCollectUri = determineCurrentCollectUri(streamingEvent.userInfoProvider!!.fallbackCollectUrl)

        // Reads back the transmission type that sendInSession just set in the environment, and
        // uses STANDARD when find gives null.
        val transmissionType = TransmissionType.find(environmentDataProvider.environmentInfos[HitParamType.TRANSMISSION_TYPE] as String?)
            ?: TransmissionType.STANDARD

        return Hit(
            streamingEvent.userInfoProvider!!,
            environmentDataProvider.environmentInfos,
            streamingEvent,
            streamingEventCollectUri,
            streamingEvent.rank ?: sessionCounter, // rank
            streamingEvent.previousPosition ?: previousPosition, // previousPosition
            authResponse!!,
            transmissionType
        )
    }

    /**
     * Picks authResponse.collectUri by default, a non-blank event fallback URL only when online
     * and the response was GENERATED, and compactCollectUri whenever offline.
     */
    private fun determineCurrentCollectUri(eventCollectUrl: String?): Uri {
        // Defining default collect uri
        var collectUri: Uri = authResponse!!.collectUri

        if (environmentDataProvider.isNetworkAvailable()) {
            // Collect uri is overriden only if GENERATED reponsed is provided (PROVIDED response means that user explicitly
            // provided a cmsvi value). And if event provides a fallback collect URI
            if (!eventCollectUrl.isNullOrBlank()
                && authResponse!!.responseType === AuthResponseType.GENERATED
            ) {
                collectUri = Uri.parse(eventCollectUrl) ?: collectUri
            }
        }
        // Disconnected ==> Build compact collect uri
        else {
            collectUri = authResponse!!.compactCollectUri
        }

        return collectUri
    }

    /**
     * Dispatch is asynchronous, so the counters advance before delivery; e.g. sessionCounter 4 and
     * an event at 200 leave the counter at 5 and previousPosition at 200.
     */
    private fun buildHitAndSend(
        streamingEvent: StreamingEvent
    ) {
        val hit = buildHit(streamingEvent)
        doSend(hit)
        ++sessionCounter
        previousPosition = hit.streamingEvent.position
    }

    /**
     * Sends hits that were already built; with preflight, a fresh auth request runs first and
     * sending waits for its callback.
     */
    fun send(
        hits: List<Hit>,
        preflight: Boolean
    ) {
        if (terminated) {
            Log.d(LOG_TAG, "Trying to send hit in terminated session.")
            return
        }

        // Request authentication to get access type and CMSVI if needed
        if (preflight) {
            auth.requestSession(serial) { authResponse ->
                Log.d(LOG_TAG, "Received auth response to send hits. Type: ${authResponse.responseType} - CMSVI: ${authResponse.cmsVI} (old: ${this@Session.authResponse?.cmsVI})")
                // Only a PROVIDED response replaces the session's response and the one stored in
                // each hit; a GENERATED one leaves both as they were.
                if (authResponse.responseType === AuthResponseType.PROVIDED) {
                    this@Session.authResponse = authResponse
                    // Also update hits if authResponse is provided
                    for (hit in hits) {
                        hit.authResponse = authResponse
                    }
                }
                sendHits(hits)
            }
        }
        // Otherwise, use current authResponse
        else {
            sendHits(hits)
        }
    }

    /**
     * Hits are sent in list order outside the mutex; the first STOP hit terminates the session,
     * skips any hits after it and skips the flush below.
     */
    private fun sendHits(hits: List<Hit>) {
        Log.d(LOG_TAG, "Sending ${hits.size} made hits in session ${authResponse?.cmsVI ?: "unknown"}.")
        for (hit in hits) {
            doSend(hit)
            if (hit.streamingEvent.eventState === EventState.STOP) {
                Log.d(LOG_TAG, "Session ${authResponse?.cmsVI ?: "unknown"} ends.")
                terminated = true
                return
            }
        }
        // Flush and terminate the session
        scope.launch {
            // With no STOP in the list, the session is terminated only once flush has waited for
            // every pending send.
            flush(true)
        }
    }

    /**
     * Flush session: wait for all pending sendings.
     * Setting terminate parameter to true terminates the session.
     */
    suspend fun flush(terminate: Boolean = false): AuthResponse? {
        Log.d(LOG_TAG, "Flushing session ${authResponse?.cmsVI ?: "unknown"}.")
        // Thanks to mutex, we're sure that no other sending will be launched
        mutex.withLock {
            // Iterating a synchronized list needs its own lock, so a copy is taken under it and
            // joined outside it; jobs that end meanwhile remove themselves only from the live
            // list.
            synchronized(sendings) { sendings.toList() }.joinAll()
            if (terminate) {
                terminated = true
            }
            // Returns the session's current auth response, or null when none has been received.
            return authResponse
        }
    }
}
