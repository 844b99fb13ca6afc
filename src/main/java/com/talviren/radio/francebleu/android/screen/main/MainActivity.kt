/*
 * Sets up the main screen. It inflates the layout, wires the bottom tabs to the navigator, sets
 * the Compose navigation host, and then observes the live video state, the consent and ad
 * sequence, and view model events. Launch intents and new intents both reach the view model as
 * deep links, and foreground and background changes are reported from onStart and onStop. The
 * consent listener added in observeConsentAds is removed in onDestroy, and each Ads action builds
 * its own ad factory, which is released when the ad fails or closes.
 */
package com.talviren.radio.francebleu.android.screen.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soltebex.SolteBexFactory
import com.soltebex.listener.MNGInterstitialListener
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage
import com.talviren.radio.francebleu.android.present.common.provider.listener.RgpdConsentChangedListener
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.base.model.ConsentAdsViewAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: hosts the Compose navigation graph (IciNavHost) under the bottom navigation, runs
 * the consent then ad step, and hands every launching intent (deep links, app links, widget taps,
 * push) to [MainViewModel.handleDeeplink].
 */
class MainActivity : AppCompatActivity() {

    val viewModel: MainViewModel by viewModel()
    private val consentAdsViewModel: ConsentAdsViewModel by viewModel()

    /**
     * Each dependency is resolved on first read through the given initializer rather than when the
     * activity is constructed.
     */
    val notifyHomeTabChangeUseCase by lazy(MainActivityInjectNotifyHomeTabChangeUseCase(this, null, null))
    val rgpdConsentProvider by lazy(MainActivityInjectRgpdConsentProvider(this, null, null))
    private val mainNavigator by lazy(MainActivityInjectMainNavigator(this, null, null))

    /**
     * Assigned in onCreate right after setContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /** Views of R.layout.activity_main that the activity and its pieces use. */
    class Binding(activity: AppCompatActivity) {
        /**
         * The views are looked up at construction, so a Binding may only be built after the layout
         * is set; an absent id fails when assigned to these non-null fields.
         */
        val mainBottomNavigation: BottomNavigationView = activity.findViewById(R.id.main_bottom_navigation)
        val mainContainer: ComposeView = activity.findViewById(R.id.main_container)
        val playerVideoButton: ComposeView = activity.findViewById(R.id.player_video_button)
    }

    /** Engage events reach the view model's tracking; other values are ignored. */
    val engageTrackingListener: (Any?) -> Unit = { event ->
        if (event is RFEngageTrackingEvent) viewModel.trackEngageParticipation(event)
    }

