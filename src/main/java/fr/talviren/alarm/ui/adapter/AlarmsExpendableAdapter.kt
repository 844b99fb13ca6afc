package fr.talviren.alarm.ui.adapter

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

/**
 * Alarms adapter show alarm items in an expandable list.
 */
class AlarmsExpendableAdapter(
    private val context: Context,
    private val listener: Listener,
    private val fontFamily: Typeface?,
) : RecyclerView.Adapter<AlarmsExpendableAdapter.AlarmViewHolder>() {

    /**
     * Alarm listener notify [AlarmsExpendableAdapter] about all use action on [AlarmViewHolder].
     * This listener should be implemented by Activity or Fragment displaying alarms to react on
     * these actions.
     */
    interface Listener {
        /**
         * Called when an alarm day has changed.
         * @param alarmId [Long] alarm identifier
         * @param days [List] of values from [Calendar] representing new alarm days.
         */
        fun onAlarmDaysChanged(alarmId: Long?, days: List<Int>)

        /**
         * Called when an alarm station has been selected by the user.
         * @param alarmId [Long] alarm identifier
         * @param station [StationItemDto] user selected station to play on this alarm.
         */
        fun onAlarmStationSelected(alarmId: Long?, station: StationItemDto, hour: Int?, minute: Int?)

        /**
         * Called when an alarm time has changed. An [Alarm] has a simple hour and minute value.
         * @param alarmId [Long] alarm identifier
         * @param hour [Int] alarm hour
         * @param minute [Int] alarm minute
         */
        fun onAlarmTimeChanged(alarmId: Long?, hour: Int, minute: Int)

        /**
         * Called when an alarm enable value has changed.
         * @param alarmId [Long] alarm identifier
         * @param enable [Boolean] new alarm enable value
         */
        fun onAlarmEnableChanged(alarmId: Long?, enable: Boolean)

        /**
         * Called when an alarm should be deleted.
         * @param alarmId [Long] alarm identifier
         */
        fun onAlarmDeleted(alarmId: Long?)

        /**
         * Called when an alarm volume has changed.
         * @param alarmId [Long] alarm identifier
         * @param volume [Int] alarm volume updated [SeekBar.getProgress]
         */
        fun onAlarmVolumeChanged(alarmId: Long?, volume: Int)
    }

    /**
     * View holder contains alarm ui information and ui managing that display it.
     * @param parent [ViewGroup] to specify for [AlarmViewHolder]
     * @param adapterListener [Listener] to get callback actions on alarm events.
     * @param viewHolderListener [ViewHolderListener] to get callback actions on list events.
     * @param fontFamily font family to set
     */
    class AlarmViewHolder(
        parent: ViewGroup,
        private val adapterListener: Listener,
        private val viewHolderListener: ViewHolderListener,
        private val fontFamily: Typeface?,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_alarm_rf, parent, false),
    ) {
        /**
         * Listener of [AlarmsExpendableAdapter] to callback common actions on it.
         */
        interface ViewHolderListener {
            /**
             * Called when a click action has been dispatched to [AlarmViewHolder] shown item.
             * @param parent [ViewGroup] context root view
             * @param position [Int] view holder adapter position
             */
            fun onItemClick(parent: ViewGroup, position: Int)

            /**
             * Called when a item should be removed.
             * @param parent [ViewGroup] item context root view
             * @param position [Int] view holder adapter position
             */
            fun onItemRemoved(parent: ViewGroup, position: Int)
        }

        private val selectedRadioImageContainer: ConstraintLayout =
            itemView.findViewById(R.id.alarm_selected_station_image_container)
        private val selectedRadioImageView: ImageView =
            itemView.findViewById(R.id.alarm_selected_station_imageview)
        private val selectedRadioTintView: View =
            itemView.findViewById(R.id.alarm_selected_station_tint)

        private val timeTextView: TextView = itemView.findViewById(R.id.alarm_time)
        private val daysTextView: TextView = itemView.findViewById(R.id.alarm_days)
        private val stationTextView: TextView = itemView.findViewById(R.id.alarm_station)
        private val alarmExpandImageView: ImageView = itemView.findViewById(R.id.alarm_expand_button)
        private val enableSwitch: SwitchCompat = itemView.findViewById(R.id.alarm_activate)
        private val stationSpinnerGroup: View = itemView.findViewById(R.id.alarm_station_group)
        private val stationSpinner: AppCompatSpinner =
            itemView.findViewById(R.id.alarm_station_spinner)
        private val stationRadioButtons: RadioGroup =
            itemView.findViewById(R.id.alarm_station_radio_buttons)
        private val volumeSeekBar: AppCompatSeekBar = itemView.findViewById(R.id.alarm_volume_seekbar)
        private val deleteImageView: ImageView = itemView.findViewById(R.id.alarm_delete)

        /**
         * Content shown when the alarm item is expanded.
         */
        private val expandedContentLayout: View = itemView.findViewById(R.id.alarm_content_expanded)
        private val mondayTextView: TextView = itemView.findViewById(R.id.alarm_days_monday)
        private val tuesdayTextView: TextView = itemView.findViewById(R.id.alarm_days_tuesday)
        private val wednesdayTextView: TextView = itemView.findViewById(R.id.alarm_days_wednesday)
        private val thursdayTextView: TextView = itemView.findViewById(R.id.alarm_days_thursday)
        private val fridayTextView: TextView = itemView.findViewById(R.id.alarm_days_friday)
        private val saturdayTextView: TextView = itemView.findViewById(R.id.alarm_days_saturday)
        private val sundayTextView: TextView = itemView.findViewById(R.id.alarm_days_sunday)
        private val volumeLabel: TextView = itemView.findViewById(R.id.alarm_volume_label)
        private val stationLabel: TextView = itemView.findViewById(R.id.alarm_station_label_textview)

        /**
         * Lazy initialization of day text views. Alarm view holder item must have all days [View]
         * (holds in this list) setup with Calendar day values.
         */
        private val dayViews: Array<TextView> by lazy {
            // This order, Monday to Sunday, is the order of days passed to onAlarmDaysChanged.
            arrayOf(
                mondayTextView,
                tuesdayTextView,
                wednesdayTextView,
                thursdayTextView,
                fridayTextView,
                saturdayTextView,
                sundayTextView,
            )
        }

        /**
         * Lazy initialization of text views using [fontFamily] when it is provided.
         */
        private val textViews: Array<TextView> by lazy {
            // Day views also receive the custom font.
            arrayOf(
                timeTextView,
                daysTextView,
                stationTextView,
                volumeLabel,
                stationLabel,
            ).plus(dayViews)
        }

        /**
         * Station spinner listener to notified when a [StationItemDto] has been selected.
         */
        private val stationsSpinnerListener: StationSpinnerListener = StationSpinnerListener { parent, position ->
            val stationItem = parent.getItem(position) as StationItemDto?
            if (stationItem != null) {
                // Values come from the tags written in bind; any of them is null if the tag is
                // missing or of another type.
                val alarmId = itemView.getTag(R.id.tag_alarm_id) as? Long
                val alarmHour = itemView.getTag(R.id.tag_alarm_hour) as? Int
                val alarmMinute = itemView.getTag(R.id.tag_alarm_minute) as? Int
                adapterListener.onAlarmStationSelected(alarmId, stationItem, alarmHour, alarmMinute)
            }
        }

        /**
         * The font is applied once, when the holder is created; null keeps each view's default
         * typeface.
         */
        init {
            if (fontFamily != null) {
                textViews.forEach {
                    it.typeface = fontFamily
                }
            }

            // These Calendar values are the only link between a day view and a day. bind reads
            // them to activate views, and the day listener casts them without a null check.
            mondayTextView.setTag(R.id.tag_alarm_day_value, Calendar.MONDAY)
            tuesdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.TUESDAY)
            wednesdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.WEDNESDAY)
            thursdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.THURSDAY)
            fridayTextView.setTag(R.id.tag_alarm_day_value, Calendar.FRIDAY)
            saturdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.SATURDAY)
            sundayTextView.setTag(R.id.tag_alarm_day_value, Calendar.SUNDAY)

            // Background colour behind the station icon, tinted per station in bind.
            selectedRadioImageView.setBackgroundResource(R.color.alarm_imageview_station_background_color)

            // Volume is on a 0..10 scale. SeekBar clamps progress to this range, so an
            // alarm.volume of 15 is shown as 10.
            volumeSeekBar.max = 10

            itemView.setOnClickListener {
                // adapterPosition is -1 while the holder has no position, the same value as
                // NO_ALARM_EXPANDED_POSITION.
                viewHolderListener.onItemClick(parent, adapterPosition)
            }
            timeTextView.setOnClickListener(
                OnAlarmTimeClickListener(itemView, adapterListener),
            )
            enableSwitch.setOnCheckedChangeListener(
                OnAlarmEnableChangeListener(itemView, adapterListener),
            )
            dayViews.forEach {
                it.setOnClickListener(
                    OnAlarmDayEnableListener(itemView, dayViews, adapterListener),
                )
            }
            volumeSeekBar.setOnSeekBarChangeListener(
                OnAlarmVolumeChangeListener(itemView, adapterListener),
            )

            // The alarm listener is told about the deletion first; then the adapter collapses the
            // item if it was expanded.
            val alarmDeleteListener = OnAlarmRemovedListener(itemView, adapterListener)
            deleteImageView.setOnClickListener {
                alarmDeleteListener.onClick(it)
                viewHolderListener.onItemRemoved(parent, adapterPosition)
            }

            // Attached once; the same listener instance serves every alarm this holder binds.
            stationSpinner.onItemSelectedListener = stationsSpinnerListener
        }

        fun bind(
            context: Context,
            alarm: Alarm,
            isExpanded: Boolean,
            stationItems: List<StationItemDto>,
            selectStationType: SelectStationType,
            isSelectedStationImageVisible: Boolean,
        ) {
            // Listeners are created once in init and outlive each bind, so they read the current
            // alarm from these tags. A recycled holder therefore reports the last alarm bound to
            // it.
            itemView.run {
                setTag(R.id.tag_alarm_id, alarm.id)
                setTag(R.id.tag_alarm_hour, alarm.hour)
                setTag(R.id.tag_alarm_minute, alarm.minute)
                setTag(R.id.tag_alarm_enable, alarm.enable)
            }

            val isEnabled = alarm.enable
            // The selected state mirrors expansion on both the content and the row, for views that
            // style on selection.
            expandedContentLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
            expandedContentLayout.isSelected = isExpanded
            itemView.isSelected = isExpanded

            // 0 is the fallback index, so the first station is shown when the alarm's custom value
            // matches no station.
            val customValueStationItemIndex = stationItems.indexOfFirstCustomValue(
                alarm.customValue,
                0, // First station item by default
            )

            // The index is only used when stationItems is non-empty; on an empty list even the
            // fallback index 0 would be out of bounds.
            if (stationItems.isEmpty() || isExpanded || !isSelectedStationImageVisible) {
                selectedRadioImageContainer.visibility = View.GONE
            } else {
                selectedRadioImageContainer.visibility = View.VISIBLE
                // The tint overlay is shown only for a disabled alarm, dimming its station icon.
                selectedRadioTintView.visibility = if (isEnabled) View.GONE else View.VISIBLE

                // Same index as the spinner and radio buttons, so the collapsed icon and the
                // expanded selection show the same station.
                stationItems[customValueStationItemIndex].run {
                    selectedRadioImageView.setStationIcon(this)
                    selectedRadioImageView.contentDescription = description
                    ViewCompat.setBackgroundTintList(
                        selectedRadioImageView,
                        ColorStateList.valueOf(iconBackgroundColor),
                    )
                }
            }

            // The station text is shown only when collapsed with stations available; the expanded
            // content shows the station picker instead.
            if (stationItems.isNotEmpty() && !isExpanded) {
                stationItems[customValueStationItemIndex].run {
                    stationTextView.visibility = if (isExpanded) View.INVISIBLE else View.VISIBLE
                    stationTextView.isEnabled = isEnabled
                    stationTextView.text = context.getString(
                        R.string.alarm_station_selected_label,
                        description.toString().lowercase(Locale.getDefault()),
                    )
                }
            } else {
                stationTextView.visibility = View.GONE
            }

            timeTextView.isEnabled = isEnabled
            timeTextView.text = AlarmUtils.getTimeText(context, alarm.hour, alarm.minute)
            enableSwitch.isChecked = isEnabled
            // The expand arrow is rotated by half a turn when the item is expanded.
            alarmExpandImageView.rotation = if (isExpanded) 180F else 0F

            // INVISIBLE rather than GONE keeps the days text's layout space while it is hidden.
            daysTextView.visibility = if (!isExpanded) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            daysTextView.isEnabled = isEnabled
            daysTextView.text = AlarmUtils.convertDaysAsString(
                context,
                alarm.days,
                alarm.hour,
                alarm.minute,
            )
            // A day view is activated when its Calendar value appears in alarm.days. Views without
            // a day tag keep their previous state.
            dayViews.forEach {
                val dayValue = it.getTag(R.id.tag_alarm_day_value) as? Int
                if (dayValue != null) {
                    it.isActivated = alarm.days.indexOfFirst { day -> day == dayValue } != -1
                }
            }
            volumeSeekBar.progress = alarm.volume
            bindStation(stationItems, customValueStationItemIndex, selectStationType)
        }

        private fun bindStation(
            stationItems: List<StationItemDto>,
            customValueStationItemIndex: Int,
            selectStationType: SelectStationType,
        ) {
            // With no stations, the label and both pickers are hidden.
            if (stationItems.isEmpty()) {
                stationLabel.visibility = View.GONE
                stationSpinnerGroup.visibility = View.GONE
                stationRadioButtons.visibility = View.GONE
            } else {
                // Any other selection type leaves the station picker views in whatever state the
                // previous bind left them.
                when (selectStationType) {
                    SelectStationType.SPINNER -> bindStationSpinner(
                        stationItems,
                        customValueStationItemIndex,
                    )

                    SelectStationType.RADIO_BUTTON -> bindStationRadioButtons(
                        stationItems,
                        customValueStationItemIndex,
                    )

                    else -> {} // No select station type selected. Nothing to do.
                }
            }
        }

        private fun bindStationSpinner(
            stationItems: List<StationItemDto>,
            customValueStationItemIndex: Int,
        ) {
            stationLabel.visibility = View.VISIBLE
            stationSpinnerGroup.visibility = View.VISIBLE
            stationRadioButtons.visibility = View.GONE

            // The spinner adapter is created only on the first bind of this holder and reused by
            // later binds; only the selection is updated on each bind.
            if (stationSpinner.adapter == null) {
                val stationsSpinnerAdapter = StationSpinnerAdapter(
                    itemView.context,
                    stationItems,
                    fontFamily,
                )
                stationSpinner.adapter = stationsSpinnerAdapter
            }
            // The index to mute is registered on the listener just before the same index is
            // applied with setSelection, so both calls must keep using the same value and this
            // order.
            stationsSpinnerListener.muteOnPositionSelected(customValueStationItemIndex)
            stationSpinner.setSelection(customValueStationItemIndex, false)
        }

        private fun bindStationRadioButtons(
            stationItems: List<StationItemDto>,
            customValueStationItemIndex: Int,
        ) {
            stationLabel.visibility = View.VISIBLE
            stationSpinnerGroup.visibility = View.GONE
            stationRadioButtons.visibility = View.VISIBLE

            // Holders are recycled and rebound, so old buttons are removed first; otherwise every
            // bind would append another full set of buttons.
            stationRadioButtons.removeAllViews()

            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
            )
            // getDimension returns pixels as a float; toInt truncates, so 10.5 px becomes 10.
            val padding = itemView.context.resources
                .getDimension(R.dimen.alarm_screen_radio_button_padding).toInt()

            stationItems.forEachIndexed { index, station ->
                val radioButton = RadioButton(itemView.context).apply {
                    // Each button's id is its index in stationItems, so checkedRadioButtonId read
                    // on click equals the station position. onAlarmStationSelected uses it
                    // directly as a list index, so ids and list order must stay in step.
                    id = index
                    isChecked = index == customValueStationItemIndex
                    this.layoutParams = layoutParams
                    text = station.description
                    setPadding(0, padding, 0, padding)
                    // The group's checked id is read inside the click handler, after the clicked
                    // button has become checked.
                    setOnClickListener { onAlarmStationSelected(stationItems, stationRadioButtons.checkedRadioButtonId) }
                }
                stationRadioButtons.addView(radioButton)
            }
        }

        private fun onAlarmStationSelected(stationItems: List<StationItemDto>, position: Int) {
            val selectedStationItem = stationItems[position]
            val alarmId = itemView.getTag(R.id.tag_alarm_id) as? Long
            val alarmHour = itemView.getTag(R.id.tag_alarm_hour) as? Int
            val alarmMinute = itemView.getTag(R.id.tag_alarm_minute) as? Int

            adapterListener.onAlarmStationSelected(
                alarmId = alarmId,
                station = selectedStationItem,
                hour = alarmHour,
                minute = alarmMinute,
            )
        }
    }

    /**
     * Holds a weak reference to the adapter to avoid memory leaks.
     * @param adapter to notify and handle view holder actions on it.
     */
    private class AdapterViewHolderListener(
        adapter: AlarmsExpendableAdapter,
    ) : AlarmViewHolder.ViewHolderListener {
        /**
         * Weak reference, so view holders do not keep the adapter alive. Once it is collected,
         * clicks are silently dropped.
         */
        private val refAdapter: WeakReference<AlarmsExpendableAdapter> = WeakReference(adapter)

        override fun onItemClick(parent: ViewGroup, position: Int) {
            refAdapter.get()?.onItemClick(parent, position)
        }

        override fun onItemRemoved(parent: ViewGroup, position: Int) {
            refAdapter.get()?.onItemRemoved(parent, position)
        }
    }

    companion object {
        const val NO_ALARM_EXPANDED_POSITION = -1
        /**
         * Duration in milliseconds for both the bounds and fade transitions.
         */
        const val ANIMATION_DURATION = 300L
    }

    /**
     * Listener function notified with the position of a newly added alarm item to focus on it.
     * @param position of alarm item to focus on it.
     */
    private var onNeedToFocusOnAlarmListener: ((Int) -> Unit)? = null

    /**
     * Base [View.OnClickListener] notifying [Listener] when [AlarmViewHolder] triggers
     * an action. Plus it provides some useful data held in [View] tags.
     * To avoid memory leaks, it only keeps weak references of the item view and the [Listener].
     */
    private abstract class OnItemClickListener(itemView: View, listener: Listener) : View.OnClickListener {
        /**
         * Weak references, so a click delivered after the view or listener is collected does
         * nothing.
         */
        protected val refItemView: WeakReference<View> = WeakReference(itemView)
        protected val refListener: WeakReference<Listener> = WeakReference(listener)
    }

    /**
     * Listener calling back with the view holder adapter position when an alarm is clicked.
     */
    private class OnAlarmClickListener(
        viewHolder: AlarmViewHolder,
        onItemClickListener: (pos: Int) -> Unit,
    ) : View.OnClickListener {
        private val refViewHolder: WeakReference<AlarmViewHolder> = WeakReference(viewHolder)
        private val refListener: WeakReference<(pos: Int) -> Unit> =
            WeakReference(onItemClickListener)

        override fun onClick(v: View) {
            val viewHolder = refViewHolder.get()
            if (viewHolder != null) {
                val listener = refListener.get()
                listener?.invoke(viewHolder.adapterPosition)
            }
        }
    }

    /**
     * Listener to call back [AlarmsExpendableAdapter.Listener], when user change alarm enable value.
     */
    private class OnAlarmEnableChangeListener(
        itemView: View,
        listener: Listener,
    ) : CompoundButton.OnCheckedChangeListener {
        private val refItemView: WeakReference<View> = WeakReference(itemView)
        private val refListener: WeakReference<Listener> = WeakReference(listener)

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Ignore onCheckedChanged called when view is not displayed.
            if (!compoundButton.isShown) {
                return
            }
            val itemView = refItemView.get()
            if (itemView != null) {
                val listener = refListener.get()
                if (listener != null) {
                    val alarmId = itemView.getTag(R.id.tag_alarm_id) as? Long
                    listener.onAlarmEnableChanged(alarmId, isChecked)
                }
            }
        }
    }

    /**
     * Listener to call back [AlarmsExpendableAdapter.Listener], when user change an alarm day
     * enable or disable.
     */
    private class OnAlarmDayEnableListener(
        itemView: View,
        private val dayViews: Array<TextView>,
        listener: Listener,
    ) : OnItemClickListener(itemView, listener) {
        override fun onClick(v: View) {
            // Toggle day enabled value
            v.isActivated = !v.isActivated
            refItemView.get()?.run {
                refListener.get()?.run {
                    val alarmId = getTag(R.id.tag_alarm_id) as? Long
                    // Days are reported in dayViews order, Monday to Sunday. The non-null cast
                    // throws if a day view has no day tag.
                    val days = dayViews.filter { it.isActivated }
                        .map { textView -> textView.getTag(R.id.tag_alarm_day_value) as Int }
                    onAlarmDaysChanged(alarmId, days)
                }
            }
        }
    }

    /**
     * Listener to callback [AlarmsExpendableAdapter.Listener] when alarm time user change alarm
     * time value. This use [TimePickerDialog] implementation to display hours and minute spinner
     * dialog.
     */
    private class OnAlarmTimeClickListener(
        itemView: View,
        listener: Listener,
    ) : OnItemClickListener(itemView, listener) {
        override fun onClick(v: View) {
            refItemView.get()?.let { itemView ->
                TimePickerDialog(
                    itemView.context,
                    { _: TimePicker, hourOfDay: Int, minuteOfHour: Int ->
                        refListener.get()?.run {
                            val alarmId = itemView.getTag(R.id.tag_alarm_id) as? Long
                            onAlarmTimeChanged(alarmId, hourOfDay, minuteOfHour)
                        }
                    },
                    itemView.getTag(R.id.tag_alarm_hour) as Int,
                    itemView.getTag(R.id.tag_alarm_minute) as Int,
                    DateFormat.is24HourFormat(itemView.context),
                ).apply {
                    // Removes the dialog title; the empty layout below replaces any custom title.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCustomTitle(LinearLayout(context)) // Empty custom title
                    setCancelable(true)
                    setCanceledOnTouchOutside(true) // Dismiss the dialog when we click outside it.
                }.show()
            }
        }
    }

    /**
     * Listener call back when user changed alarm volume progress value.
     */
    private class OnAlarmVolumeChangeListener(
        itemView: View,
        listener: Listener,
    ) : SeekBar.OnSeekBarChangeListener {
        private val refItemView: WeakReference<View> = WeakReference(itemView)
        private val refListener: WeakReference<Listener> = WeakReference(listener)

        /**
         * Progress changes during a drag are ignored here; see onStopTrackingTouch.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        /**
         * Volume is reported only when the user releases the thumb, so a drag gives one callback,
         * not one per step.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val itemView = refItemView.get()
            if (itemView != null) {
                val listener = refListener.get()
                if (listener != null) {
                    val alarmId = itemView.getTag(R.id.tag_alarm_id) as? Long
                    listener.onAlarmVolumeChanged(alarmId, seekBar.progress)
                }
            }
        }
    }

    /**
     * Listener call back when user clicked on the remove alarm action.
     */
    private class OnAlarmRemovedListener(
        itemView: View,
        listener: Listener,
    ) : OnItemClickListener(itemView, listener) {
        override fun onClick(v: View) {
            refItemView.get()?.let { itemView ->
                refListener.get()?.let { listener ->
                    listener.onAlarmDeleted(itemView.getTag(R.id.tag_alarm_id) as? Long)
                }
            }
        }
    }

    /**
     * Alarms information list show in this adapter.
     */
    private val alarms: MutableList<Alarm> = mutableListOf()

    /**
     * List of [StationItemDto] to show to user and select a station for each selected alarm.
     */
    private val stations: MutableList<StationItemDto> = mutableListOf()

    /**
     * Expanded alarm position.
     */
    private var expandedItemPosition: Int = NO_ALARM_EXPANDED_POSITION

    /**
     * Select station type value. To select station for an alarm, the user can either display:
     * - a spinner list with scroll down ([SelectStationType.SPINNER])
     * - a list of radio button with all station items to show ([SelectStationType.RADIO_BUTTON])
     */
    private var selectStationType: SelectStationType = SelectStationType.SPINNER

    /**
     * Show the selected station image when the item is not expanded.
     */
    private var isSelectedStationImageVisible: Boolean = true

    /**
     * Listener holds by [viewHolderListener] object to avoid memory leaks cause by
     * referencing [AlarmsExpendableAdapter] as hold field in the [viewHolderListener]
     * and as field in [AlarmsExpendableAdapter].
     */
    private val viewHolderListener = AdapterViewHolderListener(this)

    /**
     * Adapter animation to apply when changing data set. The animation must:
     * - change view bounds (position & size)
     * - fade of element
     */
    private val notifyAnimation: TransitionSet by lazy {
        // Built on the first animated expansion change and reused afterwards. Bounds change and
        // fade run together with the same timing.
        TransitionSet()
            // change view bounds animator
            .addTransition(
                ChangeBounds().apply {
                    duration = ANIMATION_DURATION
                    interpolator = DecelerateInterpolator()
                },
            )
            // fade in/out animator
            .addTransition(
                Fade().apply {
                    duration = ANIMATION_DURATION
                    interpolator = DecelerateInterpolator()
                },
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        return AlarmViewHolder(
            parent = parent,
            adapterListener = listener,
            viewHolderListener = viewHolderListener,
            fontFamily = fontFamily,
        )
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // The holder's current adapter position is used and bounds-checked. When it is out of
        // range, nothing is bound and the holder keeps its previous content.
        val adapterPosition = holder.adapterPosition
        when {
            alarms.isEmpty() -> {
                // Nothing to do
            }
            adapterPosition < 0 || adapterPosition >= alarms.size -> {
                // Nothing to do
            }
            else -> {
                val alarm = alarms[adapterPosition]
                holder.bind(
                    context = context,
                    alarm = alarm,
                    isExpanded = adapterPosition == expandedItemPosition,
                    stationItems = stations,
                    selectStationType = selectStationType,
                    isSelectedStationImageVisible = isSelectedStationImageVisible,
                )
            }
        }
    }

    /**
     * One row per alarm; stations do not add rows.
     */
    override fun getItemCount(): Int = alarms.size

    /**
     * Listener call back with RecyclerView item position when a new alarm item has been set.
     */
    fun setOnNeedToFocusOnAlarmListener(listener: (position: Int) -> Unit) {
        onNeedToFocusOnAlarmListener = listener
    }

    /**
     * Get alarm from its identifier.
     * @param alarmId [Long] alarm identifier to get
     * @return [Alarm] if found, null otherwise
     */
    fun getItem(alarmId: Long?): Alarm? = alarms.firstOrNull { it.id == alarmId }

    /**
     * Update alarms to show modification to user.
     * @param alarms array of [Alarm] to show
     */
    fun setAlarms(alarms: Array<Alarm>) {
        // A copy is taken before clear, because clear empties the same list the old ids would
        // otherwise be read from.
        val previousAlarms = this.alarms.toList()
        this.alarms.clear()
        this.alarms.addAll(alarms)
        // The list is notified before focus callbacks run, so the reported positions already exist
        // in the adapter.
        notifyDataSetChanged()

        val listener = onNeedToFocusOnAlarmListener
        // No focus callback runs on the first load, when the previous list is empty. After that it
        // runs once per id not seen before. For example, previous ids 1, 2 and new ids 1, 3, 2
        // invoke the listener with 1.
        if (previousAlarms.isNotEmpty() && listener != null) {
            alarms.forEachIndexed { index, alarm ->
                val previousAlarmIndex = previousAlarms.indexOfFirst { it.id == alarm.id }
                // if previous alarm not found, it means that this alarm is new
                if (previousAlarmIndex == -1) {
                    listener.invoke(index)
                }
            }
        }
    }

    /**
     * Update list of stations available.
     * @param stations [List] of [StationItemDto] to show to user to select an alarm sound.
     * @param selectStationType value of [SelectStationType].
     * @param isSelectedStationImageVisible is selected station image visible.
     */
    fun setStationItemsList(
        stations: List<StationItemDto>,
        selectStationType: SelectStationType,
        isSelectedStationImageVisible: Boolean,
    ) {
        // Elements are copied into the adapter's own list, which every bind passes to holders as
        // stationItems.
        this.stations.clear()
        this.stations.addAll(stations)

        this.selectStationType = selectStationType
        this.isSelectedStationImageVisible = isSelectedStationImageVisible

        // Rebinds every item so the new stations, selection type and image setting all apply.
        notifyDataSetChanged()
    }

    /**
     * Get first station available to select for an alarm.
     * @return first [StationItemDto], or null if there is none.
     */
    fun getFirstStationItem(): StationItemDto? = stations.firstOrNull()

    /**
     * Update position of expanded alarm item.
     * @param expandedItemPosition [Int] position to expand or collapse of one item.
     */
    fun updateExpandedItemPosition(parent: ViewGroup, expandedItemPosition: Int, animate: Boolean = true) {
        this.expandedItemPosition = expandedItemPosition
        if (animate) {
            // The transition must begin before notifyDataSetChanged so it captures the layout
            // before the change.
            TransitionManager.beginDelayedTransition(parent, notifyAnimation)
        }
        notifyDataSetChanged()
    }

    /**
     * Called when a click action has been dispatched to [AlarmViewHolder] shown item.
     * @param parent root [ViewGroup] used to provide activity root view to animate content change.
     * @param position of item clicked
     */
    private fun onItemClick(parent: ViewGroup, position: Int) {
        // When user clicked on an item, if the item is select we must
        // unselected it, otherwise we select it directly to avoid having
        // two items selected!
        val newPosition = when (position) {
            // Clicking the expanded item collapses it; any other click moves the expansion there.
            // At most one item is ever expanded.
            expandedItemPosition -> {
                NO_ALARM_EXPANDED_POSITION
            }
            else -> {
                position
            }
        }
        updateExpandedItemPosition(parent, newPosition)
    }

    /**
     * Called when an item should be removed to collapse other items if the remove position
     * and the expanded items matches.
     * @param parent item context root view
     * @param position of item to collapse
     */
    private fun onItemRemoved(parent: ViewGroup, position: Int) {
        // The expansion is reset only when the removed item is the expanded one.
        if (expandedItemPosition == position) {
            updateExpandedItemPosition(
                parent = parent,
                expandedItemPosition = NO_ALARM_EXPANDED_POSITION,
                animate = alarms.size != 1, // Do not animate when removing the last alarm
            )
        }
    }
}
