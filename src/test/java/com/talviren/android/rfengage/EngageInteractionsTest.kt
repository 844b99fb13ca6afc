/*
 * Each test starts the engage server from the engage.json resource, initialises the SDK on the
 * test application and registers a Robolectric-built InteractionsService binder for bindService;
 * afterwards Koin and the server are stopped. Tests drive the SDK in three ways: through the bound
 * service binder, through use cases taken from the global Koin context, and through EngageActivity
 * screens. They then check what the server recorded in votes, uploads and answers. Calls that hand
 * work to the main looper run through idlingMain, which keeps the test thread idling that looper
 * while the call runs on IO; use-case calls run under plain runBlocking.
 */
package com.talviren.android.rfengage

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.models.Voted
import com.talviren.android.rfengage.domain.usecase.GetVoteResultsUseCase
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.domain.usecase.SendAudioUseCase
import com.talviren.android.rfengage.domain.usecase.SendChoiceUseCase
import com.talviren.android.rfengage.sdk.RFEngage
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragment
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageActivity
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultFragment
import com.talviren.android.rfengage.ui.service.InteractionsService
import com.talviren.android.rfengage.ui.service.InteractionsServiceBinder
import com.talviren.android.rfengage.ui.service.InteractionsServiceBinderProvider
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionDataRepositoryImpl
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionMapper
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionTypeMapper
import com.talviren.radio.francebleu.android.domain.engage.model.EngageInteractionType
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.engage.EngageServer

