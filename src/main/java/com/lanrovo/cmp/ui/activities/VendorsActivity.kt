/*
 * Shows two vendor sections, the IAB vendors and a second "fake" vendor list, each in a
 * RecyclerView, with accept-all and reject-all buttons. onCreate loads both lists from
 * CacheManager and sorts them when the "VendorListSorted" config is true. It then builds the
 * adapters, styles the buttons and finally handles a deep link. Tapping a row, or arriving with a
 * vendor id extra, opens VendorsDetailActivity for that id. The Google ATP list is loaded with the
 * fake vendors but used by the IAB adapter, so initIFakeVendors must run before setupIABVendors.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.VendorsFakeAdapter
import com.lanrovo.cmp.adapters.VendorsIABAdapter
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.cmp.utils.tools.VendorsComparator
import com.lanrovo.cmp.utils.tools.VendorsFakeComparator
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.helper.models.GoogleATP

class VendorsActivity : Activity() {
    private var mVendors: ArrayList<Vendor>? = null
    private var mFakeVendors: ArrayList<VendorFake>? = null
    private var mVendorsAdapter: VendorsIABAdapter? = null
    private var mVendorsAdapterFake: VendorsFakeAdapter? = null
    private var mGoogleVendors: List<GoogleATP>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vendors)
        initIABVendors()
        initIFakeVendors()
        setupIABVendors()
        setupFakeVendors()
        setupResources()
        setupDeepLink()
    }

    private fun setupResources() {
        val mVendorsTitle = findViewById<TextView>(R.id.vendors_title)
        val mVendorsAcceptAll = findViewById<TextView>(R.id.vendors_accept_all)
        val mVendorsRejectAll = findViewById<TextView>(R.id.vendors_reject_all)
        mVendorsTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorListHeaderTitle")
        mVendorsAcceptAll.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentManagementAcceptAllButtonTitle")
        mVendorsRejectAll.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentManagementRejectAllButtonTitle")
        // Both button texts use the "linkSwitchBackground" color code, falling back to
        // Constants.Default.DEF_COLOR. Color.parseColor throws IllegalArgumentException if the
        // resulting string is not a valid color such as "#RRGGBB".
        mVendorsAcceptAll.setTextColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                )
            )
        )
        mVendorsRejectAll.setTextColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                )
            )
        )
        // Each button applies to the IAB list first, then the fake list; a list without an
        // adapter is skipped.
        mVendorsAcceptAll.setOnClickListener { v: View? ->
            mVendorsAdapter?.allowAll()
            mVendorsAdapterFake?.allowAll()
        }
        mVendorsRejectAll.setOnClickListener { v: View? ->
            mVendorsAdapter?.rejectAll()
            mVendorsAdapterFake?.rejectAll()
        }
    }

    /**
     * A failed read becomes an empty list rather than closing the screen, so setupFakeVendors then
     * hides the section label. Sorting is skipped silently when the flag is missing (the !! on
     * null throws), is not a Boolean (the cast throws), or the cache or list is null. The sort
     * reorders the returned list in place.
     */
    private fun initIFakeVendors() {
        try {
            mFakeVendors = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.mFakeVendors
        } catch (e: Exception) {
            mFakeVendors = ArrayList()
        }
        try {
            val vendorsSorted = com.lanrovo.cmp.manager.CacheManager.getInstance(this)!!
                .getConfigByName("VendorListSorted") as Boolean?
            if (vendorsSorted!!) {
                mFakeVendors!!.sortWith(VendorsFakeComparator())
            }
        } catch (ignore: Exception) {
        }
        try {
            mGoogleVendors = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.mGoogleATP
        } catch (e: Exception) {
            mGoogleVendors = ArrayList()
        }
    }

    /**
     * Unlike the fake list, a failed IAB read calls finish() and skips sorting. onCreate still
     * continues through the remaining setup steps with mVendors null, so no IAB adapter is
     * created.
     */
    private fun initIABVendors() {
        try {
            mVendors = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.mIABVendors
        } catch (e: Exception) {
            finish()
            return
        }
        try {
            val vendorsSorted = com.lanrovo.cmp.manager.CacheManager.getInstance(this)!!
                .getConfigByName("VendorListSorted") as Boolean?
            if (vendorsSorted!!) {
                mVendors!!.sortWith(VendorsComparator())
            }
        } catch (ignore: Exception) {
        }
    }

    private fun setupIABVendors() {
        Log.e("hideL", "setupIABVendors")

        // dpWidth holds pixels, and dividing it by density below gives the width in dp. For
        // example, 1080 px at density 3.0 passes 360 to the adapter.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density: Float = resources.displayMetrics.density
        val dpWidth = displayMetrics.widthPixels

        val mLabelVendorsList = findViewById<TextView>(R.id.label_vendors_list)
        mLabelVendorsList.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentToolPartnersIAB")
        val mListVendors = findViewById<RecyclerView>(R.id.vendors_list)
        mListVendors.layoutManager = LinearLayoutManager(this)

        // getHideLI() is read through the nullable instance. A null instance or a null value gives
        // 0; otherwise the stored number is passed on unchanged.
        val hideLI: Int = if (com.lanrovo.cmp.manager.CacheManager.getInstance(this)
                ?.getHideLI() != null) com.lanrovo.cmp.manager.CacheManager.getInstance(this)!!
            .getHideLI()!!
        else 0

        mVendorsAdapter =
            if (mVendors != null) VendorsIABAdapter(
                mVendors!!,
                adapterListener,
                mGoogleVendors!!,
                GlobalUtils.getConfigIfAvailable(this, "LegitimateUses"),
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                ),
                dpWidth / density,
                hideLI
            ) else null
        mListVendors.adapter = mVendorsAdapter
    }

    /**
     * The getter builds a new listener object each time it is read. The clicked item is cast to
     * Vendor; a null item is ignored, and otherwise the vendor's id opens the detail screen.
     */
    private val adapterListener: AdapterClickListener
        private get() = object : AdapterClickListener {
            override fun onClick(item: Any?) {
                val vendor = item as Vendor?
                if (vendor != null) {
                    showVendor(vendor.id)
                }
            }
        }

    private fun setupFakeVendors() {
        val mLabelVendorsOutList = findViewById<TextView>(R.id.label_vendors_out_list)
        mLabelVendorsOutList.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentToolPartnersFakeIAB")
        val mListVendorsOut = findViewById<RecyclerView>(R.id.vendors_out_list)
        mListVendorsOut.layoutManager = LinearLayoutManager(this)
        mVendorsAdapterFake =
            if (mFakeVendors != null) VendorsFakeAdapter(
                mFakeVendors!!,
                adapterListenerFake,
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                )
            ) else null
        mListVendorsOut.adapter = mVendorsAdapterFake
        // Only the section label is hidden when there are no fake vendors; the RecyclerView stays
        // in place with no rows.
        if (mFakeVendors == null || mFakeVendors!!.size == 0) {
            mLabelVendorsOutList.visibility = View.GONE
        }
    }

    /**
     * Works like adapterListener but casts the clicked item to VendorFake.
     */
    private val adapterListenerFake: AdapterClickListener
        private get() = object : AdapterClickListener {
            override fun onClick(item: Any?) {
                val vendor = item as VendorFake?
                if (vendor != null) {
                    showVendor(vendor.id)
                }
            }
        }

    /**
     * REORDER_TO_FRONT brings an already running VendorsDetailActivity forward instead of stacking
     * a new one. The id travels as an Int under "vendor_detail_id_extra", and the request code is
     * 300.
     */
    private fun showVendor(vendor: Int) {
        val intent = Intent(this, VendorsDetailActivity::class.java)
        intent.putExtra("vendor_detail_id_extra", vendor)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, 300)
    }

    /**
     * Runs last in onCreate, after both lists are set up. The "vendor_id_extra" extra must be a
     * String holding an integer. For example, "42" opens vendor 42, while "abc" fails toInt and is
     * ignored, as is a missing extra.
     */
    private fun setupDeepLink() {
        if (intent != null && intent.extras != null) {
            val vendor = intent.extras!!.getString("vendor_id_extra")
            if (vendor != null) {
                try {
                    val vendorId = vendor.toInt()
                    showVendor(vendorId)
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
