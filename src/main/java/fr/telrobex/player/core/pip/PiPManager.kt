/*
 * Drives picture-in-picture for a player activity that it holds weakly: it enters PiP with an
 * aspect ratio and a source rectangle, builds the overlay buttons and routes their taps back to
 * the player. The host calls activatePIPMode to enter and then forwards
 * onPictureInPictureModeChanged. On entry that call resets the watch-time counter, sets
 * ignoreNextOnResume and refreshes the buttons. On O and later it also registers or unregisters
 * the broadcast receiver and hides or restores the sibling views. Each button is a PendingIntent
 * that broadcasts one private action, and the receiver maps that action to a Listener call or a
 * seek, then rebuilds the buttons so their icons follow the new state.
 */
package fr.telrobex.player.core.pip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View
import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.R
import fr.telrobex.player.manager.BackwardForwardManager
import fr.telrobex.player.manager.WatchTime
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import fr.telrobex.player.util.logger.Log
import java.lang.ref.WeakReference

/**
 * Build instances with buildInstance, which returns null on devices without the PiP feature. The
 * activity is held through a WeakReference, so several methods do nothing once it has been
 * collected.
 */
class PiPManager(
    private val listener: Listener,
    private val activity: WeakReference<Activity>,
    private val ratio: Float
) {

    /**
     * Only exists on Android O and later, where PictureInPictureParams is available; below that it
     * stays null, and the !! uses further down depend on running on O or later.
     */
    private val pipParamsBuilder: PictureInPictureParams.Builder? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder()
        } else {
            null
        }

    /**
     * Non-null only between registering on PiP entry and unregistering on PiP exit.
     */
    private var pipReceiver: BroadcastReceiver? = null
    /**
     * Set to true on each PiP entry so the host can skip the onResume that follows; only the host
     * clears it, through setIgnoreNextOnResume.
     */
    internal var ignoreNextOnResume = false
    /**
     * Reset on PiP entry and fed positions only while in PiP, so it covers only positions reported
     * during the current PiP session.
     */
    internal val watchTime = WatchTime()

    /**
     * Created on the first seek from a PiP button; its callbacks forward to listener and drop the
     * fromGesture flag.
     */
    private val backwardForwardManager by lazy {
        BackwardForwardManager(object : BackwardForwardManager.Listener {

            override fun onForward(position: Int, fromGesture: Boolean) {
                listener.onForward(position)
            }

            override fun onBackward(position: Int, fromGesture: Boolean) {
                listener.onBackward(position)
            }

            override fun getVideoDuration(): Int? {
                return listener.getVideoDuration()
            }

            override fun getCurrentPosition(): Long {
                return listener.getCurrentPosition()
            }
        })
    }

    /**
     * To show and hide PIP player buttons action
     */
    fun onPictureInPictureModeChanged(ftvPlayerFrameLayout: FtvPlayerFrameLayout?) {
        // Reads the activity's current mode rather than taking it as a parameter, so this must be
        // called after the system has switched modes.
        if (inPictureInPictureMode) {
            ignoreNextOnResume = true
            watchTime.reset()
            updatePIPCustomActions()
        }
        // Requires the activity to still be reachable; the !! throws otherwise.
        val activity = activity.get()!!
        // Runs on both entry and exit, so leaving PiP unregisters the receiver and restores the
        // hidden views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateReceiver(inPictureInPictureMode, activity)
            updatePlayerView(ftvPlayerFrameLayout, inPictureInPictureMode)
        }
    }

    fun getIgnoreNextOnResume(): Boolean = ignoreNextOnResume

    fun setIgnoreNextOnResume(ignoreNextOnResume: Boolean) {
        this.ignoreNextOnResume = ignoreNextOnResume
    }

    /**
     * To update Picture in Picture buttons state when player is updating.
     */
    internal fun updatePIPCustomActions(): Unit? {
        // Returns Unit on O and later even when nothing changed, and null below O.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (inPictureInPictureMode) {
                val activity = activity.get()
                var actions = emptyList<RemoteAction>()
                // When the player reports an error the list stays empty, which clears every button
                // from the PiP window.
                if (!listener.isPlayerInError()) {

                    // All four PendingIntents share REQUEST_PIP but carry different actions, so
                    // the system keeps them as separate intents. FLAG_IMMUTABLE prevents their
                    // contents from being altered once they are handed out.
                    val pendingBackward = PendingIntent.getBroadcast(
                        activity, REQUEST_PIP,
                        Intent(ACTION_PIP_BACKWARD_EVENT), PendingIntent.FLAG_IMMUTABLE
                    )
                    val pendingMute = PendingIntent.getBroadcast(
                        activity, REQUEST_PIP,
                        Intent(ACTION_PIP_MUTE_EVENT), PendingIntent.FLAG_IMMUTABLE
                    )
                    val pendingPlay = PendingIntent.getBroadcast(
                        activity, REQUEST_PIP,
                        Intent(ACTION_PIP_PLAY_EVENT), PendingIntent.FLAG_IMMUTABLE
                    )
                    val pendingForward = PendingIntent.getBroadcast(
                        activity, REQUEST_PIP,
                        Intent(ACTION_PIP_FORWARD_EVENT), PendingIntent.FLAG_IMMUTABLE
                    )

                    val mutePIPText = activity!!.getString(R.string.ftv_player_desc_pip_mute)
                    val playPIPText = activity.getString(R.string.ftv_player_desc_pip_play)
                    val forwardPIPText = activity.getString(R.string.ftv_player_desc_pip_forward)
                    val backwardPIPText = activity.getString(R.string.ftv_player_desc_pip_backward)

                    // Buttons appear in the order the listener returns them. Each pair must hold a
                    // PiPActionType first and an Icon second, or the casts throw. The title and
                    // the content description use the same localized string.
                    actions = listener.buildPiPActionList().map {
                        when (it.first as PiPActionType) {
                            PiPActionType.PLAY -> {
                                RemoteAction(
                                    it.second as Icon, playPIPText, playPIPText,
                                    pendingPlay
                                )
                            }

                            PiPActionType.BACKWARD -> {
                                RemoteAction(
                                    it.second as Icon,
                                    backwardPIPText,
                                    backwardPIPText,
                                    pendingBackward
                                )
                            }

                            PiPActionType.FORWARD -> {
                                RemoteAction(
                                    it.second as Icon,
                                    forwardPIPText,
                                    forwardPIPText,
                                    pendingForward
                                )
                            }

                            PiPActionType.AUDIO -> {
                                RemoteAction(
                                    it.second as Icon,
                                    mutePIPText,
                                    mutePIPText,
                                    pendingMute
                                )
                            }
                        }
                    }
                }
                // Actions are stored in the builder even when the activity is gone, but they are
                // applied to the window only while the activity is reachable.
                pipParamsBuilder!!.setActions(actions)
                if (activity != null) {
                    try {
                        activity.setPictureInPictureParams(pipParamsBuilder.build())
                    } catch (e: Exception) {
                        // A failure to apply the params is logged and does not propagate to the
                        // caller.
                        Log.e("PiPManager", e.message)
                    }
                }
            }
            Unit
        } else {
            null
        }
    }

    /**
     * False when the activity has been collected, which turns the PiP updates guarded by it into
     * no-ops.
     */
    val inPictureInPictureMode: Boolean
        get() = activity.get()?.isInPictureInPictureModeCompat() ?: false

    /**
     * Enter in Picture In picture mode
     */
    @SuppressLint("NewApi")
    fun activatePIPMode(): Boolean {
        activity.get()?.apply {
            if (isPiPModeAvailable(packageManager)) {
                // Keeps the ratio to three decimals: 16/9 ≈ 1.7778 becomes 1777.8, which toInt
                // truncates to 1777, giving 1777/1000.
                val proportionPIP = Rational((ratio * 1000).toInt(), 1000)
                pipParamsBuilder!!.setAspectRatio(proportionPIP)
                pipParamsBuilder.setSourceRectHint(listener.getPlayerRect())
                // Outside PiP this call changes nothing, because updatePIPCustomActions only acts
                // in PiP mode; the buttons are set once the mode-change callback runs.
                updatePIPCustomActions()
                this.enterPictureInPictureMode(pipParamsBuilder.build())
            }
        }
        // With no activity or no PiP feature no request is made, and the result is simply the
        // current mode.
        return inPictureInPictureMode
    }

    /**
     * True when the activity window is no longer shown after leaving PiP
     */
    fun isClosingAppAfterPiP(): Boolean {
        // A null activity, window or decor view yields false, so only a decor view that exists and
        // is not shown counts as closing.
        return this.activity.get()?.window?.decorView?.isShown == false
    }

    internal fun onPositionUpdated(position: Int) {
        // Positions reported outside PiP are ignored, so watchTime covers only PiP playback.
        if (inPictureInPictureMode) {
            watchTime.update(position)
        }
    }

    private fun updatePlayerView(
        ftvPlayerFrameLayout: FtvPlayerFrameLayout?,
        pipModeOn: Boolean
    ) {

        ftvPlayerFrameLayout?.let {
            // Only inline layouts hide and restore their other views; other display modes are left
            // as they are.
            if (it.displayMode == DisplayMode.InLine) {
                if (pipModeOn) {
                    it.hideOtherViews()
                } else {
                    it.restoreOtherViews()
                }
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun updateReceiver(pipModeOn: Boolean, activity: Activity) {
        if (pipModeOn) {
            createReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_PIP_MUTE_EVENT)
            intentFilter.addAction(ACTION_PIP_PLAY_EVENT)
            intentFilter.addAction(ACTION_PIP_BACKWARD_EVENT)
            intentFilter.addAction(ACTION_PIP_FORWARD_EVENT)

            // From Android 13 the receiver is registered as not exported, so it only accepts
            // broadcasts sent on behalf of this app, such as its own PendingIntents.
            if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                activity.registerReceiver(pipReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity.registerReceiver(pipReceiver, intentFilter)
            }
        } else {
            // Unregisters only if a receiver is held, then drops it so the next PiP entry creates
            // and registers a fresh one.
            pipReceiver?.let {
                activity.unregisterReceiver(it)
                pipReceiver = null
            }
        }
    }

    private fun createReceiver() {
        // Reuses the held receiver instead of creating another one.
        if (pipReceiver == null) {
            pipReceiver = object : BroadcastReceiver() {

                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        ACTION_PIP_MUTE_EVENT -> {
                            listener.onToggleAudio()
                        }

                        ACTION_PIP_PLAY_EVENT -> {
                            listener.onPlayPause()
                        }

                        ACTION_PIP_BACKWARD_EVENT -> {
                            backwardForwardManager?.seekBackward()
                        }

                        ACTION_PIP_FORWARD_EVENT -> {
                            backwardForwardManager?.seekForward()
                        }
                    }
                    // Every broadcast, including an unrecognised action, ends by rebuilding the
                    // buttons so that icons from buildPiPActionList reflect the new player state.
                    updatePIPCustomActions()
                }
            }
        }
    }

    /**
     * Supplies the player state and handles the commands that PiP buttons and seeks produce;
     * buildPiPActionList decides which buttons appear and with which icons.
     */
    interface Listener {
        fun getVideoDuration(): Int?
        fun getPlayerRect(): Rect
        fun getCurrentPosition(): Long
        fun getPlayerView(): View?
        fun isPlayerInError(): Boolean
        fun onForward(position: Int)
        fun onBackward(position: Int)
        fun onToggleAudio()
        fun onPlayPause()
        /**
         * Each pair is a PiPActionType and an Icon, because updatePIPCustomActions casts them that
         * way.
         */
        fun buildPiPActionList(): List<Pair<Any, Any>>
    }

    companion object {
        /**
         * These action strings link each PendingIntent to the receiver's filter and to its when
         * branch, so all three places must use the same constants.
         */
        private const val ACTION_PIP_MUTE_EVENT =
            "fr.telrobex.player.ACTION_PIP_MUTE_EVENT"
        private const val ACTION_PIP_PLAY_EVENT =
            "fr.telrobex.player.ACTION_PIP_PLAY_EVENT"
        private const val ACTION_PIP_BACKWARD_EVENT =
            "fr.telrobex.player.ACTION_PIP_BACKWARD_EVENT"
        private const val ACTION_PIP_FORWARD_EVENT =
            "fr.telrobex.player.ACTION_PIP_FORWARD_EVENT"

        private const val REQUEST_PIP = 999

        /**
         * The result is false below O, with a null package manager, or without the system PiP
         * feature; the Elvis operator applies to the whole if expression.
         */
        private fun isPiPModeAvailable(packageManager: PackageManager?): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            } else {
                false
            } ?: false

        /**
         * Returns null on devices without PiP support, so a manager created here always runs on O
         * or later with a non-null params builder.
         */
        fun buildInstance(activity: Activity, ratio: Float, listener: Listener): PiPManager? {
            return if (isPiPModeAvailable(activity.packageManager)) {
                PiPManager(listener, WeakReference(activity), ratio)
            } else {
                null
            }
        }
    }
}
