/*
 * Lets screen tests see what a route's actions reach. Building the probe swaps the player in the
 * running Koin for a recorder, so only objects that resolve PlayerProvider afterwards talk to it.
 * played and navigation read the recorder's call log and the navigator's event flow through
 * ScreensKoin.until, and favorites reads the stored preferences directly. find and walk pull
 * matching component properties out of a screen's property tree, and await uses them to wait for
 * content.
 */
package com.talviren.radio.francebleu.android.present.screen.replay

import android.content.Context
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RuntimeEnvironment

/**
 * What a route's actions reach under the app's own Koin (the one BleuApplication started): the
 * navigator's next screen, the favourites kept in SharedPreferences, and the player, whose
 * PlayerProvider (a device) is a recorder loaded on top of the app's modules.
 */
class RouteProbe {
    /**
     * Canned answers are keyed by call name, and the two media id answers build their result from
     * the first argument, so aodMediaIdFrom("42") gives "aod-42".
     */
    val player = Recorder().apply {
        answers["aodMediaIdFrom"] = { a: List<Any?> -> "aod-${a[0]}" }
        answers["liveMediaIdFrom"] = { a: List<Any?> -> "live-${a[0]}" }
        answers["currentMediaId"] = ""
    }

    init {
        // This runs once per probe, in the constructor, on top of the Koin that is already
        // started.
        loadKoinModules(module { single<PlayerProvider> { player.of() } })
    }

    fun listenTo(station: RadioStation, department: String) {
        getKoin().get<StationRepository>().changeCurrentStation(station)
        getKoin().get<DepartmentRepository>().select(department)
    }

    /** The ids of the audios of the player's last playlist toggle: the played one first. */
    fun played(): List<String> = ScreensKoin.until {
        // Takes the last recorded toggle call and extracts, in order, each text between
        // "Audio(id=" and the next comma: toggle([Audio(id=a1, …), Audio(id=a2, …)]) gives [a1,
        // a2]. It gives null while no toggle call has been recorded.
        player.calls.lastOrNull { it.startsWith("toggle(") }?.let { Regex("Audio\\(id=([^,]+)").findAll(it).map { m -> m.groupValues[1] }.toList() }
    }

    /** The favourite show ids as SharedPreferences keep them. */
    fun favorites(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.talviren.radio.francebleu.android.data.favorites", Context.MODE_PRIVATE)
        .getString("ListOfFavorites", null)

    /** The next screen the navigator is asked to open. */
    fun navigation(): NavigationElement = ScreensKoin.until {
        // Each try waits at most 20 ms for the navigator's first event and gives null if none
        // arrives in time.
        runBlocking { withTimeoutOrNull(20) { getKoin().get<MainNavigator>().navigationEvents().first() } }
    }

    /** Waits until the screen's content holds items of type [T] that [done] accepts. */
    inline fun <reified T : Any> await(state: StateFlow<IciScaffoldProperty>, crossinline done: (List<T>) -> Boolean = { it.isNotEmpty() }): List<T> =
        ScreensKoin.await(state) { find<T>(it.iciContentProperty).takeIf(done) }

    companion object {
        /** Every object of type [T] in a property tree (fields and lists; lambdas are not entered). */
        inline fun <reified T : Any> find(root: Any?): List<T> =
            mutableListOf<T>().also { walk(root, T::class.java, it, IdentityHashMap()) }

        /**
         * A depth-first walk that adds every node of the given type, including matches nested
         * inside a match, in the order they are visited.
         */
        fun <T> walk(node: Any?, type: Class<T>, out: MutableList<T>, seen: IdentityHashMap<Any, Boolean>) {
            // seen is keyed by identity, so cycles end and a shared object is visited once. put
            // returns a value only for a node that was already seen.
            if (node == null || node is Function<*> || seen.put(node, true) != null) return
            if (type.isInstance(node)) out += type.cast(node)
            // Iterables are searched through their elements only, never through their own fields.
            if (node is Iterable<*>) return node.forEach { walk(it, type, out, seen) }
            var c: Class<*>? = node.javaClass
            // Only classes whose names start with the app's package are opened, superclasses
            // included. Library types such as strings or maps can match but are never entered.
            while (c != null && c.name.startsWith("com.talviren.radio")) {
                // Static fields are skipped so that companions and constants are not walked.
                // Private fields are made accessible before they are read.
                c.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
                    .forEach { it.isAccessible = true; walk(it.get(node), type, out, seen) }
                c = c.superclass
            }
        }
    }
}
