/*
 * Checks the web radio detail view model, given the id under the webRadioId key of its
 * SavedStateHandle, against the test back end. It expects exactly one header property and the
 * songs already played. The song titles are compared as a set, so their order on screen is not
 * asserted.
 */
package com.talviren.radio.francebleu.android.present.screen

import androidx.lifecycle.SavedStateHandle
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.SongItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebRadioDetailHeaderProperty
import com.talviren.radio.francebleu.android.screen.webradiodetail.AndroidWebRadioDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The web radio detail's view model, with the app's use case and datasource reading the stand-in
 * back end: the route's web radio id gives its header and the songs already played.
 */
@RunWith(RobolectricTestRunner::class)
class WebRadioDetailViewModelTest : StandInBackendTests() {
    @Before
    fun start() = ScreensKoin.start()

    @Test
    fun theRoutesWebRadioShowsItsHeaderAndPlayedSongs() {
        val viewModel = AndroidWebRadioDetailViewModel(SavedStateHandle(mapOf("webRadioId" to "5601")))
        viewModel.start()

        // Waits only until the scaffold exposes grid items; the first non-null list is taken as
        // the loaded screen.
        val items = ScreensKoin.await(viewModel.state) { ScreensKoin.gridItems(it) }
        val header = items.filterIsInstance<WebRadioDetailHeaderProperty>().single()
        assertEquals("Musique 100% chanson", header.firstLine?.text)
        assertEquals(
            setOf("Titre 0", "Titre 1", "Titre 2", "Titre 3"),
            items.filterIsInstance<SongItemProperty>().map { it.title.text }.toSet(),
        )
    }
}
