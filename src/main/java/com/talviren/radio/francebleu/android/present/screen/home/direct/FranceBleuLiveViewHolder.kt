/*
 * Binds one FranceBleuDirectItem card with its icon, title and optional subtitle, plus listen and
 * call buttons that forward clicks to optional listeners. Listeners are set once in init while the
 * holder is reused across items. bind rewrites every shown field each time, so nothing carries
 * over from a previous item.
 */
package com.talviren.radio.francebleu.android.present.screen.home.direct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemFranceBleuLiveBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FranceBleuDirectItem
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class FranceBleuLiveViewHolder(
    private val binding: ItemFranceBleuLiveBinding,
    private val onStationPlayClickListener: (() -> Unit)?,
    private val onStationCallClickListener: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // With a null listener the button stays clickable but the click does nothing.
            liveActionListen.setOnClickListener { onStationPlayClickListener?.invoke() }
            liveActionCall.setOnClickListener { onStationCallClickListener?.invoke() }
        }
    }

    fun bind(model: FranceBleuDirectItem) {
        with(binding) {
            liveIcon.setImageResource(model.icon)
            liveTitle.setText(model.title)
            liveSubtitle.setTextElseGone(model.subtitle)

            // Text and icon are set together in both branches so a recycled holder never mixes
            // states. playing true shows the stop label and icon, false the listen label and play
            // icon.
            if (model.playing) {
                liveActionListen.setText(R.string.on_air_stop)
                liveActionListen.setIconResource(R.drawable.ic_onair_stop)
            } else {
                liveActionListen.setText(R.string.on_air_listen)
                liveActionListen.setIconResource(R.drawable.ic_onair_play)
            }
        }
    }

    companion object {
        /**
         * The layout is inflated with attachToParent false because RecyclerView attaches item
         * views itself.
         */
        fun create(
            parent: ViewGroup,
            onStationPlayClickListener: (() -> Unit)?,
            onStationCallClickListener: (() -> Unit)?
        ) = FranceBleuLiveViewHolder(
            ItemFranceBleuLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onStationPlayClickListener,
            onStationCallClickListener
        )
    }
}
