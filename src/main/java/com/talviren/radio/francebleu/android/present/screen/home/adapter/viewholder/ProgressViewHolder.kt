/*
 * Wraps the progress row layout's root view for the home list, with no binding logic.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding

class ProgressViewHolder(binding: ItemViewProgressBinding) :
    RecyclerView.ViewHolder(binding.root)
