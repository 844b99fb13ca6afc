/*
 * Wraps the Cast framework so the player can drive a remote receiver through one shared object.
 * After startCastSession registers it as cast-state and session listener, each started session, or
 * resumed one that was not suspended, passes through configureCastSession. That stores the session
 * and its RemoteMediaClient, attaches this object as the client's callback and runs the
 * configureCastSession hook. Client and session events are then forwarded to the public lambda
 * fields. The playback methods act on the stored client and return null or a default while no
 * session has been configured. releaseCastSessionListeners removes the framework listeners.
 */
package com.talviren.player.cast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.PendingResult
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

class CastService private constructor(
    private val logger: Logger,
    private val castContext: CastContext,
    private val castSessionManager: SessionManager
) :
    RemoteMediaClient.Callback(),
    CastStateListener,
    SessionManagerListener<CastSession> {
    companion object {
        const val ITEM_MEDIA_BROWSER_ID = "itemId"

        private var instance: CastService? = null

        /**
         * Only the first call builds the instance; later calls return it and ignore their
         * arguments until clear resets the field.
         */
        fun getInstance(
            logger: Logger,
            castContext: CastContext,
            castSessionManager: SessionManager
        ): CastService =
            instance
                ?: CastService(
                    logger,
                    castContext,
                    castSessionManager
                )
                    .also { instance = it }

        fun clear() {
            instance = null
        }

        private val TAG = LogHelper.makeLogTag(CastService::class.java)
    }

    private var castSession: CastSession? = null
    private var remoteMediaClient: RemoteMediaClient? = null
    /**
     * Tracks whether this object is attached to the client as a callback, so that register and
     * unregister each take effect at most once per transition.
     */
    private val isRegisteredToRemoteMediaClient: AtomicBoolean = AtomicBoolean(false)
    /**
     * Runs after a session has been stored and its client callback attached, letting callers set
     * up the new session.
     */
    var configureCastSession: ((CastSession) -> Unit)? = null
    var onSessionEnding: (() -> Unit)? = null
    var onSessionEnded: (() -> Unit)? = null
    var onMetadataUpdated: ((String) -> Unit)? = null
    /**
     * Receives the client's player state followed by its idle reason, both as framework integer
     * codes.
     */
    var onStatusUpdated: ((Int, Int) -> Unit)? = null
    var onCastStateChanged: ((Int) -> Unit)? = null
    val isConnected: Boolean
        get() = castSession != null && castSession?.isConnected == true
    val isPlaying: Boolean
        get() = isConnected && (remoteMediaClient?.isPlaying == true)

    fun hasMediaSession(): Boolean = remoteMediaClient?.hasMediaSession() ?: false

    fun startCastSession() {
        castContext.addCastStateListener(this)
        castSessionManager.addSessionManagerListener(this, CastSession::class.java)
    }

    /**
     * Falls back to 0 while there is no client, whereas getStreamDuration yields null in that
     * case.
     */
    fun getApproximateStreamPosition(): Long = remoteMediaClient?.approximateStreamPosition ?: 0

    fun getStreamDuration(): Long? = remoteMediaClient?.streamDuration

    fun load(
        mediaInfo: MediaInfo,
        mediaLoadOptions: MediaLoadOptions
    ): PendingResult<MediaChannelResult>? = remoteMediaClient?.load(mediaInfo, mediaLoadOptions)

    fun isBuffering(): Boolean = remoteMediaClient?.isBuffering ?: false

    fun play(): PendingResult<MediaChannelResult>? = remoteMediaClient?.play()

    fun seek(mediaSeekOptions: MediaSeekOptions): PendingResult<MediaChannelResult>? =
        remoteMediaClient?.seek(mediaSeekOptions)

    fun pause(): PendingResult<MediaChannelResult>? = remoteMediaClient?.pause()

    fun stop(): PendingResult<MediaChannelResult>? = remoteMediaClient?.stop()

    fun setPlaybackRate(playbackRate: Float) {
        remoteMediaClient?.setPlaybackRate(playbackRate.toDouble())
    }

    fun endCastSession() {
        castSessionManager.endCurrentSession(true)
    }

    fun releaseCastSessionListeners() {
        castContext.removeCastStateListener(this)
        castSessionManager.removeSessionManagerListener(this, CastSession::class.java)
    }

    override fun onSessionStarting(session: CastSession) {
        logger.d(TAG, "CastSessionManagerListener.onSessionStarting: ${session.sessionId}")
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        logger.d(
            TAG,
            "CastSessionManagerListener.onSessionStartFailed: ${session.sessionId} - $error"
        )
    }

    /**
     * A newly started session always replaces the stored session and client.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        logger.d(TAG, "CastSessionManagerListener.onSessionStarted: $sessionId")
        configureCastSession(session)
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        logger.d(
            TAG,
            "CastSessionManagerListener.onSessionSuspended: ${session.sessionId} - $reason"
        )
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        logger.d(
            TAG,
            "CastSessionManagerListener.onSessionResuming: ${session.sessionId} - $sessionId"
        )
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        logger.d(
            TAG,
            "CastSessionManagerListener.onSessionResumeFailed: ${session.sessionId} - $error"
        )
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        logger.d(
            TAG,
            "CastSessionManagerListener.onSessionResumed: ${session.sessionId} - $wasSuspended"
        )
        // After a suspension the stored session and client are kept as they are; any other resume
        // is handled like a fresh start.
        if (!wasSuspended) {
            configureCastSession(session)
        }
    }

    override fun onSessionEnding(session: CastSession) {
        logger.d(TAG, "CastSessionManagerListener.onSessionEnding: ${session.sessionId}")
        onSessionEnding?.invoke()
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        logger.d(TAG, "CastSessionManagerListener.onSessionEnded: ${session.sessionId} - $error")

        onSessionEnded?.invoke()
    }

    /**
     * Resolves to this private method, not the nullable lambda property of the same name, which is
     * invoked at the end.
     */
    private fun configureCastSession(castSession: CastSession) {
        this.castSession = castSession
        remoteMediaClient = this.castSession?.remoteMediaClient

        registerToRemoteMediaClientIfNeeded()

        this.castSession?.let { this.configureCastSession?.invoke(it) }
    }

    fun registerToRemoteMediaClientIfNeeded() {
        // Resets the flag first, so the compareAndSet below succeeds and the current client gets
        // the callback even when a registration was already recorded.
        unregisterFromRemoteMediaClientIfNeeded()

        if (isRegisteredToRemoteMediaClient.compareAndSet(false, true)) {
            remoteMediaClient?.registerCallback(this)
        }
    }

    fun unregisterFromRemoteMediaClientIfNeeded() {
        if (isRegisteredToRemoteMediaClient.compareAndSet(true, false)) {
            remoteMediaClient?.unregisterCallback(this)
        }
    }

    override fun onMetadataUpdated() {
        logger.d(TAG, "RemoteMediaClient.onMetadataUpdated")
        // The hook runs only when a media ID could be read; without one the update is logged and
        // dropped.
        getRemoteMediaId()?.let { onMetadataUpdated?.invoke(it) }
    }

    private fun getRemoteMediaId(): String? {
        var itemMediaId: String? = null
        // Reads the ID from the custom data attached to the client's current media. If there is no
        // client, media info or custom data, the result is null. A missing key makes getString
        // throw JSONException, which is logged, also leaving the result null.
        remoteMediaClient?.mediaInfo?.customData?.let {
            try {
                itemMediaId = it.getString(ITEM_MEDIA_BROWSER_ID)
            } catch (e: JSONException) {
                logger.e(
                    TAG,
                    e,
                    "Exception while trying to extract item media browser id from MediaInfo=${remoteMediaClient?.mediaInfo}"
                )
            }
        }

        return itemMediaId
    }

    override fun onStatusUpdated() {
        logger.d(TAG, "RemoteMediaClient.onStatusUpdated ${remoteMediaClient?.playerState}")

        // Skipped while no client is stored, so the hook never sees state from an unconfigured
        // session.
        remoteMediaClient?.let { onStatusUpdated?.invoke(it.playerState, it.idleReason) }
    }

    /**
     * Forwards the framework's cast-state code unchanged; this listener is attached by
     * startCastSession and removed by releaseCastSessionListeners.
     */
    override fun onCastStateChanged(newState: Int) {
        onCastStateChanged?.invoke(newState)
    }
}
