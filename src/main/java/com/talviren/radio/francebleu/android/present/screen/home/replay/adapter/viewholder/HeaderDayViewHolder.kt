/*
 * Shows a replay list's day header by writing either a plain string or a DayUI label into one text
 * view, which is marked as an accessibility heading.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewDayHeaderBinding
import com.talviren.radio.francebleu.android.present.modelui.DayUI
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

class HeaderDayViewHolder(
    private val binding: ItemViewDayHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder rather than per bind, so the heading marking stays on the label
     * whichever bind method later sets its text.
     */
    init {
        binding.itemViewDiffusionDayLabel.accessibilityHeading()
    }

    fun bindDayTitle(day: String) {
        binding.itemViewDiffusionDayLabel.text = day
    }

    /**
     * Writes to the same label as bindDayTitle, so whichever of the two is called last decides the
     * text shown.
     */
    fun bindDate(model: DayUI) {
        binding.itemViewDiffusionDayLabel.text = model.label
    }
}
