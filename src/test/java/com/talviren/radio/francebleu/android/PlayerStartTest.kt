/*
 * Base for player tests: a BackendServer runs for the whole class, and after each test
 * StartedPlayer.leave stops what the activity played.
 */
package com.talviren.radio.francebleu.android

import android.app.Activity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The started app's player tests: the stand-in back end answers for the class, a tall screen
 * shows the whole home at once, and each test leaves stopped what it played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
abstract class PlayerStartTest : StandInBackendTests() {
    protected lateinit var activity: Activity

    /**
     * Subclasses must assign activity during the test, since leave reads it.
     */
    @After
    fun leave() = StartedPlayer.leave(activity)
}
