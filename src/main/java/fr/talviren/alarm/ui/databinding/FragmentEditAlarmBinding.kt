/*
 * Follows the same pattern as the alarm list's binding: inflate passes the inflated view to the
 * private constructor, which resolves every view once. The fields follow the edit screen's areas:
 * toolbar, time and enable switch, one label per weekday, volume, the station picker with its
 * preview, and delete.
 */
package fr.talviren.alarm.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import fr.talviren.alarm.ui.R

/**
 * View binding of layout fragment_edit_alarm (written by hand: no binding generator runs here).
 */
class FragmentEditAlarmBinding private constructor(val root: View) {
    val alarmsAppbar: View = root.findViewById(R.id.alarms_appbar)
    val alarmsToolbar: Toolbar = root.findViewById(R.id.alarms_toolbar)
    val alarmTime: TextView = root.findViewById(R.id.alarm_time)
    /**
     * Typed as CompoundButton, so the layout may use any checkable widget, such as a Switch or a
     * CheckBox.
     */
    val alarmActivate: CompoundButton = root.findViewById(R.id.alarm_activate)
    /**
     * The days are seven separate text views rather than a group; mapping them to the days list is
     * left to callers.
     */
    val alarmDaysMonday: AppCompatTextView = root.findViewById(R.id.alarm_days_monday)
    val alarmDaysTuesday: AppCompatTextView = root.findViewById(R.id.alarm_days_tuesday)
    val alarmDaysWednesday: AppCompatTextView = root.findViewById(R.id.alarm_days_wednesday)
    val alarmDaysThursday: AppCompatTextView = root.findViewById(R.id.alarm_days_thursday)
    val alarmDaysFriday: AppCompatTextView = root.findViewById(R.id.alarm_days_friday)
    val alarmDaysSaturday: AppCompatTextView = root.findViewById(R.id.alarm_days_saturday)
    val alarmDaysSunday: AppCompatTextView = root.findViewById(R.id.alarm_days_sunday)
    val alarmVolumeSeekbar: SeekBar = root.findViewById(R.id.alarm_volume_seekbar)
    val alarmStationLabelTextview: TextView = root.findViewById(R.id.alarm_station_label_textview)
    /**
     * Both a Spinner and a RadioGroup are bound for stations, so the layout must contain both ids
     * even if only one is shown.
     */
    val alarmStationSpinner: Spinner = root.findViewById(R.id.alarm_station_spinner)
    val alarmStationRadioButtons: RadioGroup = root.findViewById(R.id.alarm_station_radio_buttons)
    /**
     * The container, image and tint overlay of the selected station's picture.
     */
    val alarmSelectedStationImageContainer: View = root.findViewById(R.id.alarm_selected_station_image_container)
    val alarmSelectedStationImageview: ImageView = root.findViewById(R.id.alarm_selected_station_imageview)
    val alarmSelectedStationTint: View = root.findViewById(R.id.alarm_selected_station_tint)
    val alarmDeleteButton: Button = root.findViewById(R.id.alarm_delete_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentEditAlarmBinding(inflater.inflate(R.layout.fragment_edit_alarm, parent, attachToParent))
    }
}
