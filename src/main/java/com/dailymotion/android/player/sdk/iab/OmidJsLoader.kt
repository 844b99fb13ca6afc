/*
 * Reads a bundled raw resource in full and returns it as UTF-8 text, turning any IOException into
 * an UnsupportedOperationException that keeps the cause.
 */
package com.dailymotion.android.player.sdk.iab

import android.content.Context
import com.dailymotion.android.R
import java.io.IOException

object OmidJsLoader {
    fun getOmidJs(context: Context): String {
        try {
            // use closes the stream even though the return exits from inside the block.
            context.resources.openRawResource(R.raw.omsdk_v1).use { inputStream ->
                val bytes = inputStream.readBytes()
                return String(bytes, Charsets.UTF_8)
            }
        } catch (e: IOException) {
            throw UnsupportedOperationException("Hum, omid resource not found", e)
        }
    }
}
