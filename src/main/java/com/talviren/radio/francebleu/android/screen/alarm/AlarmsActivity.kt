/*
 * Hosts the alarm screen on top of AbstractAlarmActivity, and newIntent builds its launch intent
 * with the station list, theme and action-bar flag. On each resume it tracks the screen view and
 * asks the view model whether a permission is still needed. The view model answers through a
 * one-shot event, observed from onCreate, that this activity turns into an overlay-permission
 * dialog. Alarm creation goes through the same check in userCanCreateAlarm.
 */
package com.talviren.radio.francebleu.android.screen.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.util.extension.applyStatusBarTheme
import com.talviren.radio.francebleu.android.util.extension.defineExitTransitionAnimation
import com.talviren.radio.francebleu.android.util.extension.observeEvent
import fr.talviren.alarm.ui.AbstractAlarmActivity
import fr.talviren.alarm.ui.dialog.AlarmDialog
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmsActivity : AbstractAlarmActivity() {
    private val viewModel: AlarmsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation is set up once per creation, after the base setup, so events fired from
        // onResume already have an observer.
        observeData()
        // The callback is enabled from the start, so it takes over back handling: the activity
        // finishes and then applies its exit transition instead of the default behaviour.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    defineExitTransitionAnimation()
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarTheme()
        viewModel.trackViewScreen()
        // The battery-optimization warning builder is shown on every resume, before the permission
        // check below, so both dialogs may be requested in the same resume.
        AlarmDialog.BatteryOptimizationWarning.Builder(this).show()
        // Runs last; if a permission is still needed, this fires the event that leads to
        // displayOverlaysPermission.
        viewModel.alarmScreenResumed()
    }

    /**
     * A false result blocks creation, and the view model also fires the permission event, so the
     * user sees the overlay dialog instead.
     */
    override fun userCanCreateAlarm() = viewModel.userCanCreateAlarm()

    /**
     * These hooks have empty bodies, so nothing happens or is tracked when they are called.
     */
    override fun alarmsDisplayed() {}
    override fun editAlarmDisplayed() {}
    override fun createAlarmDisplayed() {}
    override fun createAlarmSelected() {}
    override fun onTrackUserCreateAlarm(
        source: String,
        hour: Int,
        minute: Int,
    ) {
    }

    override fun onTrackUserDeleteAlarm() {
    }

    /* Private methods */

    private fun observeData() {
        observeEvent(viewModel.requestPermissionLiveEvent, {
            // The overlay-permission settings action exists only from API 23, so on older releases
            // the event is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                displayOverlaysPermission()
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun displayOverlaysPermission() {
        // The dialog cannot be cancelled, so it closes only through a button. The positive one
        // opens the system overlay settings for this app through a package: URI, and the negative
        // one just dismisses.
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_overlays_title)
            .setMessage(R.string.permission_overlays_launch_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_overlays_button_positive) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName"),
                    ),
                )
            }
            .setNegativeButton(R.string.permission_overlays_button_negative, null)
            .create()
            .show()
    }

    companion object {
        const val MUSIQUE = "MUSIQUE"
        private const val LIVE = "LIVE"

        /**
         * Builds the two choices offered by the alarm screen, live and MUSIQUE. Each has a
         * fallback artwork, a white colour, a localized title, an identifier and a theme.
         */
        private fun getAvailableStations(
            context: Context,
        ): ArrayList<StationItemDto> {
            return arrayListOf<StationItemDto>().apply {
                add(
                    StationItemDto(
                        com.talviren.radio.francebleu.android.design.R.drawable.fallback_square,
                        ContextCompat.getColor(context, R.color.white),
                        context.getString(R.string.alarm_live_title),
                        LIVE,
                        Theme.BLEU,
                    ),
                )
                add(
                    StationItemDto(
                        com.talviren.radio.francebleu.android.design.R.drawable.fallback_square_webradio,
                        ContextCompat.getColor(context, R.color.white),
                        context.getString(R.string.alarm_musique_title),
                        MUSIQUE,
                        Theme.MUSIQUE,
                    ),
                )
            }
        }

        /**
         * Opens the screen with the BLEU theme, an action bar and the station list; passing an
         * ArrayList selects the Serializable putExtra overload. The keys are plain literals and
         * must match exactly whatever reads them.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AlarmsActivity::class.java).apply {
                putExtra("EXTRA_KEY_THEME", Theme.BLEU.attrsEnumValue)
                putExtra("EXTRA_KEY_ADD_ACTION_BAR", true)
                putExtra("EXTRA_KEY_STATIONS", getAvailableStations(context))
            }
        }
    }
}
