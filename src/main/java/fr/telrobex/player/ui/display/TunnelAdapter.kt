/*
 * A base RecyclerView adapter whose items report a click to the listener with the position they
 * were bound at, so the listener must be set before any click happens; subclasses can override the
 * fullscreen flag and the item limit.
 */
package fr.telrobex.player.ui.display

import androidx.recyclerview.widget.RecyclerView

abstract class TunnelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var listener: Listener

    var selectedVideoPosition: Int = 0

    interface Listener {
        fun onVideoSelected(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { listener.onVideoSelected(position) }
    }

    open fun displayOnlyInFullscreen() = false

    open fun getMaxNbItem() = MAX_NB_ITEM

    companion object {
        const val MIN_NB_ITEM = 1

        private const val MAX_NB_ITEM = 30
    }
}
