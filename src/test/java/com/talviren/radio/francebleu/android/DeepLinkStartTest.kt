package com.talviren.radio.francebleu.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.base.model.ConsentAdsViewAction
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * A later launch after onboarding, with ads on: the start's ad step (the stand-in SDK has no fill)
 * ends and the app goes on to its home screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/standin/data")).start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun adStepWithNoFillEndsAndTheAppMovesOn() {
        finishOnboarding()
        val app = RuntimeEnvironment.getApplication()
        // an earlier launch: the consent choice is stored, the launch count is past 1, ads are on remotely
        Didomi.getInstance().apply {
            initialize(app, DidomiInitializeParameters("standin", null, null, null, false))
            val none = emptySet<String>()
            setUserStatus(none, none, none, none, none, none, none, none)
        }
        GlobalContext.get().get<AppLaunchRepository>().appLaunchCount = 2
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("are_ads_enabled" to true))

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val (activity, texts) = startActivity(intent)
        val step = ViewModelProvider(activity as ComponentActivity)[ConsentAdsViewModel::class.java].viewActionEvent.value
        println("== ad step: $step, then shows: $texts")
        assertTrue("the ad step was not reached: $step", step is ConsentAdsViewAction.Ads)
        assertTrue("not the home screen after the ad step: $texts", "Accueil" in texts)
    }

    /** Onboarding is done once a department and a station are stored (NeedDisplayOnboardingUseCase). */
    private fun finishOnboarding() {
        val koin = GlobalContext.get()
        val departments = koin.get<DepartmentRepository>()
        val department = departments.all().first { departments.stations(it.code).isNotEmpty() }
        departments.select(department.code)
        koin.get<StationRepository>().changeCurrentStation(departments.stations(department.code).first().radioStation)
    }

    private fun startActivity(intent: Intent): Pair<Activity, List<String>> {
        val app = RuntimeEnvironment.getApplication()
        intent.setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, intent).setup().get()
        // the app's IO work runs on real threads: give it real time between looper turns
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        return activity to mutableListOf<String>().also { collectTexts(activity.window.decorView, it) }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collectTexts(it, out) }
    }
}
