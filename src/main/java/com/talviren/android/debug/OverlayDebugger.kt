/*
 * Gives Java callers static hooks for setup, DebugModule registration, activity results and key
 * presses, plus a verbose flag.
 */
package com.talviren.android.debug

import android.content.Context

internal object OverlayDebugger {

    /**
     * One flag shared by every caller.
     */
    @JvmStatic
    var verbose = false

    /**
     * Initialize the debugger.
     */
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun addModule(module: DebugModule) {
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int) {
    }

    @JvmStatic
    fun onKeyDown(keyCode: Int) {
    }
}
