/*
 * Lists VendorFake names with a status switch that reflects and edits the shared
 * CMPActivity.allowedFakeVendors list. Tapping a row passes its vendor, read from the row's tag,
 * to the AdapterClickListener. allowAll and rejectAll rewrite the shared list and call
 * notifyDataSetChanged, so every visible switch is rebound from the new contents.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorFakeViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.cmp.models.VendorFake

class VendorsFakeAdapter(
    private val mFakeVendors: List<VendorFake>,
    private val mAdapterListener: AdapterClickListener,
    private val colorCodeConfig: String
) :
    RecyclerView.Adapter<VendorFakeViewHolder>() {

    /**
     * Created once on first use by getOnClickListener and shared by every row; it works per row
     * because it reads the vendor from the clicked view's tag.
     */
    private var mClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorFakeViewHolder {
        return VendorFakeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_vendor_fake, parent, false),
            colorCodeConfig
        )
    }

    override fun onBindViewHolder(holder: VendorFakeViewHolder, position: Int) {
        // Detach the previous listener so restoring the checked state does not touch the allowed list
        holder.mStatus.setOnCheckedChangeListener(null)
        holder.mTitle.text = mFakeVendors[position].name
        // If allowedFakeVendors is null, isChecked is not set here, and the recycled switch keeps
        // its previous state.
        CMPActivity.allowedFakeVendors?.let {
            holder.mStatus.isChecked =
                SimpleUtils.containsFakeVendor(it, mFakeVendors[position])
        }
        // getOnClickListener's shared listener reads this tag to find which vendor was tapped.
        holder.itemView.tag = mFakeVendors[position]
        holder.itemView.setOnClickListener(getOnClickListener())
        // This listener refers to mFakeVendors[position] for the position passed to this bind.
        // Checking appends that vendor; unchecking removes the element at the index from
        // SimpleUtils.containsVendorPos.
        holder.mStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                CMPActivity.allowedFakeVendors?.add(mFakeVendors[position])
            } else {
                CMPActivity.allowedFakeVendors?.removeAt(
                    SimpleUtils.containsVendorPos(CMPActivity.allowedFakeVendors!!, mFakeVendors[position])
                )
            }
        }

        holder.setSwitchColor()
    }

    private fun getOnClickListener(): View.OnClickListener {
        if (mClickListener == null) {
            mClickListener = View.OnClickListener {
                mAdapterListener.onClick(it.tag as VendorFake)
            }
        }
        return mClickListener!!
    }

    override fun getItemCount(): Int {
        return mFakeVendors.size
    }

    /**
     * Clearing first means each vendor ends up in the list exactly once; for example, 3 vendors
     * give a list of size 3 even if some were already allowed. The rebind then checks each switch,
     * and no listener fires because onBindViewHolder detaches it first.
     */
    fun allowAll() {
        CMPActivity.allowedFakeVendors?.clear()
        for (i in mFakeVendors.indices) {
            CMPActivity.allowedFakeVendors?.add(mFakeVendors[i])

        }
        notifyDataSetChanged()
    }

    /**
     * After clearing, the rebind finds no vendor in the list and sets every switch to unchecked,
     * with listeners detached while it does so.
     */
    fun rejectAll() {
        CMPActivity.allowedFakeVendors?.clear()
        notifyDataSetChanged()
    }


}
