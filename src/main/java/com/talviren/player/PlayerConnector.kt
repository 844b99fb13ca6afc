/*
 * Connects a client to a media browser service and hands back the browser together with a media
 * controller for its session. connect creates the browser and its connection callback lazily and
 * reuses them until disconnect clears both. Success reaches onSucceed through
 * connectionSucceedCreateMediaController, whether it happens at once or later through the
 * callback. When a lifecycle owner is given, destroying it disconnects automatically.
 */
package com.talviren.player

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talviren.player.logger.Logger

/**
 * Provides methods to connect the client to a media browser service.
 */
class PlayerConnector(
    private val context: Context,
    private val serviceComponent: ComponentName,
    private val logger: Logger,
    owner: LifecycleOwner?
) : DefaultLifecycleObserver {

    /**
     * Stays null until the first connect and becomes null again after disconnect.
     * requireMediaBrowser throws while it is null.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    /**
     * Created once per connection cycle, so it keeps the onSucceed and onError passed to the first
     * connect after a disconnect. Later calls made while it exists do not replace them.
     */
    private var mediaBrowserConnectionCallback: MediaBrowserCompat.ConnectionCallback? = null

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Builds the component name from the service class and a Logger from the debug flag, with no
     * lifecycle owner by default.
     */
    constructor(
        context: Context,
        playerServiceClass: Class<*>,
        debug: Boolean = false,
        owner: LifecycleOwner? = null
    ) : this(
        context,
        ComponentName(context, playerServiceClass),
        Logger(debug, false),
        owner
    )

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disconnect()
    }

    /**
     * Params :
     *  - the connected player service media browser.
     *  - A controller for this player service media session actions and data receiver.
     */
    fun connect(
        onSucceed: (mediaBrowser: MediaBrowserCompat, mediaController: MediaControllerCompat) -> Unit,
        onError: (message: String, exception: PlayerConnectorException?) -> Unit
    ) {
        logger.v(LOG_TAG, "connect() : mediaBrowser=$mediaBrowser, isConnected=${isConnected()}, isConnecting=${!isConnected()}")

        // When already connected, it skips the browser setup and reports success at once with a
        // new controller.
        if (isConnected()) {
            connectionSucceedCreateMediaController(onSucceed, onError)
            return
        }

        if (mediaBrowserConnectionCallback == null) {
            mediaBrowserConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    connectionSucceedCreateMediaController(onSucceed, onError)
                }

                override fun onConnectionSuspended() {
                    logger.v(LOG_TAG, "onMediaBrowserConnectionSuspended()")
                }

                override fun onConnectionFailed() {
                    logger.w(LOG_TAG, "onConnectionFailed()")
                    onError(
                        "Error could not connect to media browser.",
                        PlayerConnectorException("MediaBrowserCompat.ConnectionCallback.onConnectFailed() received.")
                    )
                }
            }
        }

        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(
                context,
                serviceComponent,
                mediaBrowserConnectionCallback,
                null
            )
        }

        // An IllegalStateException from connect() is only logged, so this call then reaches
        // neither onSucceed nor onError.
        try {
            // Does not guarantee that the media browser is effectively connected.
            requireMediaBrowser().connect()
        } catch (e: IllegalStateException) {
            logger.w(LOG_TAG, e, "Error when trying to connect mediaBrowser")
        }
    }

    private fun connectionSucceedCreateMediaController(
        onSucceed: (mediaBrowser: MediaBrowserCompat, mediaController: MediaControllerCompat) -> Unit,
        onError: (message: String, exception: PlayerConnectorException?) -> Unit
    ) {
        // Builds a controller from the connected browser's session token. A RemoteException raised
        // while doing so goes to onError.
        try {
            logger.w(LOG_TAG, "onConnected()")
            onSucceed(
                requireMediaBrowser(),
                MediaControllerCompat(
                    context,
                    requireMediaBrowser().sessionToken
                )
            )
        } catch (e: RemoteException) {
            onError("Error could not connect to media contoller.", PlayerConnectorException(e))
        }
    }

    fun isConnected() = mediaBrowser?.isConnected ?: false

    /**
     * Disconnects the exiting connected media browser
     */
    fun disconnect() {
        logger.v(LOG_TAG, "disconnect()")
        if (mediaBrowser == null) {
            logger.v(LOG_TAG, "already disconnected")
            return
        }
        // Both fields are cleared so the next connect starts with a new browser and a new
        // callback.
        requireMediaBrowser().disconnect()
        mediaBrowser = null
        mediaBrowserConnectionCallback = null
    }

    private fun requireMediaBrowser(): MediaBrowserCompat {
        return requireNotNull(mediaBrowser) {
            IllegalStateException("MediaBrowser has not been instancied or set as null by disconnect()")
        }
    }

    class PlayerConnectorException : Exception {

        constructor(message: String) : super(message)

        constructor(cause: Throwable) : super(cause)
    }

    companion object {

        private val LOG_TAG = PlayerConnector::class.java.simpleName
    }
}
