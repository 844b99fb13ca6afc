/*
 * Reuses TextViewHolder's layout and bind, then calls accessibilityHeading on the styled view
 * after each bind.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.annotation.StyleRes

import com.talviren.radio.francebleu.android.present.databinding.ItemViewTextBinding
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

class TitleViewHolder(
    private val binding: ItemViewTextBinding
) : TextViewHolder(binding) {
    override fun bind(@StyleRes style: Int, text: String?) {
        // Super runs first, so the style and text are in place before the heading call.
        super.bind(style, text)
        binding.tvToStylize.accessibilityHeading()
    }
}
