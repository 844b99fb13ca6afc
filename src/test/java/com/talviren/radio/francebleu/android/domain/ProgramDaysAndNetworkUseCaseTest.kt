/*
 * Checks the fixed list of program days. It also checks that the network use case registers and
 * unregisters its repository as the app moves between foreground and background, and that it
 * passes the repository's flow through.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.usecase.ProgramDaysUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramDaysAndNetworkUseCaseTest {

    @Test
    fun programDays_runFromSixDaysAgoToToday() {
        // Seven offsets, oldest first, ending with today.
        assertEquals(
            listOf(
                DayOffset.MINUS_6, DayOffset.MINUS_5, DayOffset.MINUS_4, DayOffset.MINUS_3,
                DayOffset.MINUS_2, DayOffset.MINUS_1, DayOffset.TODAY,
            ),
            ProgramDaysUseCase()(),
        )
    }

    @Test
    fun network_isWatchedOnlyInForeground_andItsStateReachesTheScreens() = runBlocking {
        val calls = mutableListOf<String>()
        val state = MutableStateFlow(true)
        val useCase = NetworkAvailableUseCase(object : NetworkRepository {
            override fun register() { calls += "register" }
            override fun unregister() { calls += "unregister" }
            override fun isNetworkAvailable() = state.value
            // The use case's flow must reflect this same state flow.
            override val networkAvailableFlow = state
        })

        useCase.onApplicationEnterInForeground()
        // The state changes after registration, so the use case must expose the flow's current
        // value, not a value captured earlier.
        state.value = false
        assertFalse(useCase.networkAvailableFlow().first())
        useCase.onApplicationEnterInBackground()
        // Exactly one register and one unregister, in that order.
        assertEquals(listOf("register", "unregister"), calls)
    }
}
