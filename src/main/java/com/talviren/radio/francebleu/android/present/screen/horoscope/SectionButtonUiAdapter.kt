/*
 * Adapter that always shows exactly one section button row. The click listener is given to the
 * holder when it is created, and the button data is given to it on each bind. The layout id also
 * serves as the single view type.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionButtonBinding

class SectionButtonUiAdapter(
    val button: SectionUi.ButtonUi,
    private val clickListener: SectionButtonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at one row; the button comes from the constructor and cannot be replaced later.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_section_button
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SectionButtonViewHolder(
            ItemViewSectionButtonBinding.inflate(inflater, parent, false),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are ignored, although this adapter only creates
        // SectionButtonViewHolder.
        when (holder) {
            is SectionButtonViewHolder -> holder.bind(button)
        }
    }
}
