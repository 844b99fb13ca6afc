/*
 * Two nested builders show one-off warning dialogs: one about alarms left by a previous version of
 * the app, and one about battery optimization. Each show() call runs a chain of early returns on
 * persisted flags from AlarmDialogDatastore and on its detector's verdict, then builds and shows
 * an AlertDialog and records that it was shown. The datastore and detector are created lazily from
 * the application context, so building a Builder costs nothing until show() runs. A listener
 * setter must be called before show(), because the listener is read when the dialog is built.
 */
package fr.talviren.alarm.ui.dialog

import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.dialog.data.AlarmDialogDatastore
import fr.talviren.alarm.ui.dialog.utils.BatteryOptimizationDetector
import fr.talviren.alarm.ui.dialog.utils.RecoveryDetector

class AlarmDialog {

    class Recovery {

        class Builder(
            private val context: Context,
            private val themeResId: Int = 0,
        ) {

            /**
             * Uses the caller's context and theme, while the datastore and detectors below use the
             * application context.
             */
            private val dialogBuilder: AlertDialog.Builder by lazy { AlertDialog.Builder(context, themeResId) }

            private val datastore: AlarmDialogDatastore by lazy {
                AlarmDialogDatastore(context.applicationContext)
            }
            private val recoveryDetector: RecoveryDetector by lazy { RecoveryDetector(context.applicationContext) }

            /**
             * Stays null unless set, and a null listener makes the positive button only dismiss
             * the dialog.
             */
            private var onGoToAlarmScreenClickListener: DialogInterface.OnClickListener? = null

            fun setOnGoToAlarmScreenClickListener(listener: DialogInterface.OnClickListener): Builder {
                onGoToAlarmScreenClickListener = listener
                return this
            }

            /**
             * The cheap preference check runs before the detector. With checkShown = true and the
             * flag already stored, the method returns without querying RecoveryDetector. Passing
             * false for both arguments always shows the dialog.
             */
            fun show(checkNeeded: Boolean = true, checkShown: Boolean = true) {
                if (checkShown && datastore.getDialogRecoveryHasBeenShown()) {
                    return
                }

                if (checkNeeded && !isNeeded()) {
                    return
                }

                dialogBuilder
                    .setView(R.layout.dialog_recovery_warning)
                    .setPositiveButton(R.string.alarm_dialog_recovery_positive_button, onGoToAlarmScreenClickListener)
                    .setNegativeButton(R.string.alarm_dialog_recovery_negative_button, null)
                    .show()

                // Written as soon as the dialog is shown, not when a button is pressed, so
                // dismissing it still counts as shown.
                datastore.storeDialogRecoveryHasBeenShown()
            }

            private fun isNeeded(): Boolean = recoveryDetector.hasAlarmFromPreviousVersion()
        }
    }

    class BatteryOptimizationWarning {

        class Builder(
            private val context: Context,
            private val themeResId: Int = 0,
        ) {

            private val dialogBuilder: AlertDialog.Builder by lazy { AlertDialog.Builder(context, themeResId) }
            private val datastore: AlarmDialogDatastore by lazy {
                AlarmDialogDatastore(
                    context.applicationContext
                )
            }
            private val batteryOptimizationDetector: BatteryOptimizationDetector by lazy {
                BatteryOptimizationDetector(
                    context.applicationContext,
                )
            }

            /**
             * By default the positive button opens the system list of battery optimization
             * exemptions, a settings action that exists from API 23.
             */
            @TargetApi(Build.VERSION_CODES.M)
            private var onGoToSettingsScreenClickListener: DialogInterface.OnClickListener? =
                DialogInterface.OnClickListener { _, _ ->
                    context.startActivity(Intent().setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }

            fun setOnGoToSettingsScreenClickListener(listener: DialogInterface.OnClickListener): Builder {
                onGoToSettingsScreenClickListener = listener
                return this
            }

            /**
             * checkShown defaults to false here, unlike in Recovery, so the warning can appear on
             * every call while it is needed. The never-show-again flag is checked first and is not
             * controlled by either argument, so only the checkbox choice can stop it.
             */
            fun show(checkNeeded: Boolean = true, checkShown: Boolean = false) {
                if (datastore.getDialogBatteryOptimizationWarningNeverShowAgain()) {
                    return
                }

                if (checkShown && datastore.getDialogBatteryOptimizationWarningHasBeenShown()) {
                    return
                }

                if (checkNeeded && !isNeeded()) {
                    return
                }

                // Inflated by hand rather than passed as a layout id so the checkbox can be wired
                // before the dialog is shown.
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_battery_optimization_warning, null)

                val checkbox = dialogView.findViewById<CheckBox>(R.id.dialog_battery_no_more_checkbox)
                // Every toggle is saved at once, even before a button is pressed. Unchecking the
                // box again stores false and re-enables the warning.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    datastore.storeDialogBatteryOptimizationWarningNeverShowAgain(isChecked)
                }

                dialogBuilder
                    .setView(dialogView)
                    .setPositiveButton(
                        R.string.alarm_dialog_battery_optim_warning_positive_button,
                        onGoToSettingsScreenClickListener
                    )
                    .setNegativeButton(R.string.alarm_dialog_battery_optim_warning_negative_button, null)
                    .show()

                // Only read when a caller passes checkShown = true.
                datastore.storeDialogBatteryOptimizationWarningHasBeenShown()
            }

            private fun isNeeded(): Boolean = batteryOptimizationDetector.shouldBeWarn()
        }
    }
}
