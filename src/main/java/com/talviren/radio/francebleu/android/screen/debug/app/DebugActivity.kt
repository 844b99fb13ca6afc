/*
 * A debug settings screen: it shows a top bar with a back arrow over DebugAppScreen, which is
 * driven by a Koin-provided DebugViewModel. The screen only renders; user actions go to the view
 * model, which answers through its event flow with DebugNavigator values. observeNavigation
 * collects that flow only while the activity is resumed and maps each value to one side effect.
 * These are toggling the analytics debugger overlay, opening the Batch debug activity, or starting
 * one of three other debug activities with an enter transition. onResume also tells the view model
 * each time the screen comes back into view.
 */
package com.talviren.radio.francebleu.android.screen.debug.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker
import com.batch.android.Batch
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBarTitle
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugNavigator
import com.talviren.radio.francebleu.android.screen.debug.buttons.ButtonsStyleActivity
import com.talviren.radio.francebleu.android.screen.debug.deeplink.DeeplinkActivity
import com.talviren.radio.francebleu.android.screen.debug.fonts.FontsStyleActivity
import com.talviren.radio.francebleu.android.util.extension.defineEnterTransitionAnimation
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebugActivity : BaseActivity() {

    /**
     * Obtained through Koin's viewModel delegate, so the same instance is shared by the composable
     * screen and the navigation collector and outlives configuration changes.
     */
    private val viewModel: DebugViewModel by viewModel()
    /**
     * Resolved lazily on first access, which happens only when the overlay is shown.
     */
    private val tracker: Tracker by inject()
    private val commonStrings: StringResources.CommonStrings by inject()
    private val settingsStrings: StringResources.SettingsStrings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContent, but the collector it launches stays idle until the
        // activity reaches RESUMED.
        observeNavigation()
        setContent {
            IciTheme {
                Scaffold(
                    topBar = {
                        IciTopAppBarTitle(
                            title = TextProperty(text = settingsStrings.settingsDebugTitle),
                            backActionProperty = IciTopAppBarButtonProperty.Icon(
                                button = IconButtonProperty(
                                    imageProperty = ImageProperty.Resource(
                                        imageRes = R.drawable.ic_arrow,
                                        contentDescription = commonStrings.backDefault,
                                    ),
                                    onClick = { onBackPressedDispatcher.onBackPressed() },
                                )
                            )
                        )
                    },
                    containerColor = colorResource(R.color.token_bg_primary),
                ) { padding ->
                    DebugAppScreen(
                        viewModel = viewModel,
                        modifier = Modifier
                            .padding(padding)
                            .padding(
                                horizontal = dimensionResource(R.dimen.horizontal_margin_grid),
                                vertical = dimensionResource(R.dimen.one_unit),
                            ),
                    )
                }
            }
        }
    }

    /**
     * Runs on the first display and again on every return, for example after closing one of the
     * debug activities opened below.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenResume()
    }

    private fun observeNavigation() {
        lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on resume, so no navigation side
            // effect runs while another activity is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.event.collect { event ->
                    when (event) {
                        // The overlay is created with this activity as context and bound to the
                        // injected tracker before it is made visible.
                        DebugNavigator.ShowAtInternetOverlay -> {
                            Debugger.create(this@DebugActivity, tracker)
                            Debugger.setViewerVisibility(true)
                        }

                        // Steps run in reverse order from showing: the viewer is hidden first,
                        // then the debugger is removed.
                        DebugNavigator.HideAtInternetOverlay -> {
                            Debugger.setViewerVisibility(false)
                            Debugger.remove()
                        }

                        // Unlike the three branches below, this launch is not followed by
                        // defineEnterTransitionAnimation.
                        DebugNavigator.ShowBatchDebug -> Batch.Debug.startDebugActivity(this@DebugActivity)

                        DebugNavigator.ShowFronts -> {
                            startActivity(FontsStyleActivity.getStartIntent(this@DebugActivity))
                            // Called right after each startActivity in these branches, so every
                            // debug screen launched from here shares the same enter transition.
                            defineEnterTransitionAnimation()
                        }

                        DebugNavigator.ShowButtons -> {
                            startActivity(ButtonsStyleActivity.getStartIntent(this@DebugActivity))
                            defineEnterTransitionAnimation()
                        }

                        DebugNavigator.Deeplink -> {
                            startActivity(DeeplinkActivity.getStartIntent(this@DebugActivity))
                            defineEnterTransitionAnimation()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need nothing but a context.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }
    }
}
