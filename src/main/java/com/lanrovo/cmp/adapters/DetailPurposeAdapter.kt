/*
 * Shows purposes with a status label whose text and colour reflect whether each purpose is in
 * CMPActivity.allowedPurposesIAB, and forwards row taps to the AdapterClickListener. Each row's
 * Purpose is stored as the item view's tag, and one shared click listener casts that tag back, so
 * binding and clicking depend on each other. A null or empty list renders one placeholder row with
 * no status and no click handling.
 */
package com.lanrovo.cmp.adapters

import android.view.View
import androidx.core.content.ContextCompat
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.models.Purpose

class DetailPurposeAdapter(
    enabledText: String,
    disabledText: String,
    emptyFieldsText: String,
    purposes: List<Purpose>?,
    clickListener: AdapterClickListener
) : DetailAdapter() {
    private var mPurposes: List<Purpose> = purposes ?: ArrayList()
    private val mClickListener = clickListener
    private val mEnabledText: String = enabledText
    private val mDisabledText: String = disabledText
    private val mEmptyFieldsText: String = emptyFieldsText
    private var mOnClick: View.OnClickListener? = null

    override fun onBindViewHolder(holder: VendorDetailViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (mPurposes.size != 0) bindDataHolder(holder, position) else bindEmptyHolder(
            holder,
            position
        )
    }

    private fun bindEmptyHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mEmptyFieldsText
        holder.mDetails.text = ""
        holder.mStatus.visibility = View.GONE
        // Clears the shared listener that a recycled data row may still carry.
        holder.itemView.setOnClickListener(null)
    }

    private fun bindDataHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mPurposes[position].name
        holder.mDetails.text = mPurposes[position].description
        // The check is made at bind time against the static set; the !! throws if that set is null
        // when rows bind.
        val consent: Boolean =
            SimpleUtils.containsPurpose(CMPActivity.allowedPurposesIAB!!, mPurposes[position])
        holder.mStatus.visibility = View.VISIBLE
        holder.mStatus.text = if (consent) mEnabledText else mDisabledText
        // Text and colour are both set on every bind because a recycled holder keeps the previous
        // row's values.
        holder.mStatus.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (consent) R.color.colorCmpBlue else R.color.colorCmpRed
            )
        )
        holder.itemView.tag = mPurposes[position]
        // The tag set just above is what the listener hands back on a click.
        holder.itemView.setOnClickListener(clickListener)
    }

    /**
     * Created once on first use and then shared by all rows; it relies on each row's tag being a
     * Purpose.
     */
    private val clickListener: View.OnClickListener
        get() {
            if (mOnClick == null) {
                mOnClick = View.OnClickListener { v ->
                    mClickListener.onClick(v.tag as Purpose)
                }
            }
            return mOnClick!!
        }

    override fun getItemCount(): Int {
        // Returns 1 for an empty list so the placeholder appears; otherwise it returns one row per
        // purpose.
        return if (mPurposes.size == 0) 1 else mPurposes.size
    }
}
