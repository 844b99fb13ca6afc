/*
 * Chooses per station between a Glide load and a local drawable.
 */
package fr.talviren.alarm.ui.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import fr.talviren.alarm.ui.model.StationItemDto

/**
 * Shows the station's icon: its remote icon when it has one (the drawable meanwhile), else the
 * drawable.
 */
internal fun ImageView.setStationIcon(station: StationItemDto) {
    val iconUrl = station.iconUrl
    if (iconUrl.isNullOrEmpty()) {
        // Clears any earlier Glide request on this view first, so a late remote load cannot
        // overwrite the drawable on a reused view.
        Glide.with(this).clear(this)
        setImageResource(station.iconResId)
    } else {
        Glide.with(this).load(iconUrl).placeholder(station.iconResId).into(this)
    }
}
