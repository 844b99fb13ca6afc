/*
 * Shows the alarm list with a create button and a label for the next alarm, and passes user
 * actions to a host activity that implements AlarmsListener. The station list and image-visibility
 * flag go from the newInstance arguments into AlarmsViewModel on first creation, then come back
 * through LiveData to the adapter. Alarm data comes from RfAlarmManager: onResume registers
 * displayAlarms as an update listener and onPause asks for it to be removed, so redraws are tied
 * to the resumed state. Enable toggles go from the adapter through this fragment to the view
 * model, which writes them back to the manager.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.AlarmsAdapter
import fr.talviren.alarm.ui.databinding.FragmentAlarmsBinding
import fr.talviren.alarm.ui.extension.colorPrimary
import fr.talviren.alarm.ui.extension.restoreStatusBarColorIfNeeded
import fr.talviren.alarm.ui.extension.setStatusBarOpaqueIfNeeded
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.util.InjectionUtils

class AlarmsFragment : Fragment(), AlarmsAdapter.Listener {

    private lateinit var binding: FragmentAlarmsBinding
    private lateinit var viewModel: AlarmsViewModel
    private var alarmsAdapter: AlarmsAdapter? = null
    private var alarmsListener: AlarmsListener? = null

    /**
     * Created on first use, so requireContext() runs only once the fragment is attached; touching
     * it earlier would throw.
     */
    private val rfAlarmManager: RfAlarmManager by lazy {
        RfAlarmManager.newInstance(requireContext())
    }

    /**
     * Read from the arguments on every access; missing arguments or a missing key both give false.
     */
    private val addActionBar: Boolean get() = arguments?.getBoolean(EXTRA_KEY_ADD_ACTION_BAR, false) ?: false

    /**
     * With no listener attached, creation is allowed by default.
     */
    private val userCanCreateAlarm: Boolean
        get() = alarmsListener?.userCanCreateAlarmEvent() ?: true

    companion object {

        const val TAG_FRAGMENT_ALARMS = "TAG_FRAGMENT_ALARMS"
        private const val EXTRA_KEY_ADD_ACTION_BAR = "EXTRA_KEY_ADD_ACTION_BAR"
        private const val EXTRA_KEY_STATIONS = "EXTRA_KEY_STATIONS"
        private const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE = "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"

        /**
         * Settings are stored in the arguments Bundle so they survive fragment recreation; a null
         * station list is not stored at all, reads back as null, and the view model turns that
         * into an empty list.
         */
        @JvmStatic
        fun newInstance(
            addActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            shouldShowStationImage: Boolean
        ) = AlarmsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_KEY_ADD_ACTION_BAR, addActionBar)
                stations?.let { putParcelableArrayList(EXTRA_KEY_STATIONS, it) }
                putBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, shouldShowStationImage)
            }
        }
    }

    // region LIFECYCLE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements AlarmsListener; otherwise every
        // alarmsListener call below does nothing.
        if (context is AlarmsListener) {
            alarmsListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer holds the detached host.
        alarmsListener = null
    }

    override fun onDestroyView() {
        // The adapter lives only as long as the view; later calls use ?. and leave the list
        // untouched.
        alarmsAdapter = null
        super.onDestroyView()
    }

    // endregion

    // region INITIALISATION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmsBinding.inflate(layoutInflater, container, false)
        // A fresh adapter per view, reporting item clicks and switch changes back through this
        // fragment's Listener methods.
        alarmsAdapter = AlarmsAdapter(requireContext(), this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an AppCompatActivity host or a context, setup stops here and none of the wiring
        // below happens, including the viewModel assignment.
        val appCompatActivity = activity as? AppCompatActivity ?: return
        val context = context ?: return

        // ViewModel
        viewModel = ViewModelProvider(this, InjectionUtils.provideAlarmsViewModelFactory(context))[AlarmsViewModel::class.java]
        // Observers follow the view lifecycle, so a recreated view and its new adapter receive the
        // view model's current values again.
        viewModel.stations.observe(viewLifecycleOwner) { setStations(it) }
        viewModel.selectedStationImageVisible.observe(viewLifecycleOwner) { setSelectedStationImageVisible(it) }
        // Load content only the first time
        if (savedInstanceState == null) {
            // A missing boolean key gives false, but null arguments give null, which init turns
            // into true.
            val stations = arguments?.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList()
            val shouldShowStationImage = arguments?.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE)
            viewModel.init(stations, shouldShowStationImage)
        }

        // Action Bar
        if (addActionBar) {
            // The toolbar becomes the action bar only when requested; otherwise the up button and
            // title below go to whatever action bar the activity already has.
            appCompatActivity.setSupportActionBar(binding.alarmsToolbar)
            binding.alarmsAppbar.visibility = View.VISIBLE
        } else {
            binding.alarmsAppbar.visibility = View.GONE
        }
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity.setTitle(R.string.alarm_title)
        // Required for onOptionsItemSelected to receive the up-arrow click.
        setHasOptionsMenu(true)

        // Create Alarm Button
        binding.alarmsRecyclerview.adapter = alarmsAdapter
        // The permission check runs at click time, so the listener can refuse creation at any
        // moment.
        binding.alarmsCreateAlarmButton.setOnClickListener { if (userCanCreateAlarm) onCreateAlarmClicked() }
        binding.alarmsCreateAlarmButton.backgroundTintList = ColorStateList.valueOf(context.colorPrimary())
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarOpaqueIfNeeded()
        // While resumed, each manager update redraws both the list and the next-alarm label.
        rfAlarmManager.addOnUpdateListener(::displayAlarms)
        // Notify alarms displayed
        alarmsListener?.alarmsDisplayedEvent()
    }

    override fun onPause() {
        super.onPause()
        activity?.restoreStatusBarColorIfNeeded()
        // Paired with the registration in onResume so updates stop while the fragment is paused.
        rfAlarmManager.removeOnUpdateListener(::displayAlarms)
    }

    // endregion

    // region ACTION BAR

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }

    // endregion

    // region UI

    private fun setStations(stations: List<StationItemDto>) {
        alarmsAdapter?.setStations(stations)
    }

    private fun setSelectedStationImageVisible(visible: Boolean) {
        alarmsAdapter?.selectedStationImageVisible = visible
    }

    /**
     * Update callback: the list is drawn first, then the label, both from the same array.
     */
    fun displayAlarms(
        nextAlarm: NextAlarm?,
        alarms: Array<Alarm>
    ) {
        displayAlarms(alarms)
        displayNextAlarmLabel(alarms, nextAlarm)
    }

    private fun displayAlarms(alarms: Array<Alarm>) {
        // The placeholder is shown only for an empty array.
        binding.alarmsPlaceHolderGroups.visibility = if (alarms.isEmpty()) View.VISIBLE else View.GONE
        alarmsAdapter?.setAlarms(alarms)
    }

    private fun displayNextAlarmLabel(alarms: Array<Alarm>, nextAlarm: NextAlarm?) {
        // The label is hidden when there are no alarms; when alarms exist but nextAlarm is null,
        // it shows the empty-label text with the off icon.
        val noAlarms = alarms.isEmpty()
        binding.alarmsNextAlarmLabelTextview.visibility = if (noAlarms) View.GONE else View.VISIBLE
        if (noAlarms.not()) {
            val textId: Int
            val drawableId: Int
            if (nextAlarm == null) {
                textId = R.string.alarm_next_alarm_empty_label
                drawableId = R.drawable.ic_alarm_off
                binding.alarmsNextAlarmLabelTextview.setText(textId)
            } else {
                textId = R.string.alarm_next_alarm_label
                drawableId = R.drawable.ic_alarm_on
                // The relative time is computed once per update and does not tick by itself; for
                // example, an alarm 90 s ahead gives a span of one minute, because 90000 / 60000
                // rounds down to 1.
                binding.alarmsNextAlarmLabelTextview.text = resources.getString(
                    textId,
                    DateUtils.getRelativeTimeSpanString(
                        nextAlarm.atTimeMillis,
                        System.currentTimeMillis(),
                        DateUtils.SECOND_IN_MILLIS
                    )
                )
            }
            // The icon is drawn on the left only; 0 means no drawable on the other sides.
            binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
        }
    }

    // endregion

    // region EVENT

    private fun onCreateAlarmClicked() {
        // Reported before the picker opens, whether or not the user then picks a time.
        alarmsListener?.createAlarmSelectedEvent()
        // The picker starts at 08:00 and uses the device's 12/24-hour setting; only a confirmed
        // time is forwarded, with null as the third argument, and cancelling sends nothing.
        val timePickerDialog = TimePickerDialog(context, { _, hour, minute ->
            alarmsListener?.navigateToCreateAlarmEvent(hour, minute, null)
        }, 8, 0, DateFormat.is24HourFormat(context))
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // An empty layout used as the custom title keeps the dialog from showing a title area.
        timePickerDialog.setCustomTitle(LinearLayout(timePickerDialog.context))
        timePickerDialog.setCancelable(true)
        timePickerDialog.setCanceledOnTouchOutside(true)
        timePickerDialog.show()
    }

    override fun onAlarmSelected(alarmId: Long) {
        // Notify navigation to edition requested
        alarmsListener?.navigateToEditAlarmEvent(alarmId)
    }

    override fun onAlarmEnableChanged(alarmId: Long, isChecked: Boolean) {
        updateAlarmEnable(alarmId, isChecked)
    }

    private fun updateAlarmEnable(alarmId: Long, isChecked: Boolean) {
        // Nothing changes on screen here; the new state is only persisted through the view model.
        viewModel.updateAlarmEnable(alarmId, isChecked)
    }

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    // endregion

}