/**
 * The engage SDK as RFEngage.init registers it (the interactions service, its binder, the use
 * cases, the Voxm API client, the screens and their view models) and the app's repository on top
 * of it, against the engage stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EngageInteractionsTest {

    private lateinit var server: EngageServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Each test gets a fresh server, so its recorded votes, uploads and answers start empty.
        server = EngageServer(javaClass.getResourceAsStream("engage.json")!!).start(0)
        app = RuntimeEnvironment.getApplication()
        // The app's start (once it runs before each test) has already started Koin: init then adds to it.
        RFEngage.init(app, startKoinContext = GlobalContext.getOrNull() == null)
        // The service's binder must be registered before anything binds; after that, bindService
        // for this component receives this binder.
        val service = Robolectric.buildService(InteractionsService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InteractionsService::class.java),
            service.onBind(Intent(app, InteractionsService::class.java))
        )
    }

    @After
    fun tearDown() {
        // Stopping the global Koin context keeps the definitions init added from carrying into the
        // next test.
        stopKoin()
        server.stop()
    }

    /**
     * Binds as InteractionsEntryPoint does, off the main thread: the connection is handed over on
     * the main looper, which is run here until the call ends.
     */
    private fun <T> withBinder(block: suspend (InteractionsServiceBinder) -> T): T = idlingMain {
        val provider = InteractionsServiceBinderProvider(app)
        try {
            // bindAndGetAsync suspends until the connection arrives on the main looper, which
            // idlingMain keeps running; the finally unbinds even when the block throws.
            block(provider.bindAndGetAsync() as InteractionsServiceBinder)
        } finally {
            provider.unbind()
        }
    }

    private fun <T> idlingMain(block: suspend () -> T): T {
        // The block runs on IO so that this thread stays free to idle the main looper.
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        try {
            idleUntil { call.isCompleted }
        } finally {
            // Cancelling in finally stops a call that is still running when idleUntil gives up
            // after 30 s; after a normal completion the cancel has no effect.
            call.cancel()
        }
        // The call has completed by this point, so await returns at once, either with its value or
        // by rethrowing its exception.
        return runBlocking { call.await() }
    }

    /** Runs the main looper until the condition holds (the SDK's calls run off it, on IO). */
    private fun idleUntil(condition: () -> Boolean) {
        // Bounded, so an answer that never comes fails the test instead of hanging the run.
        val deadline = System.currentTimeMillis() + 30_000
        // The condition is checked before each idle, so a condition that is already true returns
        // without running the looper.
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not reached within 30 s")
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep leaves time for IO threads to progress between looper runs.
            Thread.sleep(5)
        }
    }

    @Test
    fun theAppReadsAnInteractionOfADiffusionThroughTheSdk() {
        val repository = EngageInteractionDataRepositoryImpl(app, EngageInteractionMapper(EngageInteractionTypeMapper()))

        // This runs through idlingMain like the binder calls, so any work posted to the main
        // looper gets to run.
        val interaction = idlingMain { repository.getEngageInteraction("station-key", "space-poll") }

        assertEquals(2338, interaction.id)
        assertEquals(EngageInteractionType.POLL, interaction.type)
        assertEquals("Votez", interaction.text)
        assertEquals(22, interaction.diffusionSpaceId)
    }

    @Test
    fun anOpenedPollTakesAVoteThenShowsTheResults() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // openInteraction starts EngageActivity from the host; the next line takes that started
        // intent and builds the activity from it.
        RFEngage.openInteraction(host, apiKey = "station-key", segmentId = 2338, label = "Ici Armorique")
        val activity = Robolectric.buildActivity(EngageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The poll screen comes once the interaction is loaded, off the main thread.
        idleUntil { (activity.findViewById<RecyclerView?>(R.id.gv_choices)?.adapter?.itemCount ?: 0) == 2 }
        val choices = activity.findViewById<RecyclerView>(R.id.gv_choices)
        assertEquals("Faut-il un tramway ?", activity.findViewById<TextView>(R.id.tv_poll_question).text.toString())

        // Without a measure and layout the RecyclerView binds no view holders, so the lookup by
        // position below would return null.
        choices.measure(0, 0)
        choices.layout(0, 0, 1000, 2000)
        // Clicking the second choice sends its vote, which the server records with choice id 6699.
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The result screen being the only fragment shows that the vote went through.
        idleUntil { activity.supportFragmentManager.fragments.singleOrNull() is PollResultFragment }

        assertEquals(6699, server.votes.single().getAsJsonArray("choice_ids").single().asInt)
    }

    @Test
    fun anInteractionThatFailsToLoadSaysSoInTheDialog() {
        // An archived segment is refused, so there is no screen to open.
        val activity = Robolectric.buildActivity(
            EngageActivity::class.java, EngageActivity.intent(app, "station-key", 2337, label = "Ici Armorique")
        ).setup().get()
        val error = app.getString(R.string.error_server_message)

        // The dialog reports the failure in its page title, and no screen fragment is added.
        idleUntil { activity.findViewById<TextView>(R.id.tv_page_title).text.toString() == error }
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun interactionsComeFromTheActiveSegmentOfTheSpace() {
        // Each binder call binds and unbinds on its own through withBinder.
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

        // Only the two segments other than the archived 2337 come back, in the order 2338 then
        // 2340.
        val ready = withBinder { it.getInteractions("station-key", 1, 10, RFEngageStatus.READY) }
        ready as RFEngageResult.Success
        assertEquals(listOf(2338, 2340), ready.data.map { it.id })
    }

    @Test
    fun aVoteCountsOncePerDeviceAndShowsInTheResults() = runBlocking {
        val koin = GlobalContext.get()
        val sendChoice = koin.get<SendChoiceUseCase>()
        assertEquals(Result.Success(Voted.Success), sendChoice.exec(app, "station-key", 374, 2338, 6699))
        // A second vote from the same device, even for a different choice, is answered with
        // AlreadyVoted.
        assertEquals(Result.Success(Voted.AlreadyVoted), sendChoice.exec(app, "station-key", 374, 2338, 6698))

        val results = koin.get<GetVoteResultsUseCase>().exec("station-key", 2338) as Result.Success
        // Only the first vote, for 6699, counts, and it lands on Non: the counts are 0 and 1, and
        // the percentages are 0 and 100 (1 vote out of 1).
        assertEquals(listOf("Oui" to 0, "Non" to 1), results.data.map { it.label to it.count })
        assertEquals(listOf(0, 100), results.data.map { it.percentage })
    }

    @Test
    fun aVocalAnswerIsUploadedThenConfirmedWithTheUserInformation() = runBlocking {
        // Any small content works here; the test only checks that the server receives the same
        // bytes.
        val audio = File.createTempFile("answer", ".wav").apply { writeBytes(byteArrayOf(82, 73, 70, 70, 1, 2, 3)) }
        val information = UserInformation(firstName = "Lea", name = null, phone = null, city = "Brest", mail = null, age = null)

        // 23 is the diffusion space of segment 2340, as the binder test shows.
        val sent = GlobalContext.get().get<SendAudioUseCase>().exec("station-key", 23, 2340, audio.path, information)

        assertEquals(Result.Success(Unit), sent)
        assertArrayEquals(audio.readBytes(), server.uploads.values.single())
        val answer = server.answers.single()
        assertEquals(2340, answer.get("segment").asInt)
        // The answer refers to the upload by the key under which the server stored the audio.
        assertEquals(server.uploads.keys.single(), answer.get("data_id").asString)
        assertEquals("Lea", answer.getAsJsonObject("user_information").get("first_name").asString)
        assertEquals("Brest", answer.getAsJsonObject("user_information").get("city").asString)
    }

    @Test
    fun theUserInformationScreenSendsTheAnswerOnlyCompleteAndWithConsent() {
        val activity = Robolectric.buildActivity(
            EngageActivity::class.java, EngageActivity.intent(app, "station-key", 2340, label = "Ici Armorique")
        ).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // The interaction for segment 2340 is fetched directly to build the screen's argument.
        val interaction = runBlocking {
            GlobalContext.get().get<InteractionUseCase>().getInteractionFromSegmentId("station-key", 2340)
        } as Result.Success
        val audio = File.createTempFile("answer", ".wav").apply { writeBytes(byteArrayOf(82, 73, 70, 70)) }
        // The step after a recording, which Robolectric can't make.
        activity.navigateTo(EngageDialogViewModel.Screen.UserInformation(374, 2340, interaction.data, audio.path, null))
        // Idling commits the navigation, so the form's views exist.
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.findViewById<View>(R.id.bt_next)

        // The first name is required here, the city asked but optional, the rest not asked.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.il_mail).visibility)
        // Clicking with an empty form shows both errors and sends nothing.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ce champ est obligatoire", activity.findViewById<TextInputLayout>(R.id.il_nickname).error)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.consent_label_error).visibility)
        assertTrue(server.answers.isEmpty())

        activity.findViewById<TextView>(R.id.et_nickname).text = "Lea"
        activity.findViewById<CheckBox>(R.id.consent_check_box).isChecked = true
        next.performClick()
        // The answer is sent off the main thread, so the test waits until the server has recorded
        // it.
        idleUntil { server.answers.isNotEmpty() }

        assertTrue(activity.supportFragmentManager.fragments.single() is AudioSendingFragment)
        assertEquals("Lea", server.answers.single().getAsJsonObject("user_information").get("first_name").asString)
        assertArrayEquals(audio.readBytes(), server.uploads.values.single())
    }

    @Test
    fun aVocalAnswerIsSentOnceWhenTheSendingScreenIsRecreated() {
        // The controller is kept so that the activity can be recreated later.
        val controller = Robolectric.buildActivity(
            EngageActivity::class.java, EngageActivity.intent(app, "station-key", 2340, label = "Ici Armorique")
        ).setup()
        idleUntil { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        val interaction = runBlocking {
            GlobalContext.get().get<InteractionUseCase>().getInteractionFromSegmentId("station-key", 2340)
        } as Result.Success
        val audio = File.createTempFile("answer", ".wav").apply { writeBytes(byteArrayOf(82, 73, 70, 70)) }
        val information = UserInformation(firstName = "Lea", name = null, phone = null, city = null, mail = null, age = null)
        // Posting the SendAudio screen as a fragment result sends the activity straight to the
        // sending screen, skipping the form.
        controller.get().supportFragmentManager.setFragmentResult(
            EngageActivity.REQUEST_KEY,
            bundleOf(EngageActivity.KEY_SCREEN to EngageDialogViewModel.Screen.SendAudio(374, 2340, interaction.data, audio.path, information))
        )
        // Waiting for the first answer makes sure the send happened before the recreation.
        idleUntil { server.answers.isNotEmpty() }

        // A configuration change recreates the activity while the sending screen is shown.
        controller.recreate()
        val sent = app.getString(R.string.audio_sending_success)
        // The recreated screen must also reach the success message.
        idleUntil { controller.get().findViewById<TextView?>(R.id.tv_audio_sending_message)?.text?.toString() == sent }

        // One answer and one upload show that the recreated screen did not send again.
        assertEquals(1, server.answers.size)
        assertEquals(1, server.uploads.size)
    }
}
