/*
 * Runs the sleep timer against a real WorkManager: StandbyProviderImpl queues work tagged
 * "standby_metadata", a worker pauses the player taken from Koin, and the tests poll the tagged
 * work's states until they settle. setUp must run in this order: idle the main looper, restart
 * Koin with the recorder as PlayerProvider, then replace WorkManager and wipe its queue. That way
 * the worker and every assertion see only this test's player and work. Work runs on a separate
 * thread, so each test starts or stops the timer and then waits.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors

/**
 * The sleep timer: the standby provider schedules the standby worker, which pauses the player
 * when the delay has passed; a new start replaces the pending one and stop cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandbyProviderImplTest {

    private val player = Recorder()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the app's start bound the player service: let it come up on the app's Koin first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Koin refuses a second startKoin while one is running, so the application's instance is
        // stopped first.
        stopKoin()
        startKoin {
            androidContext(app)
            modules(useCaseModule, module { single<PlayerProvider> { player.of() } })
        }
        // a fresh WorkManager for this test's application (the previous test's one is dropped)
        WorkManagerImpl.setDelegate(null)
        // One thread serves as both the work executor and the task executor, so workers never run
        // on the test thread and the tests have to poll.
        val executor = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        // work another test queued on the same database is not this test's
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Blocks on the future and returns the state of every item queued with the standby tag,
     * cancelled and finished ones included, since nothing prunes them during the test.
     */
    private fun standbyWork(): List<WorkInfo.State> =
        WorkManager.getInstance(app).getWorkInfosByTag("standby_metadata").get().map { it.state }

    /**
     * Polls until the condition holds or 5 s pass, idling the main looper each round so anything
     * posted to it runs. With 20 ms sleeps that is about 250 rounds. It never fails by itself: the
     * assertion after it does.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startedTimer_pausesThePlayerWhenItEnds() {
        val provider: StandbyProvider = StandbyProviderImpl(app)
        // A zero delay makes the work due at once, so the pause should arrive well inside the
        // polling window.
        provider.startWorker(0L)

        waitFor { player.calls.isNotEmpty() }
        assertEquals(listOf("pause()"), player.calls)
        waitFor { standbyWork() == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), standbyWork())
    }

    @Test
    fun restartKeepsOnePendingTimer_stopCancelsIt() {
        val provider: StandbyProvider = StandbyProviderImpl(app)
        // One hour, then thirty minutes: the second start replaces the first, so one item ends
        // CANCELLED and one stays ENQUEUED, far from due while the test runs.
        provider.startWorker(3_600_000L)
        provider.startWorker(1_800_000L)
        waitFor { standbyWork().count { it == WorkInfo.State.CANCELLED } == 1 }
        assertEquals(1, standbyWork().count { it == WorkInfo.State.ENQUEUED })
        assertEquals(1, standbyWork().count { it == WorkInfo.State.CANCELLED })

        // Stopping cancels the pending item too, which gives two CANCELLED and no pause on the
        // player.
        provider.stopWorker()
        waitFor { standbyWork().none { it == WorkInfo.State.ENQUEUED } }
        assertEquals(2, standbyWork().count { it == WorkInfo.State.CANCELLED })
        assertEquals(emptyList<String>(), player.calls)
    }
}
