/*
 * Plays one short haptic click. It does nothing when the VIBRATE permission is missing, when no
 * vibrator service is found, or when the device has no vibrator. The vibrator comes from
 * VibratorManager on S and later, and from the legacy service below that. The effect is a
 * predefined click on Q and later, a 40 ms one-shot at a fixed amplitude on O and later, and a
 * plain 40 ms vibration below that.
 */
package fr.telrobex.player.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresPermission
import fr.telrobex.player.util.DeviceUtil

object VibrationUtil {
    private const val VIBRATION_DURATION = 40L
    private const val VIBRATION_AMPLITUDE = 20 // Fallback amplitude if exact one is not supported

    /**
     * Each newer call is guarded by DeviceUtil.hasSdkVersion rather than a direct SDK_INT
     * comparison, which is why NewApi is suppressed.
     */
    @SuppressLint("NewApi")
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(context: Context) {
        // Check perm
        val permissionCheck = context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
        // Checking at runtime turns a missing permission into a silent no-op instead of a
        // SecurityException.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) return

        // Check compatibility
        val vibrator = if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.S)) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

        // This return leaves vibrate itself, not only the let block. A null vibrator skips the
        // check, and each later call is then a no-op through ?.
        vibrator?.let {
            if (!it.hasVibrator()) return
        }

        // Vibrate
        if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.Q)) {
            vibrator?.vibrate(
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK),
            )
        } else if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.O)) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(VIBRATION_DURATION, VIBRATION_AMPLITUDE),
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(VIBRATION_DURATION)
        }
    }
}
