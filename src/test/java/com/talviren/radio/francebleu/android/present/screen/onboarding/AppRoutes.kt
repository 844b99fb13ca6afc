/*
 * Subscribes to the app's MainNavigator as soon as it is built and records every navigation
 * element in order. A test triggers a view model action, waits on one of the polling helpers for
 * the route or items it expects, and calls close() when done.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding

import android.os.Looper
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentSearchProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The app's own Koin, as BleuApplication started it for the test, and the navigation elements
 * its MainNavigator emits (what NavigationConsumer would receive).
 */
class AppRoutes {
    val koin = GlobalContext.get()
    val events = mutableListOf<NavigationElement>()
    /**
     * Unconfined starts collecting on the constructing thread at once, so no event emitted after
     * construction is missed; appends are synchronized because emissions may arrive on other
     * threads.
     */
    private val collector = CoroutineScope(Dispatchers.Unconfined).launch {
        koin.get<MainNavigator>().navigationEvents().collect { synchronized(events) { events += it } }
    }

    /**
     * Gives the most recent event of type T; the list is never cleared, so an older event of that
     * type also satisfies it.
     */
    inline fun <reified T : NavigationElement> navigated(): T =
        ScreensKoin.until { synchronized(events) { events.filterIsInstance<T>().lastOrNull() } }

    /** Runs the main looper until the route's scaffold holds items (column, grid or search list) that [done] accepts. */
    fun <T : Any> items(state: StateFlow<*>, done: (List<Property>) -> T?): T = ScreensKoin.until {
        // Any other content, or done returning null, gives null and the wait goes on, for example
        // while a filter on a still empty list finds nothing.
        when (val content = (state.value as IciScaffoldProperty).iciContentProperty) {
            is IciContentColumnProperty -> content.items
            is IciContentLazyVerticalGridProperty -> content.lazyVerticalGrid.items
            is IciContentSearchProperty -> content.lazyVerticalGrid.items
            else -> null
        }?.let(done)
    }

    fun close() {
        collector.cancel()
        // Idling runs the main-thread tasks already queued, so work the test started finishes
        // before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
