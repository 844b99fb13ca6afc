/*
 * Decides where the divider drawable appears in the live list. The drawing is done by
 * BetweenDrawableItemDecoration, and this subclass only answers, for each holder, whether the
 * drawable goes before that item.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.decoration

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleEventViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleLocalizedViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleVideoViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleViewHolder
import com.talviren.radio.francebleu.android.present.util.decoration.BetweenDrawableItemDecoration

/**
 * Custom [BetweenDrawableItemDecoration] to draw the decoration between predefined items.
 */
class LiveItemDecoration(drawable: Drawable) : BetweenDrawableItemDecoration(drawable) {

    /**
     * Only the four article holder types get a divider before them, and the second holder argument
     * is not read, so the neighbouring item has no effect.
     */
    override fun mustDrawDecorationBeforeItem(
        currentHolder: RecyclerView.ViewHolder,
        holder: RecyclerView.ViewHolder?,
    ) =
        currentHolder is ArticleViewHolder ||
                currentHolder is ArticleLocalizedViewHolder ||
                currentHolder is ArticleEventViewHolder ||
                currentHolder is ArticleVideoViewHolder
}
