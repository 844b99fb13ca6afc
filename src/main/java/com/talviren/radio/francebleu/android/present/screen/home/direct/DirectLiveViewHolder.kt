/*
 * Hosts a nested grid of live-station cards inside one row of an outer RecyclerView. Each holder
 * owns a DirectAdapter built once from the three listeners, and init sets up the inner list's
 * grid, spacing and scrolling once per holder. bind only hands the item's directs to refreshData,
 * so rebinding a recycled holder diffs against what it showed before.
 */
package com.talviren.radio.francebleu.android.present.screen.home.direct

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemDirectLiveBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DirectLiveItem
import com.talviren.radio.francebleu.android.present.util.decoration.GridSpacingBetweenItemDecoration
import com.talviren.radio.francebleu.android.present.util.extension.getContext

class DirectLiveViewHolder(
    binding: ItemDirectLiveBinding,
    onFranceBleuLivePlayToggleClickListener: (() -> Unit)?,
    onFranceBleuCallClickListener: (() -> Unit)?,
    onFrance3LivePlayToggleClickListener: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = DirectAdapter(
        onFranceBleuLivePlayToggleClickListener,
        onFranceBleuCallClickListener,
        onFrance3LivePlayToggleClickListener
    )

    init {
        with(binding.directList) {
            // The column count comes from an integer resource, so it can vary with configuration
            // qualifiers.
            val columnCount = this@DirectLiveViewHolder.getContext().resources.getInteger(R.integer.direct_column_span)
            // The qualified this is needed because inside with(binding.directList) a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@DirectLiveViewHolder.adapter
            layoutManager = GridLayoutManager(
                this@DirectLiveViewHolder.getContext(),
                columnCount,
                RecyclerView.VERTICAL,
                false
            )

            val padding = this@DirectLiveViewHolder.getContext().resources.getDimensionPixelSize(R.dimen.size_16dp)

            addItemDecoration(GridSpacingBetweenItemDecoration(padding, padding))

            // Nested scrolling is off so the inner grid does not scroll by itself and the outer
            // list handles the gesture.
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    fun bind(model: DirectLiveItem) {
        adapter.refreshData(model.directs)
    }
}
