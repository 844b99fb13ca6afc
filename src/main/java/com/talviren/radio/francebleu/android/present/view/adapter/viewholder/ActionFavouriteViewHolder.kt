/*
 * Shows a single favourite toggle button whose icon and label follow the boolean passed to bind.
 * Clicks go straight to the FavouriteClickListener, which is attached once at construction, so
 * rebinding never stacks handlers.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewAddFavoriteBinding
import com.talviren.radio.francebleu.android.present.screen.show.adapter.FavouriteClickListener

class ActionFavouriteViewHolder(
    private val binding: ItemViewAddFavoriteBinding,
    private val favoriteClickListener: FavouriteClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.favoriteBtn.setOnClickListener {
            favoriteClickListener.onClick()
        }
    }

    fun bind(isFavourite: Boolean) {
        // True shows the filled icon with the remove label; false shows the outline icon with the
        // add label.
        if (isFavourite) {
            binding.favoriteBtn.setIconResource(R.drawable.ic_favorite_full)
            binding.favoriteBtn.text = itemView.context.getString(R.string.remove_favourite)
        } else {
            binding.favoriteBtn.setIconResource(R.drawable.ic_favorite_border)
            binding.favoriteBtn.text = itemView.context.getString(R.string.add_favourite)
        }
    }
}
