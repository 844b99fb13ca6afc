/*
 * Checks AodPositionCache, which stores where each programme was left and answers the position it
 * should start at. Positions go in through saveAodPositionIfNeeded, which takes the item, an
 * advertisement flag, the position and the duration in milliseconds. getAodStartTimeInMillis reads
 * them back and falls back to the item's own start-time extra when nothing is stored.
 * clearAodKnownPositions empties the cache. The configuration sets whether resume is on and the
 * two margins that the saving step applies.
 */
package com.talviren.player.playback.data.time

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.DESC_EXTRA_MEDIA_DURATION
import com.talviren.player.utils.DESC_EXTRA_MEDIA_START_TIME
import com.talviren.player.utils.DESC_EXTRA_MEDIA_TYPE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Where an AOD programme resumes, with the app's margins (10 s from the start, 25 s from the end).
 */
@RunWith(RobolectricTestRunner::class)
class AodResumePositionTest {

    /**
     * Each call builds a new cache, so the two tests share no saved positions.
     */
    private fun cache(resume: Boolean) = AodPositionCache(
        PlayerConfiguration.build(
            RuntimeEnvironment.getApplication().resources,
            ServiceConfiguration.Builder()
                .setAodResumePositionEnable(resume)
                .setAodResumePositionStartMarginInSec(10L)
                .setAodResumePositionEndMarginInSec(25L)
                .build()
        ),
        Logger(false, false)
    )

    /**
     * Items differ only by media id and start time; all carry a 600 000 ms duration, matching the
     * duration passed to every save.
     */
    private fun aod(id: String, startTime: Long = -1L) = QueueItem(
        0L, "rfplayer://player.tree.rf/", MediaDescriptionCompat.Builder()
            .setMediaId("rfplayer://player.tree.rf/$id")
            .setExtras(Bundle().apply {
                putInt(DESC_EXTRA_MEDIA_TYPE, 0x100)
                putLong(DESC_EXTRA_MEDIA_DURATION, 600_000L)
                putLong(DESC_EXTRA_MEDIA_START_TIME, startTime)
            })
            .build()
    )

    @Test
    fun `a programme resumes where it was left, unless it was left near its start or its end`() {
        val cache = cache(resume = true)
        val listened = aod("listened.aod", startTime = 30_000L)
        val justStarted = aod("started.aod", startTime = 30_000L)
        val nearlyOver = aod("over.aod")

        // 120 000 ms is past the 10 000 ms start margin and before 600 000 − 25 000 = 575 000 ms,
        // so it is stored as it is.
        cache.saveAodPositionIfNeeded(listened, false, 120_000L, 600_000L)
        // 5 000 ms falls inside the 10 000 ms start margin.
        cache.saveAodPositionIfNeeded(justStarted, false, 5_000L, 600_000L)
        // 590 000 ms is beyond 575 000 ms, so it falls inside the 25 s end margin.
        cache.saveAodPositionIfNeeded(nearlyOver, false, 590_000L, 600_000L)
        // An advertisement's position is never kept.
        cache.saveAodPositionIfNeeded(aod("ad.aod", startTime = 30_000L), true, 120_000L, 600_000L)

        assertEquals(120_000L, cache.getAodStartTimeInMillis(listened))
        // A position inside a margin is kept as 0: the programme restarts, not at its start time.
        assertEquals(0L, cache.getAodStartTimeInMillis(justStarted))
        // This item has no start time of its own (the −1 default), yet reads 0: a stored 0 takes
        // precedence over the item's value.
        assertEquals(0L, cache.getAodStartTimeInMillis(nearlyOver))
        // Nothing saved: the programme's own start time.
        assertEquals(30_000L, cache.getAodStartTimeInMillis(aod("ad.aod", startTime = 30_000L)))

        // A new queue forgets the positions.
        cache.clearAodKnownPositions()
        // Once the cache is cleared, the item's own 30 000 ms start time comes back in place of
        // the 120 000 ms it had stored.
        assertEquals(30_000L, cache.getAodStartTimeInMillis(listened))
    }

    @Test
    fun `without resume a programme always starts at its own start time`() {
        val cache = cache(resume = false)
        val item = aod("listened.aod", startTime = 30_000L)
        // The same save that is stored with resume on leaves nothing behind when resume is off.
        cache.saveAodPositionIfNeeded(item, false, 120_000L, 600_000L)
        assertEquals(30_000L, cache.getAodStartTimeInMillis(item))
    }
}
