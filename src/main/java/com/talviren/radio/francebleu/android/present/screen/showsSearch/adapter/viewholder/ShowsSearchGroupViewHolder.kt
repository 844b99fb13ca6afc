/*
 * Displays one group heading in the search list by setting its possibly null title text. On every
 * bind it also calls the accessibilityHeading extension on that text view.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsHeaderBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

class ShowsSearchGroupViewHolder(private val binding: ItemViewShowsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String?) {
        binding.titleGroup.text = title
        binding.titleGroup.accessibilityHeading()
    }
}
