/*
 * Shows features as rows whose description toggles on tap, with the status label always hidden. A
 * null or empty list still yields one placeholder row holding the empty-fields text, which is also
 * the last row, so its divider is hidden.
 */
package com.lanrovo.cmp.adapters

import android.view.View
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder
import com.lanrovo.helper.models.Feature

class DetailFeatureAdapter(
    emptyFieldsText: String,
    features: List<Feature>?,
) : DetailAdapter() {
    /**
     * A null list becomes an empty one, so later size checks need no null handling.
     */
    private var mFeatures: List<Feature> = features ?: ArrayList()
    private val mEmptyFieldsText: String = emptyFieldsText

    override fun onBindViewHolder(holder: VendorDetailViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mStatus.visibility = View.GONE
        if (mFeatures.size != 0) {
            bindDataHolder(holder, position)
        } else {
            holder.mTitle.text = mEmptyFieldsText
            holder.mDetails.text = ""
            // Clearing the listener stops a recycled feature row's toggle from carrying over to
            // the placeholder.
            holder.mContainer.setOnClickListener(null)
        }
    }

    private fun bindDataHolder(holder: VendorDetailViewHolder, position: Int) {
        holder.mTitle.text = mFeatures[position].name
        holder.mDetails.text = mFeatures[position].description
        // Each tap reads the holder's current visibility, so the toggle works per row.
        holder.mContainer.setOnClickListener {
            holder.mDetails.visibility =
                if (holder.mDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        holder.itemView.tag = mFeatures[position]
    }

    override fun getItemCount(): Int {
        // An empty list returns 1 so the placeholder renders; three features return 3.
        return if (mFeatures.size == 0) 1 else mFeatures.size
    }
}
