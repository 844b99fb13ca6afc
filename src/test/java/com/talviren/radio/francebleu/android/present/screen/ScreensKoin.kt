/*
 * Helpers shared by the screen tests. start drains the main looper, until polls a condition while
 * draining it, and await and gridItems read IciScaffoldProperty states through that loop. The view
 * model tests call start before building a view model, then await on its state flow.
 */
package com.talviren.radio.francebleu.android.present.screen

import android.os.Looper
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.Shadows.shadowOf

/**
 * The screens' view models run on the app's own Koin, as BleuApplication started it for the test.
 * start() lets the player service the app bound come up first.
 */
object ScreensKoin {

    /**
     * idle runs every task already due on the main looper without advancing its clock.
     */
    fun start() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] gives a value, or fails after ten seconds. */
    fun <T : Any> until(done: () -> T?): T {
        // 500 rounds with a 20 ms sleep make the ten-second limit, and the time spent idling comes
        // on top.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Inside the inline repeat, return leaves until itself with the first non-null value.
            done()?.let { return it }
            Thread.sleep(20)
        }
        // Reached only after all 500 rounds gave null.
        throw AssertionError("never reached")
    }

    /** Runs the main looper until [state] holds a scaffold that [done] accepts. */
    fun <T : Any> await(state: StateFlow<IciScaffoldProperty>, done: (IciScaffoldProperty) -> T?): T =
        until { done(state.value) }

    /** The items of a scaffold whose content is the lazy grid, else null. */
    fun gridItems(scaffold: IciScaffoldProperty) =
        (scaffold.iciContentProperty as? IciContentLazyVerticalGridProperty)?.lazyVerticalGrid?.items
}
