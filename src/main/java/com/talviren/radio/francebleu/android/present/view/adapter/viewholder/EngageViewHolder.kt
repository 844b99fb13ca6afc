/*
 * Shows a question text above a button whose callback is wired once in init, so bind only sets the
 * text; a null text leaves the label empty.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewEngageBinding

class EngageViewHolder(
    private val binding: ItemViewEngageBinding,
    onEngageSectionClickListener: (() -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnEngage.setOnClickListener {
            onEngageSectionClickListener.invoke()
        }
    }

    fun bind(text: String?) {
        binding.tvEngageQuestion.text = text
    }
}
