/*
 * Adapter with one header row that shows a section description through FolderHeaderViewHolder,
 * which receives the Markwon instance and the screen reader use case. The description is held here
 * and can be replaced through addDescription. Each replacement rebinds the row, and the row exists
 * even before any description is set.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFolderHeaderBinding
import com.talviren.radio.francebleu.android.present.screen.folders.inner.FolderHeaderViewHolder

import io.noties.markwon.Markwon

class SectionDescriptionUiAdapter(
    private val markwon: Markwon,
    private val screenReaderUseCase: ScreenReaderEnabledUseCase
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Until addDescription is called, the single row is bound with this initial value.
     */
    private var description: String = ""

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_folder_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FolderHeaderViewHolder(
            binding = ItemViewFolderHeaderBinding.inflate(inflater, parent, false),
            markwon = markwon,
            screenReaderUseCase = screenReaderUseCase
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FolderHeaderViewHolder is bound, and it is the only holder type this adapter
        // creates.
        when (holder) {
            is FolderHeaderViewHolder -> {
                holder.bind(description)
            }
        }
    }

    /**
     * Stores the text and rebinds the row; calling it again replaces the previous description.
     */
    fun addDescription(description: String) {
        this.description = description
        notifyDataSetChanged()
    }
}
