/*
 * Screen for creating or editing one alarm. The factory methods pack their parameters into the
 * arguments Bundle, and onViewCreated reads them back to ask EditAlarmViewModel either to load an
 * existing alarm or to build a new one. User input from the time field, switch, day chips, volume
 * bar, station widgets and menu goes to view model update methods. Each viewState emission then
 * re-runs bindAlarm, bindStation and bindStationSelectedContainer, and each viewAction runs
 * onObserveAction. binding is set in onCreateView and viewModel in onViewCreated, so no bind
 * method, dayViews read or widget callback may run before both exist.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter
import fr.talviren.alarm.ui.databinding.FragmentEditAlarmBinding
import fr.talviren.alarm.ui.extension.restoreStatusBarColorIfNeeded
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.extension.setStatusBarOpaqueIfNeeded
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.editalarm.viewaction.ViewAction
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationListViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationSelectedContainerViewState
import fr.talviren.alarm.ui.util.AlarmUtils
import fr.talviren.alarm.ui.util.InjectionUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditAlarmFragment : Fragment() {

    companion object {
        const val TAG_FRAGMENT_EDIT_ALARM = "TAG_FRAGMENT_EDIT_ALARM"

        /**
         * Argument keys. Whether EXTRA_KEY_ALARM_ID is present is the only thing that decides
         * creation versus edit mode (see isCreation).
         */
        private const val EXTRA_KEY_THEME = "EXTRA_KEY_THEME"
        private const val EXTRA_KEY_ADD_ACTION_BAR = "EXTRA_KEY_ADD_ACTION_BAR"
        private const val EXTRA_KEY_STATIONS = "EXTRA_KEY_STATIONS"
        private const val EXTRA_KEY_SELECT_STATION_TYPE = "EXTRA_KEY_SELECT_STATION_TYPE"
        private const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE = "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"
        private const val EXTRA_KEY_ALARM_HOUR = "EXTRA_KEY_ALARM_HOUR"
        private const val EXTRA_KEY_ALARM_MINUTE = "EXTRA_KEY_ALARM_MINUTE"
        private const val EXTRA_KEY_ALARM_DAYS = "EXTRA_KEY_ALARM_DAYS"
        private const val EXTRA_KEY_ALARM_ID = "EXTRA_KEY_ALARM_ID"

        /**
         * Use this factory method to create a new instance of this fragment using the provided parameters.
         *
         * @param theme The theme wanted for this alarm. Set to null if you want the application's theme
         * @param isAddActionBar We need to add the action bar ?
         * @param stations The list of all available stations
         * @param selectStationType The type of widget to use for station selection
         * @param isSelectedStationImageVisible True if Selected station image is Visible
         * @param hour The alarm default time's hour
         * @param minute The alarm default time's minute
         * @param days The alarm default day's
         *
         * @return A new instance of fragment EditAlarmFragment.
         */
        @JvmStatic
        fun newInstance(
            theme: Theme?,
            isAddActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            selectStationType: SelectStationType,
            isSelectedStationImageVisible: Boolean,
            hour: Int,
            minute: Int,
            days: ArrayList<Int>?
        ) = EditAlarmFragment().apply {
            // Creation-mode arguments. A null theme, null stations or null days leaves its key
            // out, and onViewCreated then reads Theme.DEFAULT's value, a null station list and
            // null days instead.
            arguments = Bundle().apply {
                theme?.let { putInt(EXTRA_KEY_THEME, it.attrsEnumValue) }
                putBoolean(EXTRA_KEY_ADD_ACTION_BAR, isAddActionBar)
                stations?.let { putParcelableArrayList(EXTRA_KEY_STATIONS, it) }
                // The selection widget type is stored as its enum ordinal and passed on as an Int.
                // When the key is missing, onViewCreated reads SPINNER's ordinal.
                putInt(EXTRA_KEY_SELECT_STATION_TYPE, selectStationType.ordinal)
                putBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, isSelectedStationImageVisible)
                putInt(EXTRA_KEY_ALARM_HOUR, hour)
                putInt(EXTRA_KEY_ALARM_MINUTE, minute)
                days?.let { putIntegerArrayList(EXTRA_KEY_ALARM_DAYS, it) }
            }
        }

        /**
         * Use this factory method to create a new instance of this fragment using the provided parameters.
         *
         * @param theme The theme wanted for this alarm. Set to null if you want the application's theme
         * @param isAddActionBar We need to add the action bar ?
         * @param stations The list of all available stations
         * @param selectStationType The type of widget to use for station selection
         * @param isSelectedStationImageVisible True if Selected station image is Visible
         * @param alarmId The alarm's id to update
         *
         * @return A new instance of fragment EditAlarmFragment.
         */
        @JvmStatic
        fun newInstance(
            theme: Theme?,
            isAddActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            selectStationType: SelectStationType,
            isSelectedStationImageVisible: Boolean,
            alarmId: Long
        ) = EditAlarmFragment().apply {
            // Edit-mode arguments. There are no hour, minute or days keys; the alarm id is the key
            // that makes isCreation false.
            arguments = Bundle().apply {
                theme?.let { putInt(EXTRA_KEY_THEME, it.attrsEnumValue) }
                putBoolean(EXTRA_KEY_ADD_ACTION_BAR, isAddActionBar)
                stations?.let { putParcelableArrayList(EXTRA_KEY_STATIONS, it) }
                putInt(EXTRA_KEY_SELECT_STATION_TYPE, selectStationType.ordinal)
                putBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, isSelectedStationImageVisible)
                putLong(EXTRA_KEY_ALARM_ID, alarmId)
            }
        }
    }

    /**
     * True when there are no arguments or they lack the id key. Arguments from the first
     * newInstance give true; arguments from the second give false, even for an id of 0.
     */
    private val isCreation get() = !(arguments?.containsKey(EXTRA_KEY_ALARM_ID) ?: false)
    /**
     * Reads false when the fragment has no arguments or the key is absent.
     */
    private val addActionBar get() = arguments?.getBoolean(EXTRA_KEY_ADD_ACTION_BAR, false) ?: false

    /**
     * Holds the host only when it implements AlarmsListener. Every call goes through ?., so
     * tracking and created/deleted events are silently skipped otherwise.
     */
    private var alarmsListener: AlarmsListener? = null

    /**
     * Passes the station at the selected adapter position to the view model, or does nothing if
     * the adapter returns null. viewModel is read only when a selection arrives, after
     * onViewCreated has set it. bindStationSpinner calls muteOnPositionSelected on this listener
     * before each programmatic setSelection.
     */
    private val stationsSpinnerListener = StationSpinnerListener { adapter, position ->
        adapter.getItem(position)?.let {
            viewModel.updateAlarmCustomValueAndTheme(it)
        }
    }

    /**
     * Views are listed Monday to Sunday, so the day list sent on a click keeps this order rather
     * than Calendar's numeric order. For example, Monday and Sunday active gives [Calendar.MONDAY,
     * Calendar.SUNDAY], that is [2, 1]. The array is built on each access, from the current
     * binding, so it must not be read before onCreateView.
     */
    private val dayViews: Array<AppCompatTextView> get() = run {
        arrayOf(
            binding.alarmDaysMonday,
            binding.alarmDaysTuesday,
            binding.alarmDaysWednesday,
            binding.alarmDaysThursday,
            binding.alarmDaysFriday,
            binding.alarmDaysSaturday,
            binding.alarmDaysSunday
        )
    }

    /**
     * Set in onCreateView and read by every bind method and by dayViews.
     */
    private lateinit var binding: FragmentEditAlarmBinding

    /**
     * Set in onViewCreated with a provider scoped to this fragment.
     */
    internal lateinit var viewModel: EditAlarmViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only if it implements AlarmsListener.
        if (context is AlarmsListener) {
            alarmsListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, listener calls made after detach become no-ops.
        alarmsListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the fragment manager adds the returned root itself.
        binding = FragmentEditAlarmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If activity doesn't AppCompatActivity than quit.
        val appCompatActivity = activity as? AppCompatActivity ?: return
        // Without a context the factory below cannot be built, so setup stops here.
        val context = context ?: return
        // The ViewModelProvider is scoped to this fragment, so the instance keeps its state across
        // view recreation. That is why the load/init step below runs only when savedInstanceState
        // is null.
        viewModel = ViewModelProvider(
            this,
            InjectionUtils.provideEditAlarmViewModelFactory(context)
        )[EditAlarmViewModel::class.java]

        // While the fragment is at least STARTED, each state emission rebinds the alarm fields,
        // the station widgets and the selected-station image together. Collection stops on stop
        // and resumes on start.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    bindAlarm(viewState.alarm)
                    bindStation(viewState.stationListViewState)
                    bindStationSelectedContainer(viewState.stationSelectedContainerViewState)
                }
            }
        }

        // One-off actions are collected without repeatOnLifecycle, so they are handled until
        // lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.viewAction.collect {
                onObserveAction(it)
            }
        }

        arguments?.let {
            // Only on first creation. After recreation the fragment-scoped view model already
            // holds the alarm.
            if (savedInstanceState == null) {
                // Edit mode: the alarm is loaded by id, with the station list, image visibility
                // flag and widget type ordinal from the arguments.
                if (it.containsKey(EXTRA_KEY_ALARM_ID)) {
                    val id = it.getLong(EXTRA_KEY_ALARM_ID)
                    viewModel.loadAlarm(
                        id,
                        it.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList(),
                        it.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE),
                        it.getInt(
                            EXTRA_KEY_SELECT_STATION_TYPE,
                            SelectStationType.SPINNER.ordinal
                        )
                    )
                } else {
                    // Creation mode: missing hour or minute keys read as 0 through getInt's
                    // default, and missing days read as null.
                    viewModel.initAlarm(
                        it.getInt(EXTRA_KEY_THEME, Theme.DEFAULT.attrsEnumValue),
                        it.getInt(EXTRA_KEY_ALARM_HOUR),
                        it.getInt(EXTRA_KEY_ALARM_MINUTE),
                        it.getIntegerArrayList(EXTRA_KEY_ALARM_DAYS),
                        it.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList(),
                        it.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE),
                        it.getInt(
                            EXTRA_KEY_SELECT_STATION_TYPE,
                            SelectStationType.SPINNER.ordinal
                        )
                    )
                }
            }
        }

        // When requested, the fragment's own toolbar becomes the support action bar. Otherwise the
        // app bar is hidden, and the title and up button below go to whatever action bar the
        // activity already has.
        if (addActionBar) {
            // Add support action bar
            appCompatActivity.setSupportActionBar(binding.alarmsToolbar)
            binding.alarmsAppbar.visibility = View.VISIBLE
        } else {
            // Hide our toolbar
            binding.alarmsAppbar.visibility = View.GONE
        }

        // Set toolbar display back button
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title follows the same isCreation test used for tracking in onResume.
        if (isCreation) {
            // Set alarm create title
            appCompatActivity.setTitle(R.string.alarm_create_title)
        } else {
            // Set alarm edit title
            appCompatActivity.setTitle(R.string.alarm_edit_title)
        }

        // Set menu for our fragment
        setHasOptionsMenu(true)

        // Fixes the seek bar range before bindAlarm writes alarm.volume into progress.
        binding.alarmVolumeSeekbar.max = AlarmUtils.VOLUME_SEEKBAR_MAX

        binding.alarmTime.setOnClickListener {
            // The picker is not opened here. The view model replies with OnDisplayChooseTime
            // carrying the current hour and minute, and onObserveAction opens the dialog.
            viewModel.onDisplayChooseTime()
        }

        // bindAlarm sets isChecked in code, which also fires this listener. Such changes are
        // ignored while the switch is not shown, and otherwise they send updateAlarmEnable.
        binding.alarmActivate.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (!buttonView.isShown) {
                    // Ignore changes while the switch isn't shown
                    return
                }
                viewModel.updateAlarmEnable(isChecked)
            }
        })

        // Set tag for alarm days
        binding.alarmDaysMonday.setTag(R.id.tag_alarm_day_value, Calendar.MONDAY)
        // Each day view carries its Calendar day constant under tag_alarm_day_value, which both
        // the click handler and bindAlarm read back.
        binding.alarmDaysTuesday.setTag(R.id.tag_alarm_day_value, Calendar.TUESDAY)
        binding.alarmDaysWednesday.setTag(R.id.tag_alarm_day_value, Calendar.WEDNESDAY)
        binding.alarmDaysThursday.setTag(R.id.tag_alarm_day_value, Calendar.THURSDAY)
        binding.alarmDaysFriday.setTag(R.id.tag_alarm_day_value, Calendar.FRIDAY)
        binding.alarmDaysSaturday.setTag(R.id.tag_alarm_day_value, Calendar.SATURDAY)
        binding.alarmDaysSunday.setTag(R.id.tag_alarm_day_value, Calendar.SUNDAY)
        // A click flips the tapped view, then sends the full list of activated days in dayViews
        // order. For example, with Monday already active, tapping Friday sends [2, 6]. The next
        // state emission then sets every view's isActivated from alarm.days.
        dayViews.forEach { dayView ->
            dayView.setOnClickListener { view ->
                view.isActivated = view.isActivated.not()

                // Call view model to update days
                viewModel.updateAlarmDays(
                    dayViews
                        .filter { it.isActivated }
                        .map { it.getTag(R.id.tag_alarm_day_value) as Int }
                )
            }
        }

        // Only the value when the user lifts the finger is sent, once per drag. Intermediate
        // progress and changes made in code are not reported.
        binding.alarmVolumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.updateAlarmVolume(seekBar.progress)
            }
        })

        // Deletion runs in the view model. Success comes back as OnAlarmDeleted, which shows a
        // toast and leaves the screen.
        binding.alarmDeleteButton.setOnClickListener {
            viewModel.deleteAlarm()
        }

        binding.alarmStationSpinner.onItemSelectedListener = stationsSpinnerListener
    }

    internal fun bindAlarm(alarm: Alarm) {
        // A disabled alarm shows the tint over the selected-station image and makes the time field
        // unclickable.
        binding.alarmSelectedStationTint.visibility = if (alarm.enable) View.GONE else View.VISIBLE
        binding.alarmTime.isEnabled = alarm.enable
        // The time text is set only while a context is available, because AlarmUtils formats it
        // with that context.
        context?.let {
            binding.alarmTime.text = AlarmUtils.getTimeText(
                it,
                alarm.hour,
                alarm.minute
            )
        }
        // When the switch is shown, this also passes through its change listener (see above).
        binding.alarmActivate.isChecked = alarm.enable

        dayViews.forEach {
            val dayValue = it.getTag(R.id.tag_alarm_day_value)
            // Views without an Int tag keep their current activation.
            if (dayValue is Int) {
                it.isActivated = alarm.days.contains(dayValue)
            }
        }

        // Values above VOLUME_SEEKBAR_MAX are clamped by SeekBar.
        binding.alarmVolumeSeekbar.progress = alarm.volume

        // Display delete button only if alarmId is set (null if adding new alarm)
        binding.alarmDeleteButton.visibility = if (alarm.id == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Runs on every resume, so the status bar change and the displayed event repeat each time the
     * user returns to this screen. onPause undoes the status bar change.
     */
    override fun onResume() {
        super.onResume()

        // Make the status bar opaque if needed
        activity?.setStatusBarOpaqueIfNeeded()

        if (isCreation) {
            // Monitor display create alarm screen
            alarmsListener?.createAlarmDisplayedEvent()
        } else {
            // Monitor display edit alarm screen
            alarmsListener?.editAlarmDisplayedEvent()
        }
    }

    override fun onPause() {
        super.onPause()

        // Restore status bar color after leaving fragment
        activity?.restoreStatusBarColorIfNeeded()
    }

    /**
     * Called because setHasOptionsMenu(true) was set in onViewCreated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_alarm, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The validate item hands saving to the view model and consumes the event.
            R.id.menu_validate -> {
                viewModel.saveAlarm()
                true
            }
            // The up arrow, enabled in onViewCreated, behaves like the activity's back action.
            android.R.id.home -> {
                // Back button
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * NotVisible hides the label, spinner and radio group. Any other state first shows all three,
     * and the spinner or radio binder then hides the widget it does not use. For an unhandled
     * widget type both stay visible.
     */
    internal fun bindStation(state: StationListViewState) =
        binding.run {
            alarmStationLabelTextview.visibility =
                if (state is StationListViewState.NotVisible) View.GONE else View.VISIBLE
            alarmStationSpinner.visibility =
                if (state is StationListViewState.NotVisible) View.GONE else View.VISIBLE
            alarmStationRadioButtons.visibility =
                if (state is StationListViewState.NotVisible) View.GONE else View.VISIBLE

            when (state) {
                is StationListViewState.StationList -> {
                    when (state.selectStationType) {
                        SelectStationType.SPINNER -> bindStationSpinner(
                            state.stations,
                            state.selectedStationPosition
                        )

                        SelectStationType.RADIO_BUTTON -> bindStationRadioButtons(
                            state.stations,
                            state.selectedStationPosition
                        )

                        else -> {}
                    }
                }
                else -> { /* No-op */ }
            }
        }

    /**
     * ShowStation sets the icon, background colour and content description of the selected-station
     * image. NotVisible hides the whole container and sets nothing else.
     */
    internal fun bindStationSelectedContainer(state: StationSelectedContainerViewState) {
        when (state) {
            is StationSelectedContainerViewState.ShowStation -> {
                binding.alarmSelectedStationImageview.setStationIcon(state.stationItemDto)
                binding.alarmSelectedStationImageview.setBackgroundColor(state.stationItemDto.iconBackgroundColor)
                binding.alarmSelectedStationImageview.contentDescription = state.stationItemDto.description
            }
            is StationSelectedContainerViewState.NotVisible -> binding.alarmSelectedStationImageContainer.visibility = View.GONE
        }
    }

    /**
     * OnAlarmCreated and OnAlarmDeleted both report to the listener, if any, and then leave the
     * screen. OnDisplayChooseTime opens the time picker.
     */
    internal fun onObserveAction(action: ViewAction) {
        when (action) {
            is ViewAction.OnAlarmCreated -> {
                // A null custom value is reported as an empty string.
                alarmsListener?.onTrackUserCreateAlarmEvent(action.alarmCustomValue.orEmpty(), action.hour, action.minute)
                onBackPressed()
            }
            ViewAction.OnAlarmDeleted -> {
                // Display toast for success
                Toast.makeText(context, R.string.alarm_edit_delete_message_success, Toast.LENGTH_SHORT).show()
                alarmsListener?.onTrackUserDeleteAlarmEvent()
                onBackPressed()
            }
            is ViewAction.OnDisplayChooseTime -> {
                displayChooseTime(action.hour, action.minute)
            }
        }
    }

    /**
     * The adapter is built once, with the first station list received. Later emissions only move
     * the selection, and a missing context leaves the spinner without an adapter.
     */
    private fun bindStationSpinner(
        stations: List<StationItemDto>,
        selectedStationPosition: Int
    ) {
        binding.alarmStationLabelTextview.visibility = View.VISIBLE
        binding.alarmStationSpinner.visibility = View.VISIBLE
        binding.alarmStationRadioButtons.visibility = View.GONE
        if (binding.alarmStationSpinner.adapter == null) {
            context?.let {
                // Set adapter
                binding.alarmStationSpinner.adapter = StationSpinnerAdapter(
                    it,
                    stations,
                    null
                )
            }
        }
        // Muted first, so the listener can tell this programmatic selection apart from a user one.
        stationsSpinnerListener.muteOnPositionSelected(selectedStationPosition)
        // Passing false selects the position without animation.
        binding.alarmStationSpinner.setSelection(selectedStationPosition, false)
    }

    /**
     * The radio buttons are rebuilt from scratch on every emission, with one button per station.
     * The same LayoutParams object is shared by all of them.
     */
    private fun bindStationRadioButtons(
        stations: List<StationItemDto>,
        selectedStationPosition: Int
    ) {
        binding.alarmStationLabelTextview.visibility = View.VISIBLE
        binding.alarmStationSpinner.visibility = View.GONE
        binding.alarmStationRadioButtons.visibility = View.VISIBLE
        binding.alarmStationRadioButtons.removeAllViews()
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        // The padding dimension is converted to whole pixels, or 0 when there is no context.
        val buttonPadding =
            context?.resources?.getDimension(R.dimen.alarm_screen_radio_button_padding)
                ?.toInt()
                ?: 0
        stations.forEachIndexed { index, station ->
            val radioButton = RadioButton(context)
            // A button's id equals its station index. The click handler depends on this: tapping
            // the third button gives checkedRadioButtonId 2, which selects stations[2].
            radioButton.id = index
            // Set before the button joins the group, so the selected position shows as checked.
            radioButton.isChecked = index == selectedStationPosition
            radioButton.layoutParams = params
            radioButton.text = station.description
            radioButton.setPadding(0, buttonPadding, 0, buttonPadding)
            radioButton.setOnClickListener {
                val radioButtonId = binding.alarmStationRadioButtons.checkedRadioButtonId
                viewModel.updateAlarmCustomValueAndTheme(stations[radioButtonId])
            }
            binding.alarmStationRadioButtons.addView(radioButton)
        }
    }

    /**
     * The picker starts at the hour and minute from the action and uses the device's 12/24-hour
     * setting. The chosen time goes to updateAlarmTime, and the time field then changes through
     * the next state emission.
     */
    private fun displayChooseTime(hour: Int, minute: Int) {
        TimePickerDialog(
            context,
            { view, hourOfDay, minute ->
                viewModel.updateAlarmTime(hourOfDay, minute)
            },
            hour,
            minute,
            DateFormat.is24HourFormat(context)
        ).apply {
            // Remove the title
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Trick to avoid title bar display
            setCustomTitle(LinearLayout(context))

            // Allow the dialog to be cancelled
            setCancelable(true)

            // Cancel the dialog when the user touches outside
            setCanceledOnTouchOutside(true)
        }.show()
    }

    /**
     * Leaving the screen goes through the activity's back handling, and does nothing once the
     * fragment is detached.
     */
    private fun onBackPressed() {
        activity?.onBackPressed()
    }
}
