/*
 * Feeds a spinner of stations, drawing both the closed spinner and each drop-down entry with one
 * row layout showing the station icon, tinted background and description. A new view is inflated
 * only when none is given to reuse, and a ViewHolder stored in its tag keeps the looked-up child
 * views. Each later call only rebinds that holder to the station at the given position.
 */
package fr.talviren.alarm.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.model.StationItemDto

class StationSpinnerAdapter(
    context: Context,
    stations: List<StationItemDto>,
    private val fontFamily: Typeface?
) : ArrayAdapter<StationItemDto?>(
    context,
    R.layout.item_view_alarm_station,
    R.id.alarm_station_item_label_textview,
    stations
) {

    override fun getView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        return getItemView(position, convertView, parent)
    }

    /**
     * Drop-down rows share the exact look of the selected row, since both paths go through
     * getItemView.
     */
    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        return getItemView(position, convertView, parent)
    }

    private fun getItemView(
        position: Int, convertView: View?, group: ViewGroup
    ): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(
                R.layout.item_view_alarm_station, group, false
            )
            view.tag = ViewHolder(view, fontFamily)
        }

        val itemView: View = view
        // A null item at this position leaves the reused view showing whatever it was last bound
        // to.
        getItem(position)?.let { (itemView.tag as ViewHolder).bind(it) }

        return itemView
    }

    private class ViewHolder(view: View, fontFamily: Typeface?) {
        private val iconImageView: ImageView = view.findViewById(R.id.alarm_station_item_icon_imageview)
        private val labelTextView: TextView = view.findViewById(R.id.alarm_station_item_label_textview)

        /**
         * The font is applied once when the view is created, since the same view is bound again
         * and again.
         */
        init {
            labelTextView.typeface = fontFamily
        }

        fun bind(station: StationItemDto) {
            iconImageView.setStationIcon(station)
            iconImageView.contentDescription = station.description
            // Uses a background tint rather than a background colour, so the icon keeps its layout
            // background shape.
            ViewCompat
                .setBackgroundTintList(
                    iconImageView,
                    ColorStateList.valueOf(station.iconBackgroundColor)
                )
            labelTextView.text = station.description
        }
    }
}
