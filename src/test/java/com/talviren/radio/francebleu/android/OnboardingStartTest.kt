/*
 * Starts the app with nothing finished, so the first screen is the welcome, and walks through the
 * onboarding by tapping texts. After a department is chosen, it reads the stored choice from the
 * Koin repositories. It then checks the home texts, including that no Pas de connexion text shows.
 */
package com.talviren.radio.francebleu.android

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A first start through the onboarding, as a user taps it: welcome, the list of departments,
 * a department; the department and its station are stored and the app goes on to its home.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest : StandInBackendTests() {
    @Test
    fun welcomeThenADepartmentLeadsHome() {
        val activity = StartedApp.start()
        assertTrue(StartedApp.texts(activity).toString(), "Bienvenue" in StartedApp.texts(activity))

        StartedApp.tap(activity, "Découvrir")
        assertTrue(StartedApp.texts(activity).toString(), "Liste des départements" in StartedApp.texts(activity))

        StartedApp.tap(activity, "06 • Alpes-Maritimes")
        val koin = GlobalContext.get()
        // selected() is null before any choice, and the ?. turns that case into a failed
        // comparison instead of a crash.
        assertEquals("06", koin.get<DepartmentRepository>().selected()?.code)
        // Choosing 06 must also set the current station to AZUR.
        assertEquals(RadioStation.AZUR, koin.get<StationRepository>().currentStation())
        val home = StartedApp.texts(activity)
        // The home must name the department and must not show the Pas de connexion text.
        assertTrue("not the station's home: $home", "Alpes-Maritimes" in home && "Pas de connexion" !in home)
    }
}
