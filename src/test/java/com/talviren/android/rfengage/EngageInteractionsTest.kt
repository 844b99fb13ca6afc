package com.talviren.android.rfengage

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.talviren.android.rfengage.di.applicationModule
import com.talviren.android.rfengage.di.mapperModule
import com.talviren.android.rfengage.di.repositoryModule
import com.talviren.android.rfengage.di.useCaseModule
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.ui.service.InteractionsService
import com.talviren.android.rfengage.ui.service.InteractionsServiceBinder
import com.talviren.android.rfengage.ui.service.InteractionsServiceBinderProvider
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import android.os.Looper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.engage.EngageServer

/**
 * The engage SDK's interaction path with the modules RFEngage.init registers (all but the screens'
 * view models): the interactions service, its binder, the use cases and the Voxm API client,
 * against the engage stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EngageInteractionsTest {

    private lateinit var server: EngageServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = EngageServer(javaClass.getResourceAsStream("engage.json")!!).start(0)
        app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(listOf(applicationModule, repositoryModule, useCaseModule, mapperModule))
        }
        val service = Robolectric.buildService(InteractionsService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InteractionsService::class.java),
            service.onBind(Intent(app, InteractionsService::class.java))
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Binds as InteractionsEntryPoint does, off the main thread: the connection is handed over on
     * the main looper, which is run here until the call ends.
     */
    private fun <T> withBinder(block: suspend (InteractionsServiceBinder) -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async {
            val provider = InteractionsServiceBinderProvider(app)
            try {
                block(provider.bindAndGetAsync() as InteractionsServiceBinder)
            } finally {
                provider.unbind()
            }
        }
        // Bounded, so a binding that never comes back fails the test instead of hanging the run.
        val deadline = System.currentTimeMillis() + 30_000
        while (!call.isCompleted) {
            if (System.currentTimeMillis() > deadline) {
                call.cancel()
                throw AssertionError("no binder within 30 s")
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun interactionsComeFromTheActiveSegmentOfTheSpace() {
        val poll = withBinder { it.getInteraction("station-key", "space-poll") }
        poll as RFEngageResult.Success
        assertEquals(2338, poll.data.id)
        assertEquals(RFEngageInteraction.Type.Poll, poll.data.type)
        assertEquals("Faut-il un tramway ?", poll.data.title)

        val vocal = withBinder { it.getInteractionFromSegmentId("station-key", 2340) }
        vocal as RFEngageResult.Success
        assertEquals(RFEngageInteraction.Type.Audio, vocal.data.type)
        assertEquals(23, vocal.data.diffusionSpaceId)

        // An archived segment is refused, so is a space of another station's key.
        assertTrue(withBinder { it.getInteractionFromSegmentId("station-key", 2337) } is RFEngageResult.Error)
        assertTrue(withBinder { it.getInteraction("station-key", "space-other") } is RFEngageResult.Error)

        val ready = withBinder { it.getInteractions("station-key", 1, 10, RFEngageStatus.READY) }
        ready as RFEngageResult.Success
        assertEquals(listOf(2338, 2340), ready.data.map { it.id })
    }

    @Test
    fun aVoteCountsOncePerDeviceAndShowsInTheResults() = runBlocking {
        val koin = GlobalContext.get()
        val sendChoice = koin.get<SendChoiceUseCase>()
        assertEquals(Result.Success(Voted.Success), sendChoice.exec(app, "station-key", 374, 2338, 6699))
        assertEquals(Result.Success(Voted.AlreadyVoted), sendChoice.exec(app, "station-key", 374, 2338, 6698))

        val results = koin.get<GetVoteResultsUseCase>().exec("station-key", 2338) as Result.Success
        assertEquals(listOf("Oui" to 0, "Non" to 1), results.data.map { it.label to it.count })
        assertEquals(listOf(0, 100), results.data.map { it.percentage })
    }

    @Test
    fun aVocalAnswerIsUploadedThenConfirmedWithTheUserInformation() = runBlocking {
        val audio = File.createTempFile("answer", ".wav").apply { writeBytes(byteArrayOf(82, 73, 70, 70, 1, 2, 3)) }
        val information = UserInformation(firstName = "Lea", name = null, phone = null, city = "Brest", mail = null, age = null)

        val sent = GlobalContext.get().get<SendAudioUseCase>().exec("station-key", 23, 2340, audio.path, information)

        assertEquals(Result.Success(Unit), sent)
        assertArrayEquals(audio.readBytes(), server.uploads.values.single())
        val answer = server.answers.single()
        assertEquals(2340, answer.get("segment").asInt)
        assertEquals(server.uploads.keys.single(), answer.get("data_id").asString)
        assertEquals("Lea", answer.getAsJsonObject("user_information").get("first_name").asString)
        assertEquals("Brest", answer.getAsJsonObject("user_information").get("city").asString)
    }
}
