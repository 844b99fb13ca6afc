/*
 * Renders download statistics received through onInformation: byte counts, peer count, peer share
 * and a chronometer naming the current State. Each notification becomes a coroutine posted to the
 * main looper, and latestState, kept between them, decides when the chronometer restarts and
 * whether the progress bar shows. Detaching from the window cancels the job these updates run
 * under.
 */
package io.dravoza.dna.utils.stats

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import io.dravoza.dna.core.InformationCallback
import io.dravoza.dna.core.State
import io.dravoza.dna.utils.PrettyConverter.bytesToReadableFormat
import io.dravoza.dna.utils.R

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Implementation of a customisable view for easy visual integration within a player.
 * It refreshes itself when receiving a new [State] notification
 *
 * feel free to copy this class and edit it to your style preference
 */
class StatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), InformationCallback {

    /**
     * The last State applied to the views; it stays null until the first queued update runs.
     */
    private var latestState: State? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // supervisor is never replaced, so after this any later launch in onInformation starts
        // cancelled and leaves the views unchanged.
        supervisor.cancel()
    }

    override fun onInformation(
            state: State,
            cdn: Long,
            dna: Long,
            upload: Long,
            peers: Int
    ) {
        // The main-looper Handler posts this body, so it runs on the main thread after the call
        // returns, with notifications handled in order.
        GlobalScope.launch(supervisor + dispatcher) {
            // The disabled state hides the counters and the progress bar, shows only the state
            // text and skips the updates below.
            if (state == State.DISABLED_BY_DC_DISABLED) {
                latestState = state
                listOf(cdnTV, p2pTV, uploadTV, connectedCountTV, offloadTV, progressBar)
                        .forEach { view -> view.isVisible = false }
                activationChronometer.stop()
                activationChronometer.text = state.description
                return@launch
            }
            // This undoes the hiding done by the disabled branch; the progress bar is handled
            // separately below.
            listOf(cdnTV, p2pTV, uploadTV, connectedCountTV, offloadTV)
                    .forEach { view -> view.isVisible = true }
            cdnTV.text = resources.getString(R.string.cdn, bytesToReadableFormat(cdn))
            p2pTV.text = resources.getString(R.string.dna, bytesToReadableFormat(dna))
            uploadTV.text = resources.getString(R.string.upload, bytesToReadableFormat(upload))
            connectedCountTV.text = resources.getString(R.string.connection_count, peers)
            // share of the downloaded bytes that came from peers, in percent
            offloadTV.text = resources.getString(
                    R.string.offload,
                    if (dna + cdn > 0L) dna.toFloat() / (dna + cdn) * 100.0f else 0.0f
            )

            // Repeated notifications with the same State leave the chronometer running instead of
            // restarting its count.
            if (latestState != state) {
                latestState = state
                // Relies on enum declaration order: any State declared before RUNNING shows the
                // bar.
                progressBar.isVisible =  latestState == null || latestState!!.ordinal < State.RUNNING.ordinal
                if (isActivate()) {
                    activationChronometer.format = "${state.description}, duration: %s"
                    // Counting starts at the moment RUNNING is first applied.
                    activationChronometer.base = SystemClock.elapsedRealtime()
                    activationChronometer.start()
                } else {
                    activationChronometer.stop()
                    activationChronometer.text = state.description
                }
            }
        }
    }

    private val supervisor: CompletableJob = SupervisorJob()
    private val dispatcher: HandlerDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
    private val activationChronometer: Chronometer
    private val cdnTV: TextView
    private val p2pTV: TextView
    private val uploadTV: TextView
    private val connectedCountTV: TextView
    private val offloadTV: TextView
    private val statsLayout: View
    private val progressBar: View

    /**
     * The layout is inflated with attachToRoot set to true, so findViewById can reach its
     * children.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.stats_view_element, this, true
        )
        activationChronometer = findViewById<Chronometer>(R.id.activationChronometer)
        cdnTV = findViewById<TextView>(R.id.cdnTextView)
        p2pTV = findViewById<TextView>(R.id.dnaTextView)
        uploadTV = findViewById<TextView>(R.id.uploadTextView)
        connectedCountTV = findViewById<TextView>(R.id.peerCountTextView)
        offloadTV = findViewById<TextView>(R.id.offloadTextView)
        statsLayout = findViewById(R.id.statsLayout)
        progressBar = findViewById(R.id.progressBar)
        // Shows zeroed counters and the STARTING text until real data arrives; supervisor and
        // dispatcher are declared above this block, so they are already set.
        onInformation(State.STARTING, 0L, 0L, 0L, 0)
    }

    private fun isActivate(): Boolean {
        return State.RUNNING == latestState
    }

}
