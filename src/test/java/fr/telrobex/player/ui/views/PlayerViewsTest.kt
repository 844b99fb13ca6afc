/*
 * Builds each player view on a themed application context and calls it in the order its controller
 * would, then checks the listener calls or the visible state that follow. The accessibility,
 * highlight and metadata views are exercised alone. The last test goes through the UI manager
 * FtvUiModule creates, attached to an activity's content.
 */
package fr.telrobex.player.ui.views

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import fr.telrobex.player.FtvUiModule
import fr.telrobex.player.ui.R
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.Media
import fr.telrobex.player.manager.EventsManagerImpl
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The video player's views as its controller drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerViewsTest {

    /**
     * Every view here is created on this AppCompat-themed context rather than on the bare
     * application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    @Test
    fun subtitleTappedAfterANewVideoClearedTheMenuReportsItsTrack() {
        // Its listener records subtitle selections only; the other callbacks do nothing.
        val layout = AccessibilityLayout(context)
        val selected = mutableListOf<TrackFormat?>()
        layout.listener = object : AccessibilityLayout.Listener {
            override fun onAudioSelected(trackFormat: TrackFormat?) {}
            override fun onSubtitleSelected(trackFormat: TrackFormat?) { selected += trackFormat }
            override fun onAccessibilityClosed() {}
            override fun onAccessibilitySettings() {}
        }
        val track = TrackFormat("fr", 0)
        layout.onSubtitlesTrackDetected(arrayListOf(track))
        // FtvUiManager.onNewVideoSet; the menu is rebuilt only when the new video's tracks come
        layout.clear()
        // The single detected track's button is found by id 1; it must still report that track
        // after clear, so exactly [track] is recorded.
        layout.findViewById<RadioButton>(1).performClick()
        assertEquals(listOf(track), selected)
    }

    @Test
    @Config(qualifiers = "land")
    fun highlightsGivenBeforeTheSeekBarArePinnedAndReportedOnce() {
        // The test runs with the landscape qualifier and Fullscreen display mode.
        val view = HighlightView(context)
        val displayed = mutableListOf<Highlight>()
        view.init(object : HighlightView.Listener {
            override fun onHighlightTileClicked(highlight: Highlight) {}
            override fun onHighlightTileShown(highlight: Highlight, fromUser: Boolean) {}
            override fun onHighlightsFiltered(highlights: List<Highlight>?) {}
            override fun onHighlightDisplayed(highlight: Highlight) { displayed += highlight }
        }, DisplayMode.Fullscreen)
        // The view is attached to an activity so its posted work runs when the main looper idles.
        Robolectric.setupActivity(Activity::class.java).setContentView(view)
        // The highlight is dated 600 000 ms before now.
        val goal = Highlight(Date(System.currentTimeMillis() - 600_000), "But", null, null, null, null, null)
        // FtvControllerView: the list, then the seek bar, both before the next frame
        view.updateHighlightList(HighlightList(listOf(goal), 0L, null), DisplayMode.Fullscreen)
        view.setSeekbar(TimeshiftSeekbar(context).apply { max = 3600 }, DisplayMode.Fullscreen)
        // Idling the main looper runs what the list and seek bar calls posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The highlight is reported once, even though it was given before any seek bar existed.
        assertEquals(listOf(goal), displayed)
    }

    @Test
    fun titleOnlyMetadataDoesNotSpeakThePreviousSubtitle() {
        val view = MetadataView(context)
        // The first video has a title and an additional title, the second only a title, so the
        // text must not keep the first one's additional title.
        view.shouldShow(FtvVideo.createFromId("a").apply { title = "Journal"; additionalTitle = "Edition du soir" }, null, null)
        view.shouldShow(FtvVideo.createFromId("b").apply { title = "Meteo" }, null, null)
        // The expected text is just the title with a space on each side.
        assertEquals(" Meteo ", view.createAccessibilityNodeInfo().text.toString())
    }

    @Test
    fun liveVideoWhoseFirstPictureComesBeforeAnyStartShowsTheLiveLabel() {
        // as a video prepared without autostart (a preroll first) reaches the UI
        val parent = FrameLayout(context).also { Robolectric.setupActivity(Activity::class.java).setContentView(it) }
        // The manager is initialized with default attributes, attached to the activity's
        // FrameLayout and enabled with false before the first impression.
        FtvUiModule().createUiManager(context, EventsManagerImpl(context), null).apply {
            init(FtvPlayerAttrs(context, null))
            setParent(parent)
            enable(false)
        }.onFirstImpression(FtvVideo.createFromId("live").apply { media = Media(live = true) })
        // Idling runs the main-looper work the first impression posted before the label is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A video whose Media has live = true must leave the ftv_player_live view visible.
        assertEquals(View.VISIBLE, parent.findViewById<View>(R.id.ftv_player_live).visibility)
    }
}
