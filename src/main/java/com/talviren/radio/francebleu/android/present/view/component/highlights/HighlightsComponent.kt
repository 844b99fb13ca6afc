/*
 * A horizontal RecyclerView that shows highlights through its own HighlightsAdapter. Callers set
 * onHighlightClickListener and pass new lists through update.
 */
package com.talviren.radio.francebleu.android.present.view.component.highlights

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.util.decoration.SpacingItemDecorator

class HighlightsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var onHighlightClickListener: ((HighlightItem) -> Unit)? = null

    /**
     * The lambda reads onHighlightClickListener when a click happens, so the listener can be set
     * or replaced after construction. While it is null, clicks are ignored.
     */
    private val highlightsAdapter = HighlightsAdapter { onHighlightClickListener?.invoke(it) }

    init {
        adapter = highlightsAdapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // The 16dp dimension is converted to pixels and passed to the decorator, with 0 as its
        // other spacing value.
        val horizontalSpacingItemDecorator =
            context.resources.getDimensionPixelSize(R.dimen.size_16dp)
        addItemDecoration(SpacingItemDecorator(context, 0, horizontalSpacingItemDecorator))
    }

    fun update(items: List<HighlightItem>) {
        highlightsAdapter.refreshData(items)
    }
}
