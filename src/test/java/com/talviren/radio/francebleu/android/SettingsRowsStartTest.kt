/*
 * Exercises the settings screen after onboarding: rows that open other screens, rows that launch
 * outside intents or the consent SDK, the display and traffic toggles, cancelling the standby
 * timer, and the notification channels created at start. Most tests begin with startedOnSettings,
 * which finishes onboarding, starts the activity and navigates to settings. They then tap rows by
 * their text through StartedApp. Checks on stored state wait with ScreensKoin.until, and the
 * standby test swaps the player provider in Koin for a Recorder to see whether anything paused.
 */
package com.talviren.radio.francebleu.android

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsActivity
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings screen's rows, the standby timer and the notification channels, from the started
 * app after onboarding. The screen is tall enough for the whole settings list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SettingsRowsStartTest : StandInBackendTests() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Navigates through MainNavigator rather than by tapping, then waits for a row of the settings
     * list, so the screen is known to be shown.
     */
    private fun openSettings(activity: Activity) {
        GlobalContext.get().get<MainNavigator>().navigateTo(NavigationElement.Settings())
        StartedApp.await(activity, "Votre avis")
    }

    private fun startedOnSettings(): Activity {
        StartedApp.finishOnboarding()
        return StartedApp.start().also { openSettings(it) }
    }

    @Test
    fun rowsOpenTheirScreens() {
        val activity = startedOnSettings()
        listOf(
            "Mon département" to "Liste des départements",
            "Ajouter un département" to "Mes départements",
            "Affichage" to "Suit le réglage de l'appareil",
            "Info trafic" to "Autoriser les péages",
            "Mise en veille" to "Arrêter la radio dans",
        ).forEach { (row, shown) ->
            StartedApp.tap(activity, row)
            StartedApp.await(activity, shown)
            // Each row's screen is left by navigating to settings again, so the next row is tapped
            // on the settings list.
            openSettings(activity)
        }
    }

    @Test
    fun rowsOpenTheirIntents() {
        val activity = startedOnSettings()
        val started = shadowOf(activity)
        // Returns the next intent the activity started; Robolectric hands each started intent out
        // once, so every call must follow its own tap.
        fun tap(row: String): Intent = StartedApp.tap(activity, row).let { started.nextStartedActivity }

        val notifications = tap("Notifications")
        // Action and package are compared as a pair, so one assertion reports both.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to app.packageName, notifications.action to notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        val mail = tap("Améliorer l'application")
        assertEquals("mailto:application@francebleu.fr" to "Améliorer l'application", mail.dataString to mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body must open with the version and API lines; the whole text is the failure
        // message, so a mismatch shows it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Version : 1.0\nAPI : 35\n"))
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", tap("Votre avis").dataString)
        // the row titled "Réveil" opens the alarms screen the manifest declares
        assertEquals(AlarmsActivity::class.java.name, app.packageManager.resolveActivity(tap("Réveil"), 0)?.activityInfo?.name)

        // the privacy row opens the consent SDK's preferences (the stand-in tells its listeners)
        val shown = mutableListOf<ShowPreferencesEvent>()
        val listener = object : DidomiEventListener {
            override fun showPreferences(event: ShowPreferencesEvent) { shown += event }
        }
        Didomi.getInstance().addEventListener(listener)
        // The tap happens while the listener is registered, and the listener is removed before the
        // assertion.
        StartedApp.tap(activity, "Confidentialité")
        Didomi.getInstance().removeEventListener(listener)
        // Exactly one event is expected, so a tap that reached the SDK twice fails too.
        assertEquals(1, shown.size)
    }

    @Test
    fun displayRow_sombreSwitchesTheAppToNightMode() {
        val activity = startedOnSettings()
        StartedApp.tap(activity, "Affichage")
        // the night mode recreates the activity, which Robolectric's recreate may fail to lay out
        // on the test host's paused frames (a NullPointerException from ActivityController)
        runCatching { StartedApp.tap(activity, "Sombre") }
        // The default night mode is static in AppCompatDelegate, so it can be checked even when
        // the recreated activity failed.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun trafficInfoRow_tollSwitchIsStored() {
        val activity = startedOnSettings()
        val traffic = GlobalContext.get().get<TrafficInfoRepository>()
        // The value before the tap is kept; the test only needs it to change, whichever way.
        val before = traffic.includeToll
        StartedApp.tap(activity, "Info trafic")
        StartedApp.tap(activity, "Autoriser les péages")
        // until keeps retrying while the lambda gives null; takeIf turns false into null, so it
        // waits until the stored value differs.
        ScreensKoin.until { (traffic.includeToll != before).takeIf { it } }
    }

    @Test
    fun standbyCancelled_leavesNoWork_andThePlayerPlaysOn() {
        // this test's application gets its own WorkManager (an earlier test's one went with its application)
        WorkManagerImpl.setDelegate(null)
        val activity = startedOnSettings()
        val player = Recorder()
        // Loaded after the start, this module serves the Recorder's player for PlayerProvider, and
        // the player logs each call as a string.
        loadKoinModules(module { single<PlayerProvider> { player.of() } })
        val work = WorkManager.getInstance(app)
        // Counts only enqueued work with the standby tag, so cancelling brings the count back to
        // zero.
        fun queued() = work.getWorkInfosByTag("standby_metadata").get().count { it.state == WorkInfo.State.ENQUEUED }

        StartedApp.tap(activity, "Mise en veille")
        StartedApp.tap(activity, "Démarrer")
        assertEquals(1, queued())
        StartedApp.tap(activity, "Annuler")
        assertEquals(0, queued())

        // past the ten minutes the picker starts at
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        // Lets the screen process whatever the eleven simulated minutes released.
        StartedApp.settle(activity)
        // No recorded call may start with pause, since a cancelled timer must not stop playback.
        assertEquals(emptyList<String>(), player.calls.filter { it.startsWith("pause") })
    }

    @Test
    fun theStartCreatesTheNotificationChannels() {
        StartedApp.finishOnboarding()
        StartedApp.start()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(
            mapOf("LOCAL" to "Infos locales", "NATIONAL" to "Infos nationales"),
            manager.notificationChannels.associate { it.id to it.name.toString() }.filterKeys { it in setOf("LOCAL", "NATIONAL") },
        )
    }
}
