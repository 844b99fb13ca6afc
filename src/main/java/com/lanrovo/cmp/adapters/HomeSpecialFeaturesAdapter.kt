/*
 * Shows SpecialFeature entries in expandable item_home rows, each with a switch that mirrors the
 * shared CMPActivity.allowedSpecialFeature list. Each bind sets the title and body, detaches the
 * old switch listener, and tags the switch with the entry. It then checks the switch if the list
 * contains the entry and attaches a fresh listener that edits the list on toggle. The listener
 * finds its entry through the tag. Row taps expand or collapse the description.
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
import com.lanrovo.helper.models.SpecialFeature

class HomeSpecialFeaturesAdapter(
    private val mListSpecialFeatures: List<SpecialFeature>?,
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
        return mListSpecialFeatures!!.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = getItemFromSpecialFeatures(position)
        item?.let {
            holder.setTitle(it.name, widthDensity)
            holder.setBody(it.description)
            // Removing the listener first keeps the setSwitch call below from being reported as a
            // user toggle that would edit allowedSpecialFeature.
            holder.mSwitch.setOnCheckedChangeListener(null)
            // The tag is the link between this switch and its entry; getOnCheckedChanged casts it
            // back to SpecialFeature.
            holder.mSwitch.tag = it
            // A null allowedSpecialFeature leaves the switch in whatever state the recycled holder
            // last had.
            CMPActivity.allowedSpecialFeature?.let { _ ->
                holder.setSwitch(
                    SimpleUtils.containsSpecialFeature(
                        CMPActivity.allowedSpecialFeature!!,
                        it
                    )
                )
            }
            // Attached only after the state is restored, so later toggles are the only ones that
            // reach the shared list.
            holder.mSwitch.setOnCheckedChangeListener(getOnCheckedChanged())
            holder.setBackgroundColor()
            holder.setOnContainerClick { upDateBodyContainer(holder) }
        }
    }

    /**
     * The current body visibility decides the direction: GONE becomes VISIBLE with the expand-less
     * arrow, and anything else becomes GONE with the expand-more arrow.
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

    private fun getItemFromSpecialFeatures(position: Int): SpecialFeature? {
        // A null or empty list or a negative position yields null, so the bind does nothing for
        // that row.
        return if (mListSpecialFeatures != null && mListSpecialFeatures.isNotEmpty() && position > -1) mListSpecialFeatures[position] else null
    }

    /**
     * Checked appends the tagged feature to allowedSpecialFeature. Unchecked removes the element
     * at the index returned by SimpleUtils.getPosSpecialFeature. Both are skipped through the safe
     * call when the list is null.
     */
    private fun getOnCheckedChanged(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            val specialFeature = compoundButton.tag as SpecialFeature
            if (isChecked) {
                CMPActivity.allowedSpecialFeature?.add(specialFeature)
            } else {
                CMPActivity.allowedSpecialFeature?.removeAt(
                    SimpleUtils.getPosSpecialFeature(
                        CMPActivity.allowedSpecialFeature!!,
                        specialFeature
                    )
                )
            }
        }
    }

}
