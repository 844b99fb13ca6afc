/*
 * Starts AndroidProgramsViewModel on the app's Koin graph with Gironde as the station, waits for
 * today's program grid and counts its live and concept rows. It then clicks yesterday's day chip
 * in the top bar and waits until that chip is selected and its grid has loaded before counting
 * again. chips and ScreensKoin.gridItems read the scaffold state, which await polls through the
 * main looper.
 */
package com.talviren.radio.francebleu.android.present.screen

import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveRowProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.screen.programs.AndroidProgramsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The program grid's view model, with the app's use cases and datasources reading the stand-in
 * back end: today's grid shows the program on air, and a day chip switches to that day's grid.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramsViewModelTest : StandInBackendTests() {
    @Before
    fun start() = ScreensKoin.start()

    /**
     * The cast throws unless the top bar is the Chips variant, so every state this reads must
     * already carry the chips.
     */
    private fun chips(scaffold: IciScaffoldProperty) = (scaffold.iciTopAppBarProperty as IciTopAppBarProperty.Chips).chips.items

    @Test
    fun aDayChipSwitchesTheGridToThatDay() {
        getKoin().get<StationRepository>().changeCurrentStation(RadioStation.GIRONDE)
        val viewModel = AndroidProgramsViewModel()
        viewModel.start()

        // takeIf keeps the wait going until the scaffold's content is a grid with items.
        val today = ScreensKoin.await(viewModel.state) { scaffold -> scaffold.takeIf { ScreensKoin.gridItems(it) != null } }
        // the chips run oldest first: today is the last one, yesterday the one before
        val days = chips(today).size
        assertEquals(days - 1, chips(today).indexOfFirst { it.selected })
        // the station's eight programs of the day, one of them on air now
        assertEquals(1, ScreensKoin.gridItems(today)!!.count { it is ProgramLiveRowProperty })
        assertEquals(7, ScreensKoin.gridItems(today)!!.count { it is ProgramConceptRowProperty })

        // Clicking the chip only triggers the change; the state updates later on the main looper.
        chips(today)[days - 2].onClick()
        val yesterday = ScreensKoin.await(viewModel.state) { scaffold ->
            scaffold.takeIf { chips(it)[days - 2].selected && ScreensKoin.gridItems(it) != null }
        }
        // A past day has no program on air, so all eight programs appear as concept rows.
        assertEquals(0, ScreensKoin.gridItems(yesterday)!!.count { it is ProgramLiveRowProperty })
        assertEquals(8, ScreensKoin.gridItems(yesterday)!!.count { it is ProgramConceptRowProperty })
    }
}
