/*
 * Changes the inherited between-items drawable: after an item, it is drawn only when the second
 * holder passed in is non-null and is not a DiffusionItemViewHolder.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.util.decoration.BetweenDrawableItemDecoration

class FolderItemDecoration(drawable: Drawable) : BetweenDrawableItemDecoration(drawable) {
    override fun mustDrawDecorationAfterItem(
        currentHolder: RecyclerView.ViewHolder,
        holder: RecyclerView.ViewHolder?,
    ): Boolean {
        return holder != null && holder !is DiffusionItemViewHolder
    }
}
