package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R

/**
 * Provides a view of each Vendor detail row.
 * It contains:
 * [mContainer] the vendor row detail view
 * [mTitle] the vendor detail title info
 * [mDetails] the vendor detail info
 * [mDivider] a divider line
 * [mStatus] the vendor detail status
 */

class VendorDetailViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Lookups run once per holder, so binding never searches the view tree. A row layout lacking
     * any of these ids makes construction throw.
     */
    val mTitle: TextView = itemView.findViewById(R.id.row_vendor_detail_title)
    val mDetails: TextView = itemView.findViewById(R.id.row_vendor_detail_details)
    val mContainer: LinearLayout = itemView.findViewById(R.id.ll_container)
    val mStatus: TextView = itemView.findViewById(R.id.row_vendor_detail_status)
    val mDivider: View = itemView.findViewById(R.id.row_vendor_detail_divider)

}
