/*
 * Binds one favorites link row. The link's drawable resource id becomes the icon and its
 * description becomes the text. A tap on the row layout hands the same link to the listener. Each
 * bind replaces the icon, the text and the click handler, so a recycled row keeps nothing from its
 * previous link.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLinkBinding
import com.talviren.radio.francebleu.android.present.screen.favorites.LinkClickListener
import com.talviren.radio.francebleu.android.present.screen.favorites.model.Link

class LinkViewHolder(
    private val binding: ItemViewLinkBinding,
    private val linkClickListener: LinkClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(link: Link.NewEpisodes) {
        with(binding) {
            ivFavLink.setImageDrawable(ContextCompat.getDrawable(itemView.context, link.icLink))
            tvLink.text = link.description
            layoutFavLink.setOnClickListener { linkClickListener.onLinkClick(link) }
        }
    }
}
