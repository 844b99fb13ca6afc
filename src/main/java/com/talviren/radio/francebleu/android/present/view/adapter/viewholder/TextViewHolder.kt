/*
 * Binds one text row whose style is chosen at bind time: the text appearance resource is applied
 * first, then the text. The class is open so a subclass can extend bind.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewTextBinding
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

open class TextViewHolder(
    private val binding: ItemViewTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(@StyleRes style: Int, text: String?) {
        // The appearance is set on every bind, so a recycled holder does not keep the previous
        // row's style.
        TextViewCompat.setTextAppearance(binding.tvToStylize, style)
        binding.tvToStylize.setTextElseGone(text)
    }
}
