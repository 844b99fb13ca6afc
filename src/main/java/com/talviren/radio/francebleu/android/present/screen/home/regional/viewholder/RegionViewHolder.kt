/*
 * Shows one region as a checkbox in a RecyclerView row and writes each toggle straight back into
 * the bound RegionUi.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewRegionBinding
import com.talviren.radio.francebleu.android.present.modelui.RegionUi

class RegionViewHolder(private val binding: ItemViewRegionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RegionUi) {
        binding.checkboxRegion.apply {
            // Without this, setting isChecked below on a recycled row would fire the old listener
            // and change the previously bound item's RegionUi.
            setOnCheckedChangeListener(null)

            text = data.name
            isChecked = data.checked

            setOnCheckedChangeListener { _, isChecked -> data.checked = isChecked }
        }
    }
}
