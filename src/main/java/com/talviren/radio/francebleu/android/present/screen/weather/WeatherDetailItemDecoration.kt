/*
 * Restricts the shared between-items divider: a divider goes before an item only when the current
 * holder is an article row, and the second holder is not looked at.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.util.decoration.BetweenDrawableItemDecoration
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.ArticleViewHolder

class WeatherDetailItemDecoration(drawable: Drawable) : BetweenDrawableItemDecoration(drawable) {

    override fun mustDrawDecorationBeforeItem(currentHolder: RecyclerView.ViewHolder, holder: RecyclerView.ViewHolder): Boolean =
        currentHolder is ArticleViewHolder
}
