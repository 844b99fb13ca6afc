/*
 * Shows external purposes as rows with the status label visible and forwards taps to the
 * AdapterClickListener. Each PurposeExternal is stored as its row's tag, which a single shared
 * listener casts back on click. A null or empty list gives one placeholder row with the
 * empty-fields text, no status label and no click handling.
 */
package com.lanrovo.cmp.adapters

import android.view.View
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.helper.models.PurposeExternal

class DetailPurposeFakeAdapter(
    enabledText: String,
    disabledText: String,
    emptyFieldsText: String,
    purposes: List<PurposeExternal>?,
    clickListener: AdapterClickListener
) : DetailAdapter() {
    /**
     * Null becomes an empty list, so the empty-state path replaces null handling.
     */
    private var mPurposes: List<PurposeExternal> = purposes ?: ArrayList()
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
        // Removes a listener left from a recycled data row, so the placeholder is not clickable.
        holder.itemView.setOnClickListener(null)
    }

    private fun bindDataHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mPurposes[position].name
        holder.mDetails.text = mPurposes[position].description
        holder.mStatus.visibility = View.VISIBLE
        // The tag must be a PurposeExternal, because the shared listener casts it on click.
        holder.itemView.tag = mPurposes[position]
        holder.itemView.setOnClickListener(clickListener)
    }

    /**
     * Created lazily on first bind and reused for every row, so rows never get separate listener
     * instances.
     */
    private val clickListener: View.OnClickListener
        get() {
            if (mOnClick == null) {
                mOnClick = View.OnClickListener { v ->
                    mClickListener.onClick(v.tag as PurposeExternal)
                }
            }
            return mOnClick!!
        }

    override fun getItemCount(): Int {
        // Returns 1 for an empty list so the placeholder shows; five purposes give 5.
        return if (mPurposes.size == 0) 1 else mPurposes.size
    }
}
