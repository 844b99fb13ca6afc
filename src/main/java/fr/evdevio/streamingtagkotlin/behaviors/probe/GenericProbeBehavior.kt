/*
 * Calls the subclass's probe() on a java.util.Timer thread every 1000 ms, starting 1000 ms after
 * startProbe. stopProbe cancels and drops the timer.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import java.util.Timer
import java.util.TimerTask

abstract class GenericProbeBehavior: Behavior {

    // Properties
    private var probeTimer: Timer? = null

    // Methods
    protected abstract fun probe()

    fun startProbe() {
        probeTimer?.let {
            stopProbe()
        }
        // A cancelled Timer cannot be scheduled again, so each start builds a new one after the
        // old one is stopped.
        probeTimer = Timer()
        probeTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Log.d("GENERIC_PROBE_BEHAV", "Exec probe function")
                probe()
            }
        }, 1000, 1000)
    }

    fun stopProbe() {
        probeTimer?.let {
            it.cancel()
            it.purge()
            probeTimer = null
        }
    }

    companion object
}
