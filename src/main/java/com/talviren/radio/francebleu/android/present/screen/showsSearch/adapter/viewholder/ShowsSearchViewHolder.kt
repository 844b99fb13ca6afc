/*
 * Binds one ShowUi to a search-result card. bind runs the helpers in a fixed order: root click,
 * image, title, authors, airtime and favourite button. The image is loaded through Glide using the
 * card's preset and rounded corners. Click listeners are replaced on each bind, so a recycled
 * holder reports the show it currently displays. The favourite icon and its spoken description
 * follow isFavourite, and isSearch decides whether the button is visible.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsSearchBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.roundCorner
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class ShowsSearchViewHolder(
    private val binding: ItemViewShowsSearchBinding,
    val preset: ImageUrlTools.Preset,
    private val listener: OnShowClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(showUi: ShowUi, isSearch: Boolean = true) = with(binding) {
        bindRoot(showUi)
        bindImage(showUi)
        bindTitle(showUi)
        bindAuthor(showUi)
        bindAirtime(showUi)
        bindFavoriteSearch(showUi, isSearch)
    }

    private fun bindRoot(showUi: ShowUi) {
        // The lambda captures this bind's showUi, which replaces any listener left over from an
        // earlier row.
        binding.root.setOnClickListener { listener.onShowClick(showUi) }
    }

    private fun bindTitle(showUi: ShowUi) {
        binding.showTitle.text = showUi.title
    }

    private fun bindAuthor(showUi: ShowUi) {
        binding.showAuthor.setTextElseGone(showUi.authors)
    }

    private fun bindAirtime(showUi: ShowUi) {
        binding.showAirtime.setTextElseGone(showUi.airtime)
    }

    private fun bindImage(showUi: ShowUi) {
        // Glide's into() clears the previous request on this ImageView, so a recycled card does
        // not receive an earlier row's image.
        Glide.with(itemView).customLoad(showUi.showMainImageId, preset).roundCorner(
            itemView.context,
            R.dimen.card_corner_radius_4dp
        )
            .into(binding.showImage)
    }

    private fun bindFavoriteSearch(showUi: ShowUi, isSearch: Boolean) = with(binding.ivFavouriteShowSearch) {
        // A favourite gets the full heart and the "remove" description built from the title. A
        // non-favourite gets the outline heart and the "add" description.
        if (showUi.isFavourite) {
            setImageResource(R.drawable.ic_favorite_full)
            contentDescription = binding.context.getString(R.string.remove_item_favourite, showUi.title)
        } else {
            setImageResource(R.drawable.ic_favorite_border)
            contentDescription = binding.context.getString(R.string.add_item_favourite, showUi.title)
        }
        // The click only notifies the listener. The icon changes only when new data is bound.
        setOnClickListener {
            listener.onFavouriteClick(showUi.id, showUi.title)
        }
        // Visibility is set last. When isSearch is false, the button is hidden but keeps its state
        // and listener.
        isVisible = isSearch
    }
}
