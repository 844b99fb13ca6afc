/*
 * A RecyclerView adapter that shows a list of station rows. Each row is bound through
 * BoardingStationViewHolder with the same selection callback. The list starts empty and is swapped
 * out whole on each update.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewBoardingStationBinding
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.model.DepartmentStationUi

class BoardingStationsAdapter(
    private val onStationSelected: (String) -> Unit
) : RecyclerView.Adapter<BoardingStationViewHolder>() {

    private var stations: List<DepartmentStationUi> = listOf()

    fun update(items: List<DepartmentStationUi>) {
        // The reference is replaced rather than copied, and a full redraw is requested, so every
        // visible row rebinds.
        this.stations = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BoardingStationViewHolder {
        return BoardingStationViewHolder(
            ItemViewBoardingStationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = stations.size

    override fun onBindViewHolder(holder: BoardingStationViewHolder, position: Int) {
        holder.bind(stations[position], onStationSelected)
    }
}
