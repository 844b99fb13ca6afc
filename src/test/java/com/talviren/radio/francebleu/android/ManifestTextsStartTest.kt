/*
 * Each test drives the app through StartedApp, mostly after finishOnboarding, then checks what the
 * started activity, its view models, Koin definitions or started intents show. Some tests change
 * the Firebase Remote Config defaults to turn on ads or an update prompt, and the update tests put
 * back the resource defaults in a finally. Started intents are read from the application's shadow
 * queue with startedActivity. waitFor repeats settle steps until a view or dialog appears.
 */
package com.talviren.radio.francebleu.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dailymotion.android.player.sdk.PlayerWebView
import com.facebook.FacebookSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsActivity
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.base.model.ConsentAdsViewAction
import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionFullScreenActivity
import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionVideoActivity
import io.didomi.sdk.Didomi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import fr.talviren.alarm.R as AlarmR

/**
 * After onboarding, from the started app: the consent choice and a later start (the libraries'
 * manifest entries, their providers), the process coming to the foreground, the alarm link's
 * declared screen, the video screen's label, fullscreen and back button, and the optional-update
 * dialog's store link.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestTextsStartTest : StandInBackendTests() {
    @Test
    fun acceptedConsentThenALaterStartReachHome() = answerConsentThenStartAgain(accept = true)

    @Test
    fun refusedConsentThenALaterStartReachHome() = answerConsentThenStartAgain(accept = false)

    private fun answerConsentThenStartAgain(accept: Boolean) {
        StartedApp.finishOnboarding()
        val first = StartedApp.start()
        // The first start's consent view model asks for the consent notice.
        assertEquals(ConsentAdsViewAction.Consent, consentStep(first))
        // the notice's answer for every vendor the app asks about (Facebook, Firebase analytics and messaging, Adjust)
        val vendors = setOf("c:facebookc-rgacRMQm", "c:firebasea-nWxqpUYa", "c:firebasem-KGg7yMr9", "813")
        val none = emptySet<String>()
        // Of the eight sets, the vendors go in the fifth when accepted and in the sixth when
        // refused; all the other sets stay empty.
        Didomi.getInstance().setUserStatus(
            none, none, none, none, if (accept) vendors else none, if (accept) none else vendors, none, none,
        )
        // Facebook's automatic event logging follows the answer right after it is set.
        assertEquals(accept, FacebookSdk.getAutoLogAppEventsEnabled())
        StartedApp.await(first, "Accueil")

        // a later launch with ads on remotely, the count past 1 as its own increment runs beside its
        // ad step: the stored consent asks no notice and the ad step comes (the stand-in has no fill)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("are_ads_enabled" to true))
        GlobalContext.get().get<AppLaunchRepository>().appLaunchCount = 2
        val later = StartedApp.start()
        assertTrue(consentStep(later) is ConsentAdsViewAction.Ads)
        StartedApp.await(later, "Accueil")
    }

    @Test
    fun startedActivityBringsTheAppToTheForegroundWhereItFollowsTheConnection() {
        StartedApp.finishOnboarding()
        val main = StartedApp.start()
        // the connection goes: the system tells the callbacks registered for the default network,
        // the application's among them once it came to the foreground (BleuApplication)
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // The current default network is the one reported as lost to every registered callback.
        val lost = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(lost) }
        // After the loss, the use case's flow reports no network as its first value.
        assertFalse(runBlocking { GlobalContext.get().get<NetworkAvailableUseCase>().networkAvailableFlow().first() })
    }

    @Test
    fun alarmLinkOpensTheDeclaredAlarmScreenWithItsStations() {
        StartedApp.finishOnboarding()
        StartedApp.start(Intent(Intent.ACTION_VIEW, Uri.parse("francebleu://alarm")))
        // This takes the AlarmsActivity intent that the deep link started and drops any intent
        // started before it.
        val intent = startedActivity(AlarmsActivity::class.java)
        // Resolving the intent through the package manager reads the theme declared in the
        // manifest for that activity.
        val declared = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(R.style.AppTheme_NoActionBar_Alarms, declared.theme)

        ShadowSettings.setCanDrawOverlays(true)
        val alarms = Robolectric.buildActivity(AlarmsActivity::class.java, intent).setup().get()
        alarms.findViewById<View>(AlarmR.id.alarms_create_alarm_button).performClick()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The spinner is found once its adapter holds both stations.
        val spinner = waitFor(alarms) { alarms.findViewById<Spinner>(AlarmR.id.alarm_station_spinner)?.takeIf { it.adapter?.count == 2 } }
        val labels = (0 until 2).map {
            // Each row is built fresh with a null convertView so its label can be read.
            spinner.adapter.getView(it, null, spinner).findViewById<TextView>(AlarmR.id.alarm_station_item_label_textview).text.toString()
        }
        assertEquals(listOf("Le direct", "La webradio"), labels)
    }

    @Test
    fun dailymotionScreenShowsItsLiveLabelComesBackFromFullscreenAndHasABackButton() {
        StartedApp.finishOnboarding()
        val main = StartedApp.start()
        GlobalContext.get().get<MainNavigator>().navigateToDailymotionVideo("Le direct en vidéo", "https://www.dailymotion.com/video/x-nord", true)
        StartedApp.settle(main, 2)
        // The video screen is built from the intent the navigator started.
        val video = Robolectric.buildActivity(DailyMotionVideoActivity::class.java, startedActivity(DailyMotionVideoActivity::class.java)).setup().get()

        val label = video.findViewById<TextView>(R.id.player_live)
        assertEquals("Direct", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
        // the fullscreen button: the fullscreen screen's result puts this player back at its position
        val player = video.findViewById<ViewGroup>(R.id.player_container).getChildAt(0) as PlayerWebView
        // The player's event listener is private, so it is read by reflection to deliver a player
        // event by hand.
        val events = PlayerWebView::class.java.getDeclaredField("eventListener").apply { isAccessible = true }.get(player) as PlayerWebView.EventListener
        // A fullscreen request starts the fullscreen screen for a result instead of finishing this
        // screen.
        events.onEvent(PlayerWebView.PlayerEvent("fullscreen_toggle_requested"))
        assertFalse(video.isFinishing)
        val fullScreen = shadowOf(video).nextStartedActivityForResult.intent
        assertEquals(DailyMotionFullScreenActivity::class.java.name, fullScreen.component?.className)
        // The result carries a position of 95 000 ms, which the player takes up without pausing.
        shadowOf(video).receiveResult(fullScreen, Activity.RESULT_OK, Intent().putExtra(DailyMotionFullScreenActivity.POSITION_VIDEO, 95_000L))
        assertEquals(95_000L to false, player.position to player.videoPaused)
        val toolbar = video.findViewById<Toolbar>(R.id.player_toolbar)
        // The back button is the toolbar child whose content description matches the navigation
        // content description.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it.contentDescription == toolbar.navigationContentDescription }
        back.performClick()
        assertTrue(video.isFinishing)
    }

    @Test
    fun optionalUpdateButtonOpensTheStore() {
        StartedApp.finishOnboarding()
        val config = FirebaseRemoteConfig.getInstance()
        // This enables an optional update to version 99.0.0, together with its dialog texts.
        config.setDefaultsAsync(
            mapOf(
                "update_app_version_config" to
                    """{"optional":{"enabled":true,"version":"99.0.0","title":"Nouvelle version","validateButton":"Mettre à jour","cancelButton":"Plus tard"}}""",
            ),
        )
        try {
            val main = StartedApp.start()
            // The dialog may appear only after some settling, hence waitFor.
            val dialog = waitFor(main) { ShadowDialog.getLatestDialog() as? AlertDialog }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The store link opens as an ACTION_VIEW intent started from the main activity.
            val store = waitFor(main) { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", store.dataString)
        } finally {
            // Putting back the resource defaults keeps the update prompt out of later tests.
            config.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    @Test
    fun mandatoryUpdateToAMajorMinorVersionShowsTheUpdateScreen() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(
            mapOf(
                "update_app_version_config" to
                    """{"forced":{"enabled":true,"version":"99.0","title":"Mise à jour","validateButton":"Mettre à jour"}}""",
            ),
        )
        try {
            StartedApp.await(StartedApp.start(), "Mise à jour")
        } finally {
            config.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    private fun consentStep(activity: Activity) =
        ViewModelProvider(activity as ComponentActivity)[ConsentAdsViewModel::class.java].viewActionEvent.value

    /** The activity the app started of [type] (earlier ones dropped). */
    private fun startedActivity(type: Class<out Activity>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == type.name }

    /** Looper turns on [activity] until [found] gives a value, or fails after about five seconds. */
    private fun <T : Any> waitFor(activity: Activity, found: () -> T?): T {
        // This runs up to 100 settle steps, each preceded by a check, then makes one last check
        // after the loop before failing.
        repeat(100) {
            found()?.let { return it }
            StartedApp.settle(activity, 1)
        }
        return found() ?: throw AssertionError("not found")
    }
}
