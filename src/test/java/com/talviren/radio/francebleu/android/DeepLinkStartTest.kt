/*
 * Runs a later app start in Robolectric after onboarding, with the consent answer, the launch
 * count and the remote ads flag all set beforehand so that the start goes through its ad step. It
 * then reads the last action of the consent-ads view model from the activity's own
 * ViewModelProvider and reads the visible texts, and checks both the ad step and the home screen.
 */
package com.talviren.radio.francebleu.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.base.model.ConsentAdsViewAction
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A later launch after onboarding, with ads on: the start's ad step (the stand-in SDK has no fill)
 * ends and the app goes on to its home screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest : StandInBackendTests() {
    @Test
    fun adStepWithNoFillEndsAndTheAppMovesOn() {
        // Onboarding must be marked done before the start, or the first screen is the welcome flow
        // instead of home.
        StartedApp.finishOnboarding()
        val app = RuntimeEnvironment.getApplication()
        // an earlier launch: the consent choice is stored, the launch count is past 1, ads are on remotely
        Didomi.getInstance().apply {
            initialize(app, DidomiInitializeParameters("standin", null, null, null, false))
            val none = emptySet<String>()
            setUserStatus(none, none, none, none, none, none, none, none)
        }
        GlobalContext.get().get<AppLaunchRepository>().appLaunchCount = 2
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("are_ads_enabled" to true))

        val activity = StartedApp.start()
        val texts = StartedApp.texts(activity)
        // The view model comes from the same activity's store, so it is the instance the start
        // used, and viewActionEvent holds the last step it emitted; a null value fails the assert
        // below.
        val step = ViewModelProvider(activity as ComponentActivity)[ConsentAdsViewModel::class.java].viewActionEvent.value
        println("== ad step: $step, then shows: $texts")
        // Both checks are needed: home alone would not show that the ad step was reached, and the
        // step alone would not show that the app moved on.
        assertTrue("the ad step was not reached: $step", step is ConsentAdsViewAction.Ads)
        assertTrue("not the home screen after the ad step: $texts", "Accueil" in texts)
    }
}
