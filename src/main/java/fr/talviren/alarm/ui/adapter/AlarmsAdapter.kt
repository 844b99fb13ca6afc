/*
 * Shows a list of alarms in a RecyclerView, one row per alarm, with the alarm's time, days and
 * enabled state and, when stations are loaded, the station it points at. Callers push data with
 * setStations and setAlarms, and each row is redrawn from those two lists when it is bound. Row
 * clicks and switch toggles go back to the Listener through small wrappers that carry the alarm id
 * and hold the listener weakly. Only setAlarms asks for a refresh, so stations set afterwards show
 * up when rows are next bound.
 */
package fr.talviren.alarm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils
import java.lang.ref.WeakReference

class AlarmsAdapter(
    private val context: Context,
    private val listener: Listener
) :
    RecyclerView.Adapter<AlarmsAdapter.AlarmsListViewHolder>() {

    /**
     * Filled only by setAlarms and read by position in onBindViewHolder, so row positions follow
     * the order of the array last given.
     */
    private val alarms: MutableList<Alarm> = ArrayList()
    private val stations: MutableList<StationItemDto> = ArrayList()

    /**
     * When false, bind hides the station image even if stations are loaded, while the text label
     * stays.
     */
    var selectedStationImageVisible: Boolean = true

    interface Listener {
        fun onAlarmEnableChanged(alarmId: Long, enabled: Boolean)
        fun onAlarmSelected(alarmId: Long)
    }

    /**
     * Binding the views comes first, then the click and switch listeners are replaced for this
     * alarm's id.
     */
    override fun onBindViewHolder(holder: AlarmsListViewHolder, position: Int) {
        val alarm = alarms[position]
        holder.bind(context, alarm, stations, selectedStationImageVisible)
        alarm.id?.toLong()?.let {
            holder.itemView.setOnClickListener(OnAlarmClickListener(it, listener))
            holder.enableSwitch.setOnCheckedChangeListener(OnAlarmEnableChangeListener(it, listener))
        } ?: run {
            holder.itemView.setOnClickListener(null)
            holder.enableSwitch.setOnCheckedChangeListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmsListViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_alarm, parent, false)
        return AlarmsListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return alarms.size
    }

    /**
     * A null list just empties the stations. Rows are not refreshed here, so the change shows on
     * the next bind.
     */
    fun setStations(list: List<StationItemDto>?) {
        stations.clear()
        list?.let {
            stations.addAll(it)
        }
    }

    /**
     * Copies the array and redraws every row, which also picks up any stations set since the last
     * refresh.
     */
    fun setAlarms(alarms: Array<Alarm>) {
        this.alarms.clear()
        this.alarms.addAll(alarms)
        notifyDataSetChanged()
    }

    inner class AlarmsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val selectedRadioImageContainer = view
            .findViewById<ConstraintLayout>(R.id.alarm_selected_station_image_container)

        private val selectedRadioImageView = view
            .findViewById<ImageView>(R.id.alarm_selected_station_imageview)

        private val selectedRadioTintView = view
            .findViewById<View>(R.id.alarm_selected_station_tint)

        private val timeTextView: TextView = view.findViewById(R.id.alarm_time)
        private val daysTextView: TextView = view.findViewById(R.id.alarm_days)
        private val stationTextView: TextView = view.findViewById(R.id.alarm_station)
        val enableSwitch: SwitchCompat = view.findViewById(R.id.alarm_activate)

        /**
         * Default background for the icon. bind replaces it with the station's own colour whenever
         * the image is shown.
         */
        init {
            selectedRadioImageView
                .setBackgroundResource(R.color.alarm_imageview_station_background_color)
        }

        fun bind(context: Context, alarm: Alarm, stations: List<StationItemDto>, selectedStationImageVisible: Boolean) {

            val alarmEnabled = alarm.enable
            val alarmStationId: String? = alarm.customValue
            // Looked up once and reused for both the label and the image below. It is only read
            // when the stations list is not empty.
            val stationIndex: Int = stations.indexOfFirstCustomValue(alarmStationId, 0)

            if (stations.isEmpty()) {
                stationTextView.visibility = View.GONE
            } else {
                stationTextView.visibility = View.VISIBLE
                val station: StationItemDto = stations[stationIndex]
                stationTextView.isEnabled = alarmEnabled
                stationTextView.text =
                    context.getString(
                        R.string.alarm_station_selected_label, station.description.toString().lowercase()
                    )
            }

            if (stations.isEmpty() || !selectedStationImageVisible) {
                selectedRadioImageContainer.visibility = View.GONE
            } else {
                val station: StationItemDto = stations[stationIndex]
                selectedRadioImageContainer.visibility = View.VISIBLE
                selectedRadioImageView.setStationIcon(station)
                selectedRadioImageView.contentDescription =
                    station.description
                selectedRadioImageView
                    .setBackgroundColor(station.iconBackgroundColor)
            }

            // A disabled alarm gets the tint overlay drawn over its station image, and its texts
            // are set to disabled as well.
            selectedRadioTintView.visibility = if (alarmEnabled) View.GONE else View.VISIBLE

            timeTextView.isEnabled = alarmEnabled
            timeTextView.text =
                AlarmUtils.getTimeText(context, alarm.hour, alarm.minute)
            enableSwitch.isChecked = alarmEnabled
            daysTextView.isEnabled = alarmEnabled
            daysTextView.text = AlarmUtils.convertDaysAsString(
                context, alarm.days.toMutableList(), alarm.hour, alarm.minute
            )
        }
    }

    private class OnAlarmEnableChangeListener(
        val alarmId: Long,
        listener: Listener
    ) : CompoundButton.OnCheckedChangeListener {
        /**
         * Held weakly so rows do not keep the listener alive. Once it has been collected, toggles
         * are dropped without error.
         */
        private val refListener = WeakReference(listener)

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Change events are passed on only while the switch is actually shown on screen.
            if (!compoundButton.isShown) {
                return
            }
            refListener.get()?.onAlarmEnableChanged(alarmId, isChecked)
        }
    }

    private class OnAlarmClickListener(
        val alarmId: Long,
        listener: Listener
    ) : View.OnClickListener {
        /**
         * Same weak hold as the switch wrapper; a click after the listener is gone does nothing.
         */
        private val refListener = WeakReference(listener)

        override fun onClick(view: View) {
            refListener.get()?.onAlarmSelected(alarmId)
        }
    }
}
