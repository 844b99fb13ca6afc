/*
 * Fills one station row from a DepartmentStationUi with its icon, title, cities and selected
 * marker, and reports the station id when the row is tapped.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewBoardingStationBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.model.DepartmentStationUi

class BoardingStationViewHolder(
    private val binding: ItemViewBoardingStationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: DepartmentStationUi, onStationSelected: (String) -> Unit) {
        binding.apply {
            stationIcon.setImageResource(model.icon)
            stationTitre.text = model.title
            stationDescription.text = model.cities
            stationSelected.isVisible = model.selected
            // Each bind replaces the listener, so a recycled row reports the id of the station now
            // bound to it.
            root.setOnClickListener { onStationSelected(model.id) }
        }
    }
}
