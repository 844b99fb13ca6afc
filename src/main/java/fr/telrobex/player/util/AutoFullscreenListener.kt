/*
 * Puts the player into fullscreen when the device turns to landscape and takes it out when it
 * turns back to portrait, then pins the activity to the matching orientation. Sensor readings
 * arrive in onOrientationChanged and are sorted into four orientations. They are then applied in a
 * Runnable posted on the player view, so only the latest reading is acted on. Registering with the
 * given lifecycle starts listening on resume and stops on pause; with no owner, enableListener and
 * disableListener must be called by hand.
 */
package fr.telrobex.player.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.ui.display.FullScreenCauseBy

/**
 * This class switches the player in and out of fullscreen depending on the device rotation
 */
class AutoFullscreenListener(
    private val context: Context,
    private val playerFrameLayout: FtvPlayerFrameLayout,
    lifecycleOwner: LifecycleOwner?
) : OrientationEventListener(context), LifecycleObserver {

    companion object {
        private const val ORIENTATION_PORTRAIT = 0
        private const val ORIENTATION_LANDSCAPE = 1
        private const val ORIENTATION_PORTRAIT_REVERSE = 2
        private const val ORIENTATION_LANDSCAPE_REVERSE = 3
    }

    /**
     * Last orientation acted on; it starts at portrait, so a first portrait reading changes
     * nothing. It is updated even while system rotation is off, so after rotation is re-enabled
     * the device must move to a different orientation before anything triggers.
     */
    private var lastOrientation: Int = 0
    private var orientationRunnable: Runnable = Runnable {}

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun enableListener() {
        enable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disableListener() {
        disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        // Negative values mean the sensor cannot tell the orientation, for example when the device
        // lies flat, and are ignored.
        if (orientation < 0) {
            return
        }

        // Degrees fall into 90-degree sectors centred on 0, 90, 180 and 270. For example, 90 lands
        // in 46..135 and is taken as reverse landscape, 300 is landscape, and 330 wraps back to
        // portrait.
        val newOrientation =
            when {
                orientation <= 45 -> {
                    ORIENTATION_PORTRAIT
                }
                orientation <= 135 -> {
                    ORIENTATION_LANDSCAPE_REVERSE
                }
                orientation <= 225 -> {
                    ORIENTATION_PORTRAIT_REVERSE
                }
                orientation <= 315 -> {
                    ORIENTATION_LANDSCAPE
                }
                else -> {
                    ORIENTATION_PORTRAIT
                }
            }
        // Cancelling the pending Runnable before posting a new one collapses a burst of readings
        // into a single action on the view's thread.
        playerFrameLayout.removeCallbacks(orientationRunnable)
        orientationRunnable = Runnable {
            if (newOrientation != lastOrientation) {
                lastOrientation = newOrientation
                // Only acts when auto-rotate is on in system settings; the lookup defaults to -1,
                // which counts as off.
                if (orientationIsNotBlockedByUser()) {
                    val isInFullscreen = playerFrameLayout.isFullscreen
                    if (isInFullscreen) {
                        if (newOrientation == ORIENTATION_PORTRAIT ||
                                newOrientation == ORIENTATION_PORTRAIT_REVERSE) {
                            // Leaves fullscreen only from a portrait orientation and pins the
                            // matching portrait variant; the context must be an Activity for the
                            // cast that follows.
                            playerFrameLayout.setFullScreen(false, FullScreenCauseBy.ORIENTATION)

                            (context as Activity).requestedOrientation =
                                    if (newOrientation == ORIENTATION_PORTRAIT) {
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    } else {
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                                    }
                        }
                    } else {
                        if (newOrientation == ORIENTATION_LANDSCAPE ||
                                newOrientation == ORIENTATION_LANDSCAPE_REVERSE) {
                            // Enters fullscreen only from a landscape orientation, mapping
                            // landscape to SCREEN_ORIENTATION_LANDSCAPE and reverse landscape to
                            // its reverse counterpart.
                            playerFrameLayout.setFullScreen(true, FullScreenCauseBy.ORIENTATION)
                            (context as Activity).requestedOrientation =
                                    if (newOrientation == ORIENTATION_LANDSCAPE) {
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                    } else {
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    }
                        }
                    }
                }
            }
        }

        playerFrameLayout.post(orientationRunnable)
    }

    private fun orientationIsNotBlockedByUser(): Boolean {
        /* i.e. Android Settings Screen : Accelerometer Rotation On */
        return Settings.System.getInt(context.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, -1) == 1
    }
}
