/*
 * Shows the cached Google ATP vendors in a list, with accept-all and reject-all links and a detail
 * dialog for each vendor. onCreate inflates the layout. setupFakeVendors then reads the vendors
 * from CacheManager and binds a GoogleFakeAdapter, and setupResources labels and colors the header
 * texts from config. Tapping a row goes through the adapter listener to showVendor, which opens an
 * InfoDialog with the vendor name and policy link. The adapter field is the shared state: the two
 * bulk links act on it and do nothing while it is null.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.GoogleFakeAdapter
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.ui.dialogs.InfoDialog
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.GoogleATP

class VendorsGoogleActivity : Activity() {

    private var mVendorsAdapterFake: GoogleFakeAdapter? = null
    private var mGoogleATPs: List<GoogleATP>? = null


    /**
     * This is a custom getter, so each read builds a new listener; it is read once, when the
     * adapter is created. Null items are ignored.
     */
    private val adapterListenerFake: AdapterClickListener
        get() = object : AdapterClickListener {
            override fun onClick(item: Any?) {
                val obj = item as GoogleATP?
                if (obj != null)
                    showVendor(obj)
            }

        }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vendors_google)

        setupFakeVendors()
        setupResources()
    }

    private fun setupResources() {
        val vendorsTitle: TextView = findViewById(R.id.vendors_title)
        val vendorsAcceptAll: TextView = findViewById(R.id.vendors_accept_all)
        val vendorsRejectAll: TextView = findViewById(R.id.vendors_reject_all)

        vendorsTitle.text =
            GlobalUtils.getConfigIfAvailable(this, "VendorListGoogleAdsLabel")
        vendorsTitle.isAllCaps = true

        vendorsAcceptAll.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentManagementAcceptAllButtonTitle")
        vendorsAcceptAll.setTextColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                )
            )
        )
        // If no vendor list was cached, the adapter is null and this tap does nothing; the same
        // holds for the reject-all link.
        vendorsAcceptAll.setOnClickListener { v: View? ->
            mVendorsAdapterFake?.allowAll()
        }

        vendorsRejectAll.text =
            GlobalUtils.getConfigIfAvailable(this, "ConsentManagementRejectAllButtonTitle")
        vendorsRejectAll.setTextColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR

                )
            )
        )
        vendorsRejectAll.setOnClickListener { v: View? ->
            mVendorsAdapterFake?.rejectAll()
        }
    }

    private fun setupFakeVendors() {
        try {
            // A failure while reading the cache falls back to an empty list, which gives an empty
            // but bound adapter. A null instance or null field instead leaves mGoogleATPs null and
            // the list with no adapter.
            mGoogleATPs = CacheManager.getInstance(this)?.mGoogleATP
        } catch (e: Exception) {
            mGoogleATPs = ArrayList()
        }

        val outList: RecyclerView = findViewById(R.id.vendors_out_list)
        outList.layoutManager = LinearLayoutManager(this)
        mVendorsAdapterFake = mGoogleATPs?.let {
            GoogleFakeAdapter(
                it,
                adapterListenerFake, GlobalUtils.getColorCodeConfig(
                    this,
                    true,
                    "linkSwitchBackground",
                    Constants.Default.DEF_COLOR
                )
            )
        }
        outList.adapter = mVendorsAdapterFake
    }

    private fun showVendor(googleATP: GoogleATP) {
        showMessage(
            googleATP.name,
            GlobalUtils.getConfigIfAvailable(this, "VendorDetailPolicy")
                    + " :" + googleATP.policyUrl
        )
    }

    /**
     * The message built by showVendor always contains " :", so only an empty vendor name keeps the
     * dialog from opening.
     */
    private fun showMessage(title: String, message: String) {
        if (title.isNotEmpty() && message.isNotEmpty()) {
            InfoDialog(this, title, message).show()
        }
    }
}
