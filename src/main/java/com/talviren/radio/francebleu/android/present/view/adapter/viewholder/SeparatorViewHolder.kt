/*
 * Wraps the separator layout's root so a list can show it as a row; it binds no data.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewSeparatorBinding

class SeparatorViewHolder(
    binding: ItemViewSeparatorBinding
) : RecyclerView.ViewHolder(binding.root)
