/*
 * A scrollable Android view that edits one stored alarm: its on/off switch, time, weekdays, volume
 * and station. The alarms are loaded once during init through LoadFromLibraryTask. While the view
 * is attached to a window, syncView re-renders it each time RfAlarmManager reports an update.
 * Every user edit goes through updateAlarmAsynchrone, which reads the stored alarms on a
 * background thread, copies the first one with a change and writes it back. The sync methods set
 * widget state so that these programmatic changes do not themselves trigger another write.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter
import fr.talviren.alarm.ui.async.LoadFromLibraryTask
import fr.talviren.alarm.ui.databinding.MonoAlarmViewBinding
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils
import java.util.Calendar

/**
 * MonoAlarmView is Mono alarm view which can
 * activate, disable, set an alarm time.
 * It works with [RfAlarmManager] to set the alarm.
 */
@Suppress("TooManyFunctions")
class MonoAlarmView : NestedScrollView {

    /**
     * Assigned in init, which every constructor calls first, so the lazy view arrays below can
     * only be read after inflation.
     */
    private lateinit var binding: MonoAlarmViewBinding

    private var fontFamily: Typeface? = null

    /**
     * Index order matches CALENDAR_DAYS: index 0 is Monday and index 6 is Sunday; the click
     * handlers and syncDaysSelection rely on this pairing.
     */
    private val dayViews: Array<AppCompatTextView> by lazy {
        arrayOf(
            binding.alarmDaysMondayTextview,
            binding.alarmDaysTuesdayTextview,
            binding.alarmDaysWednesdayTextview,
            binding.alarmDaysThursdayTextview,
            binding.alarmDaysFridayTextview,
            binding.alarmDaysSaturdayTextview,
            binding.alarmDaysSundayTextview
        )
    }

    /**
     * The five labels plus the seven day views, twelve views in total, all receive the custom
     * font.
     */
    private val textViews: Array<AppCompatTextView> by lazy {
        arrayOf(
            binding.alarmEnableTextview,
            binding.alarmNextTextview,
            binding.alarmTimeTextview,
            binding.alarmVolumeLabelTextview,
            binding.alarmStationLabelTextview
        ) + dayViews
    }

    /**
     * Created on first use, which is the LoadFromLibraryTask call at the end of init.
     */
    private val rfAlarmManager by lazy {
        RfAlarmManager.newInstance(context)
    }

    /**
     * Backing list shared with the spinner adapter; setStationItemsList clears and refills it
     * rather than replacing it.
     */
    private val stations = mutableListOf<StationItemDto>()
    /**
     * A selected station writes both its custom value and its theme into the alarm; a null item
     * writes nothing.
     */
    private val stationsSpinnerListener = StationSpinnerListener { adapter, position ->
        val station = adapter.getItem(position) as StationItemDto?
        if (station != null) {
            updateAlarmCustomValueAndTheme(station.customValue, station.theme)
        }
    }

    /**
     * Used only to build the default alarm when none is stored; the XML attribute can override it.
     */
    private var defaultLockScreenTheme: Theme = Theme.DEFAULT

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets changes made through the manager, including this view's own writes, come back here
        // and refresh the widgets.
        rfAlarmManager.addOnUpdateListener(this::syncView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rfAlarmManager.removeOnUpdateListener(this::syncView)
    }

    /**
     * Defines station items list for the spinner.
     * @param stations list of [StationItemDto].
     */
    fun setStationItemsList(stations: List<StationItemDto>) {
        // Clearing first means an empty input leaves no stale items behind while the group is
        // hidden.
        this.stations.clear()
        if (stations.isEmpty()) {
            binding.alarmStationGroup.visibility = View.GONE
        } else {
            this.stations.addAll(stations)
            binding.alarmStationSpinner.adapter =
                StationSpinnerAdapter(context, this.stations, fontFamily)
            binding.alarmStationGroup.visibility = View.VISIBLE
            // Restores a selection requested before the stations were set.
            (binding.alarmStationSpinner.tag as? String)?.let(this::syncStationsSelection)
        }
    }

