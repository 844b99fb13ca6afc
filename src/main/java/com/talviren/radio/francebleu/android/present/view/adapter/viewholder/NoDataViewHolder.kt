/*
 * A row holder with no binding logic; it only wraps the no-data layout's root view.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemNoDataBinding

class NoDataViewHolder(binding: ItemNoDataBinding) : RecyclerView.ViewHolder(binding.root)
