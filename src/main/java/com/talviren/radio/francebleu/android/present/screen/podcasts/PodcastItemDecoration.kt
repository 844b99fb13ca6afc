/*
 * Directs the inherited between-items decoration to draw its drawable before show rows only. Error
 * rows and any other holders never get a divider above them.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.ShowsSearchViewHolder
import com.talviren.radio.francebleu.android.present.util.decoration.BetweenDrawableItemDecoration

class PodcastItemDecoration(drawable: Drawable) : BetweenDrawableItemDecoration(drawable) {

    override fun mustDrawDecorationBeforeItem(
        currentHolder: RecyclerView.ViewHolder,
        previousHolder: RecyclerView.ViewHolder?
    ): Boolean {
        // The previous holder is not consulted; only the current row's holder type decides.
        return currentHolder is ShowsSearchViewHolder
    }
}
