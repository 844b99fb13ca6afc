/*
 * Routes the system back press through an overridable hook so subclasses can intercept it. It also
 * offers a package-limited broadcast that asks a picture-in-picture video activity to close.
 */
package com.talviren.radio.francebleu.android.screen.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.talviren.radio.francebleu.android.screen.video.PipVideoActivity

/**
 * Base of the live video, standby, sudoku and debug activities. They host Compose content or
 * view bindings and use the AppCompat theme and toolbar support; Koin injection goes through the
 * android extensions, so nothing more is set up here.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Called on back. Returns true to let the default back go on, false when the activity handled
     * it (for example by entering picture-in-picture).
     */
    open fun onUserBackPressed(): Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (onUserBackPressed()) {
            // Only when the hook returned true does super hand the press to the default handling,
            // such as registered back callbacks or finishing the activity.
            super.onBackPressed()
        }
    }

    /**
     * Closes the picture-in-picture video activity, if one is open.
     */
    protected fun closeActivityPipIfExist() {
        // setPackage limits the broadcast to receivers inside this app; if no receiver listens on
        // BROADCAST_PIP, the broadcast has no effect.
        sendBroadcast(Intent(PipVideoActivity.BROADCAST_PIP).setPackage(packageName))
    }
}
