/*
 * Holds one section button row: it shows the button title and forwards taps to the section
 * listener without saying which button was tapped.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionButtonBinding

class SectionButtonViewHolder(
    private val binding: ItemViewSectionButtonBinding,
    private val sectionButtonClickListener: SectionButtonClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var button: SectionUi.ButtonUi? = null

    /**
     * The listener is attached once at creation, so rebinding a recycled holder does not add more
     * listeners.
     */
    init {
        binding.tvButton.setOnClickListener {
            sectionButtonClickListener.onClickButton()
        }
    }

    fun bind(
        button: SectionUi.ButtonUi
    ) {
        this.button = button
        binding.tvButton.text = button.title
    }
}