    /**
     * Order matters: views are inflated before anything touches binding, and attributes are parsed
     * before customizeTextViews because the font comes from them.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = MonoAlarmViewBinding.inflate(LayoutInflater.from(context), this)

        parseAttributes(attrs)
        customizeTextViews(fontFamily)

        // The volume range is 0 to 10, and the stored volume is written directly as the progress
        // value.
        binding.alarmVolumeSeekbar.max = 10
        binding.alarmVolumeSeekbar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Protected callback call if not selected from user.
                    if (!fromUser) {
                        return
                    }
                    updateAlarmVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // No-op.
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // No-op.
                }
            }
        )
        dayViews.forEach {
            // A click toggles one day, then rebuilds the full list from every activated view in
            // Monday-first order. For example, with Monday and Friday active, the alarm receives
            // [Calendar.MONDAY, Calendar.FRIDAY].
            it.setOnClickListener { dayView ->
                dayView.isActivated = !dayView.isActivated
                val newDaysList = mutableListOf<Int>()
                dayViews.forEachIndexed { index, textView ->
                    if (textView.isActivated) {
                        newDaysList.add(CALENDAR_DAYS[index])
                    } else {
                        newDaysList.remove(CALENDAR_DAYS[index])
                    }
                }
                updateAlarmDays(newDaysList)
            }
        }
        // The overlay is visible only while the alarm is disabled, so any tap on the dimmed
        // content enables it.
        binding.alarmClickOverlayView.setOnClickListener {
            // Click on overlay view to activate alarm.
            updateAlarmEnable(true)
        }
        binding.alarmStationSpinner.onItemSelectedListener = stationsSpinnerListener

        // Update view.
        LoadFromLibraryTask(rfAlarmManager) { nextAlarm, alarms ->
            syncView(nextAlarm, alarms)
        }.execute()
    }

    private fun customizeTextViews(fontFamily: Typeface?) {
        // A null font leaves every text view with its layout typeface.
        fontFamily?.let {
            textViews.forEach { it.typeface = fontFamily }
        }
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        // The styled attribute array is recycled once both optional attributes have been read.
        context.obtainStyledAttributes(attrs, R.styleable.MonoAlarmView).apply {
            if (hasValue(R.styleable.MonoAlarmView_alarm_font_family)) {
                // The -1 fallback is never reached, because hasValue has already confirmed the
                // attribute exists.
                val fontId = getResourceId(
                    R.styleable.MonoAlarmView_alarm_font_family, -1
                )
                fontFamily = ResourcesCompat.getFont(context, fontId)
            }
            if (hasValue(R.styleable.MonoAlarmView_alarm_default_lock_screen_theme)) {
                // The raw XML enum integer is mapped back to a Theme; a missing value falls back
                // to Theme.DEFAULT's integer.
                defaultLockScreenTheme = Theme.parseFromAttrsEnumValue(
                    getInt(
                        R.styleable.MonoAlarmView_alarm_default_lock_screen_theme,
                        Theme.DEFAULT.attrsEnumValue
                    )
                )
            }
            recycle()
        }
    }

    /**
     * Shows the content layout and renders the first stored alarm. A disabled alarm shows no
     * selected days, but its stored days are left untouched.
     */
    @Suppress("NestedBlockDepth")
    private fun syncView(nextAlarm: NextAlarm? = null, alarms: Array<Alarm>) {
        binding.alarmContentLayout.visibility = View.VISIBLE
        val alarm = getFirstOrDefaultAlarm(alarms)
        enableScreen(alarm.enable)
        syncNextAlarmLabel(nextAlarm)
        syncAlarmTimeLabel(alarm.hour, alarm.minute)
        syncDaysSelection(
            if (alarm.enable) {
                alarm.days
            } else {
                emptyList()
            }
        )
        syncAlarmVolume(alarm.volume)
        syncStationsSelection(alarm.customValue)
    }

    /**
     * Only the first alarm is ever shown or edited. When none is stored, the default is not saved
     * until the user changes something.
     */
    private fun getFirstOrDefaultAlarm(alarms: Array<Alarm>): Alarm {
        return if (alarms.isEmpty()) {
            newInstanceOfDefaultAlarm()
        } else {
            alarms.first()
        }
    }

    private fun newInstanceOfDefaultAlarm(): Alarm {
        return Alarm(
            theme = defaultLockScreenTheme.alarmTheme
        )
    }

