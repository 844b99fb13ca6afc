package fr.telrobex.player

import fr.telrobex.player.core.video.TrackFormat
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

}
