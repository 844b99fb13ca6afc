/*
 * Runs the standby worker under the app's own Koin and WorkManager setup. PlayerProvider is
 * replaced by a Recorder, and the WorkManager singleton is cleared so that getInstance initializes
 * through the app's configuration. The test then schedules the work through StandbyProvider and
 * waits for both the player's pause() and a succeeded work state.
 */
package com.talviren.radio.francebleu.android.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sleep timer's worker under the app's own WorkManager configuration (BleuApplication hands
 * it IciWorkerFactory): the standby provider of the app's Koin schedules it and, when it runs, the
 * player is paused.
 */
@RunWith(RobolectricTestRunner::class)
class StandbyWorkerTest {

    @Test
    fun appsWorkerFactoryBuildsTheStandbyWorker_whichPausesThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        val player = Recorder()
        // Overrides the app's player binding so that the worker's pause lands in the recorder.
        loadKoinModules(module { single<PlayerProvider> { player.of() } })
        // the previous test's WorkManager is dropped: this app initializes its own on demand
        WorkManagerImpl.setDelegate(null)
        // The on-demand instance must use IciWorkerFactory, or the standby worker could not be
        // built with its dependencies.
        assertTrue(WorkManagerImpl.getInstance(app).configuration.workerFactory is IciWorkerFactory)

        getKoin().get<StandbyProvider>().startWorker(0L)
        // Polls until pause() has been recorded; takeIf turns a list without it into null.
        ScreensKoin.until { player.calls.takeIf { "pause()" in it } }
        // The tag must match the one the provider schedules under; the wait ends when the only
        // work with it has succeeded.
        val states = ScreensKoin.until {
            WorkManager.getInstance(app).getWorkInfosByTag("standby_metadata").get().map { it.state }
                .takeIf { it == listOf(WorkInfo.State.SUCCEEDED) }
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
    }
}
