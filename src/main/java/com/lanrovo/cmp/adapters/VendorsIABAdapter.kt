/*
 * Binds vendors to rows that each carry a consent switch and an optional legitimate-interest
 * switch, reading and writing the allowed lists held statically on CMPActivity. Each bind detaches
 * the old switch listeners, sets the checked state from those lists, then attaches new listeners
 * that add or remove the row's vendor. Row taps go through one cached listener that passes the
 * tagged vendor to the AdapterClickListener. allowAll and rejectAll rewrite all three lists and
 * rebind every row.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorIABViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.helper.models.GoogleATP

/**
 * hideLI equal to 1 hides the legitimate-interest controls on every row; mLegitimateUses is the
 * label text shown beside that switch when it is visible.
 */
class VendorsIABAdapter(
    private val mVendors: ArrayList<Vendor>,
    private val mAdapterListener: AdapterClickListener,
    private val mGoogleVendors: List<GoogleATP>,
    private val mLegitimateUses: String,
    private val colorCodeConfig: String,
    private val widthDensity: Float,
    private val hideLI: Int
) : RecyclerView.Adapter<VendorIABViewHolder>() {
    private var mClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorIABViewHolder = VendorIABViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vendor_iab, parent, false), colorCodeConfig
    )

    override fun onBindViewHolder(holder: VendorIABViewHolder, position: Int) {
        holder.mTitle.text = mVendors[position].name

        val allowedVendors = CMPActivity.allowedVendors
        // Detaching before setting isChecked stops a recycled row's earlier listener from firing
        // and editing the shared list for the wrong vendor.
        holder.mStatus.setOnCheckedChangeListener(null)
        if (allowedVendors != null) {
            holder.mStatus.isChecked = SimpleUtils.containsVendor(allowedVendors, mVendors[position])
        }

        val allowedVendorsLG = CMPActivity.allowedVendorsLG
        holder.mLGStatus.setOnCheckedChangeListener(null)
        if (allowedVendorsLG != null) {
            holder.mLGStatus.isChecked = SimpleUtils.containsVendor(allowedVendorsLG, mVendors[position])
        }

        // With hideLI 0, a vendor whose legIntPurposeIds is [2, 7] shows the switch and label,
        // while one with an empty list hides both; with hideLI 1 both stay hidden.
        if (hideLI != 1) {
            if (mVendors[position].legIntPurposeIds.size > 0) {
                holder.mLGStatus.visibility = View.VISIBLE
                holder.mLGLabel.visibility = View.VISIBLE
                holder.mLGLabel.text = mLegitimateUses
            } else {
                holder.mLGStatus.visibility = View.GONE
                holder.mLGLabel.visibility = View.GONE
            }
        }else{
            holder.mLGStatus.visibility = View.GONE
            holder.mLGLabel.visibility = View.GONE
        }

        // The tag lets the single shared click listener find this row's vendor.
        holder.itemView.tag = mVendors[position]
        holder.itemView.setOnClickListener(onClickListener)
        holder.mStatus.setOnCheckedChangeListener(null)
        // Checking vendor id 755 also refills allowedGoogleATP with every entry of mGoogleVendors,
        // and unchecking it empties that list, so the Google list follows that one vendor's
        // switch.
        holder.mStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                CMPActivity.allowedVendors?.add(mVendors[position])
                if (mVendors[position].id == 755) {
                    CMPActivity.allowedGoogleATP?.clear()
                    for (i in 0 until mGoogleVendors.size) {
                        CMPActivity.allowedGoogleATP?.add(mGoogleVendors[i])
                    }
                }
            } else {
                // containsVendorPos returns -1 when the vendor is absent; only a found vendor is
                // removed, at the index it reports.
                if (SimpleUtils.containsVendorPos(CMPActivity.allowedVendors!!, mVendors[position]) != -1) {
                    CMPActivity.allowedVendors?.removeAt(SimpleUtils.containsVendorPos(CMPActivity.allowedVendors!!, mVendors[position]))

                    if (mVendors[position].id == 755) {
                        CMPActivity.allowedGoogleATP?.clear()
                    }
                }
            }
        }

        holder.mLGStatus.setOnCheckedChangeListener(null)
        holder.mLGStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                CMPActivity.allowedVendorsLG?.add(mVendors[position])
            } else {
                if (SimpleUtils.containsVendorPos(CMPActivity.allowedVendorsLG!!, mVendors[position]) != -1) {
                    CMPActivity.allowedVendorsLG?.removeAt(SimpleUtils.containsVendorPos(CMPActivity.allowedVendorsLG!!, mVendors[position]))
                }
            }
        }
        holder.setSwitchColor(widthDensity)
    }

    /**
     * Created on first access and cached in mClickListener, so every row shares one listener
     * instance.
     */
    private val onClickListener: View.OnClickListener
        get() {
            if (mClickListener == null) {
                mClickListener = View.OnClickListener { v ->
                    val vendor = v.tag as Vendor
                    mAdapterListener.onClick(vendor)
                }
            }
            return mClickListener!!
        }

    override fun getItemCount(): Int = mVendors.size

    /**
     * Clearing first means repeated calls leave no duplicates; legitimate-interest consent goes
     * only to vendors with at least one legIntPurposeIds entry, the same rule that shows that
     * switch.
     */
    fun allowAll() {
        CMPActivity.allowedVendors?.clear()
        CMPActivity.allowedVendorsLG?.clear()
        CMPActivity.allowedGoogleATP?.clear()

        for (i in 0 until mVendors.size) {
            CMPActivity.allowedVendors?.add(mVendors[i])
            if (mVendors[i].legIntPurposeIds.size > 0){
                CMPActivity.allowedVendorsLG?.add(mVendors[i])
            }
        }

        for (i in 0 until mGoogleVendors.size) {
            CMPActivity.allowedGoogleATP?.add(mGoogleVendors[i])
        }
        // Rebinding re-reads the lists so each visible switch matches the new state.
        notifyDataSetChanged()
    }

    /**
     * Empties all three lists, then rebinds so every switch is recomputed from them.
     */
    fun rejectAll() {
        CMPActivity.allowedGoogleATP?.clear()
        CMPActivity.allowedVendors?.clear()
        CMPActivity.allowedVendorsLG?.clear()
        notifyDataSetChanged()
    }
}
