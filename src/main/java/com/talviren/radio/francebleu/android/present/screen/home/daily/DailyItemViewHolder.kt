/*
 * Inflates and binds one daily card. Its label, tinted background, ripple, icon and click action
 * all come from the DailyCard.
 */
package com.talviren.radio.francebleu.android.present.screen.home.daily

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewDailyItemBinding
import com.talviren.radio.francebleu.android.present.screen.home.daily.model.DailyCard
import com.talviren.radio.francebleu.android.present.util.extension.addRipple

class DailyItemViewHolder(private val binding: ItemViewDailyItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): DailyItemViewHolder {
            val context = parent.context
            // attachToParent is false because RecyclerView attaches the view itself; the parent is
            // passed only for its layout params.
            val binding = ItemViewDailyItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return DailyItemViewHolder(binding)
        }
    }

    fun bind(model: DailyCard) {
        with(binding.root) {
            setText(model.labelResId)
            backgroundTintList = AppCompatResources.getColorStateList(context, model.backgroundResId)
            addRipple()
            icon = ContextCompat.getDrawable(context, model.iconResId)
            // The listener is replaced on every bind, so a recycled view calls the current card's
            // listener rather than the previous one.
            setOnClickListener { model.listener.invoke() }
        }
    }
}
