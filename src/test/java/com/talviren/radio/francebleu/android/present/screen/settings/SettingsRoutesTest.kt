/*
 * Drives the settings, display theme, accessibility, credits, mandatory update and standby view
 * models that AppRoutes' Koin builds. Each test starts a model, then waits for the state it needs
 * through routes.items or ScreensKoin.until, returning null to keep waiting. It then invokes the
 * click lambdas held in that state and checks the navigator, preferences, night mode, alarms or
 * WorkManager. Remote config values must be set through remote() before the model starts. The old
 * values are recorded there and given back in stop(), because the Remote Config instance is shared
 * by every test in the JVM.
 */
package com.talviren.radio.francebleu.android.present.screen.settings

import android.app.AlarmManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.design.proprety.components.CreditButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingValueProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentStandbyProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentUpdateProperty
import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import com.talviren.radio.francebleu.android.present.screen.onboarding.AppRoutes
import com.talviren.radio.francebleu.android.screen.accessibility.AndroidAccessibilityViewModel
import com.talviren.radio.francebleu.android.screen.credits.AndroidCreditsViewModel
import com.talviren.radio.francebleu.android.screen.settings.AndroidSettingsViewModel
import com.talviren.radio.francebleu.android.screen.settingsdisplay.AndroidSettingsDisplayViewModel
import com.talviren.radio.francebleu.android.screen.standby.AndroidStandbyViewModel
import com.talviren.radio.francebleu.android.screen.update.AndroidUpdateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings routes (list, display theme, accessibility, credits), the mandatory update and
 * the standby timer, through the view models the app's Koin builds for their Route composables:
 * their actions reach MainNavigator, SharedPreferences, AppCompat's night mode, the alarm and
 * WorkManager; remote config values come from the Remote Config stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    /**
     * A new AppRoutes is made before each test and closed after it, so no screen state carries
     * over.
     */
    private lateinit var routes: AppRoutes
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Holds each changed key's value from before the test, so stop can set it back.
     */
    private val changed = mutableMapOf<String, String>()

    @Before
    fun start() {
        // Built fresh per test, so each test gets its own Koin graph.
        routes = AppRoutes()
    }

    @After
    fun stop() {
        // the stand-in's values live for the whole JVM: give back what the test changed
        remoteConfig.setDefaultsAsync(changed.toMap())
        // Closing comes after the defaults are restored, so the next test starts from the earlier
        // remote values.
        routes.close()
    }

    /**
     * getOrPut keeps only the first old value. A key changed twice, as the accessibility test
     * does, is still restored to its value from before the test, not to the first change.
     */
    private fun remote(key: String, value: String) {
        changed.getOrPut(key) { remoteConfig.getString(key) }
        remoteConfig.setDefaultsAsync(mapOf(key to value))
    }

    /**
     * Throws ClassCastException if the state is not a scaffold, failing the test at that point.
     */
    private fun scaffold(state: Any?) = state as IciScaffoldProperty

    @Test
    fun settingsList_showsTheDepartment_andOpensAccessibilityAndCredits() {
        // the start's consent step loads the remote config defaults (R.xml.remote_config_defaults)
        remote("accessibility_config", "{\"is_page_visible\":true,\"page_html\":\"\"}")
        // The department is selected before start, so the first list built already shows it; the
        // test expects "33" to be labelled "Gironde".
        routes.koin.get<DepartmentRepository>().select("33")
        val strings = routes.koin.get<StringResources.SettingsStrings>()
        val model = routes.koin.get<AndroidSettingsViewModel>()
        model.start()
        // Waits until a department row exists; lists without a SettingValueProperty yield null and
        // keep the wait going.
        val rows = routes.items(model.state) { items -> items.takeIf { it.any { row -> row is SettingValueProperty } } }
        assertEquals("Gironde", rows.filterIsInstance<SettingValueProperty>().first { it.title.text == strings.settingsDepartmentTitle }.label?.text)

        // Buttons are keyed by title text, so getValue fails the test if a title is missing. With
        // duplicate titles the last one wins.
        val buttons = rows.filterIsInstance<SettingButtonProperty>().associateBy { it.title.text }
        buttons.getValue(strings.settingsAccessibilityTitle).onClick()
        // Each click is checked before the next one, so the navigations are read in the order they
        // were made.
        routes.navigated<NavigationElement.Accessibility>()
        buttons.getValue(strings.settingsCreditsTitle).onClick()
        routes.navigated<NavigationElement.Credits>()
    }

    @Test
    fun settingsList_offersTheNewsOnceASecondaryDepartmentIsAdded() {
        val departments = routes.koin.get<DepartmentRepository>()
        departments.select("33")
        val model = routes.koin.get<AndroidSettingsViewModel>()
        model.start()
        // Waiting for any items makes sure the first state is built before the dialog is checked.
        routes.items(model.state) { it.takeIf { items -> items.isNotEmpty() } }
        // With only a primary department, no dialog is offered.
        assertNull(scaffold(model.state.value).iciAlertDialogProperty)

        departments.addSecondary("64")
        // Starting again after the secondary department is added makes the model rebuild its
        // state, which now carries the dialog.
        model.start()
        // The !! fails the test if the dialog has no positive action.
        ScreensKoin.until { scaffold(model.state.value).iciAlertDialogProperty }.onPositive!!()
        // The expected target is News with all three arguments null.
        assertEquals(NavigationElement.News(null, null, null), routes.navigated<NavigationElement.News>())
    }

    @Test
    fun displayTheme_pickedIsAppliedAndStored() {
        val dark = routes.koin.get<StringResources.SettingsStrings>().settingsDisplayModeDark
        val model = routes.koin.get<AndroidSettingsDisplayViewModel>()
        model.start()
        // The dark row is found by its label text from the string resources, not by position.
        routes.items(model.state) { items -> items.filterIsInstance<RadioButtonLabelProperty>().firstOrNull { it.label.text == dark } }
            .radioButton.onClick()

        // Waits until the dark row is shown as selected, so the checks below run after the choice
        // is applied.
        routes.items(model.state) { items ->
            items.filterIsInstance<RadioButtonLabelProperty>().firstOrNull { it.label.text == dark && it.radioButton.selected }
        }
        // Night mode is process-wide AppCompat state, read directly here.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(DisplayTheme.NIGHT, routes.koin.get<SharedPreferencesProvider>().currentDisplayTheme())
    }

    @Test
    fun accessibility_showsTheRemotePage_orAnErrorWhoseRetryReloads() {
        // The page value is incomplete JSON, so loading the config fails and the screen shows its
        // error content.
        remote("accessibility_config", "{\"is_page_visible\":true,\"page_html\":")
        val model = routes.koin.get<AndroidAccessibilityViewModel>()
        model.start()
        val error = ScreensKoin.until { scaffold(model.state.value).iciContentProperty as? IciContentErrorProperty }

        // The valid config is set before the retry, so the reload reads the new value.
        remote("accessibility_config", "{\"is_page_visible\":true,\"page_html\":\"<p>Déclaration</p>\"}")
        error.property.onActionClick!!()
        val page = routes.items(model.state) { items -> items.filterIsInstance<WebViewProperty.Html>().firstOrNull() }
        assertEquals("<p>Déclaration</p>", page.html)
    }

    @Test
    fun credits_linksOpenTheTermsLegalNoticePrivacyAndLicences() {
        val model = routes.koin.get<AndroidCreditsViewModel>()
        model.start()
        // Waits for exactly four credit buttons before clicking, so all four events are produced.
        val links = routes.items(model.state) { items -> items.filterIsInstance<CreditButtonProperty>().takeIf { it.size == 4 } }
        links.forEach { it.onClick() }
        // Waits for all four events; their class names must match the click order.
        ScreensKoin.until { routes.events.takeIf { it.size == 4 } }
        assertEquals(
            listOf("GeneralConditionsUse", "LegalsNotice", "Privacy", "Licenses"),
            routes.events.map { it::class.simpleName },
        )
    }

    @Test
    fun mandatoryUpdate_showsTheRemoteMessage_andOpensTheStore() {
        // Forced update config with a title and a button label that the screen is expected to
        // show.
        remote(
            "update_app_version_config",
            "{\"forced\":{\"enabled\":true,\"version\":\"99.0.0\",\"title\":\"Mise à jour\",\"validateButton\":\"Mettre à jour\"}}",
        )
        val model = routes.koin.get<AndroidUpdateViewModel>()
        model.start()
        val content = ScreensKoin.until { scaffold(model.state.value).iciContentProperty as? IciContentUpdateProperty }
        assertEquals("Mise à jour" to "Mettre à jour", content.title.text to content.button.text)

        content.onClick()
        // The store link must point at the app's own package name.
        assertEquals(RuntimeEnvironment.getApplication().packageName, routes.navigated<NavigationElement.PlayStore>().packageName)
    }

    @Test
    fun mandatoryUpdate_withoutItsMessage_showsTheErrorScreen() {
        // Without the title and button texts, the update screen falls back to its error content.
        remote("update_app_version_config", "{\"forced\":{\"enabled\":false,\"version\":\"99.0.0\"}}")
        val model = routes.koin.get<AndroidUpdateViewModel>()
        model.start()
        ScreensKoin.until { scaffold(model.state.value).iciContentProperty as? IciContentErrorProperty }
    }

    @Test
    fun standby_pickedTimeArmsTheAlarmAndWorker_stopDisarms() {
        val app = RuntimeEnvironment.getApplication()
        val model = routes.koin.get<AndroidStandbyViewModel>()
        model.start()
        // Reads the current state on each call. The cast fails the test if the content is no
        // longer the standby screen.
        fun content() = scaffold(model.state.value).iciContentProperty as IciContentStandbyProperty
        (content().timePicker as TimePickerProperty.Picker).hours.onChange(1)
        // Waits until the picker reports hour 1, so the start click uses the picked value.
        ScreensKoin.until { (content().timePicker as TimePickerProperty.Picker).hours.startValue.takeIf { it == 1 } }
        content().button.onClick()

        // Once started, the picker is replaced by a countdown whose hours are zero-padded to "01".
        val countdown = ScreensKoin.until { content().timePicker as? TimePickerProperty.Countdown }
        assertEquals("01", countdown.hours)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.nextScheduledAlarm!!
        // The alarm's delay from now must fall inside this fixed window in milliseconds.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 4_000_000L..4_200_000L)
        val work = WorkManager.getInstance(app)
        // Exactly one enqueued work item may carry the standby tag.
        assertEquals(1, work.getWorkInfosByTag("standby_metadata").get().count { it.state == WorkInfo.State.ENQUEUED })
        // cleanup: WorkManager outlives the test in this JVM (other tests read the same tag)
        work.cancelAllWorkByTag("standby_metadata").result.get()
        // Pruning removes the finished and cancelled records, so later reads of the tag do not
        // count them.
        work.pruneWork().result.get()

        // A second click on the same button stops the timer and brings the picker back.
        content().button.onClick()
        ScreensKoin.until { content().timePicker as? TimePickerProperty.Picker }
        assertNull(alarms.nextScheduledAlarm)
        // The default is true, so a missing key fails the check just as a running flag would.
        assertFalse(app.getSharedPreferences("STANDBY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("KEY_RUNNING", true))
    }
}
