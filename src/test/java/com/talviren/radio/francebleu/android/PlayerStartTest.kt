package com.talviren.radio.francebleu.android

import android.app.Activity
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * The started app's player tests: the stand-in back end answers for the class, a tall screen
 * shows the whole home at once, and each test leaves stopped what it played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
abstract class PlayerStartTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/standin/data")).start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    protected lateinit var activity: Activity

    @After
    fun leave() = StartedPlayer.leave(activity)
}
