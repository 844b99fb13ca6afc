/*
 * Activity helpers for the status bar icon colour and for slide transitions between screens. The
 * status bar helper reads the night bits of the configuration's uiMode. The transition helpers use
 * overridePendingTransition, or overrideActivityTransition from Android 14.
 */
package com.talviren.radio.francebleu.android.util.extension

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.core.view.WindowCompat
import com.talviren.radio.francebleu.android.R

/**
 * Dark status bar icons on a light theme, light icons on a dark theme.
 */
fun Activity.applyStatusBarTheme() {
    // The mask keeps only the night bits. Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED count
    // as light, giving dark icons.
    val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        nightMode != Configuration.UI_MODE_NIGHT_YES
}

/**
 * The opened screen comes in from the right.
 */
@Suppress("DEPRECATION")
fun Activity.defineEnterTransitionAnimation() {
    // overridePendingTransition affects only the next transition, so this must be called right
    // after startActivity.
    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
}

/**
 * The closed screen leaves to the right.
 */
@Suppress("DEPRECATION")
fun Activity.defineExitTransitionAnimation() {
    // Likewise, call this right after finish so the closing screen uses these animations.
    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
}

@Suppress("DEPRECATION")
fun Activity.overridePendingTransitionClose(enterAnim: Int, exitAnim: Int) {
    // From Android 14 the close override is registered on the activity for its closing
    // transitions. Before that, the one-shot pending override is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
    } else {
        overridePendingTransition(enterAnim, exitAnim)
    }
}
