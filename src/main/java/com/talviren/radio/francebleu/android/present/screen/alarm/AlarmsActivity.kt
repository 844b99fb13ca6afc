/*
 * Hosts the alarm screen on top of a shared base activity and hooks it to AlarmsViewModel for
 * screen tracking and the overlay-permission check. The activity forwards lifecycle and
 * create-alarm calls to the view model. The view model answers through a one-shot event, which the
 * activity turns into a dialog that leads to the system overlay settings. The companion object
 * builds the launch intent and its extras.
 */
package com.talviren.radio.francebleu.android.present.screen.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import dagger.android.AndroidInjection
import fr.talviren.alarm.ui.AbstractAlarmActivity
import fr.talviren.alarm.ui.dialog.AlarmDialog
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import javax.inject.Inject

class AlarmsActivity : AbstractAlarmActivity() {

    @Inject
    lateinit var viewModelFactory: AlarmsViewModel.AlarmsViewModelFactory
    private val viewModel: AlarmsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy viewModel delegate reads viewModelFactory on first access, so injection has to
        // happen first, and before super.onCreate in case the base class touches the view model
        // there.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackViewScreen()
        // The view model check runs after the battery warning, so on a resume with the permission
        // missing the overlay dialog can be requested as well.
        AlarmDialog.BatteryOptimizationWarning.Builder(this).show()
        viewModel.alarmScreenResumed()
    }

    private fun observeData() {
        observeEvent(viewModel.requestPermissionLiveEvent) {
            // Settings.ACTION_MANAGE_OVERLAY_PERMISSION only exists from API 23, so on older
            // devices the event is consumed without showing anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                displayOverlaysPermission()
            }
        }
    }

    override fun userCanCreateAlarm(): Boolean {
        // Returns false and, through the fired event, shows the overlay dialog when the permission
        // is still needed.
        return viewModel.userCanCreateAlarm()
    }

    // region - Tracking
    override fun alarmsDisplayed() {
        // nothing more to track
    }

    override fun editAlarmDisplayed() {
        // nothing more to track
    }

    override fun createAlarmDisplayed() {
        // nothing more to track
    }

    override fun createAlarmSelected() {
        // nothing more to track
    }

    override fun onTrackUserCreateAlarm(station: String?, hour: Int, minute: Int) {
        // nothing more to track
    }

    override fun onTrackUserDeleteAlarm() {
        // nothing more to track
    }
    // endregion

    private fun displayOverlaysPermission() {
        // The dialog is not cancelable, so it stays until a button is pressed; the positive button
        // opens the overlay settings for this app's package only, and the negative one just closes
        // it.
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_overlays_title)
            .setMessage(R.string.permission_overlays_launch_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_overlays_button_positive) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }
            .setNegativeButton(R.string.permission_overlays_button_negative, null)
            .create()
            .show()
    }

    companion object {

        /**
         * Identifier passed to the single station entry.
         */
        private const val LIVE = "LIVE"

        /**
         * The theme, action-bar flag and station list go in under plain string keys, which must
         * stay identical to the keys read on the receiving side.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AlarmsActivity::class.java).apply {
                putExtra("EXTRA_KEY_THEME", Theme.BLEU.attrsEnumValue)
                putExtra("EXTRA_KEY_ADD_ACTION_BAR", true)
                putExtra("EXTRA_KEY_STATIONS", getAvailableStations(context))
            }
        }


        /**
         * The only available station is BleuLive
         */
        private fun getAvailableStations(context: Context): ArrayList<StationItemDto> {
            // Logo, colour and title are resolved from the given context's resources at the moment
            // the intent is built, and the ArrayList lets the putExtra Serializable overload carry
            // the list.
            return ArrayList<StationItemDto>().apply {
                add(
                    StationItemDto(
                        R.drawable.ic_bleu_logo_rounded,
                        ContextCompat.getColor(context, R.color.bleu_primary),
                        context.getString(R.string.default_live_title),
                        LIVE,
                        Theme.BLEU
                    )
                )
            }
        }
    }
}
