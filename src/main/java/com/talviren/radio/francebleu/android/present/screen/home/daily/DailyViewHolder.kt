/*
 * Hosts a nested grid of daily cards inside a home list row. The grid's adapter, column count and
 * spacing are set once at creation. Each bind maps the row's DailyDescription values to DailyCard
 * models, resolving icon, label and background through mapper functions. Each card's click
 * callback routes to the matching DailySectionClickListener method.
 */
package com.talviren.radio.francebleu.android.present.screen.home.daily

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDailyBinding
import com.talviren.radio.francebleu.android.present.screen.home.daily.mapper.getBackgroundResId
import com.talviren.radio.francebleu.android.present.screen.home.daily.mapper.getIconResId
import com.talviren.radio.francebleu.android.present.screen.home.daily.mapper.getLabelResId
import com.talviren.radio.francebleu.android.present.screen.home.daily.model.DailyCard
import com.talviren.radio.francebleu.android.present.screen.home.live.event.DailySectionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DailyItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.enums.DailyDescription
import com.talviren.radio.francebleu.android.present.util.decoration.GridSpacingBetweenItemDecoration

class DailyViewHolder(
    binding: ItemViewDailyBinding,
    private val dailyClickListener: DailySectionClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = DailyAdapter()

    init {
        with (binding.root) {
            val colsMax = context.resources.getInteger(R.integer.daily_column_span)
            // Inside with, a plain adapter names the RecyclerView's property, so the qualified
            // label is needed to reach the holder's DailyAdapter.
            this.adapter = this@DailyViewHolder.adapter
            this.layoutManager = GridLayoutManager(context, colsMax)
            val margin = context.resources.getDimensionPixelSize(R.dimen.size_8dp)
            addItemDecoration(GridSpacingBetweenItemDecoration(margin, margin))
            // Nested scrolling is off so the grid does not scroll on its own inside the outer
            // list.
            isNestedScrollingEnabled = false
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    fun bind(model: DailyItem) {
        // Cards keep the order of model.items, one card per value, so duplicate values produce
        // duplicate cards.
        adapter.refreshData(model.items.map { type ->
            DailyCard(
                iconResId = type.getIconResId(),
                labelResId = type.getLabelResId(),
                backgroundResId = type.getBackgroundResId(),
                listener = getListener(type)
            )
        })
    }

    /**
     * The when is an expression over the enum, so a new DailyDescription value fails to compile
     * until it gets a branch here.
     */
    private fun getListener(dailyDescription: DailyDescription) : () -> Unit {
        return when (dailyDescription) {
            DailyDescription.HOROSCOPE -> dailyClickListener::onHoroscopeClick
            DailyDescription.SUDOKU -> dailyClickListener::onSudokuClick
            DailyDescription.EVENT -> dailyClickListener::onEventClick
        }
    }
}
