/*
 * Lists the cached special purposes in one RecyclerView under a title read from the config.
 * onCreate sets the title, loads the list from CacheManager into mPurpose, then builds the adapter
 * from that field, so the load must come before initAdapter.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.PurposeSpAdapter
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.Purpose

class SPPurposesActivity : Activity() {
    private var mPurpose: List<Purpose>? = null
    private var mSpPurposeAdapter: PurposeSpAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sp_purposes)
        initResources()
        initList()
        initAdapter()
    }

    private fun initResources() {
        val mTitle = findViewById<TextView>(R.id.purposes_title)
        mTitle.text = GlobalUtils.getConfigIfAvailable(
            this,
            "VendorDetailSPPurposes"
        )
    }

    /**
     * If the read throws, finish() closes the screen, but onCreate still calls initAdapter.
     * mPurpose is then null and the list gets no adapter.
     */
    private fun initList() {
        try {
            mPurpose = com.lanrovo.cmp.manager.CacheManager.getInstance(this)?.getMSpecialPurposes()
        } catch (e: Exception) {
            finish()
            return
        }
    }

    private fun initAdapter() {
        val mListPurposes = findViewById<RecyclerView>(R.id.purposes_list)
        mListPurposes.layoutManager = LinearLayoutManager(this)
        mSpPurposeAdapter = if(mPurpose != null) PurposeSpAdapter(mPurpose!!) else null
        mListPurposes.adapter = mSpPurposeAdapter
    }
}
