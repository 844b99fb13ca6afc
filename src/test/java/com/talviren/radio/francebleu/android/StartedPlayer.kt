/*
 * Drives the app's player from tests through the objects in Koin's context and the Compose
 * semantics tree, using StartedApp to start and settle. startIn stores a department and a station
 * before the activity starts, so the app opens on its home. The tap helpers find semantics nodes,
 * climb to a clickable ancestor and invoke its click. await polls the PlayerStateProvider between
 * settles. The session is reached through the PlayerProvider's private mediaController field, read
 * by reflection, which leave and queue both use. tapInPage reads a WebView's loaded HTML, parses
 * an onclick and calls the named JavaScript interface directly.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package com.talviren.radio.francebleu.android

import android.app.Activity
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import org.json.JSONArray
import org.jsoup.Jsoup
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The started app's player as its user meets it: the play and stop buttons (icons named by their
 * content description) beside a text on screen, and the playback state the app receives from
 * the player service's session.
 */
object StartedPlayer {

    /** Onboarding done in [department] with its [station], then the started app on its home. */
    fun startIn(department: String = "33", station: RadioStation = RadioStation.GIRONDE): Activity {
        // Both values are stored before the activity is built, so the app finds them as it starts.
        val koin = GlobalContext.get()
        koin.get<DepartmentRepository>().select(department)
        koin.get<StationRepository>().changeCurrentStation(station)
        return StartedApp.start()
    }

    /** Taps the button described as one of [descriptions] nearest to the text [near] (the first on screen with no text). */
    fun tapButton(activity: Activity, near: String?, vararg descriptions: String) {
        // Every semantics node of every visible Compose root, in pre-order.
        val all = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // A button here is any node whose content descriptions include one of the given ones.
        fun SemanticsNode.isButton() = config.getOrNull(SemanticsProperties.ContentDescription)?.any { it in descriptions } == true
        // With no text, the anchor is the first root node, so the search covers that whole tree.
        // If the text is not on screen, the anchor is null, the sequence below is empty and the
        // AssertionError is thrown.
        val anchor = if (near == null) all.first() else all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == near } == true }
        // Searches outward: first the anchor's own subtree, then each parent's subtree, so the
        // button closest in the tree wins. For example, an icon that is a sibling of the text is
        // found at the parent step.
        val button = generateSequence(anchor) { it.parent }.firstNotNullOfOrNull { around -> nodes(around).firstOrNull { it.isButton() } }
            ?: throw AssertionError("no ${descriptions.toList()} near \"$near\" on screen: ${StartedApp.texts(activity)} " +
                all.mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) })
        // The click belongs to the icon or to its nearest clickable ancestor; firstNotNullOf
        // throws if there is none.
        generateSequence(button) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        StartedApp.settle(activity)
    }

    /** Taps the last element showing [text] (a tab of the bottom bar, below the screen's own). */
    fun tapLast(activity: Activity, text: String) {
        // last throws NoSuchElementException when no node shows the text.
        val node = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        StartedApp.settle(activity)
    }

    /** The playback state the app has from the session once it is [state], or fails after about 45 seconds. */
    fun await(activity: Activity, state: IciPlaybackStateCompat): PlayerPlaybackState {
        val player = GlobalContext.get().get<PlayerStateProvider>()
        // 300 turns that each sleep 50 ms give at least fifteen seconds. The check runs before
        // each settle, so a state already reached returns at once.
        repeat(300) {
            // Only the requested state returns; any other, such as buffering before playing, keeps
            // the loop going.
            player.playerPlaybackState?.takeIf { it.state == state }?.let { return it }
            StartedApp.settle(activity, 1)
        }
        throw AssertionError("not $state: ${player.playerPlaybackState}")
    }

    /**
     * The user leaves: the player's notification stops what plays (its session, as its stop action
     * does), so that no stream goes on into the next test.
     */
    fun leave(activity: Activity) {
        // When nothing plays, buffers or is paused, controls is null and nothing is awaited.
        // Otherwise stop is sent, the Unit it returns is non-null, and the method waits for
        // STOPPED.
        controls()?.stop()?.also { await(activity, IciPlaybackStateCompat.STOPPED) }
    }

    /**
     * The transport controls of the session the app's player connection holds, as the player's
     * notification's actions reach it, while something plays, buffers or is paused (none else).
     * The notification is not read: an earlier test's player may still post one in its place.
     */
    private fun controls(): MediaControllerCompat.TransportControls? =
        appController().takeIf { GlobalContext.get().get<PlayerStateProvider>().playerPlaybackState?.state in setOf(IciPlaybackStateCompat.PLAYING, IciPlaybackStateCompat.PAUSED, IciPlaybackStateCompat.BUFFERING) }
            ?.transportControls

    /** The media ids of the queue that the player service's session holds, as a controller of it reads them. */
    fun queue(): List<String?> = appController().queue.orEmpty().map { it.description.mediaId }

    /**
     * Reads the PlayerProvider's private mediaController field by reflection, so queue, controls
     * and leave all depend on that field's name.
     */
    private fun appController() = ReflectionHelpers.getField<MediaControllerCompat>(GlobalContext.get().get<PlayerProvider>(), "mediaController")

    /**
     * Taps the first element of class [type] in the page a WebView shows: its onclick, a call of the
     * page's JavaScript interface (`Name.method("argument")`), runs as the WebView's script would.
     */
    fun tapInPage(activity: Activity, type: String) {
        // Only WebViews whose last loadDataWithBaseURL content mentions the class name count; a
        // page loaded by URL has no such data and is never found.
        fun pages() = views(activity.window.decorView).filterIsInstance<WebView>().map { shadowOf(it) }
            .filter { it.lastLoadDataWithBaseURL?.data?.contains(type) == true }
        // Settles a turn at a time until such a page appears, up to 100 turns; once it has, the
        // remaining iterations do nothing.
        repeat(100) { if (pages().isEmpty()) StartedApp.settle(activity, 1) }
        val page = pages().firstOrNull() ?: throw AssertionError("no page with \"$type\" on screen: ${StartedApp.texts(activity)}")
        // The first element of that class must exist, or the !! throws; its onclick attribute is
        // read as text.
        val onclick = Jsoup.parse(page.lastLoadDataWithBaseURL.data).getElementsByClass(type).first()!!.attr("onclick")
        // The whole onclick must be one call. For example, Bridge.open("a1") gives name Bridge,
        // method open and argument "a1" with its quotes.
        val (name, method, argument) = Regex("""(\w+)\.(\w+)\((.*)\)""").matchEntire(onclick)!!.destructured
        val target = page.getJavascriptInterface(name)
        // Wrapping the argument in brackets lets JSONArray unquote and unescape it as a JSON
        // string, so "a1" becomes a1. The interface's method must take a single String.
        target.javaClass.getMethod(method, String::class.java).invoke(target, JSONArray("[$argument]").getString(0))
        StartedApp.settle(activity)
    }

    /**
     * Every view in pre-order, invisible ones included, unlike roots.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Invisible branches are dropped and descent stops at the first Compose root on each branch.
     */
    private fun roots(view: View): List<ViewRootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
