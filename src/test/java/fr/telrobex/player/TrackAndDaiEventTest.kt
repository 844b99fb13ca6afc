/*
 * Two Robolectric checks on SDK 35. A track format with no language is named "français". An NPAW
 * plugin built with a null first argument and unconfined dispatchers accepts a DAI start and a DAI
 * stop before any player exists.
 */
package fr.telrobex.player

import com.npaw.youbora.lib6.plugin.Options
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackAndDaiEventTest {

    @Test
    fun trackWithoutLanguageIsNamedAsFrench() {
        assertEquals("français", TrackFormat(null, 720).getName())
    }

    @Test
    fun daiEventsBeforeAnyPlayerAreIgnored() {
        val npaw = NpawPlugin(null, Dispatchers.Unconfined, Dispatchers.Unconfined, Options(), FtvConsent.ConsentState.ENABLED)
        // There is no assertion here: the test passes as long as neither invocation throws.
        npaw(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_START))
        npaw(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_STOP(1000L)))
    }
}
