/*
 * Lets WebRTC load native libraries through ReLinker while holding the context only weakly.
 */
package io.dravoza.dna.core.utils

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import io.dravoza.dna.core.log.Logger
import java.lang.ref.WeakReference
import org.webrtc.NativeLibraryLoader

class RelinkerLibraryLoader(context: Context) : NativeLibraryLoader {

    private val contextRef = WeakReference<Context?>(context)

    override fun load(name: String): Boolean {
        return try {
            // A collected context passes null to ReLinker; any exception is logged and reported as
            // false, not thrown to WebRTC.
            ReLinker.loadLibrary(contextRef.get()?.applicationContext, name)
            true
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }
}
