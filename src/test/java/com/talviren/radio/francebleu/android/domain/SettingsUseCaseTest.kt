/*
 * Runs SettingsUseCase under Robolectric with the real preference and device providers and
 * Recorder-backed repositories, then checks the settings summary it builds. The department
 * repository's answers are filled in per test before the use case is invoked. The preferences
 * instance is shared with SettingsSecondaryDiscoverUseCase, so a flag written by one is read back
 * by the other.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.common.provider.SettingsDeviceProviderImpl
import com.talviren.radio.francebleu.android.common.provider.SharedPreferencesProviderImpl
import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.settings.model.DisplayTheme
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.model.DepartmentCity
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsSecondaryDiscoverUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsUseCaseTest {

    /**
     * The version name is written into Robolectric's package info for this app, and the test later
     * expects that value as applicationInfo.versionName.
     */
    private val context = RuntimeEnvironment.getApplication().apply {
        // the manifest carries no version yet (the build gives none)
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "9.9"
    }
    private val preferences = SharedPreferencesProviderImpl(context)
    private val departments = Recorder()
    /**
     * Every remote config call goes to a Recorder except the accessibility config, which always
     * fails with DataException; the summary must then report hasAccessibility as false instead of
     * throwing.
     */
    private val remoteConfig = object : RemoteConfigRepository by Recorder().of<RemoteConfigRepository>() {
        override fun getAccessibilityConfig() = Result.failure<AccessibilityConfigDto>(DataException("offline"))
    }
    /**
     * The same preferences object goes into this use case and into the discover use case in the
     * first test, so the secondary hint flag round-trips through one store.
     */
    private val settings = SettingsUseCase(
        departments.of<DepartmentRepository>(),
        preferences,
        remoteConfig,
        Recorder().of<AppConfigRepository>(),
        Recorder().of<TrafficInfoRepository>(),
        SettingsDeviceProviderImpl(context),
    )

    @Test
    fun settings_showTheDepartments_andTheSecondaryHintUntilItIsSeen() {
        // The answer under "selected" becomes the main department, and its name "Finistère" is
        // what mainDepartment reports.
        departments.answers["selected"] = Department("29", "Finistère", 53, 3, DepartmentCity("Quimper", 48.0, -4.1), Biome.SEA)
        departments.answers["secondaries"] = emptyList<Department>()

        val first = settings()
        assertEquals("Finistère", first.mainDepartment)
        assertEquals("9.9", first.applicationInfo.versionName)
        // No theme has been saved in these fresh preferences, so AUTO is the value expected by
        // default.
        assertEquals(DisplayTheme.AUTO, first.appTheme)
        assertFalse(first.hasAccessibility)
        assertTrue(first.secondaryFeatureIsNew)

        // Marking the secondary feature as discovered writes to the shared preferences, and the
        // next settings() call reads it back and drops the hint.
        SettingsSecondaryDiscoverUseCase(preferences)()
        assertFalse(settings().secondaryFeatureIsNew)
    }

    /**
     * No "selected" answer is recorded here, so the use case is expected to throw DataException
     * instead of returning a summary.
     */
    @Test(expected = DataException::class)
    fun settings_withoutDepartment_fail() {
        settings()
    }
}
