/*
 * Shows the alarms held by an RfAlarmManager in an expandable list, and lets the user create
 * alarms through a time picker and edit them. Adapter item actions reach the view through a weakly
 * held listener. Each edit runs on a background thread: it takes the adapter's current alarm, or a
 * default one, applies a copy transformation and passes the result to createOrUpdate. While the
 * view is attached, the manager's update callback sends the new alarm list and the next alarm back
 * through syncView. Construction inflates the binding, reads the XML attributes and fonts, wires
 * the adapter, then starts the first load.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.AlarmsExpendableAdapter
import fr.talviren.alarm.ui.async.LoadFromLibraryTask
import fr.talviren.alarm.ui.databinding.MultiAlarmViewBinding
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import java.lang.ref.WeakReference

class MultiAlarmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first in init. The lazy textViews list and the placeholder image both read it, so
     * neither may be touched earlier.
     */
    private lateinit var binding: MultiAlarmViewBinding

    /**
     * The lazy adapter captures this value when it is first built (during init, after
     * parseAttributes). Changing it later restyles nothing already created.
     */
    internal var fontFamily: Typeface? = null
    private var fontFamilyBold: Typeface? = null

    @Suppress("MemberVisibilityCanBePrivate")
    var trackAlarmManagementUserActionListener: TrackAlarmManagementUserActionListener? =
        null

    /**
     * Built on first access, which happens when init starts the LoadFromLibraryTask.
     */
    private val rfAlarmManager: RfAlarmManager by lazy {
        createRfAlarmManager(context)
    }

    /**
     * Created at its first use in init, so it picks up the font parsed from XML just before.
     */
    private val alarmsAdapter: AlarmsExpendableAdapter by lazy {
        AlarmsExpendableAdapter(context, OnAlarmItemActionListener(this), fontFamily)
    }

    private val textViews: Array<AppCompatTextView> by lazy {
        arrayOf(binding.alarmsNextAlarmLabelTextview)
    }

    /**
     * These defaults hold unless parseAttributes finds the matching XML attribute.
     */
    private var defaultLockScreenTheme = Theme.DEFAULT
    private var defaultSelectStationType = SelectStationType.SPINNER

    private var defaultSelectedStationImageVisible = true

    /**
     * New alarms take the station value of the adapter's first station item, so they only get a
     * real value after setStationItemsList has run.
     */
    private val defaultCustomValue: String
        get() = alarmsAdapter.firstStationItem?.customValue ?: ""

    /**
     * Falls back to the lock screen theme from XML when no station list is set.
     */
    private val defaultTheme: Theme
        get() = alarmsAdapter.firstStationItem?.theme ?: defaultLockScreenTheme

    init {
        init(attrs)
    }

    /**
     * Manager updates reach the view only while it is attached; onDetachedFromWindow unregisters
     * the same callback.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rfAlarmManager.addOnUpdateListener(::syncView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rfAlarmManager.removeOnUpdateListener(::syncView)
    }

    /**
     * Passes along the selector type and image visibility parsed from XML. Those are always set by
     * this point, because parsing runs inside the constructor.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setStationItemsList(stations: List<StationItemDto>) {
        alarmsAdapter.setStationItemsList(
            stations,
            defaultSelectStationType,
            defaultSelectedStationImageVisible
        )
    }

    private fun init(attrs: AttributeSet?) {
        // Passing this as the parent attaches the inflated layout directly to this view.
        binding = MultiAlarmViewBinding.inflate(LayoutInflater.from(context), this)

        // Must run before customizeTextViews and before the adapter is first built, because both
        // use the fonts it reads.
        parseAttributes(attrs)

        customizeTextViews(fontFamily, fontFamilyBold)

        alarmsAdapter.setOnNeedToFocusOnAlarmListener(::focusOnAlarm)
        binding.alarmsRecyclerview.adapter = alarmsAdapter

        binding.alarmsCreateAlarmButton.setOnClickListener(OnCreateAlarmButtonClickListener(this))

        // After the first load, the placeholder state is recomputed and the list and label are
        // filled from the loaded data.
        LoadFromLibraryTask(rfAlarmManager) { alarm, alarms ->
            managePlaceHolder()
            syncView(alarm, alarms)
        }.execute()
    }

    /**
     * Reads the full alarm list off the main thread, then posts the visibility change to the UI
     * thread. With no alarms the placeholder group shows and the next-alarm label hides; otherwise
     * the reverse.
     */
    private fun managePlaceHolder() {
        AsyncTask.execute {
            val empty = rfAlarmManager.all.isEmpty()
            post {
                binding.alarmsPlaceHolderGroups.visibility = if (empty) View.VISIBLE else View.GONE
                binding.alarmsNextAlarmLabelTextview.visibility =
                    if (empty) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * A null font leaves that view's typeface unchanged. The regular font goes to the label list
     * and the no-content message, and the bold font goes to the no-content title.
     */
    private fun customizeTextViews(fontFamily: Typeface?, fontFamilyBold: Typeface?) {
        fontFamily?.let {
            for (textView in textViews) {
                textView.typeface = it
            }
        }
        fontFamilyBold?.let {
            binding.alarmsNoContentTitle.typeface = it
        }
        fontFamily?.let {
            binding.alarmsNoContentMessage.typeface = it
        }
    }

    /**
     * Each attribute is read only when present, so any missing one keeps the field's initial
     * value.
     */
    private fun parseAttributes(attrs: AttributeSet?) {
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAlarmView)

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_font_family)) {
            val fontId = tArray.getResourceId(R.styleable.MultiAlarmView_alarm_font_family, -1)
            fontFamily = ResourcesCompat.getFont(context, fontId)
        }

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_bold_font_family)) {
            val fontId = tArray.getResourceId(R.styleable.MultiAlarmView_alarm_bold_font_family, -1)
            fontFamilyBold = ResourcesCompat.getFont(context, fontId)
        }

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_place_holder_drawable)) {
            val placeHolderDrawable = R.styleable.MultiAlarmView_alarm_place_holder_drawable
            val resId = tArray.getResourceId(placeHolderDrawable, -1)
            binding.alarmsNoContentImage.setImageResource(resId)
        }

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_default_lock_screen_theme)) {
            // This local shadows the field, which is why the assignment below uses this.
            val defaultLockScreenTheme =
                R.styleable.MultiAlarmView_alarm_default_lock_screen_theme
            defaultLockScreenTheme.let {
                val attrsEnumValue =
                    tArray.getInt(it, Theme.DEFAULT.attrsEnumValue)
                // The XML enum integer is mapped back to a Theme, with Theme.DEFAULT's value used
                // if none can be read.
                this.defaultLockScreenTheme = Theme.parseFromAttrsEnumValue(attrsEnumValue)
            }
        }

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_default_select_station_type)) {
            val defaultSelectStationType =
                R.styleable.MultiAlarmView_alarm_default_select_station_type
            defaultSelectStationType.let {
                // Same pattern as the theme: an integer enum value defaulting to the SPINNER
                // ordinal.
                val ordinal = tArray.getInt(it, SelectStationType.SPINNER.ordinal)
                this.defaultSelectStationType = SelectStationType.parseFromAttrsEnumValue(ordinal)
            }
        }

        if (tArray.hasValue(R.styleable.MultiAlarmView_alarm_default_selected_station_image_visible)) {
            val defaultSelectedStationImageStyle =
                R.styleable.MultiAlarmView_alarm_default_selected_station_image_visible
            defaultSelectedStationImageVisible = tArray.getBoolean(defaultSelectedStationImageStyle, true)
        }

        // Recycled only after the last read; the typed array must not be used afterwards.
        tArray.recycle()
    }

    /**
     * The tracking listener receives the alarm as it was before the change, together with the new
     * flag. It is called on the background thread.
     */
    private fun updateAlarmEnable(id: Long?, enable: Boolean) {
        createOrUpdateAlarmAsynchronous(id) {
            trackAlarmManagementUserActionListener?.onAlarmEnableChanged(
                enable,
                it.customValue,
                it.hour,
                it.minute,
                it.days
            )

            it.copy(enabled = enable)
        }
    }

    private fun updateAlarmTime(id: Long?, hour: Int, minute: Int) {
        createOrUpdateAlarmAsynchronous(id) {
            it.copy(hour = hour, minute = minute)
        }
    }

    private fun updateAlarmVolume(id: Long?, volume: Int) {
        createOrUpdateAlarmAsynchronous(id) {
            it.copy(volume = volume)
        }
    }

    private fun updateAlarmDays(id: Long?, days: List<Int>) {
        createOrUpdateAlarmAsynchronous(id) {
            it.copy(days = days)
        }
    }

    private fun updateAlarmCustomValueAndTheme(
        id: Long?,
        customValue: String,
        theme: Theme
    ) {
        createOrUpdateAlarmAsynchronous(id) {
            it.copy(customValue = customValue, alarmTheme = theme.alarmTheme)
        }
    }

    /**
     * Each updater builds on this. The adapter lookup and the transformation both run off the main
     * thread. A null id always produces a new default alarm instead of an edit.
     */
    private fun createOrUpdateAlarmAsynchronous(
        id: Long? = null,
        transformation: (Alarm) -> Alarm = { it }
    ) {
        AsyncTask.execute {
            // Unknown ids fall back to a fresh alarm built from the defaults
            val currentAlarm = alarmsAdapter.getItem(id) ?: newInstanceOfDefaultAlarm()
            rfAlarmManager.createOrUpdate(transformation(currentAlarm))
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onCreateAlarmButtonClicked() {
        // The picker opens at 8:00 and follows the system's 24-hour setting. Cancelling it creates
        // nothing.
        val dialog = TimePickerDialog(
            context,
            { _, hour, minute ->
                AsyncTask.execute {
                    // Checked before saving, so a true value means the new alarm will be the only
                    // one, at position 0.
                    val empty = rfAlarmManager.all.isEmpty()
                    val alarm = Alarm(
                        hour = hour,
                        minute = minute,
                        enabled = true,
                        customValue = defaultCustomValue,
                        alarmTheme = defaultTheme.alarmTheme
                    )
                    rfAlarmManager.createOrUpdate(alarm)

                    // Reported after saving and from the background thread, not the UI thread.
                    trackAlarmManagementUserActionListener?.onAlarmCreated(
                            alarm.customValue,
                            alarm.hour,
                            alarm.minute,
                            alarm.days
                    )

                    // Expand the first alarm when it is the only one
                    if (empty) {
                        // Expanding touches views, so it is posted to the UI thread.
                        post {
                            alarmsAdapter.updateExpandedItemPosition(binding.alarmsRecyclerview, 0, false)
                        }
                    }

                    managePlaceHolder()
                }
            },
            8,
            0,
            DateFormat.is24HourFormat(context)
        )

        // Removes the default title and swaps in an empty layout, so the dialog shows only the
        // clock.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCustomTitle(LinearLayout(dialog.context))
        // The back key or a tap outside closes the dialog without creating an alarm.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Hour, minute, days and volume come from Alarm's own defaults. Only enabled, station value
     * and theme are set here.
     */
    private fun newInstanceOfDefaultAlarm() = Alarm(
        enabled = true,
        customValue = defaultCustomValue,
        alarmTheme = defaultTheme.alarmTheme
    )

    /**
     * A null id deletes nothing, though the placeholder is still recomputed. The alarm's data is
     * fetched before deletion so the tracking listener can report it.
     */
    private fun deleteAlarm(id: Long?) {
        AsyncTask.execute {
            id?.also {
                rfAlarmManager.getAlarm(it)?.also { alarmData ->
                    trackAlarmManagementUserActionListener?.onAlarmDeleted(
                        alarmData.customValue,
                        alarmData.hour,
                        alarmData.minute,
                        alarmData.days
                    )
                }
                rfAlarmManager.delete(it)
            }

            managePlaceHolder()
        }
    }

    private fun focusOnAlarm(alarmPosition: Int) {
        // Out-of-range positions, such as -1 or itemCount, are ignored.
        if (alarmPosition >= 0 && alarmPosition < alarmsAdapter.itemCount) {
            binding.alarmsRecyclerview.smoothScrollToPosition(alarmPosition)
            alarmsAdapter.updateExpandedItemPosition(binding.alarmsRecyclerview, alarmPosition, false)
        }
    }

    /**
     * Serves both the first load and every manager update. It replaces the adapter's whole alarm
     * list, then refreshes the label.
     */
    private fun syncView(nextAlarm: NextAlarm?, alarms: Array<Alarm>) {
        alarmsAdapter.setAlarms(alarms)
        syncNextAlarmLabel(nextAlarm)
    }

    /**
     * With no next alarm, the label shows the empty text and the off icon in its start slot.
     */
    private fun syncNextAlarmLabel(nextAlarm: NextAlarm?) {
        if (nextAlarm == null) {
            binding.alarmsNextAlarmLabelTextview.setText(R.string.alarm_next_alarm_empty_label)
            binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_alarm_off,
                0,
                0,
                0
            )
            return
        }

        // The time until the alarm is formatted relative to now at one-second resolution. For
        // example, an alarm two hours away reads like "in 2 hours" in an English locale.
        binding.alarmsNextAlarmLabelTextview.text = resources.getString(
            R.string.alarm_next_alarm_label,
            DateUtils.getRelativeTimeSpanString(nextAlarm.atTimeMillis, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS)
        )
        binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_alarm_on,
            0,
            0,
            0
        )
    }

    /**
     * User-action callbacks. Creation, deletion and enable changes are reported from background
     * threads.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    interface TrackAlarmManagementUserActionListener {

        fun onAlarmCreateButtonClicked()

        fun onAlarmCreated(customValue: String, hour: Int, minute: Int, days: List<Int>)

        fun onAlarmSelected(station: StationItemDto, hour: Int?, minute: Int?)

        fun onAlarmDeleted(customValue: String, hour: Int, minute: Int, days: List<Int>)

        fun onAlarmEnableChanged(enabled: Boolean, customValue: String, hour: Int, minute: Int, days: List<Int>)
    }

    /**
     * The weak reference means the button's listener does not keep the view alive. Once the view
     * is collected, a click does nothing.
     */
    private class OnCreateAlarmButtonClickListener(multiAlarmView: MultiAlarmView) :
        View.OnClickListener {

        val refMultiAlarmView = WeakReference(multiAlarmView)

        override fun onClick(v: View) {
            refMultiAlarmView.get()?.trackAlarmManagementUserActionListener?.onAlarmCreateButtonClicked()

            // The tracking callback fires before the picker opens.
            refMultiAlarmView.get()?.onCreateAlarmButtonClicked()
        }
    }

    /**
     * Forwards each adapter action to the matching private updater. All of them do nothing once
     * the view has been collected.
     */
    private class OnAlarmItemActionListener(multiAlarmView: MultiAlarmView) : AlarmsExpendableAdapter.Listener {

        val refMultiAlarmView = WeakReference(multiAlarmView)

        override fun onAlarmTimeChanged(id: Long?, hour: Int, minute: Int) {
            refMultiAlarmView.get()?.updateAlarmTime(id, hour, minute)
        }

        override fun onAlarmVolumeChanged(id: Long?, volume: Int) {
            refMultiAlarmView.get()?.updateAlarmVolume(id, volume)
        }

        override fun onAlarmStationSelected(
            id: Long?,
            station: StationItemDto,
            hour: Int?,
            minute: Int?
        ) {
            // The station choice is reported first. The alarm's station value and theme are then
            // saved in the background.
            refMultiAlarmView.get()?.trackAlarmManagementUserActionListener?.onAlarmSelected(station, hour, minute)

            refMultiAlarmView.get()?.updateAlarmCustomValueAndTheme(
                id,
                station.customValue,
                station.theme
            )
        }

        override fun onAlarmDaysChanged(id: Long?, days: List<Int>) {
            refMultiAlarmView.get()?.updateAlarmDays(id, days)
        }

        override fun onAlarmEnableChanged(id: Long?, enabled: Boolean) {
            refMultiAlarmView.get()?.updateAlarmEnable(id, enabled)
        }

        override fun onAlarmDeleted(id: Long?) {
            refMultiAlarmView.get()?.deleteAlarm(id)
        }
    }
}
