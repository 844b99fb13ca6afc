/*
 * Shadows MediaSession so that controllers built from a session's token reach that session's own
 * callback in the same process. The constructor runs the real one, then points the token's binder
 * and the session's own controller at a Proxy built by SessionCommands. That proxy turns each
 * ISessionController call into the matching ISessionCallback call, or forwards it to the original
 * binder when there is none. setQueue keeps the queue the proxy answers for getQueue, and every
 * session is remembered so stopEarlierSessions can stop them between tests.
 */
package com.talviren.radio.francebleu.android

import android.content.Context
import android.content.Intent
import android.content.pm.ParceledListSlice
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.MediaSession
import android.os.Binder
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * The host's media session service for sessions of the app's own process. On a device a
 * controller's transport controls go to the system, which hands them to the callback of the
 * session whose token the controller holds; Robolectric's session token leads nowhere. Here the
 * token's controller binder hands each command to the session's callback binder, as the system
 * does (with the caller's package, pid and uid), and answers the session's queue, which the system
 * keeps for its controllers; it leaves the rest (state, volume) as it was.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(MediaSession::class)
class SameProcessMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession
    /**
     * Read by the proxy through a lambda on each call, so getQueue answers the latest value
     * setQueue stored.
     */
    private var queue: List<MediaSession.QueueItem>? = null

    @Implementation
    protected fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?) {
        // Runs the real MediaSession constructor first, so the session is built before its fields
        // are read and rewired below.
        Shadow.invokeConstructor(
            MediaSession::class.java, session,
            from(Context::class.java, context), from(String::class.java, tag), from(Bundle::class.java, sessionInfo)
        )
        // The token's original binder is kept as the fallback for calls that have no callback
        // counterpart.
        val commands = SessionCommands(ReflectionHelpers.getField(session, "mCbStub"), session.sessionToken.binder) { queue }.controller
        // Both the token, which new controllers use, and the session's own controller get the
        // proxy, so commands from either reach the callback.
        ReflectionHelpers.setField(session.sessionToken, "mBinder", commands)
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(session, "mController"), "mSessionBinder", commands)
        // Kept in the static list until stopEarlierSessions clears it.
        sessions += session
    }

    companion object {
        private val sessions = mutableListOf<MediaSession>()

        /**
         * The earlier test's process ends: what its sessions still play stops, as a process's end
         * silences its player (here it would play on, and its notification, which Robolectric keeps
         * for every test, would take the stop meant for the next test's player).
         */
        fun stopEarlierSessions() {
            // Each stop goes through the proxy to the session's callback; the list is then emptied
            // so the next test starts with none.
            sessions.forEach { it.controller.transportControls.stop() }
            sessions.clear()
        }
    }

    @Implementation
    protected fun setQueue(queue: List<MediaSession.QueueItem>?) {
        this.queue = queue
    }

    /** ISessionController's commands as ISessionCallback calls: play -> onPlay(package, pid, uid), ... */
    private class SessionCommands(
        private val callback: ISessionCallback,
        private val system: ISessionController,
        private val queue: () -> List<MediaSession.QueueItem>?,
    ) : InvocationHandler {
        private val binder = Binder()
        /**
         * The proxy implements only ISessionController; its asBinder answers with binder, which
         * holds the proxy as its local interface.
         */
        val controller = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionController::class.java), this) as ISessionController

        init {
            // attachInterface lets queryLocalInterface on this binder hand back the proxy itself.
            binder.attachInterface(controller, ISessionController::class.java.name)
        }

        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            // A call without arguments arrives with null args, so it is read as an empty array.
            val given = args.orEmpty()
            val name = when (method.name) {
                "asBinder" -> return binder
                "getQueue" -> return queue()?.let { ParceledListSlice(it) }
                "sendMediaButton" -> {
                    callback.onMediaButtonFromController(
                        given[0] as String, Process.myPid(), Process.myUid(),
                        Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, given[1] as KeyEvent)
                    )
                    return true
                }
                "skipToQueueItem" -> "onSkipToTrack"
                "sendCustomAction" -> "onCustomAction"
                "sendCommand" -> "onCommand"
                else -> "on" + method.name.replaceFirstChar(Char::uppercaseChar)
            }
            // The callback method takes the caller's package, pid and uid where the controller
            // method took only the package, hence two more parameters; play(package) has one
            // argument and matches onPlay with three.
            val target = ISessionCallback::class.java.methods.firstOrNull { it.name == name && it.parameterCount == given.size + 2 }
                ?: return method.invoke(system, *given)
            // The first argument is the caller's package; pid and uid are this process's own,
            // since every caller here shares it.
            return target.invoke(callback, given[0], Process.myPid(), Process.myUid(), *given.drop(1).toTypedArray())
        }
    }
}
