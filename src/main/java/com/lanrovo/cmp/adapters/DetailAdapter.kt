/*
 * Base RecyclerView adapter that inflates one shared row layout and hides the divider on the last
 * row. Subclasses call super first, then bind content and supply their own item count.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorDetailViewHolder

open class DetailAdapter : RecyclerView.Adapter<VendorDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorDetailViewHolder {
        val mView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vendor_detail, parent, false)
        return VendorDetailViewHolder(mView)
    }

    override fun onBindViewHolder(holder: VendorDetailViewHolder, position: Int) {
        // With three items, only position 2 hides the divider. VISIBLE is set explicitly because a
        // recycled holder may still be GONE from an earlier last row.
        if (position == itemCount - 1) {
            holder.mDivider.visibility = View.GONE
        } else {
            holder.mDivider.visibility = View.VISIBLE
        }
    }

    /**
     * The base count is zero, so rows appear only where a subclass overrides this.
     */
    override fun getItemCount(): Int {
        return 0
    }
}
