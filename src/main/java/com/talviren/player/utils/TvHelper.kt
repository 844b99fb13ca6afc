/*
 * Detects television UI mode through the UI mode service.
 */
package com.talviren.player.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object TvHelper {

    /** True when the device runs in television UI mode (cast is then not offered). */
    fun isTvUiMode(context: Context): Boolean {
        // The as? cast gives null when the service is missing, and the method then returns false.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
