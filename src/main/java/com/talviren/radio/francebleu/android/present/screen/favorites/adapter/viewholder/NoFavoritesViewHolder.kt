/*
 * Row shown when there are no favorites. bind sets no content and only wires the add-shows text to
 * the listener's add-favorite callback, so calling it on every rebind is harmless.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemViewNoFavoritesBinding
import com.talviren.radio.francebleu.android.present.screen.favorites.NoFavoritesListener

class NoFavoritesViewHolder(
    private val binding: ItemViewNoFavoritesBinding,
    private val noFavoritesClickListener: NoFavoritesListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.tvAddShows.setOnClickListener {
            noFavoritesClickListener.onAddNewFavoriteClick()
        }
    }
}
