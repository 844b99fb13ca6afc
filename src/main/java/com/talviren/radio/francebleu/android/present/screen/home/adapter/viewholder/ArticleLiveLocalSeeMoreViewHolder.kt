/*
 * Wraps the root view of the localized live see-more layout for RecyclerView and has no binding or
 * click logic of its own.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLiveLocalizedSeeMoreBinding

class ArticleLiveLocalSeeMoreViewHolder(binding: ItemViewArticleLiveLocalizedSeeMoreBinding) :
    RecyclerView.ViewHolder(binding.root)