    private fun enableScreen(isEnable: Boolean) {
        binding.alarmEnableTextview.setText(
            if (isEnable) {
                R.string.alarm_title_enable
            } else {
                R.string.alarm_title_disable
            }
        )
        binding.alarmEnableTextview.isEnabled = isEnable
        binding.alarmNextTextview.isEnabled = isEnable
        binding.alarmTimeTextview.isEnabled = isEnable
        dayViews.forEach {
            it.isEnabled = isEnable
        }
        binding.alarmVolumeLabelTextview.isEnabled = isEnable
        binding.alarmVolumeSeekbar.isEnabled = isEnable
        binding.alarmStationLabelTextview.isEnabled = isEnable
        binding.alarmStationSpinner.isEnabled = isEnable
        // selectedView can be null before the spinner lays out its item; when the alarm is
        // disabled, the item is dimmed to 40% opacity.
        binding.alarmStationSpinner.selectedView?.alpha = if (isEnable) 1F else 0.4F
        // The listener is detached before isChecked is set, so this programmatic change does not
        // call updateAlarmEnable and write the alarm back. It is reattached afterwards.
        binding.alarmEnableSwitch.setOnCheckedChangeListener(null)
        binding.alarmEnableSwitch.isChecked = isEnable
        binding.alarmEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateAlarmEnable(isChecked)
        }
        binding.alarmClickOverlayView.visibility = if (isEnable) View.GONE else View.VISIBLE
    }

    private fun syncAlarmTimeLabel(hour: Int, minute: Int) {
        binding.alarmTimeTextview.text = AlarmUtils.getTimeText(context, hour, minute)
        // The listener is replaced on every sync, so the dialog always opens on the time last
        // shown.
        binding.alarmTimeTextview.setOnClickListener {
            TimePickerDialog(
                context,
                { _, newHour, newMinute ->
                    updateAlarmTime(newHour, newMinute)
                    // The label updates immediately instead of waiting for the background write
                    // and the manager's update callback.
                    syncAlarmTimeLabel(newHour, newMinute)
                },
                hour,
                minute,
                DateFormat.is24HourFormat(context)
            ).apply {
                // Replaces the default title with an empty view.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCustomTitle(LinearLayout(context))
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                show()
            }
        }
    }

    private fun syncDaysSelection(days: List<Int>) {
        // Each of the seven views is activated only if its Calendar constant is in the list;
        // values outside the seven days are ignored.
        CALENDAR_DAYS.forEachIndexed { index, day ->
            dayViews[index].isActivated = days.contains(day)
        }
    }

    private fun syncStationsSelection(customValue: String?) {
        // The tag keeps the requested value so setStationItemsList can apply it once stations
        // arrive.
        binding.alarmStationSpinner.tag = customValue
        if (stations.isEmpty()) {
            return
        }
        // Get position to set.
        val position = stations.indexOfFirstCustomValue(customValue, 0)
        // Mute callback position selected.
        stationsSpinnerListener.muteOnPositionSelected(position)
        // Force again if still not changed.
        if (binding.alarmStationSpinner.selectedItemPosition != position) {
            binding.alarmStationSpinner.setSelection(position)
        }
    }

    private fun syncAlarmVolume(alarmVolume: Int) {
        // A programmatic setProgress reports fromUser as false, so the seek bar listener does not
        // write the volume back.
        binding.alarmVolumeSeekbar.setProgress(alarmVolume)
    }

    @Suppress("SpreadOperator")
    private fun syncNextAlarmLabel(nextAlarm: NextAlarm?) {
        if (nextAlarm == null) {
            binding.alarmNextTextview.setText(R.string.alarm_next_alarm_empty_label)
            return
        }
        // Formats the next trigger time relative to now, for example "in 2 hours", with one-second
        // resolution.
        binding.alarmNextTextview.text = resources.getString(
            R.string.alarm_next_alarm_label,
            DateUtils.getRelativeTimeSpanString(
                nextAlarm.atTimeMillis,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS
            )
        )
    }

    /**
     * Each update helper only describes a copy of the alarm; updateAlarmAsynchrone does the
     * reading and writing.
     */
    private fun updateAlarmEnable(enable: Boolean) {
        updateAlarmAsynchrone { alarm ->
            alarm.copy(enable = enable)
        }
    }

    private fun updateAlarmTime(hour: Int, minute: Int) {
        updateAlarmAsynchrone { alarm ->
            alarm.copy(hour = hour, minute = minute)
        }
    }

    private fun updateAlarmVolume(alarmVolume: Int) {
        updateAlarmAsynchrone { alarm ->
            alarm.copy(volume = alarmVolume)
        }
    }

    private fun updateAlarmDays(days: MutableList<Int>) {
        updateAlarmAsynchrone { alarm ->
            alarm.copy(days = days)
        }
    }

    private fun updateAlarmCustomValueAndTheme(station: String?, theme: Theme) {
        updateAlarmAsynchrone { alarm ->
            alarm.copy(customValue = station, theme = theme.alarmTheme)
        }
    }

    /**
     * Does a read-modify-write off the main thread on AsyncTask's default serial executor.
     * Successive edits therefore run in order, each starting from the latest stored alarm. The
     * view sees the result only through the manager's update listener.
     */
    private fun updateAlarmAsynchrone(transform: (alarm: Alarm) -> Alarm) {
        AsyncTask.execute {
            val alarms = rfAlarmManager.getAll()
            val alarm = getFirstOrDefaultAlarm(alarms)
            val newAlarm = transform(alarm)
            rfAlarmManager.createOrUpdate(newAlarm)
        }
    }

    companion object {
        /**
         * Monday-first order, matching the positions of the views in dayViews.
         */
        private val CALENDAR_DAYS =
            arrayOf(
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
                Calendar.SUNDAY
            )
    }
}
