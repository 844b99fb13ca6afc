/*
 * Polls the player on a coroutine and passes each snapshot of position and time ranges to every
 * watcher. start cancels any running job and launches a new one in GlobalScope on the given
 * context. Each loop round gathers once, then waits for the next delay from refreshSequence, so a
 * finite sequence stops polling after its last delay. close cancels the job.
 */
package io.dravoza.dna.core.media

import io.dravoza.dna.core.context.bean.AutoStartable
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.utils.handleException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@DnaBean
internal class MediaElementDispatcher(
    private val mediaElementWatchers: List<MediaElementWatcher>,
    private val playerWrapper: PlayerWrapper,
    private val context: CoroutineContext,
    private val refreshSequence: Sequence<Long>
) : AutoCloseable, AutoStartable {

    private var mediaWatcherJob: Job? = null

    internal suspend fun updateMediaElement() {
        try {
            val playbackInformation = playerWrapper.getPlaybackInformation()

            for (watcher in mediaElementWatchers) {
                // Each watcher has its own try, so one that throws does not stop the later ones
                // from getting this snapshot.
                try {
                    watcher.onMediaElement(
                        playbackInformation.playbackPosition,
                        playbackInformation.timeRanges
                    )
                } catch (e: Exception) {
                    handleException(e)
                }
            }
        } catch (e: Exception) {
            // If gathering playback information fails, the error is wrapped and no watcher runs
            // this round.
            handleException(MediaWatcherException("Media watcher gathering error", cause = e))
        }
    }

    override fun start() {
        // Cancelling first means repeated start calls leave a single polling job.
        mediaWatcherJob?.cancel()
        mediaWatcherJob = mediaWatcherJob()
    }

    internal fun mediaWatcherJob() = GlobalScope.launch(context) {
        val iterator = refreshSequence.iterator()

        // An empty sequence means the loop body never runs, so no update is made.
        while (isActive && iterator.hasNext()) {
            updateMediaElement()

            delay(iterator.next())
        }
    }

    override fun close() {
        mediaWatcherJob?.cancel()
    }
}
