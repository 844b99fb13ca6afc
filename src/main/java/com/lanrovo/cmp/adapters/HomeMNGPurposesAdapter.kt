/*
 * Shows a list of PurposeExternal entries as expandable rows, each with a switch, and keeps the
 * shared CMPActivity.allowedPurposeMNG list in step with those switches. onCreateViewHolder
 * inflates item_home into a HomeViewHolder styled with the given text and background colours.
 * onBindViewHolder fills the title and body, sets the switch from whether the entry is already
 * allowed, and only then attaches a listener that adds or removes the entry when it is toggled.
 * The switch's tag carries the bound entry, so the listener knows which entry changed. Tapping a
 * row's container expands or collapses its body.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.HomeViewHolder
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.models.PurposeExternal

class HomeMNGPurposesAdapter(
    private val mListMNG: List<PurposeExternal>?,
    private val textColor: String,
    private val backgroundColor: String,
    private val widthDensity: Float
) : RecyclerView.Adapter<HomeViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HomeViewHolder {
        return HomeViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_home, viewGroup, false),
            textColor, backgroundColor
        )
    }

    override fun getItemCount(): Int {
        return mListMNG!!.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = getItemFromMNGPurposes(position)
        item?.let {
            holder.setTitle(it.name, widthDensity)
            holder.setBody(it.description)
            // Cleared before the switch state is restored, so a recycled holder's earlier listener
            // cannot add or remove entries during binding.
            holder.mSwitch.setOnCheckedChangeListener(null)
            // The listener reads the entry from this tag rather than from a position, so a
            // recycled holder acts on whichever entry it currently shows.
            holder.mSwitch.tag = it
            // When allowedPurposeMNG is null, setSwitch is not called, and the switch keeps
            // whatever state the holder already had.
            CMPActivity.allowedPurposeMNG?.let { _ ->
                holder.setSwitch(
                    SimpleUtils.containsPurposeExternal(
                        CMPActivity.allowedPurposeMNG!!,
                        it
                    )
                )
            }
            // Attached after setSwitch, so restoring the state above does not change
            // allowedPurposeMNG.
            holder.mSwitch.setOnCheckedChangeListener(
                getOnCheckedChanged()
            )
            holder.setBackgroundColor()
            holder.setOnContainerClick { upDateBodyContainer(holder) }
        }
    }

    /**
     * Toggles between collapsed (GONE, expand-more icon) and expanded (VISIBLE, expand-less icon)
     * based on the body's current visibility.
     */
    private fun upDateBodyContainer(holder: HomeViewHolder) {
        if (holder.mLBodyContainer.visibility == View.GONE) {
            holder.mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp)
            holder.mLBodyContainer.visibility = View.VISIBLE
        } else {
            holder.mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp)
            holder.mLBodyContainer.visibility = View.GONE
        }
    }

    private fun getItemFromMNGPurposes(position: Int): PurposeExternal? {
        // Returns null for a null or empty list or a negative position, and onBindViewHolder then
        // skips the row; for example, position 0 of an empty list gives null.
        return if (mListMNG != null && mListMNG.isNotEmpty() && position > -1) mListMNG[position] else null
    }

    /**
     * Turning the switch on appends the tagged entry. Turning it off removes the element at the
     * index from SimpleUtils.getPosPurposeExternal. If the allowed list is null, the safe call
     * skips both branches, including the !! argument.
     */
    private fun getOnCheckedChanged(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            val purposeExternal = compoundButton.tag as PurposeExternal
            if (isChecked) {
                CMPActivity.allowedPurposeMNG?.add(purposeExternal)
            } else {
                CMPActivity.allowedPurposeMNG?.removeAt(
                    SimpleUtils.getPosPurposeExternal(
                        CMPActivity.allowedPurposeMNG!!,
                        purposeExternal
                    )
                )
            }
        }
    }

}
