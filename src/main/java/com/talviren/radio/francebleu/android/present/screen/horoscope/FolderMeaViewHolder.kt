/*
 * Binds a folder teaser row: bind shows the title, loads the cover image through Glide and
 * attaches a click listener that sends a FolderClickEvent for the folder. The listener is replaced
 * on every bind, so a recycled holder only reports the folder it currently shows.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFolderMeaBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickListener
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class FolderMeaViewHolder(
    val binding: ItemViewFolderMeaBinding,
    val folderClickListener: FolderClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var folder: ItemUi.MeaFolderUi

    fun bind(folder: ItemUi.MeaFolderUi) {
        this.folder = folder
        binding.run {
            itemViewFolderTitle.setTextElseGone(folder.title)
            // The same horoscope background shows when the image model is null (fallback) or when
            // the load fails (error).
            Glide.with(itemView).customLoad(folder.image)
                .fallback(R.drawable.bg_fallback_horoscope)
                .error(R.drawable.bg_fallback_horoscope)
                .into(binding.itemFolderCover)

            rootFolderMea.setOnClickListener {
                // The event carries the id, title and HOME_COVER preset, with both map arguments
                // left empty.
                folderClickListener.onFolderClick(
                    FolderClickEvent(
                        folder.id,
                        folder.title,
                        emptyMap(),
                        ImageUrlTools.Preset.HOME_COVER,
                        emptyMap()
                    )
                )
            }
        }
    }
}
