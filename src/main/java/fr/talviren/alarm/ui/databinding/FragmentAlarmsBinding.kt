/*
 * inflate hands the inflated view to the private constructor, which looks up every view once, so a
 * layout missing any of these ids fails at construction rather than on later use.
 */
package fr.talviren.alarm.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageButton
import fr.talviren.alarm.ui.R

/**
 * View binding of layout fragment_alarms (written by hand: no binding generator runs here).
 */
class FragmentAlarmsBinding private constructor(val root: View) {
    val alarmsAppbar: View = root.findViewById(R.id.alarms_appbar)
    val alarmsToolbar: Toolbar = root.findViewById(R.id.alarms_toolbar)
    val alarmsRecyclerview: RecyclerView = root.findViewById(R.id.alarms_recyclerview)
    val alarmsCreateAlarmButton: ImageButton = root.findViewById(R.id.alarms_create_alarm_button)
    val alarmsPlaceHolderGroups: View = root.findViewById(R.id.alarms_place_holder_groups)
    val alarmsNextAlarmLabelTextview: TextView = root.findViewById(R.id.alarms_next_alarm_label_textview)

    companion object {
        // attachToParent follows LayoutInflater.inflate: when it is true and a parent is given,
        // the returned root is the parent, not the layout's own root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAlarmsBinding(inflater.inflate(R.layout.fragment_alarms, parent, attachToParent))
    }
}
