/*
 * Row whose root is a nested RecyclerView of local articles. It snaps one page at a time and adds
 * spacing between items. The adapter, snap helper and decoration are set up once in init, and
 * bindArticle only replaces the adapter's data. Scroll position is saved and restored through the
 * layout manager; a null state scrolls back to the first item, so a reused holder does not keep
 * another row's position.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.os.Parcelable
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLiveLocalizedBinding
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.LiveLocalAdapter
import com.talviren.radio.francebleu.android.present.screen.home.live.model.LocalActualitiesItem
import com.talviren.radio.francebleu.android.present.util.decoration.SpacingItemDecorator

class LiveLocalizedViewHolder(
    private val binding: ItemViewLiveLocalizedBinding,
    onLocalArticleClickListener: (ArticleClickEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root), InnerRecyclerStateHolder {

    private val liveLocalAdapter = LiveLocalAdapter(onLocalArticleClickListener)
    private val pagerSnapHelper = PagerSnapHelper()

    init {
        binding.root.apply {
            adapter = liveLocalAdapter
            // Tells the RecyclerView that adapter changes do not change its own size.
            setHasFixedSize(true)
            // Attached in init, not in bind, so rebinding never attaches the helper again.
            pagerSnapHelper.attachToRecyclerView(this)
            // Added once; adding it in bind would stack another decoration on every rebind.
            addItemDecoration(
                SpacingItemDecorator(
                    context,
                    0,
                    resources.getDimensionPixelSize(R.dimen.size_16dp)
                )
            )
        }
    }

    fun bindArticle(actualityDto: LocalActualitiesItem) {
        liveLocalAdapter.showData(actualityDto.actualities, false)
    }

    override val innerRecyclerState: Parcelable?
        get() = binding.root.layoutManager?.onSaveInstanceState()

    override fun restoreInnerRecyclerState(parcelable: Parcelable?) {
        binding.root.layoutManager?.apply {
            if (parcelable != null) {
                onRestoreInstanceState(parcelable)
            } else {
                // A null state means nothing was saved, so the list goes back to its start.
                scrollToPosition(0)
            }
        }
    }
}
