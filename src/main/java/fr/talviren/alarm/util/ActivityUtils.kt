package fr.talviren.alarm.util

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager

internal object ActivityUtils {

    /**
     * Wake and show activity on the lock screen
     */
    fun Activity.turnScreenOnAndKeyguardOff() {
        // setShowWhenLocked and setTurnScreenOn need API 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            // Below API 27, the same flags are cleared in turnScreenOffAndKeyguardOn, so the
            // two lists must stay identical.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }

        // Dismiss Keyguard if the method exists in SDK
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // requestDismissKeyguard needs API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The callback is null, so the result of the dismissal is never observed. On a secure
            // lock screen, the user still has to unlock.
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }

    /**
     * Turn screen off and keyguard on again
     */
    fun Activity.turnScreenOffAndKeyguardOn() {
        // setShowWhenLocked and setTurnScreenOn need API 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // These calls only stop the activity from showing over the lock screen and waking the
            // screen on later resumes. They do not turn the screen off, and the earlier keyguard
            // dismissal is not undone.
            setShowWhenLocked(false)
            setTurnScreenOn(false)
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
    }
}
