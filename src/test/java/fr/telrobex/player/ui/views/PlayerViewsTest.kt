package fr.telrobex.player.ui.views

import android.view.ContextThemeWrapper
import android.widget.RadioButton
import fr.telrobex.player.core.video.TrackFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The video player's views as its controller drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    @Test
    fun subtitleTappedAfterANewVideoClearedTheMenuReportsItsTrack() {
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
        layout.findViewById<RadioButton>(1).performClick()
        assertEquals(listOf(track), selected)
    }
}