    /**
     * Kept as one field so that onDestroy can remove the same instance that observeConsentAds
     * registered.
     */
    private val consentListener = object : RgpdConsentChangedListener {
        override fun consentChanged() = consentAdsViewModel.onConsentChanged()
        override fun showNotice() = consentAdsViewModel.onConsentShowNotice()
        override fun hideNotice() = consentAdsViewModel.onConsentHideNotice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = Binding(this)
        // The listener returns true for every item, so a tab is marked selected even if its id is
        // not listed here.
        binding.mainBottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home -> mainNavigator.navigateToHome(AppZoneProvenance.Tabbar)
                R.id.action_news -> mainNavigator.navigateToNews(null, null, null)
                R.id.action_direct -> mainNavigator.navigateToLive(false)
                R.id.action_replay -> mainNavigator.navigateToReplay()
            }
            true
        }
        binding.mainContainer.setContent {
            val navController = rememberNavController()
            // Keying on the controller builds the host content once per controller instead of on
            // every recomposition.
            val content = remember(navController) { MainActivityNavHostContent(this, navController) }
            IciTheme {
                content()
            }
        }
        // A non-null property shows the video snack bar, while null hides the player button.
        viewModel.hasDirectLiveData.observe(this) { property ->
            if (property != null) {
                MainActivityVideoSnackBarReference(this).invoke(property)
            } else {
                binding.playerVideoButton.isVisible = false
            }
        }
        observeConsentAds()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there, so events are not handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainActivityObserveEvents(this@MainActivity).run()
            }
        }
        viewModel.init()
        // Runs only on a fresh launch; after recreation the same launch intent would otherwise be
        // tracked and handled a second time.
        if (savedInstanceState == null) {
            viewModel.trackOnAppLaunch()
            viewModel.handleDeeplink(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent instead of the original launch
        // intent.
        setIntent(intent)
        viewModel.handleDeeplink(intent)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onEnterInForeground()
    }

    override fun onStop() {
        viewModel.onEnterInBackground()
        super.onStop()
    }

    override fun onDestroy() {
        // Once removed, the provider no longer calls back into this destroyed activity.
        rgpdConsentProvider.removeEventListener(consentListener)
        super.onDestroy()
    }

    /**
     * Consent SDK callbacks drive ConsentAdsViewModel; its Consent step shows the consent UI and
     * its Ads step, when ads are due, asks for an interstitial and moves on once it was displayed,
     * failed or timed out.
     */
    private fun observeConsentAds() {
        // Built before the callbacks go in: its init starts the consent SDK, and a ready callback
        // run during that would ask for the view model again.
        val consentAds = consentAdsViewModel
        rgpdConsentProvider.addEventListener(consentListener)
        rgpdConsentProvider.onReady {
            // Passes whether consent still has to be collected to the view model.
            consentAds.onConsentReady(rgpdConsentProvider.shouldConsentBeCollected())
        }
        rgpdConsentProvider.onError { consentAdsViewModel.onConsentErrorOccurred() }
        // Unlike the events collected in onCreate, these actions are handled until the activity is
        // destroyed, even while it is stopped.
        lifecycleScope.launch {
            consentAdsViewModel.viewActionEvent.collect { action ->
                when (action) {
                    ConsentAdsViewAction.Init -> Unit
                    // The Consent action shows the consent SDK's UI over this activity.
                    ConsentAdsViewAction.Consent -> rgpdConsentProvider.setupUI(this@MainActivity)
                    is ConsentAdsViewAction.Ads -> showInterstitial(action.config)
                }
            }
        }
    }

    /**
     * The startup interstitial through the ad SDK: once the SDK is up it loads; a failed load ends
     * the ad step at once, a loaded ad is shown and ends the step when it closes.
     */
    private fun showInterstitial(config: AdConfig) {
        SolteBexFactory.setDebugModeEnabled(config.isInDebugMode())
        val factory = SolteBexFactory(this)
        factory.timeOut = 8
        // The placement is built from the app id; for example, an app id of "123" gives
        // "/123/interstitial".
        factory.placementId = "/${config.getAppId()}/interstitial"
        factory.interstitialListener = object : MNGInterstitialListener {
            override fun interstitialDidLoad() {
                // onAdsDidShown is reported right after the display call, well before the ad
                // closes.
                factory.displayInterstitial()
                consentAdsViewModel.onAdsDidShown()
            }

            override fun interstitialDidFail(e: Exception) {
                // Both the failure path and the close path release the factory before reporting,
                // because every Ads action creates a new factory.
                factory.releaseMemory()
                consentAdsViewModel.onAdsDisplayError()
            }

            override fun interstitialDisappear() {
                factory.releaseMemory()
                consentAdsViewModel.onAdsDisplayed()
            }
        }
        // The SDK listener is static and replaced on each call, so only the latest factory
        // receives the initialization result.
        SolteBexFactory.setSolteBexSDKFactoryListener(object : SolteBexSDKFactoryListener {
            override fun onSolteBexSDKFactoryDidFinishInitializing() = factory.loadInterstitial(false)
            override fun onSolteBexSDKFactoryDidFailInitialization(exception: Exception?) =
                consentAdsViewModel.onAdsDisplayError()
            override fun onSolteBexSDKFactoryDidResetConfig() = Unit
        })
        // Registering the listener first ensures that initialize's callback is not missed; an SDK
        // that is already initialized loads the ad at once.
        if (SolteBexFactory.isInitialized()) factory.loadInterstitial(false)
        else SolteBexFactory.initialize(this, config.getAppId())
    }

    fun showUpdateDialog(updateMessage: UpdateMessage) {
        // The positive button requests the optional update. The negative button is added only when
        // cancelButton is non-null, and it just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(updateMessage.title)
            .setMessage(updateMessage.message)
            .setPositiveButton(updateMessage.validateButton) { _, _ -> viewModel.onOptionalUpdateRequested() }
            .apply { updateMessage.cancelButton?.let { setNegativeButton(it, null) } }
            .show()
    }

    fun showVideoLiveSnackBar(property: ToastPlayerProperty) {
        // The new content replaces any previous snack bar before the button is made visible.
        binding.playerVideoButton.setContent { MainActivityVideoSnackBarContent(property).invoke() }
        binding.playerVideoButton.isVisible = true
    }
}
