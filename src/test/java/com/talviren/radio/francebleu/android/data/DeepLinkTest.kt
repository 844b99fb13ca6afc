/*
 * Checks how HandleDeeplinkDatastore, built on the matcher datasource and mapper, turns URI
 * strings into DeepLink values. Known hosts of the app scheme open their screen with the id taken
 * from the query. A bad or missing id falls back to the replay list or Home, and a link of another
 * scheme gives null.
 */
package com.talviren.radio.francebleu.android.data

import com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleDeeplinkDatastore
import com.talviren.radio.francebleu.android.data.deeplink.mapper.DeepLinkMapper
import com.talviren.radio.francebleu.android.domain.deeplink.model.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val datastore = HandleDeeplinkDatastore(DeeplinkMatcherDatasource(DeepLinkMapper()))

    @Test
    fun appSchemeLinksOpenTheirScreen() {
        assertEquals(DeepLink.Article("42"), datastore.handle("francebleu://article?id=42"))
        // The results flag is read from "TRUE" in capitals, and the FTVREPLAY host matches in
        // capitals too, with its id turned into a Long.
        assertEquals(DeepLink.Highlight("7", true), datastore.handle("francebleu://tagdossier?id=7&results=TRUE"))
        assertEquals(DeepLink.FtvReplayDetails(12L), datastore.handle("francebleu://FTVREPLAY?id=12"))
        assertEquals(DeepLink.Direct(true), datastore.handle("francebleu://reacttolive"))
        assertEquals(DeepLink.Concepts, datastore.handle("francebleu://show"))
        assertEquals(DeepLink.WebRadio("5601"), datastore.handle("francebleu://webradio?id=5601"))
    }

    @Test
    fun ftvReplayLinkWithANonNumericIdOpensTheReplayList() {
        // An id that is not a number cannot become the Long id, so the list screen opens instead
        // of the details.
        assertEquals(DeepLink.FtvReplay, datastore.handle("francebleu://FTVREPLAY?id=abc"))
    }

    @Test
    fun unknownHostOrMissingIdFallsBackToHome() {
        assertEquals(DeepLink.Home, datastore.handle("francebleu://nowhere"))
        assertEquals(DeepLink.Home, datastore.handle("francebleu://article"))
        // An empty id value counts as missing.
        assertEquals(DeepLink.Home, datastore.handle("francebleu://event?id="))
        // Null, not Home: a link outside the app scheme is not handled at all.
        assertNull(datastore.handle("https://example.org/article?id=42"))
    }
}
